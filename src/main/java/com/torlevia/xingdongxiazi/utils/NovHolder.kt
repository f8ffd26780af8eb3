/*
 * Keeps the novel SDK's set-up calls in one object. init passes the application together with the
 * settings file held by MyApplication.
 */
package com.torlevia.xingdongxiazi.utils

import android.app.Application
import com.bytedance.sdk.nov.api.NovSdk
import com.torlevia.xingdongxiazi.MyApplication

/**
 * Novel SDK set-up: init once from the application, start from the splash screen.
 */
object NovHolder {

    fun init(app: Application) {
        NovSdk.init(app, MyApplication.sdkSettingFile)
    }

    /**
     * Only the success flag reaches the caller.
     */
    fun start(callback: ((Boolean) -> Unit)?) {
        // The second callback argument is dropped, and a null callback makes the start silent.
        NovSdk.start { success, _ -> callback?.invoke(success) }
    }
}
