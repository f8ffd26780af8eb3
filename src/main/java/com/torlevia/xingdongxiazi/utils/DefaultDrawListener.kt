package com.torlevia.xingdongxiazi.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Draw-feed listener handed to the drama SDK, wrapping an optional app listener. The SDK declares
 * no callbacks on IDJXDrawListener, so there is nothing to forward to it.
 */
class DefaultDrawListener @JvmOverloads constructor(
    private val listener: IDJXDrawListener? = null
) : IDJXDrawListener()
