// Stand-in for the novel reader's page-data helpers used by layout steps.
package com.bytedance.sdk.nov.core.reader;

import com.bytedance.sdk.djx.proguard2.z.v;
import com.bytedance.sdk.nov.api.model.NovPage;

public final class d {
    private d() {
    }

    /** Whether the page's chapter is already unlocked (so no locker is needed). */
    public static boolean d(v page) {
        return page.unlocked;
    }

    public static NovPage b(v page) {
        return page.page;
    }
}
