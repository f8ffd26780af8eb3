// Stand-in for one laid-out reader page: its NovPage, whether its chapter is already unlocked, and the
// elements drawn on it (a locker element locks the page).
package com.bytedance.sdk.djx.proguard2.z;

import com.bytedance.sdk.nov.api.model.NovPage;

import java.util.ArrayList;
import java.util.List;

public class v {
    public final NovPage page;
    public final boolean unlocked;
    private final List<b> elements = new ArrayList<>();

    public v(NovPage page, boolean unlocked) {
        this.page = page;
        this.unlocked = unlocked;
    }

    public List<b> g() {
        return elements;
    }
}
