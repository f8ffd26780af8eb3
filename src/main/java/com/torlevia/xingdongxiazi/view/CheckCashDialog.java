/*
 * Two-button confirmation dialog: the agree text forwards to an OnAgreeClick callback, and the
 * disagree text dismisses. Agreeing does not dismiss by itself, so the callback has to close the
 * dialog if that is wanted.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlevia.xingdongxiazi.R;

public class CheckCashDialog extends Dialog {
    private TextView agree;
    private TextView disagree;

    private OnAgreeClick onAgreeClick;

    public CheckCashDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Passes cancelable and the cancel listener straight to Dialog. This lets subclasses control
     * whether back presses and outside taps cancel it, and react when they do.
     */
    protected CheckCashDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_cash_dialog);
        agree = findViewById(R.id.agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, tapping agree does nothing and the dialog remains
                // open.
                if (onAgreeClick != null) {
                    onAgreeClick.onClick();
                }
            }
        });
        disagree = findViewById(R.id.disagree);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnAgreeClick(OnAgreeClick onAgreeClick) {
        this.onAgreeClick = onAgreeClick;
    }

    /**
     * Invoked on each agree tap, with no arguments.
     */
    public interface OnAgreeClick{
        void onClick();
    }
}
