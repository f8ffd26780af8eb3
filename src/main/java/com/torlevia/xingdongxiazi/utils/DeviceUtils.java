/*
 * Static readers of device identity: the Android ID from secure settings, and the brand and model
 * from Build constants.
 */
package com.torlevia.xingdongxiazi.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device identity sent with the ad and reward requests.
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        // Reads the secure setting on each call; the value is not cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
