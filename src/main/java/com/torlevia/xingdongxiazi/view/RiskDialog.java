/*
 * Sets its layout in onCreate, puts the message given to the constructor into the content view,
 * and forwards the confirm tap to an optional listener. Nothing here dismisses the dialog, so
 * without a listener the button does nothing and the dialog stays until it is cancelled another
 * way.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the risk server's message with one confirm button. The button only reports the tap; the
 * caller decides whether that closes the dialog or the app.
 */
public class RiskDialog extends Dialog {
    private TextView content;
    private TextView sure_text;

    private String msg;
    private OnSureClickListener onSureClickListener;

    public RiskDialog(@NonNull Context context, int themeResId, String msg) {
        super(context, themeResId);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_risk_dialog);
        content = findViewById(R.id.content);
        content.setText(msg);
        sure_text = findViewById(R.id.sure_text);
        // Because this does not dismiss, a listener that wants the dialog gone has to call dismiss
        // itself.
        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureClickListener != null) {
                    onSureClickListener.onClick();
                }
            }
        });
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public interface OnSureClickListener {
        void onClick();
    }
}
