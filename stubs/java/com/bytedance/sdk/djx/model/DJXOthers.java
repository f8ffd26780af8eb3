// Stand-in for the short-drama SDK's extra response info.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    /** Whether a further page exists. */
    public boolean hasMore;

    public DJXOthers(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
