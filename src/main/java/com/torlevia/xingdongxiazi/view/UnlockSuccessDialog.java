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
 * Tells the user the episodes are unlocked and shows the coins the ad paid, as "+number".
 */
public class UnlockSuccessDialog extends Dialog {
    private TextView coin_text;
    private ImageView close_image;

    private String number;

    public UnlockSuccessDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId);
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_unlock_success_dialog);
        coin_text = findViewById(R.id.coin_text);
        coin_text.setText("+" + number);
        close_image = findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
