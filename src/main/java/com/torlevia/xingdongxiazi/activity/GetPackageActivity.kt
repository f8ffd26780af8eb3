/*
 * Runs a simulated group chat that posts a random message every three seconds, where tapping a
 * red-packet image starts a reward chain: a risk check returns an ad placement id, a rewarded
 * video is loaded and shown once cached, a server-verified reward is reported with its ecpm and
 * transaction id, and then the coin amount is fetched and shown in a dialog. Feed ads load in the
 * background. Once one arrives, the next generated message carries it, and a 15 second timer on a
 * second main-thread handler requests the next one. The SDK and network callbacks pass state
 * through the activity's fields, so adId, ecpmValue and trans_id must be set by earlier steps
 * before getInfo and getADMoney read them. Both handlers are cleared in onDestroy.
 */
package com.torlevia.xingdongxiazi.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.google.gson.Gson
import com.torlevia.xingdongxiazi.BaseActivityKt
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.adapter.MessageAdapter
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityGetPackageBinding
import com.torlevia.xingdongxiazi.dto.AdRiskDto
import com.torlevia.xingdongxiazi.dto.BaseDto
import com.torlevia.xingdongxiazi.dto.Message
import com.torlevia.xingdongxiazi.dto.RedPacketDto
import com.torlevia.xingdongxiazi.utils.DeviceUtils
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.torlevia.xingdongxiazi.utils.UIUtils
import com.torlevia.xingdongxiazi.utils.WeChatNameGenerator
import com.torlevia.xingdongxiazi.view.RedPackageCoinDialog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

/**
 * Every path below that calls showLoadingMsg ends in dismiss on each success and failure branch,
 * so a new exit added to these callbacks should also call dismiss.
 */
class GetPackageActivity : BaseActivityKt<ActivityGetPackageBinding>(ActivityGetPackageBinding::inflate) {

    private lateinit var adapter: MessageAdapter
    /**
     * Main-thread handler shared by the three second message loop and the delayed coin request in
     * getInfo; onDestroy clears both.
     */
    private val handler = Handler(Looper.getMainLooper()!!)
    private val random = Random()
    /**
     * Set by loadRewardVideoAd to the placement id from the risk check, and read later in
     * onRewardArrived when the reward is reported.
     */
    private var adId: String = ""
    /**
     * Backing list shared with the adapter; every append is followed by notifyItemInserted on the
     * last index so the list and the view stay in step.
     */
    private var messages: ArrayList<Message> = ArrayList()

    /**
     * Value handed over by the adapter's image click and forwarded as the name extra to the result
     * screen.
     */
    private var redPackageName: String? = null

    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    /**
     * Filled by printShowInfo right after the video is shown; stays null, and is sent as an empty
     * string, when no mediation ecpm is available.
     */
    private var ecpmValue: String? = null

    /**
     * Transaction id from the verified reward bundle, used both for the coin request and for the
     * result screen intent.
     */
    private var trans_id:String? = null
    private var isGetReward = false

    private var adCoin: String? = null
    private var redPackageCoinDialog: RedPackageCoinDialog? = null
    /**
     * True while a loaded feed ad is waiting to be posted; it forces the next generated message to
     * be an ad and is cleared once that message is added.
     */
    private var isLoadAd = false
    private var mTTFeedAd: TTFeedAd? = null

    private val textMessages = arrayOf(
        "红包雨来了，大家准备好了吗？",
        "手速要快，姿势要帅！",
        "坐等红包，手已准备好！",
        "红包在哪里？我已经饥渴难耐了！",
        "今天的手气王会是谁呢？",
        "谢谢老板，手气不错！",
        "抢到了！今天运气爆棚！",
        "哇，手气最佳，感谢大佬！",
        "抢到了，开心到飞起！",
        "感谢红包，手速终于在线了！",
        "又没抢到，手速太慢了！",
        "红包呢？我是不是错过了什么？",
        "手气太差，连红包的影子都没看到！",
        "你们手速也太快了吧，我还没反应过来！",
        "下次我一定要抢到，不然太亏了！",
        "谁手气最佳，发个红包庆祝一下呗！",
        "手气最差的发个红包安慰一下自己吧！",
        "大家别抢太快，给我留一个！",
        "红包发得越多，手气越好哦！",
        "今天谁是大佬？多发几个红包吧！",
        "感谢老板的红包，祝您财源滚滚！",
        "红包收到，祝大家天天开心！",
        "感谢大家的红包，群里气氛真好！",
        "红包虽小，情谊无价，感谢！",
        "抢红包的速度，决定了我今天的快乐指数！",
        "抢红包的时候，我的手机比我还激动！",
        "抢红包的快乐，只有抢到的人懂！",
        "抢红包的瞬间，我感觉自己是个武林高手！",
        "老板，该发红包了，别藏着掖着了！",
        "红包呢？大家等得花儿都谢了！",
        "谁还没发红包？赶紧的，别磨蹭！",
        "红包发起来，气氛搞起来！",
        "发红包的老板最帅，大家说是不是？"
    )

