/*
 * Passes CoinDialog the double-reward layout and its coin_text id, with the number unchanged. It
 * adds no taps or state of its own.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the extra coins paid for watching the ad after a right answer, as "+number".
 */
public class WatchAdDoubleDialog extends CoinDialog {
    public WatchAdDoubleDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId, R.layout.layout_watch_ad_double_dialog, R.id.coin_text, number);
    }
}
