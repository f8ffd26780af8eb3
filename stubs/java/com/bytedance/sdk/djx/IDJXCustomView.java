// Stand-in for the short-drama SDK's host-provided card (e.g. a draw ad) shown between episodes.
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int position, int index);

    View bindHolder(int position, int index);

    void selectHolder(int position, int index);

    void onDestroy();

    interface IDJXNotifyListener {
        /** The host asks the widget to remove this card. */
        void notifyDelete();
    }
}
