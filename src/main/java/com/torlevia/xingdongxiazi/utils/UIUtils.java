/*
 * Static helpers that read the context's resources on each call, so the results follow the current
 * configuration.
 */
package com.torlevia.xingdongxiazi.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen size, unit conversion and view helpers.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        // The display width in the current orientation, as reported by the resources' display
        // metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel, e.g. 100 dp at density 2.75 gives 275 px.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 33 dp at density 1.5 is 49.5,
        // plus 0.5 is 50. A negative dp is rounded toward zero instead, because the cast
        // truncates.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Detaches the view from its parent, so it can be added to another container.
     */
    public static void removeFromParent(View view) {
        // instanceof is also false for a null parent, so a view that is not attached is left
        // alone.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
