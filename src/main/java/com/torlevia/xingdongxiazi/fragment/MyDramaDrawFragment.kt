/*
 * Embeds the SDK's drama draw feed as a child fragment of this screen.
 */
package com.torlevia.xingdongxiazi.fragment

import com.bytedance.sdk.djx.DJXSdk
import com.torlevia.xingdongxiazi.databinding.LayoutDramaDrawBinding
import com.torlevia.xingdongxiazi.utils.DJXHolder

/**
 * Full-screen drama cards: the DJX draw widget placed in fl_container. The SDK is started before
 * the main screen opens; if it has not started, the container stays empty.
 */
class MyDramaDrawFragment : BaseFragment<LayoutDramaDrawBinding>(LayoutDramaDrawBinding::inflate) {

    override fun init() {
        // Checked on every init. If the SDK start had not succeeded, no widget is loaded and
        // nothing is attached.
        if (DJXSdk.isStartSuccess()) {
            val widget = DJXHolder.loadDramaDraw(null, null, null)
            // replace rather than add, so when the view is recreated the fresh widget takes the
            // container's place instead of stacking on top of an older one.
            childFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, widget.fragment)
                .commit()
        }
    }
}
