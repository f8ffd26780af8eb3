// Stand-in for the reader client a layout step works on: page geometry, page-style dependencies, book id.
package com.bytedance.sdk.djx.proguard2.t;

import com.bytedance.sdk.djx.proguard2.w.o;

public class b {
    private final o pageInfo;
    private final Object depend;
    public final String bookId;

    public b(o pageInfo, Object depend, String bookId) {
        this.pageInfo = pageInfo;
        this.depend = depend;
        this.bookId = bookId;
    }

    public o h() {
        return pageInfo;
    }

    /** A com.bytedance.sdk.nov.core.reader.depend.b. */
    public Object o() {
        return depend;
    }
}
