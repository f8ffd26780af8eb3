/*
 * Passes CoinDialog the red-packet layout, its coin text id and the coin string, then adds one
 * extra tap handler in onCreate. The handler is looked up after super.onCreate, so it relies on
 * the layout handed to CoinDialog being in place by then. The listener is read only at tap time.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the coins grabbed from a red packet, as "+coin". The detail text closes the dialog and
 * then reports the tap, so the caller can open the packet's results.
 */
public class RedPackageCoinDialog extends CoinDialog {
    private OnDetailClickListener onDetailClickListener;

    public RedPackageCoinDialog(@NonNull Context context, int themeResId, String coin) {
        super(context, themeResId, R.layout.layout_red_package_coin_dialog, R.id.coin_text, coin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.detail_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first and then reports the tap. With no listener set, the tap
                // only closes the dialog.
                dismiss();
                if (onDetailClickListener != null) {
                    onDetailClickListener.onClick();
                }
            }
        });
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public interface OnDetailClickListener {
        void onClick();
    }
}
