/*
 * Shows a centred, full-width dialog offering to unlock episodes by watching an ad, with an
 * optional close button. setListener stores the two callbacks. onCreate inflates the layout and
 * wires both buttons to dismiss first and then call their callback. show() resizes the window
 * after super.show(). The message takes its episode count from MyApplication.userInfoDto when the
 * dialog is created.
 */
package com.torlevia.xingdongxiazi.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.R

class UnlockDialog(context: Context) : Dialog(context, R.style.media_BottomDialog) {
    /** 看广告解锁 */
    private val btnAd by lazy {
        findViewById<View>(R.id.btn_unlock_by_ad)
    }
    private val textTv by lazy {
findViewById<TextView>(R.id.textTv)
    }

    /** 回调 */
    private var adListener: View.OnClickListener? = null
    private var closeListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must come before setContentView, otherwise the window throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE) //无title
        setContentView(R.layout.dialog_unlock)
        setCanceledOnTouchOutside(false)

        // The ?. means a layout without iv_unlock_close simply gets no close handler.
        findViewById<View>(R.id.iv_unlock_close)?.setOnClickListener {
            dismiss()
            closeListener?.onClick(it)
        }

        btnAd.setOnClickListener {
            dismiss() //点击广告后dismiss
            adListener?.onClick(it)
        }
        textTv.text = "看完即可解锁${MyApplication.userInfoDto.data.shortplay_unlock}集剧集"


    }

    /**
     * 设置点击事件
     */
    fun setListener(
        ad: View.OnClickListener?,
        close: View.OnClickListener?
    ): UnlockDialog {
        this.adListener = ad
        this.closeListener = close
        return this
    }

    /**
     * 展示dialog
     */
    override fun show() {
        super.show()

        // Attributes are changed after super.show(), once the window exists. Removing the decor
        // padding lets MATCH_PARENT span the full window width.
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setGravity(Gravity.CENTER)
            it.attributes?.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.attributes = this
            }
        }
    }

}
