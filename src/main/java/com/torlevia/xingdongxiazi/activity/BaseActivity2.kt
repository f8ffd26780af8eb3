/*
 * Base activity that builds its view binding with the constructor-supplied inflate function, makes
 * it the content view, makes the status bar translucent with dark icons, and only then calls the
 * subclass's initView. It keeps two separate loading dialogs in fields: a custom-layout
 * AlertDialog opened by showLoadingMsg and closed by dismiss, and a ProgressDialog opened by
 * loadingMsg. onDestroy closes both. toBack expects the content layout to contain the header
 * toolbar and title views.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.databinding.LoadingDialogBinding
import com.torlevia.xingdongxiazi.utils.UIUtils

abstract class BaseActivity2<VB : ViewBinding>(val inflater: (LayoutInflater) ->VB) :
    AppCompatActivity() {
    lateinit var binding: VB
    val activity by lazy { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before anything reads it; reading a lateinit property
        // earlier throws.
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        //解决顶部遮盖问题
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setWindowTopColor()
        // initView runs last, so subclasses find the binding already set as content and the window
        // flags applied.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the class's own dismiss, which closes the AlertDialog; the ProgressDialog field
        // is closed separately on the next line.
        dismiss()
        dialog?.dismiss()
    }

    abstract fun initView()

    /**
     * Replaces every system UI visibility flag with the light-status-bar flag alone, giving dark
     * status bar icons.
     */
    fun setWindowTopColor() {
        val decorView = window.decorView
        //状态栏字体颜色 深色
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    var dBinding: LoadingDialogBinding? = null
    /**
     * Holds only the latest ProgressDialog; a second loadingMsg call overwrites the reference to
     * the first.
     */
    var dialog: ProgressDialog? = null

    /**
     * 显示普通加载框
     */
    fun showLoadingMsg(msg: String = "加载中...") {
        //进行每次展示前先消失前一次可能展示的弹框
        dismiss()
        //使用viewBinding的方式创建一个布局展示到dialog上
        dBinding = LoadingDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity).apply { //自定义布局使用上面创建好的dialogView
            setView(dBinding?.root)
            //不可手动消失弹框
            setCancelable(false)
        }.create()
        //让 AlertDialog的窗口背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window is resized after show: 100 dp wide, with height wrapping the content.
        dialog.show()
        //设置弹框大小
        dialog.window?.setLayout(UIUtils.dp2px(activity, 100f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLoading = dialog
        dBinding?.tvMsg?.text = msg
    }

    /**
     * 加载loading框
     */
    private var dialogLoading: AlertDialog? = null
    /**
     * The field is cleared after closing, so a repeated call does nothing.
     */
    fun dismiss() {
        dialogLoading?.apply {
            if (isShowing) {
                // Inside apply this resolves to the AlertDialog's own dismiss, not the activity's,
                // so it does not recurse.
                dismiss()
            }
            dialogLoading = null
        }
    }
    /**
     * 返回按钮
     */
    fun toBack(msg: String){
        // Both ids must exist in the current content view for these lookups to find their views.
        findViewById<Toolbar>(R.id.head_toolbar).setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.head_tv).text = msg
    }
    /**
     * 普通加载框
     */
    fun loadingMsg(msg: String) {
        val dialog = ProgressDialog(activity)
        dialog.setCancelable(false)
        dialog.setMessage(msg)
        dialog.show()
        // The labelled this is needed because the local dialog shadows the field.
        this@BaseActivity2.dialog = dialog
    }
}
