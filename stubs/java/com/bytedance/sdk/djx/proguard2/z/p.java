// Stand-in for the reader's layout-step arguments: the reader client and the pages {previous, current, next}
// (previous/next are null at the book's edges).
package com.bytedance.sdk.djx.proguard2.z;

public class p {
    private final com.bytedance.sdk.djx.proguard2.t.b client;
    private final v[] pages;

    public p(com.bytedance.sdk.djx.proguard2.t.b client, v[] pages) {
        this.client = client;
        this.pages = pages;
    }

    public com.bytedance.sdk.djx.proguard2.t.b a() {
        return client;
    }

    public v[] b() {
        return pages;
    }
}