    /**
     * Drawn uniformly from three entries, two of them the same resource, so a red-packet message
     * shows the unused image about two times in three.
     */
    private val redPacketImages = intArrayOf(
        R.mipmap.red_packet_used,
        R.mipmap.red_packet_unused,
        R.mipmap.red_packet_unused
    )

    override fun initView() {

        val adaptNavigationBar = NavigationBarAdapter(this, binding.main, null, null, binding.main)
        adaptNavigationBar.adaptNavigationBar()

        // 获取传递过来的名字
        val name = intent.getStringExtra("name")
        // The extra may be absent, in which case the title is set from null.
        binding.groupName.setText(name)

        // 设置返回按钮的点击事件
        binding.backImage.setOnClickListener { finish() }

        // 设置发送按钮的点击事件
        binding.sendButton.setOnClickListener { sendMessage() }

        // 初始化消息列表和适配器
        adapter = MessageAdapter(messages, this)
        // The adapter passes a string for the tapped red packet. The loading indicator opened here
        // is closed by the risk check or reward-ad callbacks, whichever outcome occurs.
        adapter.setOnImageClick {
            redPackageName = it
            showLoadingMsg("加载中")
            // 请求风险接口
            requestRisk()
        }
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter

        // 开始生成消息
        startGeneratingMessages()

        // Only the first feed ad is requested here; later requests come from adHandler's 15 second
        // timer.
        loadFeedAd()
    }

    private fun sendMessage() {
        val message = binding.messageInput.text.toString().trim()
        if (message.isNotEmpty()) {
            // Built like a generated text message (type 0, no image, no ad) but under the sender
            // name 我.
            val newMessage = Message(0, message, "我", "https://picsum.photos/100/100?random=0", 0, null)
            messages.add(newMessage)
            adapter.notifyItemInserted(messages.size - 1)
            binding.messageList.scrollToPosition(messages.size - 1)
            binding.messageInput.setText("")
        }
    }

    private fun startGeneratingMessages() {
        // The runnable posts itself again after each run, so messages keep coming every three
        // seconds until onDestroy clears the handler.
        handler.postDelayed(object : Runnable {
            override fun run() {
                generateRandomMessage()
                handler.postDelayed(this, 3000) // 每3秒生成一条消息
            }
        }, 3000)
    }

