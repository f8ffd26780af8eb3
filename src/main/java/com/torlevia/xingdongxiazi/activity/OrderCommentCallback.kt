/*
 * Handles the answer to a posted order comment: it toasts the server's msg, reloads the order list
 * when code is "1", and closes the comment dialog on any successful answer. A failure does
 * nothing.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.AlertDialog
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class OrderCommentCallback(private val activity: OrdersActivity, private val dialog: AlertDialog): OkHttpManager.HttpCallback{
    override fun onSuccess(response: String?) {
        val obj= JSONObject(response)
        val msg=obj.getString("msg")
        toast(msg, activity)
        if (obj.getString("code").equals("1")){
            activity.getList()
        }
        dialog.dismiss()
    }

    override fun onFailure(error: String?) {
    }
}
