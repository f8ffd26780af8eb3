// Stand-in for the novel content SDK entry point: init/start, then the story service and the widget factory.
package com.bytedance.sdk.nov.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.nov.core.NovCore;

public final class NovSdk {
    /** Start result, delivered on the main thread. */
    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    private static boolean sInited;
    private static boolean sStarted;

    private NovSdk() {
    }

    /** configName names the SDK setting file of the host app; the stand-in serves its own catalog. */
    public static void init(Context context, String configName) {
        HostContext.init(context);
        sInited = true;
    }

    /** Loads the story catalog; fails when init was not called first. */
    public static void start(StartListener listener) {
        if (sInited) {
            NovCore.get().load();
            sStarted = true;
        }
        final boolean ok = sStarted;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onStartComplete(ok, ok ? "success" : "NovSdk.init was not called"));
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    /** The story service, or null until start succeeded. */
    public static INovService service() {
        return sStarted ? NovCore.get() : null;
    }

    /** The widget factory, or null until start succeeded. */
    public static INovWidgetFactory factory() {
        return sStarted ? NovCore.get() : null;
    }
}