    private fun generateRandomMessage() {
        val name = WeChatNameGenerator.getRandomName()
        val avatar = "https://picsum.photos/100/100?random=" + random.nextInt(1000)
        // A ready feed ad forces choice 3. Otherwise 0, 1 or 2 are equally likely, so about one
        // message in three is text and two in three are red packets. The else branch cannot be
        // reached.
        val texOrImg = if (isLoadAd) 3 else random.nextInt(3) // 随机选择文字、图片或广告

        val newMessage: Message? = when (texOrImg) {
            0 -> Message(0, textMessages[random.nextInt(textMessages.size)], name, avatar, 0, null) // 文字消息
            1, 2 -> Message(1, null, name, avatar, redPacketImages[random.nextInt(redPacketImages.size)], null) // 图片消息
            // Type 2 carries the current feed ad object for the adapter to render.
            3 -> Message(2, null, name, avatar, 0, mTTFeedAd) // 广告信息
            else -> null
        }

        newMessage?.let {
            messages.add(it)
            adapter.notifyItemInserted(messages.size - 1)
            binding.messageList.scrollToPosition(messages.size - 1)
            // After an ad is posted, any pending reload is dropped and a single new one is set for
            // 15 s. isLoadAd is reset so later messages go back to random text or red packets.
            if (texOrImg == 3){
                adHandler.removeMessages(0)
                adHandler.sendEmptyMessageDelayed(0, 15_000)
                isLoadAd = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also drops a pending coin request posted by getInfo if the screen closes within its 1.5
        // s delay.
        handler.removeCallbacksAndMessages(null)
        adHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Message what 0 means reload the feed ad. Returning true marks the message handled. As a
     * property it is created with the activity, before any code that posts to it runs.
     */
    private val adHandler: Handler = Handler(Looper.getMainLooper()!!) {
        when(it.what){
            0 -> {
                loadFeedAd()
            }
        }
        true
    }


    private fun loadFeedAd(){
        // Requests one feed ad sized to the full screen width and 340 dp of height, both in
        // pixels.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_FEED_AD_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .setImageAcceptedSize(
                (UIUtils.getScreenWidthInPx(this)).toInt(),
                UIUtils.dp2px(this, 340f)
            ) //期望模板广告view的size,单位px
            .setAdCount(1) //请求广告数量为1条
            .build()

        TTAdSdk.getAdManager().createAdNative(this).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener{
            override fun onError(code: Int, message: String) {
                // On failure any pending retry is replaced by one 15 s later. On success no timer
                // is set here; the next reload is scheduled only after the ad has been posted into
                // the chat.
                adHandler.removeMessages(0)
                adHandler.sendEmptyMessageDelayed(0, 15_000)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                // Only the first returned ad is kept; an empty or null list leaves isLoadAd false.
                if (ads.isNullOrEmpty()) return
                isLoadAd = true
                mTTFeedAd = ads!![0]
            }
        })
    }




    /**
     * Reports a verified reward to the ad-record endpoint, combining user and device fields with
     * the placement, ecpm, transaction id, extra data and ad network name. Null ad fields are sent
     * as empty strings.
     */
    private fun getInfo(adpid: String, ecpm: String?, transId: String?,extra: String?,sdkName: String?){
        val map = HashMap<String, String?>()
        val id = MyApplication.userInfoDto?.data?.id
        // Without loaded user info the null id becomes the text "null" through toString.
        map["uuid"] = id.toString()
        map["imei"] = DeviceUtils.getAndroidId(this)
        map["app_name"] = resources.getString(R.string.app_name)
        map["package_name"] = packageName
        map["phone_version"] = DeviceUtils.getPhoneBrand() + "_" + DeviceUtils.getPhoneModel()
        map["adpid"] = adpid
        map["ecpm"] = ecpm ?: ""
        map["platform"] = "android"
        map["provider"] = sdkName ?: ""
        map["trans_id"] = transId ?: ""
        map["extra"] = extra ?: ""

        val currentTimeMillis = System.currentTimeMillis()
        map["timestamp"] = currentTimeMillis.toString()
        // Lowercase hex MD5 of the same timestamp sent in the form, followed by a fixed suffix.
        val sign = MD5("${currentTimeMillis}_SIGN_SALT_PLACEHOLDER")
        Log.e("AdLog", "MD5=$sign")
        OkHttpManager.getInstance().postForm(MyApplication.AdIPString + "/api/ad_record/save", map, this, object : OkHttpManager.HttpCallback{
            override fun onSuccess(response: String) {
                Log.e("AdLog", "success=$response")
                // 请求成功
                showLoadingMsg("加载中")
                // The coin request is queued 1.5 s out for any successful HTTP response, whatever
                // code the body holds. It reads the trans_id field, which onRewardArrived set just
                // before calling this method.
                handler.postDelayed({
                    getADMoney(trans_id)
                }, 1500)
                // Gson gives null for an empty body, so the toast depends on the null check and on
                // code 1.
                val baseDto = Gson().fromJson(response, BaseDto::class.java)
                dismiss()
                if (baseDto != null){
                    if (baseDto.code == 1){
                        Toast.makeText(this@GetPackageActivity, "奖励获取成功", Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(error: String) {
                // 请求失败
                Log.e("AdLog", "error=$error")
                dismiss()
                Toast.makeText(this@GetPackageActivity, "奖励获取失败: $error", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Returns the 32 character lowercase hex digest. Each byte is masked with 0xff to drop sign
     * extension and padded to two digits. For example byte 10 gives "a" and becomes "0a", and byte
     * -1 becomes "ff". Kotlin's toByteArray encodes as UTF-8. The empty string is returned only if
     * the MD5 algorithm is unavailable.
     */
    private fun MD5(sign: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(sign.toByteArray()) // 对传入的字符串进行MD5计算
            val byteArray = md.digest() // 获取字节数组
            val hexValue = StringBuffer()
            for (b in byteArray) {
                val s = Integer.toHexString(0xff and b.toInt())
                if (s.length == 1) {
                    hexValue.append('0') // 保证每两个字符代表一个字节
                }
                hexValue.append(s)
            }
            return hexValue.toString() // 返回MD5字符串
        } catch (e: NoSuchAlgorithmException) {
            // 如果未找到MD5算法，则捕获异常并打印堆栈跟踪
            e.printStackTrace()
        }

        return "";
    }

    /**
     * Asks the risk endpoint whether a rewarded ad may be shown for this device and location, with
     * ad_type 3. Code 1 returns the placement id to load. Any other code shows the server's
     * message.
     */
    private fun requestRisk(){
        val instance = OkHttpManager.getInstance()
        val map = HashMap<String, String?>()
        map["product_id"] = MyApplication.rewardAdValue
        map["ad_type"] = "3"
        map["imei"] = DeviceUtils.getAndroidId(this)
        map["lng"] = "${MyApplication.longitude}"
        map["lat"] = "${MyApplication.latitude}"

        instance.postForm(MyApplication.AdIPString + "/api/risk/advert", map, this, object : OkHttpManager.HttpCallback{
            override fun onSuccess(response: String) {
                Log.e("AdLog", "请求风险接口=$response")
                val adRiskDto = Gson().fromJson(response, AdRiskDto::class.java)
                if (adRiskDto != null){
                    if (adRiskDto.code == 1){
                        // The user id goes through the same toString, so a missing user becomes
                        // "null".
                        loadRewardVideoAd(MyApplication.userInfoDto?.data?.id.toString(), adRiskDto.data.adpid)
                    } else {
                        dismiss()
                        Toast.makeText(this@GetPackageActivity, adRiskDto.msg, Toast.LENGTH_LONG).show()
                    }
                } else {
                    // A body Gson parses to null only closes the loading indicator, with no
                    // message to the user.
                    dismiss()
                }
            }

            override fun onFailure(error: String) {
                dismiss()
            }
        })
    }

    /**
     * Stores the placement id for the later reward report, then requests a vertical rewarded video
     * tied to the user id, with a mediation extra attached to the slot.
     */
    private fun loadRewardVideoAd(userId: String,adId: String) {
        this@GetPackageActivity.adId = adId
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setUserID(userId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject(
                        "gromoreExtra",
                        "gromore server reward extra data"
                    )
                    .build()
            )
            .build()

        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                dismiss()
                Log.i("AdLog", "reward load fail: errCode: $code, errMsg: $message")
                Toast.makeText(this@GetPackageActivity, "广告加载失败", Toast.LENGTH_LONG).show()
            }

            // Loading closes here, but the ad is not shown yet; showing waits for the cached
            // callback that carries the ad.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // load success, cache it
                dismiss()
                Log.i("AdLog", "reward load success")
                mTTRewardVideoAd = ad
            }

            override fun onRewardVideoCached() {
                Log.i("AdLog", "reward cached success")
            }

            // The video is shown only from this callback, once the ad object is cached.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                Log.i("AdLog", "reward cached success 2")
                mTTRewardVideoAd = ad
                showRewardVideoAd()
            }
        })
    }

    private fun showRewardVideoAd(){
        // Without a loaded ad there is nothing to attach listeners to or show, so it only logs.
        if (mTTRewardVideoAd == null){
            Log.i("AdLog", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        mTTRewardVideoAd?.setRewardAdInteractionListener(object: TTRewardVideoAd.RewardAdInteractionListener {
            /**
             * 奖励到达回调，服务端验证通过后上报广告记录
             */
            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                Log.i("AdLog", "reward onRewardArrived")

                val allDataFromBundle = getAllDataFromBundle(extraInfo)
                Log.e("AdLog", Gson().toJson(allDataFromBundle))

                // A reward counts only if the SDK marks it valid and the bundle's server-side
                // verify flag is true. A missing key reads as false.
                isGetReward = isRewardValid && extraInfo.getBoolean("isGroMoreServerSideVerify")


                if (isGetReward){ // 奖励验证成功
                    // getString may return null for these keys; getInfo turns nulls into empty
                    // strings.
                    trans_id = extraInfo.getString("transId")
                    showLoadingMsg("校验中...")
                    getInfo(adId, ecpmValue, trans_id, extraInfo.getString("gromoreExtra"),
                        extraInfo.getString("adnName"))
                }
            }

            /**
             * 视频播放完成回调
             */
            override fun onVideoComplete() {
                Log.i("AdLog", "reward onVideoComplete")
            }

            /**
             * 视频播放出错回调
             */
            override fun onVideoError() {
                Log.i("AdLog", "reward onVideoError")
            }

            /**
             * 奖励验证回调
             */
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                Log.i("AdLog", "reward onRewardVerify")
            }

            /**
             * 调用show广告后，成功显示广告后回调
             */
            override fun onAdShow() {
                Log.i("AdLog", "reward show")
            }

            /**
             * 广告视频条被点击
             */
            override fun onAdVideoBarClick() {
                Log.i("AdLog", "reward click")
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose() {
                Log.i("AdLog", "reward close")
                // 关闭时重置奖励标记
                if (isGetReward){
                    isGetReward = false
                }
            }

            /**
             * 跳过视频回调
             */
            override fun onSkippedVideo() {
                Log.i("AdLog", "reward onSkippedVideo")
            }

        })

        // ecpmValue is captured right after show is called, so a reward report sends whatever
        // printShowInfo stored then.
        mTTRewardVideoAd?.showRewardVideoAd(this)
        printShowInfo()
    }

    private fun printShowInfo() {
        // If the mediation manager or its show ecpm is null, ecpmValue keeps its earlier value.
        val mMediationManager = mTTRewardVideoAd?.mediationManager

        if (mMediationManager != null) {
            val showMediation: MediationAdEcpmInfo? = mMediationManager.showEcpm

            if (showMediation != null) {
                this.logEcpmInfo(showMediation)
                // 获取展示广告的价格
                ecpmValue = showMediation.ecpm
            }
        }
    }

    /**
     * Builds one multi-line debug log entry of the mediation fields for the ad being shown.
     */
    private fun logEcpmInfo(item: MediationAdEcpmInfo) {
        val logMsg = (
                "EcpmInfo: "
                        + "\nSdkName: " + item.sdkName
                        + ",\nCustomSdkName: " + item.customSdkName
                        + ",\nSlotId: " + item.slotId
                        + ",\nEcpm: " + item.ecpm
                        + ",\nReqBiddingType: " + item.reqBiddingType
                        + ",\nErrorMsg: " + item.errorMsg
                        + ",\nRequestId: " + item.requestId
                        + ",\nRitType: " + item.ritType
                        + ",\nAbTestId: " + item.abTestId
                        + ",\nScenarioId: " + item.scenarioId
                        + ",\nSegmentId: " + item.segmentId
                        + ",\nChannel: " + item.channel
                        + ",\nSubChannel: " + item.subChannel
                        + ",\ncustomData: " + item.customData
                )
        Log.d("AdLog", logMsg)
    }

    /**
     * Copies every bundle entry into a map so Gson can log it; a null bundle yields an empty map.
     */
    private fun getAllDataFromBundle(bundle: Bundle?): Map<String, Any?> {
        val dataMap: MutableMap<String, Any?> = HashMap()
        if (bundle != null) {
            for (key in bundle.keySet()) {
                dataMap[key] = bundle.get(key)
            }
        }
        return dataMap
    }


    /**
     * Asks the user-coin endpoint on the main host how many coins this transaction earned, sending
     * the stored token, or an empty string if none is saved. Code 1 opens the coin dialog.
     */
    private fun getADMoney(transId: String?){
        val map = HashMap<String, String?>()
        Log.e("AdLog", "trans_id=$transId")
        map["trans_id"] = transId;
        map["token"] = MyApplication.sharedPreferences.getString("token", "");
        Log.e("AdLog", "getADMoneyMap=$map")
        OkHttpManager.getInstance().postForm("${MyApplication.IPString}/api/user/getUserCoin", map, this, object : OkHttpManager.HttpCallback{
            override fun onSuccess(response: String) {
                dismiss()
                Log.e("AdLog", "ADMoney=$response");
                val redPacketDto = Gson().fromJson(response, RedPacketDto::class.java)
                // Data is checked before code, so a failing reply without data shows "数据为空"
                // instead of the server's message.
                if (redPacketDto.data == null) {
                    Toast.makeText(this@GetPackageActivity, "数据为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (redPacketDto.code == 1) {
                    adCoin = redPacketDto.data.number
                    // A new dialog is built for each reward, replacing the field. Its detail
                    // button opens the result screen with the transaction id and red-packet name.
                    redPackageCoinDialog = RedPackageCoinDialog(this@GetPackageActivity, R.style.custom_dialog, adCoin)
                    redPackageCoinDialog?.setOnDetailClickListener {
                        val intent = Intent(this@GetPackageActivity, RedPacketResultActivity::class.java)
                        intent.putExtra("trans_id", this@GetPackageActivity.trans_id)
                        intent.putExtra("name", this@GetPackageActivity.redPackageName)
                        startActivity(intent)
                    }
                    redPackageCoinDialog?.show()
                } else {
                    Toast.makeText(this@GetPackageActivity, redPacketDto.msg, Toast.LENGTH_LONG)
                        .show()
                }
            }
            override fun onFailure(error: String) {
                dismiss()
                Toast.makeText(this@GetPackageActivity, "奖励获取失败: $error", Toast.LENGTH_LONG).show()
            }
        })
    }
}
