/*
 * Binds each row of the order list to one OrderData. It shows the first product's picture, title,
 * spec and count, the order price and the paid amount, and tapping the row opens
 * OrderDetailActivity with the order id. The state label and buttons call back into
 * OrdersActivity: cancelOrder, showPayDialog, refund, received or orderComment. Those methods post
 * to the server and rebuild the list after a successful answer, so the adapter keeps no state of
 * its own. Each order needs at least one product, because every row reads products[0].
 */
package com.torlevia.xingdongxiazi.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.databinding.DialogBinding
import com.torlevia.xingdongxiazi.databinding.OrderItemBinding
import com.torlevia.xingdongxiazi.dto.OrderData
import com.torlevia.xingdongxiazi.view.ConfirmDialog
import com.xh.hyyx.Tools.loadImg

class OrderListAdapter( list: List<OrderData>, private val activity: OrdersActivity, inflater: (LayoutInflater, ViewGroup, Boolean) -> OrderItemBinding): BaseReAdapter<OrderItemBinding, OrderData>(list, inflater) {
    override fun setData(holder: OrderItemBinding, data: OrderData, position: Int) {
        holder.apply {
            image.loadImg(activity,data.products[0].image)
            shoppingTitle.text=data.products[0].title
            oldMoney.text="￥${data.order_price}"
            body.text=data.products[0].spec
            num.text="×${data.products[0].number}"
            // The coin part is added only when coin is positive. For example, total_price 59.9
            // with coin 0 reads 实付款￥59.9, and with coin 100 it reads 实付款￥59.9 + 100金币.
            money.text= if (data.coin>0){
                "实付款￥${data.total_price} + ${data.coin}金币"
            }else{
                "实付款￥${data.total_price}"
            }
            // The listener is set on every bind, so a recycled row opens the order it now shows
            // rather than the one it showed before.
            layout.setOnClickListener {
                val intent= Intent(activity,OrderDetailActivity::class.java)
                intent.putExtra("id",data.order_id)
                activity.startActivity(intent)
            }
            // A recycled row starts with no state text and no buttons. Once the first product is
            // evaluated, the row shows "已完成" and no action buttons, whatever state says.
            ddyqx.visibility= View.GONE; deleteTv.visibility= View.GONE; moneyTv.visibility= View.GONE
            if (data.products[0].evaluate){
                ddyqx.visibility= View.VISIBLE
                ddyqx.text="已完成"
            }else{
                // State 0 offers cancel and pay with the layout's texts. 1 offers the same
                // with relabelled texts. 2 offers a refund, 3 confirms receipt, 4 opens a comment,
                // and 9 only shows cancelled. Any other state adds nothing.
                when(data.state){
                    0->{
                        deleteTv.visibility=View.VISIBLE
                        moneyTv.visibility= View.VISIBLE
                        moneyTv.text="立即付款"
                        // Cancelling is never immediate: cancelOrder runs only from the confirm
                        // dialog's positive button, and closing the dialog leaves the order
                        // untouched.
                        deleteTv.setOnClickListener {
                            ConfirmDialog.Builder(activity)
                                .setMessage("确定要取消此订单吗？")
                                .setOnPositiveClickListener {
                                    activity.cancelOrder(data.order_id)
                                }
                                .build()
                                .show()
                        }
                        // Paying goes through showPayDialog, whose button first checks the WeChat
                        // binding before any payment request is made.
                        moneyTv.setOnClickListener {
                            activity.showPayDialog(data)
                        }
                    }
                    1->{
                        // Unlike state 0, this state also sets the state text.
                        ddyqx.visibility= View.VISIBLE
                        moneyTv.visibility= View.VISIBLE
                        deleteTv.visibility= View.VISIBLE
                        ddyqx.text="等待买家付款"
                        moneyTv.text="继续付款"
                        moneyTv.setOnClickListener {
                            activity.showPayDialog(data)
                        }
                        deleteTv.setOnClickListener {
                            // 创建自定义确认弹窗
                            val dialog = ConfirmDialog.Builder(activity)
                                .setMessage("确定要取消此订单吗？")
                                .setOnPositiveClickListener {

                                    activity.cancelOrder(data.order_id)
                                }
                                .build()

                            dialog.show()
                        }
                    }
                    2->{
                        ddyqx.visibility= View.VISIBLE
                        ddyqx.text="待卖家发货"
                        moneyTv.visibility= View.VISIBLE
                        moneyTv.text="我要退款"
                        // The refund sheet submits the order's total_price as the amount for
                        // products[0].
                        moneyTv.setOnClickListener {

                            activity.refund(data)
                        }
                    }
                    3->{
                        ddyqx.visibility= View.VISIBLE
                        moneyTv.visibility= View.VISIBLE
                        ddyqx.text="待收货"
                        moneyTv.text="确认收货"
                        moneyTv.setOnClickListener {
                            // A new dialog binding is inflated on each tap. The transparent window
                            // background lets the layout's own shape show. qd confirms through
                            // received, which reloads the list when the code is "1", and qx only
                            // closes the dialog.
                            val bin= DialogBinding.inflate(activity.layoutInflater)
                            val dia= AlertDialog.Builder(activity)
                                .setView(bin.root)
                                .show()
                            // 设置弹窗背景为透明
                            dia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            bin.tv.text="确定要收货吗？"
                            bin.qxButton.setOnClickListener { dia.dismiss() }
                            bin.qdButton.setOnClickListener {
                                activity.received(data.order_id)
                                dia.dismiss()
                            }
                        }
                    }
                    4->{
                        ddyqx.visibility= View.VISIBLE
                        moneyTv.visibility= View.VISIBLE
                        ddyqx.text="待评价"
                        moneyTv.text="我要评价"
                        moneyTv.setOnClickListener {
                            // The product id goes in as a string because orderComment sends it
                            // unchanged as the product_id form field.
                            activity.orderComment(data.order_id,data.products[0].id.toString())
                        }
                    }
                    // No listeners are set here. deleteTv and moneyTv were hidden above, so
                    // listeners left from an earlier binding of a recycled row cannot be tapped.
                    9->{
                        ddyqx.visibility= View.VISIBLE
                        ddyqx.text="订单已取消"

                    }

                }
            }
        }
    }
}
