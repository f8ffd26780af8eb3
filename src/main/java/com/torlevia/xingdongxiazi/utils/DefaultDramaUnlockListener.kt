/*
 * Decorator that keeps the SDK's unlock flow working with or without an app listener, deciding for
 * each callback which side handles it.
 */
package com.torlevia.xingdongxiazi.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

/**
 * Episode-unlock listener handed to the SDK. Every callback goes to the wrapped listener. With no
 * listener, an unlock is confirmed at once for unlockSet episodes by ad, and a custom ad request
 * fails because there is no one to show it.
 */
class DefaultDramaUnlockListener(
    private val unlockSet: Int,
    private val listener: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?
    ) {
        if (listener != null) {
            listener.unlockFlowStart(drama, callback, map)
        } else {
            // Confirms an unlock by ad without showing any ad. For example, with unlockSet 3 the
            // SDK is told that three episodes of this drama were unlocked by the ad method; the
            // final argument is passed as false.
            callback.onConfirm(DJXDramaUnlockInfo(drama.id, unlockSet, DJXDramaUnlockMethod.METHOD_AD, false))
        }
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {
        // Without a listener, the end of the flow is ignored, whether or not errorStatus is set.
        listener?.unlockFlowEnd(drama, errorStatus, map)
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        if (listener != null) {
            listener.showCustomAd(drama, callback)
        } else {
            // Answering at once means the SDK's callback is never left pending when there is no
            // listener.
            callback.onError()
        }
    }
}
