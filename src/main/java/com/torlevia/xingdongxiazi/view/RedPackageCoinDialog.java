package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the coins grabbed from a red packet, as "+coin". The detail text closes the dialog and
 * then reports the tap, so the caller can open the packet's results.
 */
public class RedPackageCoinDialog extends Dialog {
    private TextView coin_text;
    private TextView detail_text;
    private ImageView close_image;

    private String coin;
    private OnDetailClickListener onDetailClickListener;

    public RedPackageCoinDialog(@NonNull Context context, int themeResId, String coin) {
        super(context, themeResId);
        this.coin = coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_red_package_coin_dialog);
        coin_text = findViewById(R.id.coin_text);
        coin_text.setText("+" + coin);
        detail_text = findViewById(R.id.detail_text);
        detail_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDetailClickListener != null) {
                    onDetailClickListener.onClick();
                }
            }
        });
        close_image = findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
