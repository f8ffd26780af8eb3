/*
 * init builds the SDK configuration from the app id and hands it to TTAdSdk. start only forwards
 * the caller's callback.
 */
package com.torlevia.xingdongxiazi.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Ad SDK set-up: init once from the application, start from the splash screen.
 */
object CsjAdHolder {
    private const val APP_ID = "YOUR_CSJ_APP_ID"

    fun init(context: Context) {
        // The configuration carries only the app id; every other option keeps the builder's
        // default.
        TTAdSdk.init(context, TTAdConfig.Builder().appId(APP_ID).build())
    }

    /**
     * success() or fail() arrives once the SDK has started (or could not).
     */
    fun start(callback: TTAdSdk.Callback) {
        TTAdSdk.start(callback)
    }
}
