/*
 * Base activity that builds its view with the binding factory passed to the constructor and sets
 * it as the content view. It then makes the status bar translucent with dark icons, pads the view
 * with id main by the navigation bar height, and calls the subclass's initView. It keeps two
 * separate loading dialogs: showLoadingMsg and dismiss manage an AlertDialog held in
 * dialogLoading, while loadingMsg keeps a ProgressDialog in dialog. onDestroy closes both.
 */
package com.torlevia.xingdongxiazi

import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.torlevia.xingdongxiazi.databinding.LoadingDialogBinding

//活动基类
abstract class BaseActivityKt<VB : ViewBinding>(
    val inflater: (LayoutInflater) -> VB,
) :  AppCompatActivity() {
    /**
     * Assigned in onCreate before initView runs, so subclasses can use it there; reading it before
     * onCreate throws.
     */
    lateinit var binding: VB

    // 当前 Activity 实例
    val activity: BaseActivityKt<VB> by lazy { this }
    /**
     * Holds the last ProgressDialog shown by loadingMsg, which onDestroy dismisses.
     */
    var dialog: ProgressDialog? = null
    var dBinding: LoadingDialogBinding? = null

    //等待加载程序
    private var dialogLoading: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setWindowTopColor()
        // The layout must contain a view with id main, or this call fails.
        findViewById<View>(R.id.main)
            .setPadding(0, 0, 0, ViewUtils().getNavigationBarHeight(this))

        initView()
        // The font scale is pinned only after initView has run.
        val configuration: android.content.res.Configuration = resources.configuration
        configuration.fontScale = 1.0f //1为默认字体大小，不随系统字体大小变化
        resources.updateConfiguration(configuration, resources.displayMetrics)

    }

    abstract fun initView()

    /**
     * The result is truncated toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * MyApplication.context.resources.displayMetrics.density).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismiss()
        dialog?.dismiss()
    }

    //状态栏使用浅色模式（深色图标）
    fun setWindowTopColor() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    //显示等待框
    fun showLoadingMsg(msg: String = "加载中...") {
        // Close the previous dialog if it is open
        dismiss()
        dBinding = LoadingDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this);
        builder.setView(dBinding?.root)
        builder.setCancelable(false)
        val alert = builder.create();
        // Transparent background
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.show();
        // Fixes the dialog width at 100 dp, for example 300 px at density 3.
        alert.window?.setLayout(dpToPx(100), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLoading = alert
        dBinding?.tvMsg?.let {
            it.text = msg
        }
    }

    //等待框关闭
    fun dismiss() {
        dialogLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            // Cleared so that later calls do nothing until a new dialog is shown.
            dialogLoading = null
        }
    }

    //设置返回按钮和标题
    fun toBack(msg: String) {
        // The layout must contain head_toolbar and head_tv; the navigation button finishes the
        // activity.
        findViewById<Toolbar>(R.id.head_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.head_tv).text = msg
    }

    //加载环
    fun loadingMsg(msg: String?) {
        val dialog = ProgressDialog(activity)
        dialog.setCancelable(false)
        dialog.setMessage(msg)
        dialog.show()
        this.dialog = dialog
    }

}
