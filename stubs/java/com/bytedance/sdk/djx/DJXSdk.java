// Stand-in for the short-drama content SDK entry point: init/start, then the drama service and the widget factory.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.core.DramaCore;
import com.bytedance.sdk.djx.utils.HostContext;

public final class DJXSdk {
    /** Start result, delivered on the main thread: success flag, code (0 = ok), message. */
    public interface StartListener {
        void onStartComplete(boolean success, int code, String msg);
    }

    private static DJXSdkConfig sConfig;
    private static boolean sStarted;

    private DJXSdk() {
    }

    /**
     * configName names the SDK setting file of the host app; the stand-in serves its own catalog. Each init is a
     * new app process: not started, with empty favourites, history and unlocks.
     */
    public static void init(Context context, String configName, DJXSdkConfig config) {
        HostContext.init(context);
        sConfig = config;
        sStarted = false;
        DramaCore.reset();
    }

    /** Loads the drama catalog; fails when init was not called first. */
    public static void start(StartListener listener) {
        if (sConfig != null) {
            DramaCore.get().load();
            sStarted = true;
        }
        final boolean ok = sStarted;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onStartComplete(ok, ok ? 0 : -1, ok ? "success" : "DJXSdk.init was not called"));
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    /** The drama service, or null until start succeeded. */
    public static IDJXService service() {
        return sStarted ? DramaCore.get() : null;
    }

    public static IDJXWidgetFactory factory() {
        return DramaCore.get();
    }
}
