/*
 * Passes CoinDialog the task layout and its coin_text id, with the number unchanged. It adds no
 * behaviour or state of its own.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

/**
 * Shows the coins a finished ad task paid.
 */
public class TaskCoinDialog extends CoinDialog {
    public TaskCoinDialog(@NonNull Context context, int themeResId, String number) {
        super(context, themeResId, R.layout.layout_task_coin_dialog, R.id.coin_text, number);
    }
}
