/*
 * Shows the signed-in user's orders filtered by status and carries out the actions that rows
 * offer. initView reads the starting filter, builds the tabs, then fetches the list and the
 * per-state counts, which are used only to decide when load-more stops. Each request posts the
 * saved token through OkHttpManager to a path under MyApplication.IPString. Cancel, confirm
 * receipt, comment and refund call getList again when the server answers code 1. Paying runs
 * checkAccount, then requestOrder, then a WeChat PayReq, or opens BingWechatActivity when no
 * WeChat account is bound.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityOrdersBinding
import com.torlevia.xingdongxiazi.databinding.AppraiseDialogBinding
import com.torlevia.xingdongxiazi.databinding.OrderItemBinding
import com.torlevia.xingdongxiazi.databinding.OrdersTabItemBinding
import com.torlevia.xingdongxiazi.databinding.PayDialogBinding
import com.torlevia.xingdongxiazi.databinding.RefundDialogBinding
import com.torlevia.xingdongxiazi.dto.BaseMessage
import com.torlevia.xingdongxiazi.dto.OrderCount
import com.torlevia.xingdongxiazi.dto.OrderData
import com.torlevia.xingdongxiazi.dto.SearchWxInfoDto
import com.torlevia.xingdongxiazi.dto.WxPayInfo
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.loadImg
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class OrdersActivity : BaseActivity2<ActivityOrdersBinding>(ActivityOrdersBinding::inflate){
    /**
     * Filter index. It starts from the "data" extra, OrderTabAdapter changes it, and getList sends
     * it as type. The tabs produce 0 to 3, while load-more also handles 4 and 5.
     */
    var status:Int=0
    /**
     * Set only when the getCount response arrives. Until then (or when it failed) load-more skips
     * the no-more-data check.
     */
    lateinit var orderCount: OrderCount
    /**
     * page is set only to 1 here. Load-more instead grows pagesize by 20, so each load fetches
     * again from the first order with a larger page.
     */
    private var page:Int= 1
    private var pagesize:Int= 20

    override fun initView(){
        // The loading message is closed in both getList callbacks.
        showLoadingMsg()
        status= intent.getIntExtra("data",0)
        toBack("我的订单")

        NavigationBarAdapter(this,binding.main,null,null,binding.main).adaptNavigationBar()
        initTab()
        // getList and getCount run at the same time. Their answers may arrive in either order
        // because only load-more reads the counts.
        getList()
        getCount()

        binding.mRefreshLayout.setOnRefreshListener {
            // Only page is reset, not pagesize. After two loads a refresh still asks for 60
            // orders.
            page=1
            getList()
        }

        binding.mRefreshLayout.setOnLoadMoreListener {
            // 上拉加载
            if (::orderCount.isInitialized) when (status) {
                0 -> {
                    if (orderCount.unpaid+orderCount.undelivered+orderCount.unreceived+orderCount.uncomment+orderCount.refund<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                1 -> {
                    if (orderCount.unpaid<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                2 -> {
                    if (orderCount.undelivered<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                3 -> {
                    if (orderCount.unreceived<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                4 -> {
                    if (orderCount.uncomment<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                5 -> {
                    if (orderCount.refund<=page*pagesize){
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            // This step runs even after no-more-data is marked, and also when the counts are still
            // unknown.
            pagesize+=20
            getList()
        }
    }

    private fun getCount(){
        val params= HashMap<String,String>()
        params["token"]=
            MyApplication.sharedPreferences.getString("token","")!!
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/count",params,this@OrdersActivity,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {
                    // An answer without data (an expired sign-in) leaves the counts unknown.
                    orderCount=Gson().fromJson(JSONObject(response).optJSONObject("data")?.toString() ?: return,OrderCount::class.java)
                }

                override fun onFailure(error: String?) {
                }
            })
    }

    private fun initTab(){
        // Four tabs, so tapping a tab only yields status 0 to 3.
        val list= mutableListOf("全部","待付款","待发货","待收货")
        binding.tabRecy.adapter= OrderTabAdapter(list,this@OrdersActivity, OrdersTabItemBinding::inflate)
    }


    /**
     * Called on refresh, on load-more, on tab taps and after each successful order action. Each
     * answer builds a new OrderListAdapter instead of updating the old one.
     */
    fun getList(){
        Log.e("hhy","orderType=${status}")
        val params= HashMap<String,String>()
        params["token"]=
            MyApplication.sharedPreferences.getString("token","")!!
        params["type"]=status.toString()
        params["page"]=page.toString()
        params["pagesize"]=pagesize.toString()
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/getOrders",params,this@OrdersActivity,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {
                    // The loading message and both refresh-layout indicators are closed on the
                    // success and failure paths alike, so none keeps spinning.
                    dismiss()
                    binding.mRefreshLayout.finishRefresh()
                    binding.mRefreshLayout.finishLoadMore()
                    // OrderDataListType keeps the element type, so Gson builds OrderData objects. An
                    // answer without data (an expired sign-in) lists nothing.
                    val list=Gson().fromJson<List<OrderData>>(JSONObject(response).optJSONArray("data")?.toString() ?: "[]",OrderDataListType().type)
                    binding.apply {
                        // An empty answer hides the list and shows emptyLayout in its place.
                        if (list.isEmpty()){
                            binding.list.visibility= View.GONE
                            binding.emptyLayout.visibility= View.VISIBLE
                        }else{
                            binding.list.visibility= View.VISIBLE
                            binding.emptyLayout.visibility= View.GONE
                        }
                    }
                    Log.e("hhy", "list:$list", )
                    binding.list.adapter=  OrderListAdapter(list,this@OrdersActivity, OrderItemBinding::inflate)
                }

                override fun onFailure(error: String?) {
                    dismiss()
                    binding.mRefreshLayout.finishRefresh()
                    binding.mRefreshLayout.finishLoadMore()
                    toast(error,this@OrdersActivity)
                }
            })
    }


    /**
     * Opens a bottom sheet that asks for a refund of one order. The selections are held in local
     * variables captured by the click listeners, so they reset each time the sheet opens.
     */
    fun refund(data: OrderData){
        val bin=RefundDialogBinding.inflate(layoutInflater)
        val dia= Dialog(this@OrdersActivity, R.style.TransparentFullWidthDialog)
        dia.setContentView(bin.root)
        // 配置Dialog样式
        dia.window?.apply {
            setGravity(Gravity.BOTTOM) // 从底部弹出
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            attributes.windowAnimations = R.style.DialogAnimation
        }
        // The defaults, receivingStatus 1 and serviceType 0, are sent when the user taps no
        // option. yesTv and noTv give 1 and 0, and type1Tv to type3Tv give 0, 1 and 2. Each tap
        // also restyles the options so that only the tapped one looks selected.
        var receivingStatus:Int=1
        var serviceType:Int=0
        bin.yesTv.setOnClickListener {
            receivingStatus=1
            markSelected(bin.yesTv,bin.noTv)
        }
        bin.noTv.setOnClickListener {
            receivingStatus=0
            markSelected(bin.noTv,bin.yesTv)
        }
        bin.type1Tv.setOnClickListener {
            serviceType=0
            markSelected(bin.type1Tv,bin.type2Tv,bin.type3Tv)
        }
        bin.type2Tv.setOnClickListener {
            serviceType=1
            markSelected(bin.type2Tv,bin.type1Tv,bin.type3Tv)
        }
        bin.type3Tv.setOnClickListener {
            serviceType=2
            markSelected(bin.type3Tv,bin.type2Tv,bin.type1Tv)
        }
        bin.button.setOnClickListener {
            val reason=bin.edtext1.text.toString()
            val explanation=bin.edtext2.text.toString()
            // Both text fields are required. While either one is empty, nothing is posted and the
            // sheet stays open.
            if (explanation.isEmpty()||reason.isEmpty()){
                toast("不能有空",this@OrdersActivity)
            }else{
                // RefundCallback hides this loading message when the answer arrives.
                showLoadingMsg("提交中...")
                val params= HashMap<String,String>()
                params["order_id"]=data.order_id
                // The amount is the whole total_price, but only products[0]'s order_product_id is
                // sent.
                params["amount"]=data.total_price.toString()
                params["service_type"]=serviceType.toString()
                params["receiving_status"]=receivingStatus.toString()
                params["reason_type"]=reason
                params["refund_explain"]=explanation
                params["order_product_id"]="${data.products[0].order_product_id}"
                params["token"]=MyApplication.sharedPreferences.getString("token","")!!
                // The sheet is handed to RefundCallback, which closes it once any successful
                // answer arrives.
                OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/refund",params,
                    this@OrdersActivity, RefundCallback(this@OrdersActivity,dia))
            }

        }
        dia.show()
    }

    /**
     * Marks text1 as selected and text2 as unselected. The three-view markSelected does the same
     * with two unselected views.
     */
    private fun markSelected(text1: TextView, text2:TextView){
        text1.setBackgroundResource(R.drawable.zts_shadow)
        text1.setTextColor(Color.parseColor("#007aff"))
        text2.setBackgroundResource(R.drawable.hiu_shadow)
        text2.setTextColor(Color.parseColor("#6e6e6e"))
    }
    private fun markSelected(text1: TextView, text2:TextView,text3:TextView){
        text1.setBackgroundResource(R.drawable.zts_shadow)
        text1.setTextColor(Color.parseColor("#007aff"))
        text2.setBackgroundResource(R.drawable.hiu_shadow)
        text2.setTextColor(Color.parseColor("#6e6e6e"))
        text3.setBackgroundResource(R.drawable.hiu_shadow)
        text3.setTextColor(Color.parseColor("#6e6e6e"))
    }


    /**
     * Posts a rating, anonymous as 1/0, and the comment text. product_id is sent as the caller
     * passes it; the list adapter passes products[0].id, not its order_product_id.
     */
    fun orderComment(order_id:String,product_id:String){
        // The dialog shows at once. Its button posts only when the comment text is not empty and
        // otherwise keeps the dialog open with a toast.
        val bin=AppraiseDialogBinding.inflate(layoutInflater)
        val dia=AlertDialog.Builder(this@OrdersActivity)
            .setView(bin.root)
            .show()
        dia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bin.button.setOnClickListener {
            val comment=bin.contextEd.text.toString()
            val num=bin.ratingBar.getSelectNum()
            Log.e("hhy", "num:${num}", )
            if (comment.isEmpty()){
                toast("请输入要评价的内容",this@OrdersActivity)
            }else{
                val params= HashMap<String,String>()
                params["order_id"]=order_id
                params["product_id"]=product_id
                params["rate"]=num.toString()
                params["anonymous"]=(if (bin.isCk.isChecked) 1 else 0).toString()
                params["comment"]=comment
                params["token"]=MyApplication.sharedPreferences.getString("token","")!!
                // OrderCommentCallback closes this dialog and reloads the list when the code is
                // "1".
                OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/comment",params,this@OrdersActivity,
                    OrderCommentCallback(this@OrdersActivity,dia))
            }
        }
    }


    /**
     * Posts a confirm-receipt request. The server's msg is always toasted, the list reloads only
     * on code "1", and a failure gives no feedback.
     */
    fun received(order_id:String){
        val params= HashMap<String,String>()
        params["order_id"]=order_id
        params["token"]=MyApplication.sharedPreferences.getString("token","")!!
        Log.e("hhy", "提交的订单号:$order_id", )
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/received",params,this@OrdersActivity,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {
                    val obj= JSONObject(response)
                    val msg=obj.getString("msg")
                    toast(msg,this@OrdersActivity)
                    if (obj.getString("code")=="1"){
                        getList()
                    }
                }

                override fun onFailure(error: String?) {
                }
            })
    }

    /**
     * Bottom sheet showing the first product, the order price struck through, and total_price plus
     * coin. The coin part is shown here even when coin is 0, unlike in the list row. The pay
     * button starts checkAccount and leaves the sheet open.
     */
    fun showPayDialog(data: OrderData){
        val bin=PayDialogBinding.inflate(layoutInflater)
        val dia= Dialog(this@OrdersActivity,R.style.TransparentFullWidthDialog)
        dia.setContentView(bin.root)
// 配置Dialog样式
        dia.window?.apply {
            setGravity(Gravity.BOTTOM) // 从底部弹出
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            attributes.windowAnimations = R.style.DialogAnimation
        }

        bin.apply {
            dis.setOnClickListener { dia.dismiss() }
            img.loadImg(this@OrdersActivity,data.products[0].image)
            titleTv.text=data.products[0].title
            oldMoney.text=data.order_price
            // The or keeps the paint's existing flags and adds strike-through to them.
            oldMoney.paint.flags = oldMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            money.text= "${data.total_price} + ${data.coin}金币"
            button.setOnClickListener {
                checkAccount(data)
            }
        }
        dia.show()
    }


    /**
     * Checks whether a WeChat account is bound before paying. bind_open 0 opens
     * BingWechatActivity, 1 goes on to requestOrder, and any other value only closes the loading
     * message.
     */
    private fun checkAccount(data:OrderData){
        showLoadingMsg("正在初始化微信...")
        val params= HashMap<String,String>()
        params["token"]=
            MyApplication.sharedPreferences.getString("token","")!!

        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/api/user/checkAccount",params,this@OrdersActivity,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {

                    val dto= Gson().fromJson(response, SearchWxInfoDto::class.java)
                    if (dto.data.bind_open==0){
                        toast("暂未绑定微信",this@OrdersActivity)
                        startActivity(Intent(this@OrdersActivity,BingWechatActivity::class.java))
                    }else if (dto.data.bind_open==1){
                        requestOrder(data)
                    }
                    dismiss()
                }

                override fun onFailure(error: String?) {
                    dismiss()
                    toast(error,this@OrdersActivity)
                }
            })
    }

    private fun requestOrder(data: OrderData){
        showLoadingMsg("正在跳转支付...")
        val params= HashMap<String,String>()
        params["token"]=MyApplication.sharedPreferences.getString("token","")!!
        params["order_id"]=data.order_id
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/pay/weixinpay",params,this,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {
                    dismiss()
                    // The data field is read as a JSON string and mapped onto WxPayInfo.
                    val payInfoJson= JSONObject(response).optString("data")
                    val wxPayInfo=Gson().fromJson(payInfoJson,WxPayInfo::class.java)
                    Log.e("hhy","微信支付:${wxPayInfo}", )
                    // The PayReq takes partnerid, prepayid, noncestr, timestamp and sign from the
                    // server's answer, and packageValue is the fixed "Sign=WXPay" that the WeChat
                    // app-pay request uses. The server computed sign over these values, so they
                    // are passed through unchanged.
                    val api = WXAPIFactory.createWXAPI(this@OrdersActivity, MyApplication.APP_ID,false)
                    val request = PayReq()
                    request.run {
                        appId = MyApplication.APP_ID
                        partnerId = wxPayInfo.partnerid
                        prepayId = wxPayInfo.prepayid
                        packageValue = "Sign=WXPay"
                        nonceStr = wxPayInfo.noncestr
                        timeStamp = wxPayInfo.timestamp
                        sign = wxPayInfo.sign
                    }
                    Log.e("hhy","微信支付:${wxPayInfo}", )
                    // This callback ends once the request is handed to WeChat. The list is not
                    // reloaded here.
                    api.sendReq(request)
                }

                override fun onFailure(error: String?) {
                    dismiss()
                    toast(error,this@OrdersActivity)
                }
            })
    }


    /**
     * Cancels the order by id. The msg is toasted, and the list reloads when the integer code is
     * 1. A failure gives no feedback.
     */
    fun cancelOrder(orderId:String){
        val params= HashMap<String,String>()
        params["token"]=
            MyApplication.sharedPreferences.getString("token","")!!
        params["order_id"]=orderId
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/cancel",params,this@OrdersActivity,
            object : OkHttpManager.HttpCallback{
                override fun onSuccess(response: String?) {
                    // JSONObject parses the response first, so text that is not JSON throws before
                    // Gson sees it.
                    val baseMessage=Gson().fromJson(JSONObject(response).toString(),BaseMessage::class.java)
                    toast(baseMessage.msg,this@OrdersActivity)
                    if (baseMessage.code==1){
                        getList()
                    }
                }
                override fun onFailure(error: String?) {
                }
            })
    }
}
