/*
 * Shows one product's details and runs its purchase through WeChat Pay. On creation it requests
 * the product detail and the user's address list in parallel. The detail fills the banner, prices
 * and an HTML description in a WebView, and the address list picks the address to preselect. A
 * bottom order dialog lets the user choose a quantity from 1 up to the stock, and its button
 * starts a chain of form posts: account check, order creation, order submit, then the pay-info
 * fetch. Each post is started from the previous one's success callback, and the last step hands a
 * PayReq to the WeChat SDK. The fields data and addressData are shared by these steps, and the
 * address text-view fields point into the order dialog that was opened most recently.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityProductDetailsBinding
import com.torlevia.xingdongxiazi.databinding.AddressDialogBinding
import com.torlevia.xingdongxiazi.databinding.AddressItemBinding
import com.torlevia.xingdongxiazi.databinding.CustomerDialogBinding
import com.torlevia.xingdongxiazi.databinding.OrderDialogBinding
import com.torlevia.xingdongxiazi.dto.Address
import com.torlevia.xingdongxiazi.dto.BaseDto
import com.torlevia.xingdongxiazi.dto.CreateOrder
import com.torlevia.xingdongxiazi.dto.DetailData
import com.torlevia.xingdongxiazi.dto.SearchWxInfoDto
import com.torlevia.xingdongxiazi.dto.SubMit
import com.torlevia.xingdongxiazi.dto.WxPayInfo
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.loadImg
import com.xh.hyyx.Tools.toast
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.json.JSONObject

/**
 * Screen for one product, whose id comes from the "id" Intent extra; the layout is inflated
 * through the ActivityProductDetailsBinding::inflate reference passed to BaseActivity2.
 */
class ProductDetailsActivity : BaseActivity2<ActivityProductDetailsBinding>(ActivityProductDetailsBinding::inflate) {

