// Stand-in for the reader's page geometry: the content area of a page in px.
package com.bytedance.sdk.djx.proguard2.w;

import android.graphics.Rect;

public class o {
    private final Rect contentArea;

    public o(Rect contentArea) {
        this.contentArea = contentArea;
    }

    public Rect a() {
        return contentArea;
    }
}
