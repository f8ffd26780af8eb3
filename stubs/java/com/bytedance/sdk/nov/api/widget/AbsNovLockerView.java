// Stand-in for the novel SDK's base class of a host-drawn locker view.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbsNovLockerView extends FrameLayout {
    public AbsNovLockerView(Context context) {
        super(context);
    }

    /** Height the view wants at the screen width, in px. */
    public int getRealMeasureHeight() {
        int width = getResources().getDisplayMetrics().widthPixels;
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
}
