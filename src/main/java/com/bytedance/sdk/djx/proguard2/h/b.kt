/*
 * Builds one event and uploads it. The companion a(event) creates an instance that holds the event
 * name c and an empty JSONObject. The chainable a(key, value) overloads add fields and return
 * this, and a() adds fixed SDK fields before sending through Upload4AppLog.DEFAULT. Empty keys or
 * empty string values are skipped, and any exception is swallowed.
 */
package com.bytedance.sdk.djx.proguard2.h

import android.text.TextUtils
import com.bytedance.sdk.djx.core.DevInfo
import com.bytedance.sdk.djx.net.log.Upload4AppLog
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

class b private constructor(private val c: String) {

    private val b = JSONObject()

    companion object a {
        fun a(event: String): b {
            return b(event)
        }
    }

    fun a(key: String?, value: String?): b {
        try {
            // For example, a("site_id", "") leaves the object unchanged and still returns this.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return this
            }
            JSON.putObject(b, key, value)
        } catch (e: Throwable) {
        }
        return this
    }

    fun a(key: String?, value: Long): b {
        try {
            if (TextUtils.isEmpty(key)) {
                return this
            }
            JSON.putLong(b, key, value)
        } catch (e: Throwable) {
        }
        return this
    }

    fun a(key: String?, value: Int): b {
        try {
            if (TextUtils.isEmpty(key)) {
                return this
            }
            JSON.putInt(b, key, value)
        } catch (e: Throwable) {
        }
        return this
    }

    fun a() {
        // The fixed fields are added just before sending, after any caller fields.
        b()
        Upload4AppLog.DEFAULT.send(c, null, b, null)
    }

    private fun b() {
        a("sdk_version", "2.5.0.0")
        // An empty site id is dropped by the empty-value check above.
        a("site_id", DevInfo.sSiteId)
        a("mode", "mini_story")
    }
}
