/*
 * Has one instance method, so a caller needs a BarUtils object to style an activity's window.
 */
package com.torlevia.xingdongxiazi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar styling for dark screens.
 */
public class BarUtils {

    /**
     * Black status bar with light icons.
     */
    public void setDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.BLACK);
        View decorView = window.getDecorView();
        // Clearing only the light-status-bar bit keeps every other system UI flag as it was and
        // leaves the icons light against the black bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
