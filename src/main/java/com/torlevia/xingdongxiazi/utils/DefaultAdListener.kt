package com.torlevia.xingdongxiazi.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * Ad listener handed to the drama SDK, wrapping an optional app listener. The SDK declares no ad
 * callbacks on IDJXAdListener, so there is nothing to forward to it.
 */
class DefaultAdListener @JvmOverloads constructor(
    private val listener: IDJXAdListener? = null
) : IDJXAdListener()
