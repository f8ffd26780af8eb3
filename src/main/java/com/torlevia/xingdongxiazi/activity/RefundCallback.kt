/*
 * Handles the refund answer. It hides the activity's loading message, toasts msg, reloads the list
 * when the integer code is 1, and then closes the refund sheet. A failure leaves both the sheet
 * and the loading message showing.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.Dialog
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class RefundCallback(private val activity: OrdersActivity, private val dialog: Dialog): OkHttpManager.HttpCallback{

        override fun onSuccess(response: String?) {
            val obj= JSONObject(response)
            activity.dismiss()
            val msg=obj.getString("msg")
            toast(msg,activity)
            if (obj.getInt("code")==1){
                activity.getList()
            }
            dialog.dismiss()
        }

        override fun onFailure(error: String?) {
        }

}
