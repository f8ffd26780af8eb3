// Stand-in for an element drawn on a reader page at a position; the reader's elements are lockers, which
// supply the view that covers the page and take the unlock action.
package com.bytedance.sdk.djx.proguard2.z;

import android.view.View;

public abstract class b {
    public int left, top, width;

    public void a(int left, int top, int width) {
        this.left = left;
        this.top = top;
        this.width = width;
    }

    /** The locker's view; onUnlock starts the unlock. */
    public abstract View a(View.OnClickListener onUnlock);
}
