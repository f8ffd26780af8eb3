/*
 * Looks the framework dimen navigation_bar_height up by name; getIdentifier returns 0 when it is
 * absent, and this method then returns 0.
 */
package com.torlevia.xingdongxiazi;

import android.app.Activity;

/**
 * View measurements taken from the system.
 */
public class ViewUtils {

    /**
     * The system's configured navigation bar height in px, or 0 when it defines none.
     */
    public int getNavigationBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
