/*
 * Hosts the SDK's short-drama detail player for the drama left in outerDrama, and replaces the
 * SDK's episode-unlock flow with its own dialogs and a reward video gated by the server. Intent
 * extras, read lazily, shape the DJXDramaDetailConfig built in initWidget, and init mounts the
 * resulting widget fragment once the SDK has started. When the SDK asks for a custom ad,
 * requestRisk asks the ad server for permission and a slot id, showAd loads and plays a reward
 * video, and the video's callbacks report back through the SDK's CustomAdCallback. A reward
 * verified on the server sets isGetReward and transId and records the ad through upload; when the
 * ad closes, getADMoney fetches the coin result and shows it. The fields progressDialog, ecpm,
 * isGetReward, isRewardArrived and transId carry state between these asynchronous steps.
 */
package com.torlevia.xingdongxiazi.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager
import com.google.gson.Gson
import com.torlevia.xingdongxiazi.DemoLog
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.dto.AdRiskDto
import com.torlevia.xingdongxiazi.dto.RedPacketDto
import com.torlevia.xingdongxiazi.utils.BarUtils
import com.torlevia.xingdongxiazi.utils.DefaultAdListener
import com.torlevia.xingdongxiazi.utils.DefaultDramaListener
import com.torlevia.xingdongxiazi.utils.DeviceUtils
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.torlevia.xingdongxiazi.view.NewUnlockDialog
import com.torlevia.xingdongxiazi.view.UnlockSuccessDialog
import java.util.HashMap
import java.util.Locale

/**
 * Screen that plays one drama through the SDK widget and drives its unlock and reward flow; the
 * drama must be placed in outerDrama before the activity starts.
 */
class DramaDetailActivity : BaseActivity() {

    /**
     * Intent keys for the launching screen, plus two mutable static values that every instance of
     * this activity reads.
     */
    companion object {
        private const val TAG = "DramaDetailActivity"

        /**
         * Intent key read into freeSet, with a default of 5, which is handed to
         * DJXDramaDetailConfig.obtain as its count argument.
         */
        const val KEY_DRAMA_FREE_SET: String = "key_drama_free_set"

        /**
         * 解锁集数，默认取后台配置
         */
        const val KEY_DRAMA_LOCK_SET: String = "key_drama_lock_set"

        /**
         * 限免后播放时长 否 整数 单位 s
         */
        const val KEY_DRAMA_PLAY_DURATION: String = "key_drama_play_duration"

        /**
         * 自动滑动到下一个短剧 否 是 默认开启
         */
        const val KEY_DRAMA_ENABLE_INFINITY: String = "key_drama_enable_infinity"

        /**
         * 连续解锁 否 是 默认关闭
         */
        const val KEY_DRAMA_ENABLE_CONTINUES_UNLOCK: String = "key_drama_enable_continues_unlock"

        /**
         * 自定义埋点 否 是 默认关闭
         */
        const val KEY_CUSTOM_REPORT_PAGE: String = "key_custom_report_page"

        /**
         * 关闭重播弹窗
         */
        const val KEY_DRAMA_HIDE_REWARD_DIALOG: String = "key_drama_hide_reward_dialog"

        /**
         * 隐藏大屏播放悬浮的左上角标题返回按钮 否是 默认false:展示
         */
        const val KEY_DRAMA_HIDE_BACK: String = "key_drama_hide_back"

        /**
         * 隐藏顶部信息
         */
        const val KEY_DRAMA_HIDE_TOP_INFO: String = "key_drama_hide_top_info"

        /**
         * 隐藏底部信息
         */
        const val KEY_DRAMA_HIDE_BOTTOM_INFO: String = "key_drama_hide_bottom_info"

        /**
         * 隐藏点赞
         */
        const val KEY_DRAMA_HIDE_LIKE_BUTTON: String = "key_drama_hide_like_button"

        /**
         * 隐藏追剧
         */
        const val KEY_DRAMA_HIDE_FAVOR_BUTTON: String = "key_drama_hide_favor_button"

        /**
         * 隐藏上下滑在切换短剧时的网络环境提示
         */
        const val KEY_DRAMA_HIDE_CELLULAR_TOAST: String = "key_drama_hide_cellular_toast"

        /**
         * 设置投放广告类型
         */
        const val KEY_DRAMA_AD_MODE: String = "key_drama_ad_mode"

        /**
         * 是否显示全屏更多布局
         */
        const val KEY_DRAMA_HIDE_MORE: String = "key_drama_hide_more"

        /**
         * 短剧剧本换行，多行剧本时，剧本距离状态栏的间距值
         */
        const val KEY_DRAMA_SCRIPT_TOP_MARGIN: String = "key_drama_script_top_margin"

        /**
         * 设置备案信息在底部的bottom margin值,单位px
         */
        const val KEY_DRAMA_ICP_BOTTOM_MARGIN: String = "key_drama_icp_bottom_margin"

        /**
         * 设置顶部作者信息栏在顶部距离
         */
        const val KEY_DRAMA_TOP_OFFSET: String = "key_drama_top_offset"

        /**
         * 设置点赞、追剧等按钮在底部的距离
         */
        const val KEY_DRAMA_BOTTOM_OFFSET: String = "key_drama_bottom_offset"

        /**
         * 是否展示详情页的内嵌样式广告引导
         */
        const val KEY_DRAMA_INSERT_DRAW_AD: String = "key_drama_insert_draw_ad"

        /**
         * 广告展示的位置
         */
        const val KEY_DRAMA_INSERT_DRAW_AD_CONFIG: String = "key_drama_insert_draw_ad_config"

        /**
         * 来源gid
         */
        const val KEY_FROM_GID: String = "from_gid"

        /**
         * 自定义剧集卡片内容
         */
        const val KEY_DRAMA_INSERT_CUSTOM_VIEW: String = "key_drama_insert_custom_view"

        /**
         * 设置播放速度
         */
        const val KEY_GLOBAL_SPEED: String = "djxsdk_tt_player_global_speed"

        /**
         * 设置入口的来源
         */
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

        /**
         * 从外部传入的短剧
         */
        var outerDrama: DJXDrama? = null
    }

