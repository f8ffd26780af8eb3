// Stand-in for the reader's locker element built from a host-supplied locker view.
package com.bytedance.sdk.djx.proguard2.m;

import android.view.View;

import com.bytedance.sdk.nov.api.widget.AbsNovLockerView;

public class c extends com.bytedance.sdk.djx.proguard2.z.b {
    private final AbsNovLockerView view;
    public final float height;

    public c(AbsNovLockerView view, float height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public View a(View.OnClickListener onUnlock) {
        view.setOnClickListener(onUnlock);
        return view;
    }
}
