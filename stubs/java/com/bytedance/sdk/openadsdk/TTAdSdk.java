package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk, a plain ad service): it
 * serves every load at once from local stand-in ads and delivers all callbacks on the main thread.
 */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        // The context is ignored here, unlike the real SDK, which initialises with it.
        config = adConfig;
    }

    /** Answers success() once init has been called, fail() otherwise; both posted to the main thread. */
    public static void start(Callback callback) {
        boolean initialised = config != null;
        main().post(() -> {
            if (initialised) {
                callback.success();
            } else {
                callback.fail(-1, "TTAdSdk.init was not called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
