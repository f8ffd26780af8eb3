/*
 * Passes CoinDialog the unlock-success layout and its coin_text id, with the number unchanged. It
 * adds no listeners or behaviour of its own.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Tells the user the episodes are unlocked and shows the coins the ad paid.
 */
public class UnlockSuccessDialog extends CoinDialog {
    public UnlockSuccessDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId, R.layout.layout_unlock_success_dialog, R.id.coin_text, number);
    }
}