    /**
     * Set true in onRewardArrived only when the reward is valid and verified on the server side,
     * reset in showAd, and read in onAdClose to decide whether to fetch the coin result.
     */
    var isGetReward: Boolean = false
    /**
     * Holds the validity flag from the latest onRewardArrived; the polling runnable there reads it
     * again on each pass.
     */
    internal var isRewardArrived: Boolean = false


    /**
     * Overlay view found lazily, so it must not be touched before setContentView runs in onCreate.
     */
    private val blockView: LinearLayout by lazy {
        findViewById(R.id.block_view)
    }

    @Suppress("PrivatePropertyName")
    private var isInited = false
    /**
     * Read once on first use; with no extra present, 5 is passed to the config.
     */
    private val freeSet: Int by lazy {
        intent.getIntExtra(KEY_DRAMA_FREE_SET, 5)
    }

    /**
     * The default argument is evaluated before getIntExtra runs, so shortplay_unlock must parse as
     * an Int even when the intent carries KEY_DRAMA_LOCK_SET; a non-numeric value throws
     * NumberFormatException. This count is the lockSet in every DJXDramaUnlockInfo built here.
     */
    private val lockSet: Int by lazy {
        //默认按后台配置的集数解锁
        val shortplay_unlock: String = MyApplication.userInfoDto.data.shortplay_unlock
        intent.getIntExtra(
            KEY_DRAMA_LOCK_SET,
            shortplay_unlock.toInt()
        )
    }

