/*
 * Dialog that collects a phone number and hands it to a caller-supplied OnBindClick when the
 * confirm text is tapped, then closes itself. The close icon only dismisses. Views and listeners
 * are wired in onCreate, so the callback must be registered through setOnBindClick before the user
 * taps confirm.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

public class BindAgentDialog extends Dialog {
    private EditText user_phone;
    private TextView sure_text;

    private ImageView close;
    private OnBindClick onBindClick;

    public BindAgentDialog(@NonNull Context context) {
        super(context);
    }

    public BindAgentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind_agent_dialog);
        user_phone = findViewById(R.id.user_phone);
        sure_text = findViewById(R.id.sure_text);
        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no callback registered, tapping confirm does nothing and the dialog stays
                // open. The field text is passed without checks, so an empty field yields "".
                if (onBindClick != null) {
                    onBindClick.onClick(user_phone.getText().toString());
                    dismiss();
                }
            }
        });
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnBindClick(OnBindClick onBindClick) {
        this.onBindClick = onBindClick;
    }

    /**
     * Receives the entered text exactly as typed.
     */
    public interface OnBindClick {
        void onClick(String phone);
    }
}
