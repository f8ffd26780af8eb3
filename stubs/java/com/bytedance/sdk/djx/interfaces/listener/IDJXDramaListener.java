// Stand-in for the short-drama SDK's drama-detail listener.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDramaListener {
    /** A card the host shows over the playing episode; map has "drama_id", "title", "index". Null = none. */
    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }
}
