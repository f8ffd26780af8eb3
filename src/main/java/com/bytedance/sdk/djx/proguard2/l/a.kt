/*
 * Extends g and overrides a(p). When an interceptor is given and d.d on args.b()[1] is false, it
 * asks the interceptor about the page built from that item. If the interceptor returns true, it
 * adds a locker element to that item's g() list and then calls e.b with d_3 and the client. The
 * element wraps the given locker view when that view's measured height is positive; otherwise it
 * is the default element from m.e.
 */
package com.bytedance.sdk.djx.proguard2.l

import android.content.Context
import com.bytedance.sdk.djx.proguard2.ac.g
import com.bytedance.sdk.djx.proguard2.t.b
import com.bytedance.sdk.djx.proguard2.w.o
import com.bytedance.sdk.djx.proguard2.z.p
import com.bytedance.sdk.djx.proguard2.z.v
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor
import com.bytedance.sdk.nov.api.widget.AbsNovLockerView
import com.bytedance.sdk.nov.core.reader.d
import com.bytedance.sdk.nov.core.reader.e
import com.dragon.reader.lib.util.f

class a(
    private val b: INovLockerInterceptor?,
    private val c: AbsNovLockerView?,
    private val d_3: Int
) : g() {

    override fun a(args: p) {
        b?.let {
            if (!d.d(args.b()[1])) {
                val page = d.b(args.b()[1])
                if (it.onInterceptPage(page)) {
                    // The element is added before e.b is called.
                    a(args.a(), args.b()[1])
                    e.b(d_3, args.a())
                }
            }
        }
    }

    private fun a(client: b, pageData: v) {
        c?.let {
            a(pageData, client, it)
            return
        }

        a(pageData, client, null)
    }

    private fun a(pageData: v, client: b, novLockerView: AbsNovLockerView?) {

        val bNormal: com.bytedance.sdk.djx.proguard2.z.b

        val pageInfo: o = client.h()
        val contentArea = pageInfo.a()

        val paraHeight = novLockerView?.realMeasureHeight ?: 0

        // A view with a height of zero or less falls back to the default element.
        if (novLockerView != null && paraHeight > 0) {
            val height = novLockerView.realMeasureHeight.toFloat()
            bNormal = com.bytedance.sdk.djx.proguard2.m.c(novLockerView, height)

        } else {
            val context: Context = HostContext.getContext()
            bNormal = com.bytedance.sdk.djx.proguard2.m.e(
                context,
            )
        }

        var lockerViewMeasureHeight: Int
        // A present view's height is used even when it is zero, which gives an offset of 0.
        lockerViewMeasureHeight = if (novLockerView != null) {
            novLockerView.realMeasureHeight
        } else {
            f.a(HostContext.getContext(), 400f)
        }
        // The y value is the content bottom minus the locker height minus the depend.b value; for
        // example 2000 - 300 - 50 = 1650.
        bNormal.a(
            contentArea.left, contentArea.bottom -
                    lockerViewMeasureHeight -
                    (client.o() as com.bytedance.sdk.nov.core.reader.depend.b).a(),
            contentArea.width()
        )
        pageData.g().add(bNormal)

    }

}
