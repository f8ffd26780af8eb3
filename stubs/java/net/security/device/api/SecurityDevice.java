package net.security.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Map;

/**
 * Stand-in for the device-risk SDK (a plain device service). Init derives the device token from
 * the app key and the Android id and reports success on the main thread; before init there is no
 * token.
 */
public final class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile SecurityToken token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        token = new SecurityToken(SecurityToken.OK, appKey + ":" + androidId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinish(SecurityToken.OK));
    }

    public SecurityToken getDeviceToken() {
        return token;
    }
}
