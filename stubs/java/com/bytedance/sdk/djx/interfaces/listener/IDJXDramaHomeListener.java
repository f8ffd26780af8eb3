// Stand-in for the short-drama SDK's drama-home listener.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    /** A drama in the home list was tapped (before the widget opens its detail). */
    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
    }
}
