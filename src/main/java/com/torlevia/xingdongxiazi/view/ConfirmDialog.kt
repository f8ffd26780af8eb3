/*
 * Shows a two-button confirmation dialog built from a custom layout, with its text and callbacks
 * collected through the nested Builder. The Builder holds the values, build() passes them to the
 * private constructor, and show() inflates the layout, opens an AlertDialog and wires both
 * buttons. Each button runs its optional callback and then dismisses the dialog stored in the
 * dialog field. show() sets that field and dismiss() reads it, so dismiss() must come after
 * show().
 */
package com.torlevia.xingdongxiazi.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import com.torlevia.xingdongxiazi.databinding.DialogBinding

class ConfirmDialog private constructor(
    private val context: Context,
    private var message: String = "确定要退出登录吗？",
    private var positiveText: String = "确定",
    private var negativeText: String = "取消",
    private var onPositiveClick: (() -> Unit)? = null,
    private var onNegativeClick: (() -> Unit)? = null
) {
/**
 * Set only by show(); because it is lateinit, reading it before show() throws
 * UninitializedPropertyAccessException.
 */
private lateinit var dialog:AlertDialog
    fun show() {
        // The cast requires context to be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        val binding = DialogBinding.inflate((context as AppCompatActivity).layoutInflater)
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .show()
        this.dialog=dialog
        // Clears the window's default background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置内容
        binding.tv.text = message
        binding.qdButton.text = positiveText
        binding.qxButton.text = negativeText

        // 设置按钮点击事件
        binding.qxButton.setOnClickListener {
            // The callback runs before dismissal; with no listener set, the button only closes the
            // dialog.
            onNegativeClick?.invoke()
            this.dialog.dismiss()
        }

        binding.qdButton.setOnClickListener {
            onPositiveClick?.invoke()
            this.dialog.dismiss()

        }

    }
    fun dismiss(){
        if (dialog!=null){
            // Dismisses only while the dialog is on screen, so repeated calls do nothing.
            if (dialog.isShowing)
                dialog.dismiss()
        }
    }

    /**
     * Defaults match the constructor's. Each setter returns this Builder via apply so calls chain,
     * and each build() call creates a separate dialog.
     */
    class Builder(private val context: Context) {
        private var message = "确定要退出登录吗？"
        private var positiveText = "确定"
        private var negativeText = "取消"
        private var onPositiveClick: (() -> Unit)? = null
        private var onNegativeClick: (() -> Unit)? = null

        fun setMessage(message: String) = apply { this.message = message }
        fun setPositiveText(text: String) = apply { this.positiveText = text }
        fun setNegativeText(text: String) = apply { this.negativeText = text }

        fun setOnPositiveClickListener(listener: () -> Unit) =
            apply { this.onPositiveClick = listener }

        fun setOnNegativeClickListener(listener: () -> Unit) =
            apply { this.onNegativeClick = listener }

        fun build(): ConfirmDialog {
            return ConfirmDialog(
                context,
                message,
                positiveText,
                negativeText,
                onPositiveClick,
                onNegativeClick
            )
        }
    }
}
