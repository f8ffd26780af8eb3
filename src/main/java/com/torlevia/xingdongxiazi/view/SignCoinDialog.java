/*
 * Passes CoinDialog the sign-in layout and its coin text id, sign_coin_text rather than the
 * coin_text id the other coin dialogs use, with the number unchanged.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the coins today's sign-in paid.
 */
public class SignCoinDialog extends CoinDialog {
    public SignCoinDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId, R.layout.layout_sign_coin_dialog, R.id.sign_coin_text, number);
    }
}