    /**
     * Replaced wholesale by initAddressList's response and empty until then; showAddressDialog
     * shows its empty layout while it stays empty.
     */
    private var addressList : MutableList<Address> = mutableListOf()
    /**
     * Product detail parsed from initData's response; payDialog, the quantity buttons and the "ck"
     * dialog all read it, so they depend on that response having arrived.
     */
    lateinit var data: DetailData
    /**
     * These four point at the views of the order dialog last opened with an address; payDialog
     * assigns them before setAddressInfo writes to them, and a later pick in showAddressDialog
     * updates those same views.
     */
    lateinit var address1s: TextView
    lateinit var address2s: TextView
    lateinit var userInfos: TextView
    lateinit var isDefaults: TextView
    /**
     * Shipping address used by payDialog and submit. initAddressList sets it to the default
     * address or else the first one, and a tap in showAddressDialog replaces it. While it is
     * uninitialized, the order dialog shows its add-address message instead.
     */
    lateinit var addressData: Address
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading indicator stays up until initData's success callback calls dismiss().
        showLoadingMsg()
        val id = intent.getStringExtra("id").toString()
        toBack("产品详情")
        // Both requests are asynchronous and start together; their callbacks can finish in either
        // order, and each writes separate state.
        initAddressList()
        initData(id)
    }

    override fun initView() {
        binding.apply {
            // Assigning flags replaces every paint flag, anti-aliasing included; initData later
            // ORs strike-through and anti-aliasing back onto the current flags.
            oldText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            bottomButton1.setOnClickListener {
                finish()
            }
            bottomButton2.setOnClickListener {
                showCustomerDialog()
            }
            xiadanButton.setOnClickListener {
                payDialog()
            }
        }
        NavigationBarAdapter(this@ProductDetailsActivity, binding.main, null, null, binding.main).adaptNavigationBar()
    }

    /**
     * A fresh bottom sheet is built on every open, so the quantity starts from the layout's
     * initial numTv value and the price text resets to the single-unit price.
     */
    private fun payDialog() {
        val orderBinding = OrderDialogBinding.inflate(layoutInflater)
        // 使用 Dialog 而不是 AlertDialog 以显示在底部
        val dialog = Dialog(this@ProductDetailsActivity, R.style.TransparentFullWidthDialog)
        dialog.setContentView(orderBinding.root)
        // 设置 Dialog 的窗口参数
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM) // 显示在底部
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明背景
            attributes.windowAnimations = R.style.DialogAnimation // 可选：添加动画
        }
        // The order can only go ahead once an address is chosen; the else branch hides the address
        // row, so showAddressDialog can't be reached from it either.
        if (::addressData.isInitialized) {
            orderBinding.apply {
                addressLayout.visibility = View.VISIBLE
                addMessage.visibility = View.GONE
                // Rebinding these fields lets setAddressInfo, and a later pick in
                // showAddressDialog, write into this dialog's views.
                address1s = address1
                address2s = address2
                userInfos = userInfo
                isDefaults = isDefault
                setAddressInfo()
                button.setOnClickListener {
                    // numTv holds the count kept by the jian and jia buttons below, which stays
                    // between 1 and data.stock.
                    val num = numTv.text.toString().toInt()
                    //调起微信支付
                    initWechat(data, num)
                    dialog.dismiss()
                }
            }
        }else{
            orderBinding.apply {
                addressLayout.visibility = View.GONE
                addMessage.visibility = View.VISIBLE
                button.setOnClickListener {
                    toast("请添加收货地址", this@ProductDetailsActivity)
                }
            }
        }
        orderBinding.apply {
            loadImg(img, this@ProductDetailsActivity, data.image)
            titleTv.text = data.title
            oldMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The starting text shows the unit price exactly as the server sent it; only the +/-
            // handlers switch to the "%.2f" form.
            oldMoney.setText("￥" + data.market_price)
            if (data.coin > 0) {
                money.setText("￥" + data.sales_price + " + " + data.coin + "金币")
            } else {
                money.setText("￥" + data.sales_price)
            }
            stockTv.setText("库存数量:" + data.stock + "个")
            jian.setOnClickListener {
                var num = numTv.text.toString().toInt()
                // The count's floor is 1. At 1, a toast is shown and nothing else changes.
                if (num == 1) {
                    toast("最少购买一件商品", this@ProductDetailsActivity)
                    return@setOnClickListener
                }
                numTv.text = (--num).toString()
                if (data.coin > 0) {
                    // The total is recomputed from the unit price. For example, price 12.5, coin
                    // 10 and num 2 show "￥25.00 + 20金币".
                    money.text = "￥%.2f".format(data.sales_price.toDouble() * num) + " + " + data.coin * num + "金币"
                } else {
                    money.text = "￥%.2f".format(data.sales_price.toDouble() * num)
                }
            }
            jia.setOnClickListener {
                var num = numTv.text.toString().toInt()
                // The ceiling is data.stock, so with stock 3 and a count of 3 only the toast
                // appears. With count 1, price "9.9" and coin 0, one tap shows 2 and "￥19.80".
                if (num >= data.stock) {
                    toast("已达购买最大数量", this@ProductDetailsActivity)
                    return@setOnClickListener
                }
                numTv.text = (++num).toString()
                if (data.coin > 0) {
                    money.text = "￥%.2f".format(data.sales_price.toDouble() * num) + " + " + data.coin * num + "金币"
                } else {
                    money.text = "￥%.2f".format(data.sales_price.toDouble() * num)
                }
            }
            // This row is clickable only while addressLayout is visible, which means addressData
            // was set, so the text-view fields above are bound when a pick in showAddressDialog
            // calls setAddressInfo.
            addressLayout.setOnClickListener {
                showAddressDialog()
            }
        }
        dialog.show()
    }

    //初始化微信的状态
    private fun initWechat(data: DetailData, num: Int) {
        showLoadingMsg("正在初始化微信...")
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token",""))
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/api/user/checkAccount",map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                Log.e("hhy", "查询微信信息：$response")
                val dto = Gson().fromJson(response, SearchWxInfoDto::class.java)
                binding.apply {
                    // A value of 0 for bind_weixin_open sends the user to BingWechatActivity and
                    // ends the chain; 1 continues to createOrder; any other value goes no further.
                    if (dto.data.bind_weixin_open==0) {
                        toast("暂未绑定微信",this@ProductDetailsActivity)
                        startActivity(Intent(this@ProductDetailsActivity, BingWechatActivity::class.java))
                    }else if (dto.data.bind_weixin_open==1) {
                        createOrder(data, num)
                    }
                }
                dismiss()
            }

            override fun onFailure(error: String) {

            }
        })
    }

    //创建订单
    private fun createOrder(data: DetailData, num: Int) {
        showLoadingMsg("正在创建订单...")
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token",""))
        map.put("id", data.product_id)
        // Logs the request parameters with the token left out.
        Log.e("hhy", "订单传参:${map.filterKeys { it != "token" }}")
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/create",map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                val jsonObject = JSONObject(response)
                // Code 0 ends the chain with a toast; any other code parses "data" as CreateOrder.
                if (jsonObject.getInt("code")==0) {
                    toast("调起订单失败",this@ProductDetailsActivity)
                    return
                }
                val orderData = Gson().fromJson(jsonObject.optJSONObject("data").toString(), CreateOrder::class.java)
                dismiss()
                binding.apply {
                    submit(orderData,num)
                }
            }

            override fun onFailure(error: String) {

            }
        })
    }

    //提交订单
    private fun submit(data: CreateOrder,num: Int) {
        showLoadingMsg("正在提交订单...")
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token",""))
        // The address and city ids are those of addressData, the address picked in the order dialog.
        map.put("address_id", addressData.id.toString())
        map.put("delivery_id", data.delivery[0].id.toString())
        map.put("coupon_id", "")
        map.put("product_id", data.product[0].id)
        map.put("number", num.toString())
        map.put("spec", "")
        map.put("city_id", addressData.city_id.toString())
        map.put("remark", "")
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/order/submit",map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                Log.e("hhy", "提交订单：$response")
                val dto = Gson().fromJson(response, BaseDto::class.java)
                dismiss()
                // Only code 1 moves on to initPay, using the SubMit parsed from the response's
                // data; any other code shows the server's msg.
                if (dto.code==1) {
                    val subMitData = Gson().fromJson(JSONObject(response).optJSONObject("data").toString(), SubMit::class.java)
                    binding.apply {
                        initPay(subMitData,num)
                    }
                }else{
                    toast(dto.msg, this@ProductDetailsActivity)
                }
            }

            override fun onFailure(error: String) {

            }
        })
    }


    //开始支付
    private fun initPay(data: SubMit,num: Int) {
        showLoadingMsg("正在跳转支付...")
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token",""))
        map.put("order_id", data.order_id)
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/pay/weixinpay", map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                Log.e("hhy", "微信支付：$response")
                dismiss()
                val dto = Gson().fromJson(response, BaseDto::class.java)
                if (dto.code == 1) {
                    // The "data" value is read as a string and parsed to WxPayInfo, whose fields
                    // fill the PayReq below.
                    val wechatInfo = JSONObject(response).optString("data")
                    val wxPayInfo = Gson().fromJson(wechatInfo, WxPayInfo::class.java)
                    Log.e("hhy", "微信支付:$wxPayInfo")

                    //创建微信接口
                    val iwxapi = WXAPIFactory.createWXAPI(this@ProductDetailsActivity, MyApplication.APP_ID,false)

                    val req = PayReq()
                    req.appId = MyApplication.APP_ID
                    req.partnerId = wxPayInfo.partnerid


                    req.prepayId = wxPayInfo.prepayid
                    // "Sign=WXPay" is the fixed package value used by WeChat app payment; the
                    // other fields come unchanged from the server's signed data.
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = wxPayInfo.noncestr
                    req.timeStamp = wxPayInfo.timestamp
                    req.sign = wxPayInfo.sign
                    Log.e("hhy", "微信支付:$wxPayInfo")
                    // sendReq only hands the request to the WeChat app; the payment result is not
                    // handled in this class.
                    iwxapi.sendReq(req)
                } else {
                    toast(dto.msg, this@ProductDetailsActivity)
                }
            }

            override fun onFailure(error: String) {

            }
        })
    }


    /**
     * Copies addressData into the four view fields, so both must be set before this runs.
     * Province, city and area names are joined with spaces, and the default marker shows only when
     * is_default is 1.
     */
    fun setAddressInfo() {
        binding.apply {
            Log.e("hhy", "addressData:$addressData")
            address1s.text =
                "${addressData.province.name} ${addressData.city.name} ${addressData.area.name}"
            address2s.text = "${addressData.address}"
            userInfos.text = "${addressData.name} ${addressData.mobile}"
            if (addressData.is_default == 1) {
                isDefaults.visibility = View.VISIBLE
            } else {
                isDefaults.visibility = View.GONE
            }
        }

    }

    /**
     * Lists the addresses in a bottom sheet; tapping one makes it addressData and refreshes the
     * open order dialog.
     */
    private fun showAddressDialog() {
        val addressBinding = AddressDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this@ProductDetailsActivity, R.style.TransparentFullWidthDialog)
        dialog.setContentView(addressBinding.root)
        // 设置 Dialog 的窗口参数
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM) // 显示在底部
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明背景
            attributes.windowAnimations = R.style.DialogAnimation // 可选：添加动画
        }
        if (addressList.isEmpty()) {
            addressBinding.emptyLayout.visibility = View.VISIBLE
            addressBinding.list.visibility = View.GONE
            return
        } else {
            addressBinding.emptyLayout.visibility = View.GONE
            addressBinding.list.visibility = View.VISIBLE
            // Rows are for picking only: the delete and edit controls are hidden, and the default
            // marker follows is_default as it does in setAddressInfo.
            addressBinding.list.adapter = object :
                BaseReAdapter<AddressItemBinding, Address>(addressList, AddressItemBinding::inflate) {
                override fun setData(holder: AddressItemBinding, data: Address, position: Int) {
                    if (data.is_default == 1) {
                        holder.isDefault.visibility = View.VISIBLE
                    } else {
                        holder.isDefault.visibility = View.GONE
                    }
                    holder.deleteTv.visibility = View.GONE
                    holder.editImg.visibility = View.GONE
                    holder.address1.text =
                        "${data.province.name} ${data.city.name} ${data.area.name}"
                    holder.address2.text = "${data.address}"
                    holder.userInfo.text = "${data.name} ${data.mobile}"
                    holder.layout.setOnClickListener {
                        // Here data is the row's Address parameter, which shadows the activity's
                        // product field inside this adapter.
                        addressData = data
                        setAddressInfo()
                        dialog.dismiss()
                    }
                }
            }

        }
        dialog.show()
    }

    /**
     * Loads the product and fills the page; its success callback is where the loading indicator
     * from onCreate is dismissed.
     */
    private fun initData(id: String) {
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token", ""))
        map.put("id", id)
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/product/detail",map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                Log.e("hhy", "商品详情:$response")
                // Only the "data" object is parsed. This assignment must come before every use of
                // data below and in the dialogs.
                data = Gson().fromJson(JSONObject(response).optJSONObject("data").toString(), DetailData::class.java)

                binding.apply {
                    // "ck" reuses the customer-service dialog layout in text mode, hiding the QR
                    // image and showing area_content.
                    ck.setOnClickListener {
                        val bind = CustomerDialogBinding.inflate(layoutInflater)
                        val dialog = AlertDialog.Builder(this@ProductDetailsActivity).setView(bind.root).show()
                        // Color.TRANSPARENT has zero alpha, so the dialog window background is
                        // fully transparent.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        bind.customerTitle.text = "包邮地区"
                        bind.erweima.visibility = View.GONE
                        bind.customTv.visibility = View.VISIBLE
                        bind.customTv.text = data.area_content.toString()
                        bind.customButton.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    sales.text = "已售" + data.sales + "件"
                    look.text = "浏览量：" + data.look + "次"
                    initBanner(data.images_text.toMutableList())
                    // The counter starts at the first image; initBanner's page listener updates it
                    // after that.
                    bannerText.text = "1/" + data.images_text.size
                    title.text = data.title
                    oldText.text = "￥${data.market_price}"
                    // ORing in the flags keeps the strike-through set in initView and brings
                    // anti-aliasing back.
                    oldText.paintFlags = oldText.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                    if (data.coin > 0) {
                        money.text = "￥" + data.sales_price + " + " + data.coin + "金币"
                    } else {
                        money.text = "￥" + data.sales_price
                    }
                    val webSettings = webView.settings
                    webSettings.useWideViewPort = true //将图片调整到适合webView的大小
                    webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
                    webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

                    // desc is inserted into the body as it is. The CSS caps images and tables at
                    // the screen width, lets wide tables scroll sideways, and centers all text.
                    val htmlContent = """
                <!DOCTYPE html>
                <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0">
                    <style>
                        body {
                            width: 100%;
                            overflow-x: hidden;
                            text-align: center;
                            margin: 0 auto;
                            padding: 0;
                        }
                        img {
                            max-width: 100% !important;
                            height: auto !important;
                            display: block;
                            margin: 0 auto;
                        }
                        table {
                            max-width: 100% !important;
                            overflow-x: auto;
                            display: block;
                            margin: 0 auto;
                        }
                        * {
                            text-align: center;
                        }
                    </style>
                </head>
                <body>
                    ${data.desc}
                </body>
                </html>
            """.trimIndent()

                    // With a null base URL, relative links or image paths inside desc have no page
                    // address to resolve against.
                    webView.loadDataWithBaseURL(
                        null,
                        htmlContent,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    // Zoom is turned off after loading; together with the viewport meta tag, this
                    // keeps the page at device width.
                    webSettings.builtInZoomControls = false //设置是否使用内置缩放机制
                    webSettings.displayZoomControls = false //设置是否显示原生的缩放控件
                    webSettings.setSupportZoom(false)  // 禁止缩放
                }
                dismiss()
            }
            override fun onFailure(error: String) {

            }
        })
    }


    /**
     * Loads all of the user's addresses and chooses which one to preselect as addressData.
     */
    private fun initAddressList() {
        val map = HashMap<String, String?>()
        map.put("token", MyApplication.sharedPreferences.getString("token", ""))
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/addons/unishop/address/all",map, this, object : OkHttpManager.HttpCallback {
            override fun onSuccess(response: String) {
                Log.e("hhy", "地址列表:$response")
                addressList = Gson().fromJson(JSONObject(response).optJSONArray("data").toString(), object : TypeToken<MutableList<Address>>() {}.type)
                // The loop doesn't stop at the first match, so when several entries are marked
                // default the last one wins; for example, flags [0,1,1] pick index 2.
                for (i in addressList.indices) {
                    if (addressList[i].is_default == 1) {
                        addressData = addressList[i]
                    }
                }
                // Falls back to the first address when none is marked default. With an empty list,
                // addressData stays unset and the order dialog asks for an address.
                if (!this@ProductDetailsActivity::addressData.isInitialized && addressList.isNotEmpty()) {
                    addressData = addressList[0]
                }
            }
            override fun onFailure(error: String) {

            }
        })
    }


    /**
     * Binds the image URLs to the carousel and keeps the "n/total" counter in step with it.
     */
    private fun initBanner(imageLists: MutableList<String>) {
        binding.apply {
            // 设置数据集
            banner.setAdapter(object : BannerImageAdapter<String>(imageLists) {
                override fun onBindView(holder: BannerImageHolder?, data: String, position: Int, size: Int) {
                    // FIT_XY stretches each image to the item's bounds without keeping its aspect
                    // ratio.
                    holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
                    holder?.imageView?.let {
                        loadImg(it, this@ProductDetailsActivity, data)
                    }
                }
            })
            // 添加页面变化监听器
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }
                override fun onPageSelected(position: Int) {
                    // position is zero-based, so on the third of five images this shows "3/5".
                    bannerText.text = "${position + 1}/${imageLists.size}"
                }
                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            // 开启自动轮播
            banner.isAutoLoop(true)
            // This is View's scrollbar fade duration in milliseconds, not the carousel's slide
            // interval.
            banner.setScrollBarFadeDuration(3000)
            // 启动轮播
            banner.start()
        }
    }


    /**
     * Shows the customer-service QR image from MyApplication.userInfoDto in the shared customer
     * dialog layout. The phone line is filled in, but customTv stays hidden.
     */
    private fun showCustomerDialog() {
        val bind = CustomerDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this@ProductDetailsActivity).setView(bind.root).show()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bind.apply {
            customerTitle.text = "客服联系方式"
            erweima.visibility = View.VISIBLE
            customTv.visibility = View.GONE

            // Rounds all four corners with radius 8 and margin 0 before the image is loaded into
            // erweima.
            val options = RequestOptions().transform(
                RoundedCornersTransformation(
                    8,
                    0, RoundedCornersTransformation.CornerType.ALL
                )
            )
            Glide.with(this@ProductDetailsActivity).load(MyApplication.userInfoDto.data.kf_ercode)
                .apply(options).into(bind.erweima)

            customTv.text = "客服电话:${MyApplication.userInfoDto?.data?.kf_tel}"


            customButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

}
