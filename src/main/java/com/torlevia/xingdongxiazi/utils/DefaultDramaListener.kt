/*
 * Null-tolerant wrapper that lets callers pass an optional listener to an SDK that expects a
 * concrete one.
 */
package com.torlevia.xingdongxiazi.utils

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Drama-detail listener handed to the SDK. Every callback goes to the wrapped listener; with none,
 * the SDK's own default applies.
 */
class DefaultDramaListener @JvmOverloads constructor(
    private val listener: IDJXDramaListener? = null
) : IDJXDramaListener() {
    /**
     * The wrapped listener's card, or the SDK default (none) when there is no listener.
     */
    override fun createCustomView(container: ViewGroup?, map: Map<String, Any>?): View? {
        // If the wrapped listener itself returns null, the elvis operator also falls back to the
        // SDK default.
        return listener?.createCustomView(container, map) ?: super.createCustomView(container, map)
    }
}
