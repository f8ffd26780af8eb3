/*
 * Dialog whose layout and coin text view are chosen by the caller, so one class serves several
 * reward layouts. The theme, layout id, text id and amount are stored at construction and applied
 * in onCreate.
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
 * A reward dialog: shows the coins a reward paid, as "+number", in its layout's coin text, and
 * closes from close_image.
 */
public class CoinDialog extends Dialog {
    private final int layoutId;
    private final int coinTextId;
    private final String number;

    public CoinDialog(@NonNull Context context, int themeResId, int layoutId, int coinTextId, String number) {
        super(context, themeResId);
        this.layoutId = layoutId;
        this.coinTextId = coinTextId;
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // coinTextId must name a view inside layoutId; otherwise findViewById returns null and
        // setText throws.
        TextView coin_text = findViewById(coinTextId);
        coin_text.setText("+" + number);
        // For the same reason, every layout passed in must contain a view with the id close_image.
        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
