// Stand-in for the content SDKs' holder of the host application context (set by DJXSdk.init / NovSdk.init).
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public final class HostContext {
    private static Context sContext;

    private HostContext() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
