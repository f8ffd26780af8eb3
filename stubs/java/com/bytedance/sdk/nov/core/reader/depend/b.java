// Stand-in for the novel reader's page style: the footer height below the text area, in px.
package com.bytedance.sdk.nov.core.reader.depend;

public class b {
    private final int footerHeight;

    public b(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    public int a() {
        return footerHeight;
    }
}
