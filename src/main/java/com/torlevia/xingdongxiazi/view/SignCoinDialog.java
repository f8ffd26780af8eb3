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
 * Shows the coins today's sign-in paid, as "+number".
 */
public class SignCoinDialog extends Dialog {
    private TextView sign_coin_text;
    private ImageView close_image;

    private String number;

    public SignCoinDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId);
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sign_coin_dialog);
        sign_coin_text = findViewById(R.id.sign_coin_text);
        sign_coin_text.setText("+" + number);
        close_image = findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
