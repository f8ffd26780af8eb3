// Stand-in for the novel SDK's locker interceptor: the reader asks it about each page it lays out.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;

public interface INovLockerInterceptor {
    /** true = the page is locked until the host's unlock flow succeeds. */
    boolean onInterceptPage(NovPage page);
}