    /**
     * The extra is given in seconds and stored in milliseconds, so 30 becomes 30000; with no extra
     * the value is 0.
     */
    private val playDuration: Int by lazy {
        intent.getIntExtra(KEY_DRAMA_PLAY_DURATION, 0) * 1000
    }
    private val enableInfiniteScroll: Boolean by lazy {
        intent.getBooleanExtra(KEY_DRAMA_ENABLE_INFINITY, true)
    }
    private val enableContinuesUnlock: Boolean by lazy {
        intent.getBooleanExtra(KEY_DRAMA_ENABLE_CONTINUES_UNLOCK, false)
    }
    private val enableCustomReport: Boolean by lazy {
        intent.getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false)
    }
    /**
     * Fixed to MODE_SPECIFIC regardless of any intent extra; this mode is what makes the SDK call
     * showCustomAd below.
     */
    private val adMode: DJXDramaUnlockAdMode by lazy {
        DJXDramaUnlockAdMode.MODE_SPECIFIC
    }

    /**
     * Defaults to -1, which initWidget passes on as the string "-1".
     */
    private val fromGid: Long by lazy {
        intent.getLongExtra(KEY_FROM_GID, -1)
    }

    private val insertDrawAd: Boolean by lazy {
        intent.getBooleanExtra(KEY_DRAMA_INSERT_DRAW_AD, true)
    }

    /**
     * Comma-separated positions such as "2,5"; when this is null, getDetailDrawAdPositions returns
     * null.
     */
    private val insertDrawAdConfigStr: String? by lazy {
        intent.getStringExtra(KEY_DRAMA_INSERT_DRAW_AD_CONFIG)
    }

    /**
     * Order matters: setContentView must run before blockView or tv_info are looked up, and
     * outerDrama is copied into drama before init reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils().setDarkStatusBar(this)
        setContentView(R.layout.drama_activity_detail)

        // Clickable so that, whenever it is made visible, it consumes touches instead of passing
        // them to the player underneath; it starts hidden.
        blockView.isClickable = true
        blockView.visibility = View.GONE

        drama = outerDrama
        drama?.let {
            val tvInfo: TextView = findViewById(R.id.tv_info)
            // Example: a title "X" with total 80 shows 《X》共80集.
            tvInfo.text = String.format("《%s》共%d集", it.title, it.total)
        }
        // If the SDK has not finished starting, init is skipped here and no player is mounted by
        // the code shown.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    /**
     * Idempotent through isInited. If drama is null, dpWidget stays null and no fragment is
     * committed, yet isInited still becomes true, so later calls also do nothing.
     */
    private fun init() {
        if (isInited) {
            return
        }
        initWidget()
        // The SDK widget supplies its own fragment, which replaces whatever is in fl_container.
        dpWidget?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.fragment)
                .commit()
        }
        isInited = true
    }

    private var dpWidget: IDJXWidget? = null
    private var drama: DJXDrama? = null

    /**
     * Builds the config and then creates the widget. The unlock listener passed to obtain is the
     * entry point for every locked episode; it either opens a dialog that answers the SDK's
     * UnlockCallback or, through showCustomAd, starts the risk check and ad flow.
     */
    private fun initWidget() {
        val config =
            DJXDramaDetailConfig.obtain(adMode, freeSet, object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    map: Map<String, Any>?
                ) {
                    // The continuous-unlock dialog is used only when the intent enables it and the
                    // SDK marks this request with is_continuity_unlock set to true; a missing or
                    // non-Boolean value falls through to the normal dialog.
                    if (enableContinuesUnlock && map?.get("is_continuity_unlock") as? Boolean == true) {
                        // drama.index is taken as the first episode already unlocked, and
                        // first_unlock_index as the start of the next batch; a non-Int value for
                        // that key arrives as null.
                        showContinuesDialog(
                            this@DramaDetailActivity, lockSet, drama, callback, map,
                            drama.index, map?.get("first_unlock_index") as? Int
                        )
                        return
                    }
                    val dialog =
                        NewUnlockDialog(this@DramaDetailActivity, R.style.custom_dialog)
                    // The close path confirms with the same drama id and lockSet as the unlock
                    // path, but passes null and true as the last two arguments instead of an
                    // unlock type.
                    dialog.setOnCloseClickListener {
                        dialog.hide()
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                drama.id,
                                lockSet,
                                DJXDramaUnlockMethod.METHOD_AD,
                                false,
                                null,
                                true
                            )
                        )
                    }
                    // Confirms an ad unlock of lockSet episodes; the unlock type follows the
                    // intent's continuous-unlock flag.
                    dialog.setOnUnlockClickListener {
                        val unlockModeType =  if (enableContinuesUnlock) {
                                DJXUnlockModeType.UNLOCKTYPE_CONTINUES
                            } else {
                                DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                            }
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                drama.id,
                                lockSet,
                                DJXDramaUnlockMethod.METHOD_AD,
                                false,
                                unlockType = unlockModeType,
                            )
                        )
                    }
                    dialog.show()
                }

                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    DemoLog.d(TAG, "unlockFlowEnd: $drama, code: $errCode, map: $map")
                    // A null errCode hides the overlay; when there is an error code, the overlay
                    // is left as it is.
                    if (errCode == null) {
                        blockView.visibility = View.GONE
                    }
                }

                // Called by the SDK for custom ads; the result reaches the callback only later,
                // through requestRisk and showAd.
                override  fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
                    requestRisk(callback)
                }
            })
        config.infiniteScrollEnabled(enableInfiniteScroll)
        config.listener(
            DefaultDramaListener(dramaDetailListener)
        )
        // The player listener is wrapped in DefaultDramaListener, so dramaDetailListener's custom
        // card view reaches the SDK through that wrapper.
        config.adListener(DefaultAdListener())
        config.hideLikeButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_LIKE_BUTTON, false))
        config.hideFavorButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_FAVOR_BUTTON, false))
        config.hideRewardDialog(true)
        config.hideBack(intent.getBooleanExtra(KEY_DRAMA_HIDE_BACK, false), null)
        config.hideTopInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_TOP_INFO, false))
        config.hideBottomInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_BOTTOM_INFO, false))
        config.hideMore(intent.getBooleanExtra(KEY_DRAMA_HIDE_MORE, false))
        config.hideCellularToast(intent.getBooleanExtra(KEY_DRAMA_HIDE_CELLULAR_TOAST, false))
        // A default of -1 is passed straight to the SDK for the margins and the bottom offset,
        // while the top offset defaults to 50.
        config.setScriptTipsTopMargin(intent.getIntExtra(KEY_DRAMA_SCRIPT_TOP_MARGIN, -1))
        config.setIcpTipsBottomMargin(intent.getIntExtra(KEY_DRAMA_ICP_BOTTOM_MARGIN, -1))
        config.setTopOffset(intent.getIntExtra(KEY_DRAMA_TOP_OFFSET, 50))
        config.setBottomOffset(intent.getIntExtra(KEY_DRAMA_BOTTOM_OFFSET, -1))
        if (enableCustomReport) {
            config.setCustomReport { ctx, gid -> enterCustomReport(ctx, gid) }
        }
        // Enabled unless the intent turns it off; positions come from insertDrawAdConfigStr, and
        // each slot is rendered by a new DramaDrawAdView.
        if (insertDrawAd) {
            config.adCustomProvider(object : IDJXDramaAdCustomProvider {
                override fun getDetailDrawAdPositions(): List<Int>? {
                    return insertDrawAdConfigStr?.toNumberList()
                }

                override fun getDetailAdDrawView(): IDJXCustomView {
                    return DramaDrawAdView(this@DramaDetailActivity)
                }
            })
        }
        // The widget starts at the stored drama's id and index, resumes at playDuration
        // milliseconds, and carries fromGid and the static enterFrom.
        drama?.let {
            dpWidget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(it.id, it.index, config)
                    .currentDuration(playDuration)
                    .fromGid(fromGid.toString())
                    .from(enterFrom)
            )
        }
    }

    /**
     * Parses a comma list into ints; for example, "2,5,9" gives [2, 5, 9] and "" gives an empty
     * list. toInt does not trim, so "2, 5" throws NumberFormatException on " 5".
     */
    private fun String.toNumberList(): List<Int> {
        if (isEmpty()) return emptyList()
        val list = mutableListOf<Int>()
        split(",").map {
            list.add(it.toInt())
        }
        return list
    }

    /**
     * Placeholder draw-ad slot. It keeps the SDK's notify listener and builds a fresh label view
     * on each bind; its other lifecycle hooks only log.
     */
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {

        private var myListener: IDJXCustomView.IDJXNotifyListener? = null

        /**
         * Stores the listener that bindHolder's click handler uses; if the SDK passes null, clicks
         * later do nothing.
         */
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            myListener = listener
        }

        override fun createHolder(position: Int, index: Int) {
            DemoLog.d(TAG, "DramaDrawAdView createHolder")
        }

        /**
         * Returns a full-size container holding one label; clicking the label asks the SDK,
         * through the stored listener, to remove this slot.
         */
        override fun bindHolder(position: Int, index: Int): View? {
            DemoLog.d(TAG, "DramaDrawAdView bindHolder")
            val text = TextView(ctx)
            text.text = String.format("这是一个伪 Draw 广告")
            text.setTextColor(Color.BLACK)
            text.setOnClickListener {
                // 内部点击，需要用户调用 listener 执行删除逻辑
                myListener?.notifyDelete()
            }
            val container = LinearLayout(ctx)
            container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.background = ctx.getDrawable(R.color.default_window_bg)
            container.setVerticalGravity(Gravity.CENTER)
            container.addView(text)
            return container
        }

        override fun selectHolder(position: Int, index: Int) {
            DemoLog.d(TAG, "DramaDrawAdView selectHolder")
        }

        override fun onDestroy() {
            DemoLog.d(TAG, "DramaDrawAdView onDestroy")
        }
    }

    /**
     * Filled from the reward bundle in onRewardArrived and sent to getADMoney when the ad closes;
     * if the bundle has no transId entry, it holds the string "null".
     */
    var transId = ""
    /**
     * Lazy, so the intent is read only when the SDK first asks for a custom view.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy {
        object : IDJXDramaListener() {
            override fun createCustomView(container: ViewGroup?, map: Map<String, Any>?): View? {
                // Without KEY_DRAMA_INSERT_CUSTOM_VIEW set to true, the default card from the
                // superclass is used.
                if (intent.getBooleanExtra(KEY_DRAMA_INSERT_CUSTOM_VIEW, false)) {
                    if (container == null || map == null) return null
                    Log.d(TAG, "createCustomView: map=$map")
                    // 创建短剧详情内部的卡片View
                    val textView = TextView(container.context)
                    // A missing title gives an empty label rather than the text "null".
                    textView.text = map["title"]?.toString() ?: ""
                    textView.setTextColor(Color.parseColor("#f1f1f1"))
                    textView.textSize = 20f
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Layout margins are in pixels, and the 20f text size above is in sp, the
                        // TextView default.
                        topMargin = 20
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    textView.layoutParams = layoutParams

                    val frameLayout = FrameLayout(container.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    frameLayout.addView(textView)
                    return frameLayout
                } else {
                    return super.createCustomView(container, map)
                }
            }


        }
    }


    /**
     * The SDK widget is released after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
    }

    private fun enterCustomReport(context: Context, gid: Long) {
    }

    /**
     * Asks whether to unlock another batch. Both buttons confirm to the SDK, the first with the
     * continuous unlock type and the second with null and true as the last two arguments. Cancel
     * is disabled, so only these two buttons close the dialog.
     */
    private fun showContinuesDialog(
        activity: Activity,
        unlockCount: Int,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?,
        startIndex: Int,
        endIndex: Int?
    ) {
        val builder = AlertDialog.Builder(activity)
        val msgStr: String
        val btnStr: String
        // With a single episode, the format has one placeholder and the second argument is
        // ignored. For example, startIndex 7 with unlockCount 3 gives "您已解锁第7-9集".
        if (unlockCount == 1) {
            msgStr =
                String.format(Locale.getDefault(), "您已解锁第%d集", startIndex, startIndex + unlockCount - 1)
        } else {
            msgStr =
                String.format(Locale.getDefault(), "您已解锁第%d-%d集", startIndex, startIndex + unlockCount - 1)
        }
        // Without first_unlock_index from the SDK map, the method returns here, so no dialog is
        // shown and the callback is not called from this method.
        if (endIndex == null) return
        // Same range rule for the next batch: endIndex 10 with unlockCount 3 gives "再解锁10-12集".
        if (unlockCount == 1) {
            btnStr =
                String.format(
                    Locale.getDefault(),
                    "再解锁第%d集",
                    endIndex,
                    endIndex + unlockCount - 1
                )
        } else {
            btnStr =
                String.format(Locale.getDefault(), "再解锁%d-%d集", endIndex, endIndex + unlockCount - 1)
        }
        builder.setMessage(msgStr)
            .setCancelable(false).setPositiveButton(btnStr
            ) { dialog, _ ->
                callback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        unlockCount,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        unlockType = DJXUnlockModeType.UNLOCKTYPE_CONTINUES
                    )
                )
            }.setNegativeButton("关闭弹窗"
            ) { dialog, _ ->
                callback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        unlockCount,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        true
                    )
                )
                dialog.cancel()
            }
        builder.create().show()
    }

     /**
      * Default "0" until onRewardVideoCached records a value; when there is no mediation info,
      * Kotlin's null toString makes it "null".
      */
     internal var ecpm: String = "0"
    /**
     * Created again by each requestRisk call; showAd, onAdClose and getADMoney act on whichever
     * instance was created last.
     */
    internal var progressDialog: ProgressDialog? = null

    /**
     *@params: adpid 广告位id
     *@params: ecpm 获取得ecpm
     *@params: sdkName 广告平台名称
     *@params: transId 穿山甲返回得id
     */
     fun upload(
        adpid: String,
        ecpm: String,
        sdkName: String,
        transId: String,
        extra: String,
    ) {
        // Reports one shown ad to the ad server. The Android id is sent under the imei key, and
        // phone_version joins brand and model with an underscore, for example Brand_Model.
        val params = HashMap<String, String>()
        params["uuid"] = MyApplication.userInfoDto.data.id.toString()
        params["imei"] = DeviceUtils.getAndroidId(this)
        params["app_name"] = resources.getString(R.string.app_name)
        params["package_name"] = this.packageName
        params["phone_version"] = DeviceUtils.getPhoneBrand() + "_" + DeviceUtils.getPhoneModel()
        params["adpid"] = adpid
        params["ecpm"] = ecpm
        params["platform"] = "android"
        params["provider"] = sdkName
        params["trans_id"] = transId
        params["extra"] = ""

        // The result is only logged, and failures are ignored, so this report never changes the
        // unlock flow.
        OkHttpManager.getInstance()
            .postForm(
                MyApplication.AdIPString + "/api/ad_record/save", params, this, object :
                    OkHttpManager.HttpCallback {
                    override fun onSuccess(response: String) {
                        Log.e("hhy", "广告上传=$response")
                    }

                    override fun onFailure(error: String) {

                    }
                })
    }

    /**
     * Loads a vertical reward video for the slot id returned by the risk check, tagged with the
     * user id. When it loads, showAd attaches the interaction listener before showing the ad, so
     * that no callback is missed.
     */
    private fun showAd(callback: IDJXDramaUnlockListener.CustomAdCallback, adId: String) {
        // Use this to load ads
        // Create request parameters
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setUserID(MyApplication.userInfoDto.data.id.toString()) //rewardItem透传信息
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // Create ad load service
        val adService: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Load Reward Video ads
        adService.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            /**
             * Callback of request failed - Check whether the advertising Slot ID corresponds to the application
             * ID and whether the ad type classification is correct.
             * 请求广告失败的回调。请检查广告位Id是否与应用Id对应，广告类型分类是否正确。
             * @param code Error code 错误码
             * @param message Error message 错误提示信息
             */
            override fun onError(code: Int, message: String?) {
                Log.e("hhy", "${code}=${message}")
                // A failed load closes the loader and ends the SDK's custom ad with an error.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                callback.onError()
            }

            /**
             * Advertising Material caching has been completed in rewarded video ads.
             * 激励视频广告素材已缓存完毕。
             */
            override fun onRewardVideoCached() {

            }

            // A null ad is ignored, and in that case the callback gets no answer from this branch.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                if (ad != null){
                    // Set callback first
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        /**
                         * Reward disbursements in ads
                         * 广告发放奖励
                         * @param rewardVerify Reward verification 奖励是否有效
                         * @param rewardAmount Reward amount 奖励数量
                         * @param rewardName Reward name 奖励名称
                         * @param errorCode Reward Error Code (0: No error, 1: Internal calls to verification failed,
                         * 2: Failed to call third-party validation, 3: Timeout, 4: Parameter
                         * exception, 5: No corresponding reward rule in the background,
                         * 6: Configure in the background to close bonus verification) 错误码
                         * 奖励验证请求错误码含义(0：无错误  1：该aid内部调用检验失败   2：调用第三方检验失败   3：超时   4：参数异常 5:后台对应的奖励规则没有  6:后台配置关闭奖励校验)
                         * @param errorMsg Error message 错误信息
                         */
                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String) {

                        }

                        /**
                         * 激励发放结果回调
                         *
                         * @param isRewardValid 奖励是否有效
                         * @param rewardType   激励类型
                         * @param extraInfo    额外信息
                         */
                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle
                        ) {
                          // Example of the polling below: when the reward is not valid, the
                          // runnable runs at once (count 1), again at 600 ms (count 2) and at 1200
                          // ms (count 3). If the flag is still false by then, it reports false.
                          isRewardArrived = isRewardValid
                            val isGroMoreServerSideVerify =
                                extraInfo.getBoolean("isGroMoreServerSideVerify")
                            Log.e("hhy", "isRewardArrived$isRewardArrived")
                            // 奖励未到达时轮询检查
                            if (isRewardArrived) {
                                callback.onRewardVerify(
                                    DJXRewardAdResult(isRewardArrived)
                                )
                            } else {
                                //count来区别是第几次轮询
                                val handler = Handler(Looper.getMainLooper())
                                var count = 0
                                // Polling runs on the main looper, so it shares a thread with the
                                // other ad callbacks that write isRewardArrived.
                                handler.post(
                                    object : Runnable {
                                        override fun run() {
                                            count += 1
                                            if (isRewardArrived) {
                                                callback.onRewardVerify(
                                                    DJXRewardAdResult(
                                                        isRewardArrived
                                                    )
                                                )
                                                return
                                            }
                                            if (count < 3) {
                                                handler.postDelayed(this, 600)
                                            } else {
                                                callback.onRewardVerify(
                                                    DJXRewardAdResult(false)
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                            //这个属性代表是否是有效果的请求，
                            if (isRewardValid && isGroMoreServerSideVerify) {
                                isGetReward = true
                                transId = extraInfo["transId"].toString()
                                Toast.makeText(this@DramaDetailActivity, "奖励获取成功", Toast.LENGTH_LONG)
                                    .show()
                                // These locals shadow the transId field; the field already holds
                                // the same value as a string for onAdClose.
                                val transId = extraInfo["transId"]
                                val gromoreExtra = extraInfo["gromoreExtra"]
                                val adnName = extraInfo["adnName"]
                                upload(
                                    adId, ecpm, adnName.toString(),
                                    transId.toString(), gromoreExtra.toString()
                                )
                            }
                            // The result sent to the SDK here carries the server-side verification
                            // flag, not isRewardValid.
                            val result = DJXRewardAdResult(isGroMoreServerSideVerify)
                            callback.onRewardVerify(result)
                        }

                        // The loader from requestRisk stays up until the video actually appears.
                        override fun onAdShow() {
                           if(progressDialog !=null && progressDialog!!.isShowing){
                               progressDialog!!.dismiss()
                           }
                            callback.onShow("")
                        }

                        /**
                         * 广告视频条点击回调
                         */
                        override fun onAdVideoBarClick() {
                        }

                        /**
                         * 广告页面关闭回调
                         */
                        override fun onAdClose() {
                            // When a verified reward was earned, the loader is shown again while
                            // getADMoney runs, and the SDK's custom ad is ended with onError.
                            // Without a reward, closing sends nothing further to the callback
                            // here.
                            if(isGetReward){
                                progressDialog!!.show()
                                callback.onError()
                                getADMoney(transId)
                            }
                        }

                        /**
                         * 视频播放完毕
                         */
                        override fun onVideoComplete() {
                        }

                        /**
                         * 视频播放出错回调
                         */
                        override fun onVideoError() {
                            // A playback error closes the loader and reports an unsuccessful
                            // reward to the SDK.
                            if(progressDialog !=null && progressDialog!!.isShowing){
                                progressDialog!!.dismiss()
                            }
                            callback.onRewardVerify(DJXRewardAdResult(false))
                        }

                        /**
                         * 用户在观看广告期间点击跳过按钮
                         */
                        override fun onSkippedVideo() {
                            Log.e("xzk", "onSkippedVideo")
                            Log.e("hhy", "视频已跳过")
                            Log.e("hhy", "视频已跳过isRewardArrived:$isRewardArrived")
                            // A skip hides the overlay and ends the custom ad with an error,
                            // whatever isRewardArrived holds.
                            blockView.visibility = View.GONE
                            callback.onError()

                        }
                    })
                    // Display by transmitting the Activity
                    // 通过传输Activity来展示
                    ad.showRewardVideoAd(this@DramaDetailActivity)
                }
            }



            /**
             * 激励视频缓存完成回调，记录ECPM
             */
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                // The overload that receives the ad is the one that records ECPM; the no-argument
                // overload above does nothing.
                val manager: MediationRewardManager? = ad?.mediationManager
                //  获取ECPM数据
                val adInfo: MediationAdEcpmInfo? = manager?.showEcpm
                this@DramaDetailActivity.ecpm = adInfo?.ecpm.toString()
                Log.e("hhy", "ECPM=${adInfo?.ecpm}")
            }
        })
        // Runs as soon as the load is requested, so a reward left from an earlier ad cannot
        // trigger getADMoney on this ad's close.
        isGetReward = false
    }
    /**
     * First step of each custom-ad request. It shows a blocking loader, then posts the reward
     * product, the ad type, the Android id and the stored coordinates to the risk endpoint. Only a
     * code of 1 continues to showAd.
     */
    private fun requestRisk(callback: IDJXDramaUnlockListener.CustomAdCallback) {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("加载中")
        progressDialog!!.setCancelable(false)
        // Not cancelable, so the user waits until the ad shows, the ad fails, or the risk check
        // fails or returns a non-1 code. Each of those paths dismisses the dialog.
        progressDialog!!.show()
        val okHttpManager=OkHttpManager.getInstance()
        val params = HashMap<String, String>()
        params["product_id"] = MyApplication.rewardAdValue
        params["ad_type"] = "3"
        params["imei"] = (DeviceUtils.getAndroidId(this))
        params["lng"] = MyApplication.longitude.toString()
        params["lat"] = MyApplication.latitude.toString()
        okHttpManager
                .postForm(
                    MyApplication.AdIPString + "/api/risk/advert", params, this,
                    object :
                        OkHttpManager.HttpCallback {
                        override fun onSuccess(response: String) {
                            Log.e("hhy", "请求风险接口=$response")

                            // Gson maps the whole response; getData and getAdpid are read only on
                            // the success code.
                            val value: AdRiskDto? =
                                Gson().fromJson(response, AdRiskDto::class.java)
                            if (null != value) {
                                val code: Int = value.getCode()
                                // code 1 means the server allows the ad, and its adpid becomes the
                                // code id of the reward slot. Any other code shows the server
                                // message as a toast and ends the SDK's custom ad with an error.
                                if (code == 1) {
                                    showAd(callback, value.getData().getAdpid())
                                } else {
                                    if(progressDialog !=null && progressDialog!!.isShowing){
                                        progressDialog!!.dismiss()
                                    }
                                    Toast.makeText(
                                        this@DramaDetailActivity,
                                        value.getMsg(),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    callback.onError()
                                }
                            }
                        }

                        override fun onFailure(error: String) {
                            if(progressDialog !=null && progressDialog!!.isShowing){
                                progressDialog!!.dismiss()
                            }
                            Toast.makeText(this@DramaDetailActivity, error, Toast.LENGTH_LONG).show()
                            callback.onError()
                        }
                    })
    }
     /**
      * Asks the main server, not the ad server, for the coins earned by transaction transId, using
      * the stored login token, or an empty one when none is saved. It then shows the amount or the
      * server message.
      */
     internal fun getADMoney(transId:String){
        val params: HashMap<String, String> =
            HashMap<String, String>()
        params["trans_id"] = transId
        params["token"] =
            MyApplication.sharedPreferences.getString("token", "")!!
        OkHttpManager.getInstance().postForm(
            MyApplication.IPString + "/api/user/getUserCoin", params, this,
            object : OkHttpManager.HttpCallback {
                override fun onSuccess(response: String) {
                    // The loader is dismissed before parsing, so it closes whether or not the
                    // response parses.
                    progressDialog!!.dismiss()
                    Log.e("hhy", "ADMoney=$response")
                    val redPacketDto: RedPacketDto? =
                        Gson().fromJson(response, RedPacketDto::class.java)
                    if (progressDialog != null && progressDialog!!.isShowing)
                        progressDialog!!.dismiss()
                    // Code 1 with data shows the unlock success dialog with the coin number; any
                    // other code shows the server message as a toast.
                    if (redPacketDto != null) if (redPacketDto.code == 1) {
                        if (null != redPacketDto.data) {
                            UnlockSuccessDialog(
                                this@DramaDetailActivity,
                                R.style.custom_dialog,
                                redPacketDto.data.number
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@DramaDetailActivity,
                            redPacketDto.msg,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }

                // Network failure closes the loader and shows the error text; no coin dialog
                // appears.
                override fun onFailure(error: String) {
                    if (progressDialog != null && progressDialog!!.isShowing)
                        progressDialog!!.dismiss()
                    Toast.makeText(this@DramaDetailActivity, error, Toast.LENGTH_LONG).show()
                }
            })
    }

}
