// Stand-in for the content SDKs' device/site info; the stand-in has no site id (events then omit it).
package com.bytedance.sdk.djx.core;

public final class DevInfo {
    public static String sSiteId;

    private DevInfo() {
    }
}
