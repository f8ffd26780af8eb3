/*
 * Shows one order's details. initView opens the loading dialog, reads the order id from the "id"
 * extra, sets the header, wires the copy button, and then calls getData. getData posts the order
 * id and the stored token to the order-detail endpoint. The callback first closes the loader. It
 * then either toasts the server's msg or fills the views from the parsed OrderDetail. The delivery
 * block appears only for states other than 1 and 2.
 */
package com.torlevia.xingdongxiazi.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityOrderDetailBinding
import com.torlevia.xingdongxiazi.dto.OrderDetail
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.loadImg
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class OrderDetailActivity: BaseActivity2<ActivityOrderDetailBinding>(ActivityOrderDetailBinding::inflate){
    /**
     * Assigned in initView before getData reads it.
     */
    private lateinit var order_id:String
    override fun initView() {
        // The loading dialog is dismissed when the request answers or fails.
        showLoadingMsg()
        order_id = intent.getStringExtra("id") ?: ""
        toBack("订单详情")
        NavigationBarAdapter(this,binding.main,null,null,binding.main).adaptNavigationBar()
        binding.copyText.setOnClickListener {
            val clipboardManager: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the tracking-number view shows at click time, so a click before the
            // answer arrives copies the layout's initial text.
            val clipData = ClipData.newPlainText("label", binding.expressNumber.text.toString())
            clipboardManager.setPrimaryClip(clipData)
            "复制成功".toast(this)
        }
        getData()
    }

    private fun getData() {
        // Values are nullable because SharedPreferences.getString returns a nullable String.
        val postForm = HashMap<String, String?>()
        postForm["order_id"] = order_id
        postForm["token"] = MyApplication.sharedPreferences.getString("token", "")
        // The URL is the app-wide base string with the endpoint path appended.
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/addons/unishop/order/detail",
            postForm, this, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String) {
                    dismiss()
                    Log.e("OrderDetail","订单详情="+result)
                    // An answer without a "data" object (an expired sign-in) shows its message
                    // instead of the fields below.
                    val orderDetailDTO = Gson().fromJson(JSONObject(result).optJSONObject("data")?.toString(),OrderDetail::class.java)
                    if (orderDetailDTO == null) return JSONObject(result).optString("msg").toast(this@OrderDetailActivity)
                    // Only the first product is shown; its image, title, spec and count all come
                    // from products[0].
                    binding.image.loadImg(this@OrderDetailActivity,orderDetailDTO.products[0].image)
                    binding.shoppingTitle.text = orderDetailDTO.products[0].title
                    // order_price is drawn struck through, while the paid line below uses
                    // total_price.
                    binding.oldMoney.text = "￥"+orderDetailDTO.order_price
                    // Strike-through is added to the paint's other flags.
                    binding.oldMoney.paint.flags = binding.oldMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.body.text = orderDetailDTO.products[0].spec
                    binding.num.text = "×"+orderDetailDTO.products[0].number
                    // For example, total_price 20 with coin 5 gives "实付款￥20 + 5金币", and with coin
                    // 0 it gives "实付款￥20".
                    binding.money.text = if(orderDetailDTO.coin>0){
                        "实付款￥"+orderDetailDTO.total_price+" + "+orderDetailDTO.coin+"金币"
                    }else{
                        "实付款￥"+orderDetailDTO.total_price
                    }
                    binding.expressCompany.text = orderDetailDTO.express_company
                    binding.expressNumber.text = orderDetailDTO.express_number
                    binding.payTypeText.text = orderDetailDTO.pay_type_text
                    // Any state other than 1, 2, 3, 4 or 9 is shown as completed.
                    binding.stateTv.text = when (orderDetailDTO.state) {
                        1 -> "待付款"
                        2 -> "待发货"
                        3 -> "待收货"
                        4 -> "待评价"
                        9 -> "已取消"
                        else -> "已完成"
                    }
                    // States 1 and 2 hide the logistics block. Every other state, including 9 and
                    // the completed fallback, shows the delivery name, phone and address.
                    if(orderDetailDTO.state!=1&&orderDetailDTO.state!=2){
                        binding.wlLayout.visibility = View.VISIBLE
                        binding.username.text = orderDetailDTO.delivery.username
                        binding.mobile.text = orderDetailDTO.delivery.mobile
                        binding.address.text = orderDetailDTO.delivery.address
                    }else{
                        binding.wlLayout.visibility = View.GONE
                    }
                    binding.createtime.text = orderDetailDTO.createtime
                }

                // The loader is closed on failure too, so it never stays open after the request
                // ends.
                override fun onFailure(error: String?) {
                    dismiss()
                    error.toast(this@OrderDetailActivity)
                }
            })

    }
}
