/*
 * Sets up the drama SDK from one singleton and builds its widgets. init passes a config and the
 * settings file to DJXSdk.init. start then calls DJXSdk.start and reports only the success flag.
 * The two load methods build a full-screen draw widget and a drama-home widget from the SDK
 * factory, using the same common-mode unlock settings. The login and logout methods call the SDK
 * service and only log the outcome.
 */
package com.torlevia.xingdongxiazi.utils

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.ljl.bmh.utils.SignUtil
import com.torlevia.xingdongxiazi.MyApplication

object DJXHolder {
    private const val TAG = "DJXHolder"

    //解封所需激励广告播放数量
    const val LOCK_SET = 2
    /**
     * Passed beside LOCK_SET into each DJXDramaDetailConfig.obtain call below, so changing it
     * affects both the draw and home widgets.
     */
    const val FREE_SET = 5

    fun init(application: Application){
        doInitTask(application)

    }

    private fun doInitTask(application: Application) {
        val sdkConfig = DJXSdkConfig.Builder()
            .debug(true)
            .newUser(false)
            .build()
        // Teenager mode is hard-wired to false, so the SDK never gets true from this hook.
        sdkConfig.setPrivacyController(object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return false
            }
        })
        // The settings file comes from the shared MyApplication.sdkSettingFile, not from a
        // parameter.
        DJXSdk.init(application, MyApplication.sdkSettingFile, sdkConfig)
        Log.e("hhy", "DJXSDK init finish")
    }

    /**
     * 开启sdk
     */
    fun start(callback: ((Boolean) -> Unit)?) {
        // The SDK's code and msg are logged and then dropped. A null callback makes this
        // fire-and-forget.
        DJXSdk.start { success, code, msg ->
            Log.d(TAG, "doInitTask: $success, $code, $msg")
            callback?.invoke(success)
        }
    }

    /**
     * 全屏短剧卡片
     */
    fun loadDramaDraw(dramaListener: IDJXDramaListener?, drawListener: IDJXDrawListener?, adListener: IDJXAdListener?): IDJXWidget {
        // Wraps dramaListener in DefaultDramaListener and passes adListener in unchanged. The draw
        // params below reuse this config.
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET, null)
        ).listener(DefaultDramaListener(dramaListener))
            .adListener(adListener)
        // Offset 0 and content and channel type 1 are passed as given. The close button and
        // channel name are hidden.
        return DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)
                .hideChannelName(true)
                .detailConfig(detailConfig)
                .listener(DefaultDrawListener(drawListener))
                .adListener(DefaultAdListener(adListener))
        )
    }

    /**
     * 追剧中心
     */
    fun loadDramaHome(listener: IDJXDramaHomeListener?): IDJXWidget {
        // Builds the same unlock config as loadDramaDraw inline. The back button is hidden, and
        // the optional listener is wrapped so item clicks are forwarded.
        return DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(
                DJXDramaDetailConfig.obtain(
                    DJXDramaUnlockAdMode.MODE_COMMON,
                    FREE_SET,
                    DefaultDramaUnlockListener(LOCK_SET, null)
                )
            )
                .showBackBtn(false)
                .listener(DefaultDramaHomeListener(listener))
        )
    }

    fun requestCSJLogin() {
        val nonce = SignUtil.nonce()
        // Whole seconds, so for example 12,345 ms becomes 12.
        val ts = System.currentTimeMillis() / 1000
        // Returns without any login attempt when no user info is stored.
        MyApplication.userInfoDto ?: return
        val map = hashMapOf<String, String>().apply {
            // The only signed parameter is ouid, which is the user's id turned into a string.
            this["ouid"] = "${MyApplication.userInfoDto!!.data.id}"
        }
        // If the SDK returns no sign string, login is skipped without a log.
        val signString = DJXSdk.service().getSignString("YOUR_DJX_SECRET_KEY",nonce,ts,map) ?: return
        // Both outcomes are only logged, and nothing is reported back to the caller.
        DJXSdk.service().login(signString, object : IDJXService.IDJXCallback<DJXUser> {
            override fun onSuccess(djxUser: DJXUser?, djxOthers: DJXOthers?) {
                Log.e("hhy","穿山甲登录成功")
            }

            override fun onError(djxError: DJXError) {
                Log.e("hhy","穿山甲登录失败="+djxError.msg)
            }
        })
    }

    fun requestCSJLogout() {
        // As with login, success or failure goes only to the log.
        DJXSdk.service().logout(object : IDJXService.IDJXCallback<DJXUser> {
            override fun onSuccess(djxUser: DJXUser?, djxOthers: DJXOthers?) {
                Log.e("hhy","穿山甲退出成功")
            }

            override fun onError(djxError: DJXError) {
                Log.e("hhy","穿山甲退出失败="+djxError.msg)
            }
        })
    }
}
