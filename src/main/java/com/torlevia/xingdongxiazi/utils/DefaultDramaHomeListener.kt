/*
 * Forwards drama-home item clicks. It runs the base-class handling, logs the drama and args, then
 * passes the same values to the wrapped listener when one was supplied.
 */
package com.torlevia.xingdongxiazi.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.torlevia.xingdongxiazi.DemoLog

class DefaultDramaHomeListener @JvmOverloads constructor(
    linstener: IDJXDramaHomeListener? = null
)  :IDJXDramaHomeListener(){
    private val listener: IDJXDramaHomeListener? = linstener
    override fun onItemClick(drama: DJXDrama?, args: Map<String, Any>?) {
        super.onItemClick(drama, args)
        DemoLog.d("onItemClick: $drama, $args")
        listener?.onItemClick(drama, args)
    }
}
