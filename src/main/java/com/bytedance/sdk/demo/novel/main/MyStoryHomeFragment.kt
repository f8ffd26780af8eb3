/*
 * Shows a story-home widget from NovSdk inside this fragment's fl_container, and creates it only
 * once the DJX SDK has started. On view creation the fragment registers a bus listener, then calls
 * init() at once if the SDK has already started; otherwise a successful DJXStartEvent calls it
 * later. After init the lifecycle, hidden-state and visibility callbacks are passed on to the
 * widget's own fragment. The listener is removed in onDestroy.
 */
package com.bytedance.sdk.demo.novel.main

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.torlevia.xingdongxiazi.DJXStartEvent
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.utils.Bus
import com.torlevia.xingdongxiazi.utils.BusEvent
import com.torlevia.xingdongxiazi.utils.ReadConfig

class MyStoryHomeFragment : Fragment() {
    /**
     * Stays null until init() succeeds, so every forwarding method uses safe calls and does
     * nothing before then.
     */
    private var novWidget: IDJXWidget? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.story_frag_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before the start check, so an SDK start that finishes later
        // still reaches init().
        Bus.getInstance().addListener(listener)
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    private val listener: (BusEvent) -> Unit = {
        if (it is DJXStartEvent) {
            if (it.isSuccess) {//初始化成功
                init()
            }
        }

    }

    private fun init() {
        val readConfig = ReadConfig()
        // If factory() returns null, novWidget stays null and no fragment transaction runs.
        novWidget = NovSdk.factory()?.run {
            createStoryHome(NovWidgetHomeParams(readConfig.getReadConfig(activity)))
        }
        // Any visibility hint set before init was not passed on, so the current hint is copied
        // onto the new fragment here.
        novWidget?.fragment?.userVisibleHint = userVisibleHint
        novWidget?.let {
            childFragmentManager.beginTransaction().run {
                replace(R.id.fl_container, it.fragment)
                // commitNow attaches the widget fragment before init() returns, and allowing state
                // loss lets this run from a bus callback after state was saved.
                commitNowAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        novWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        novWidget?.fragment?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        novWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        novWidget?.fragment?.userVisibleHint = isVisibleToUser
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(listener)
    }

    fun scrollToTop() {
        novWidget?.scrollToTop()
    }
}
