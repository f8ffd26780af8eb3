// Stand-in for the reader's default locker element: a notice and an unlock button.
package com.bytedance.sdk.djx.proguard2.m;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e extends com.bytedance.sdk.djx.proguard2.z.b {
    private final Context context;

    public e(Context context) {
        this.context = context;
    }

    @Override
    public View a(View.OnClickListener onUnlock) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.parseColor("#F5EFE3"));
        panel.setClickable(true);
        TextView tip = new TextView(context);
        tip.setText("本章需解锁后阅读");
        tip.setGravity(Gravity.CENTER);
        Button unlock = new Button(context);
        unlock.setText("看广告解锁本章");
        unlock.setOnClickListener(onUnlock);
        panel.addView(tip);
        panel.addView(unlock);
        return panel;
    }
}
