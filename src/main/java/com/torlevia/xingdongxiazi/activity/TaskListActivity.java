/*
 * Runs the daily task and sign-in screen: the sign-in streak, coin totals, a date calendar and a
 * task list, all filled from server responses. Signing in and ad-type tasks share one
 * rewarded-video chain. A risk check returns the ad slot id, the ad loads and is shown once
 * cached, and the reward callback records the view with the ad server. Closing the ad then claims
 * coins with the saved transaction id. The int code passed through requestRisk,
 * initRewardListeners, getInfo and getADMoney picks the branch: 1 for sign-in, 0 for a task ad.
 * progressDialog, adId, ecpmValue, trans_id and isGetReward carry state between these asynchronous
 * callbacks, so a second flow started before the first ends overwrites them.
 */
package com.torlevia.xingdongxiazi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.DailyTaskAdapter;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.SignCandlerAdapter;
import com.torlevia.xingdongxiazi.adapter.SignListAdapter;
import com.torlevia.xingdongxiazi.dto.AdRiskDto;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.DailyTaskDto;
import com.torlevia.xingdongxiazi.dto.RedPacketDto;
import com.torlevia.xingdongxiazi.dto.SignInDto;
import com.torlevia.xingdongxiazi.dto.SignListDto;
import com.torlevia.xingdongxiazi.utils.Base64;
import com.torlevia.xingdongxiazi.utils.DateUtils;
import com.torlevia.xingdongxiazi.utils.DeviceUtils;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.view.SignCoinDialog;
import com.torlevia.xingdongxiazi.view.TaskCoinDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListActivity extends BaseActivity {
    private NavigationBarAdapter navigationBarAdapter;
    private LinearLayout main;
    private ImageView back;
    private RecyclerView daily_task_list;
    private TextView open_text;
    private LinearLayout detail_layout;
    private TextView sign_notice_text;
    private TextView sign_day_number;
    private TextView today_score_text;
    private TextView my_score_text;
    private RecyclerView sign_candler_list;
    private SignCandlerAdapter signCandlerAdapter;
    private RecyclerView task_list;
    private DailyTaskAdapter dailyTaskAdapter;
    /**
     * Built fresh by initRewardListeners for each load, so it captures that flow's code.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    /**
     * Attached to the ad only in showRewardVideoAd, just before it is shown; it decides what
     * happens on reward and on close.
     */
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * Set both when the ad loads and when it is cached; the cached copy is the one that gets
     * shown.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Raised in onRewardArrived only for a valid, server-verified reward, and cleared in onAdClose
     * before coins are claimed, so each reward is claimed once.
     */
    private boolean isGetReward = false;
    private ProgressDialog progressDialog;
    private boolean isOpen = false;
    /**
     * Sign-in records whose date is one of DateUtils.getCurrentNearDate's dates, in that method's
     * order; this is the collapsed calendar view.
     */
    private List<SignListDto.DataDTO.SigninDataDTO> sevenList;
    /**
     * Every sign-in record the server returned; shown when the calendar is expanded.
     */
    private List<SignListDto.DataDTO.SigninDataDTO> allList;
    private ImageView sign_image;
    private SignListAdapter signListAdapter;
    private SignCoinDialog signCoinDialog;
    private String rewardFlag = "";
    /**
     * Ad slot id from the latest risk check; getInfo sends it as adpid.
     */
    private String adId = "";
    /**
     * eCPM read when the ad is shown; it stays null, or keeps the previous ad's value, if the SDK
     * gives no eCPM info.
     */
    private String ecpmValue;
    /**
     * Transaction id from the latest verified reward; getADMoney sends it to claim coins for that
     * exact view.
     */
    private String trans_id;
    /** The latest task list: the click handler, made once, reads it rather than the first one. */
    private DailyTaskDto taskDto;

    /**
     * initView must run before requestSignInfo, because the sign-info callback writes into the
     * views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();
        initView();
        requestSignInfo();
    }

    /**
     * Reloads the task list each time the screen returns to the foreground, so tasks finished on
     * another screen show their new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestTask();
    }

    private void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        daily_task_list = findViewById(R.id.daily_task_list);
        daily_task_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        open_text = findViewById(R.id.open_text);
        // Flips isOpen and the label, then redraws the calendar; setSignListData switches between
        // allList and sevenList by isOpen.
        open_text.setOnClickListener(v -> {
            if (!isOpen) {
                open_text.setText("收起");
                isOpen = true;
            } else {
                open_text.setText("展开");
                isOpen = false;
            }
            setSignListData();
        });
        detail_layout = findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(v -> {
            startActivity(new Intent(TaskListActivity.this, IncomeRecordActivity.class));
        });
        sign_notice_text = findViewById(R.id.sign_notice_text);
        sign_day_number = findViewById(R.id.sign_day_number);
        today_score_text = findViewById(R.id.today_score_text);
        my_score_text = findViewById(R.id.my_score_text);
        sign_candler_list = findViewById(R.id.sign_candler_list);
        // Seven columns, so each row of the calendar holds seven records.
        sign_candler_list.setLayoutManager(new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false));
        sign_image = findViewById(R.id.sign_image);
        // Starts the sign-in ad flow with code 1. The non-cancelable dialog stays up until the
        // risk check fails or the ad loads or fails to load.
        sign_image.setOnClickListener(v -> {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
            progressDialog.setCancelable(false);
            progressDialog.show();
            requestRisk(1);
        });
        task_list = findViewById(R.id.task_list);
    }


    /**
     * Asks the ad server whether this device may watch a reward ad and which ad slot to use,
     * sending the reward product id, device id and last known coordinates. Only code 1 from the
     * server goes on to load an ad. Any other code closes the dialog and shows the server's
     * message. A network failure just closes the dialog.
     */
    private void requestRisk(final int code) {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("product_id", MyApplication.rewardAdValue);
        map.put("ad_type", "3");
        map.put("imei", DeviceUtils.getAndroidId(this));
        map.put("lng", MyApplication.longitude + "");
        map.put("lat", MyApplication.latitude + "");
        // The callback ignores a null parse result, so an empty body leaves the dialog showing.
        okHttpManager.postForm(MyApplication.AdIPString + "/api/risk/advert", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String success) {
                Log.e("hhy", "请求风险接口=" + success);
                Gson gson = new Gson();
                AdRiskDto adRiskDto = gson.fromJson(success, AdRiskDto.class);
                if (adRiskDto != null) {
                    if (adRiskDto.getCode() == 1) {
                        // The user id and the server-chosen slot id go to the ad request; code is
                        // passed on unchanged so the later callbacks know which reward to claim.
                        loadRewardVideoAd("" + MyApplication.userInfoDto.getData().getId(), adRiskDto.getData().getAdpid(), code);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(TaskListActivity.this, adRiskDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Keeps adId for the ad record, builds a vertical reward slot that carries an extra string,
     * then creates the listeners before the load starts so the load callback lands on this flow's
     * listener.
     */
    private void loadRewardVideoAd(String uid, String adId, int code) {
        this.adId = adId;
        AdSlot adSlot = new AdSlot.Builder()
                //变现渠道后台的代码位id
                .setCodeId(adId)
                //用户id,必传参数
                .setUserID(uid)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", "gromore server reward extra data")
                        .build())
                .build();

        //step2:创建TTAdNative对象，用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        //step3:创建广告请求回调监听
        initRewardListeners(code);
        //step4:请求广告，会回调到上面直接创建的监听里
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * Does nothing if no ad has been delivered yet. The interaction listener is set before showing
     * so no callback is missed.
     */
    private void showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            Log.i("hhy", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
        // Reads the eCPM right after show so getInfo can report it when the reward arrives.
        printShowInfo();
    }

    /**
     * Logs and stores the eCPM of the shown ad when the mediation manager and its eCPM info are
     * both present; otherwise ecpmValue is left as it was.
     */
    public void printShowInfo() {
        MediationBaseManager mediationBaseManager = mTTRewardVideoAd.getMediationManager();
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo mediationAdEcpmInfo = mediationBaseManager.getShowEcpm();
            if (mediationAdEcpmInfo != null) {
                logEcpmInfo(mediationAdEcpmInfo);
                ecpmValue = mediationAdEcpmInfo.getEcpm();
            }
        }
    }

    public void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        Log.d("hhy", "EcpmInfo: \n"
                + "SdkName: " + ecpm.getSdkName() + ",\n"
                + "CustomSdkName: " + ecpm.getCustomSdkName() + ",\n"
                + "SlotId: " + ecpm.getSlotId() + ",\n"
                + "Ecpm: " + ecpm.getEcpm() + ",\n"
                + "ReqBiddingType: " + ecpm.getReqBiddingType() + ",\n"
                + "ErrorMsg: " + ecpm.getErrorMsg() + ",\n"
                + "RequestId: " + ecpm.getRequestId() + ",\n"
                + "RitType: " + ecpm.getRitType() + ",\n"
                + "AbTestId: " + ecpm.getAbTestId() + ",\n"
                + "ScenarioId: " + ecpm.getScenarioId() + ",\n"
                + "SegmentId: " + ecpm.getSegmentId() + ",\n"
                + "Channel: " + ecpm.getChannel() + ",\n"
                + "SubChannel: " + ecpm.getSubChannel() + ",\n"
                + "customData: " + ecpm.getCustomData());
    }

    /**
     * code is captured by both anonymous listeners. The reward-video listener's onError has its
     * own code parameter, the SDK error code, which hides the flow code inside that method.
     */
    private void initRewardListeners(int code) {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.i("hhy", "reward load fail: errCode: " + code + ", errMsg: " + message);
                Toast.makeText(TaskListActivity.this, "广告加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.i("hhy", "reward load success");
                mTTRewardVideoAd = ad;

            }

            @Override
            public void onRewardVideoCached() {
                Log.i("hhy", "reward cached success");
            }

            // Showing only after caching means the video is ready to play when it appears.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("hhy", "reward cached success 2");
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i("hhy", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("hhy", "reward click");
            }

            // Coins are claimed only after the user closes the ad and only if a verified reward
            // arrived. For sign-in, the sign is recorded first and coins are claimed in
            // requestSign's success callback. For a task ad, coins are claimed directly after a
            // pause.
            @Override
            public void onAdClose() {
                Log.i("hhy", "reward close");
                if (isGetReward) {
                    isGetReward = false;
                    if (code == 1) {
                        requestSign();
                    } else {
                        // getADMoney is started from a background thread after a 1.5-second sleep,
                        // which gives the reward record from getInfo time to reach the server
                        // before the coin claim for the same trans_id.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(1500);
                                    //发放奖励
                                    getADMoney(trans_id, 0);
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i("hhy", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("hhy", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("hhy", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i("hhy", "reward onRewardArrived");
                Log.e("hhy", "isRewardValid:" + isRewardValid);
                // When server-side verification is not used, or the reward is invalid, isGetReward
                // becomes false and no coins are claimed on close.
                boolean isGromoreServerSideVerify = extraInfo.getBoolean("isGroMoreServerSideVerify");
                Log.e("hhy", "isGromoreServerSideVerify:" + isGromoreServerSideVerify);
                // Both conditions must hold. A valid reward without server-side verification still
                // leaves isGetReward false, so nothing is claimed on close.
                isGetReward = isRewardValid && isGromoreServerSideVerify;
                if (isGetReward) {
                    Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                    Integer errorCodeFromSdk = (Integer) extraInfo.get("errorCode");
                    if (errorCodeFromSdk != null) {
                        String errorMsgFromSdk = (String) extraInfo.get("errorMsg");
                        Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：" + "errorCode:" + errorCodeFromSdk + ", " + "errMsg: " + errorMsgFromSdk);
                    }
                    Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，" + "extra:" + (String) extraInfo.get("gromoreExtra"));
                    String tranId = (String) extraInfo.get("transId");
                    trans_id = tranId;
                    Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + tranId);
                    Map<String, String> extra = new HashMap<>();
                    // code 0 tags the record as a task ad and code 1 as a sign-in. The flag map
                    // becomes JSON such as {"flag":"signin"}, then its bytes are Base64-encoded
                    // and URL-encoded before being sent as extra. Any other code posts no record.
                    switch (code) {
                        case 0:
                            extra.put("flag", "advert");
                            String advert = new Gson().toJson(extra);
                            getInfo(adId, ecpmValue, tranId, Uri.encode(Base64.encode(advert.getBytes())), (String) extraInfo.get("adnName"), "" + MyApplication.userInfoDto.getData().getId(), code);
                            break;
                        case 1:
                            extra.put("flag", "signin");
                            String sign = new Gson().toJson(extra);
                            getInfo(adId, ecpmValue, tranId, Uri.encode(Base64.encode(sign.getBytes())), (String) extraInfo.get("adnName"), "" + MyApplication.userInfoDto.getData().getId(), code);
                            break;
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i("hhy", "reward onSkippedVideo");
            }
        };

    }

    /**
     * Copies every key and value of the bundle into a new map; a null bundle gives an empty map.
     */
    public Map<String, Object> getAllDataFromBundle(Bundle extraInfo) {
        Map<String, Object> extraData = new HashMap<>();

        if (extraInfo != null) {
            for (String key : extraInfo.keySet()) {
                extraData.put(key, extraInfo.get(key));
            }
        }

        return extraData;
    }

    /**
     * Posts the ad view record: user id, device id, app name, package, phone brand and model, slot
     * id, eCPM, ad network name, transaction id and the encoded flag. Only a task ad (code 0) gets
     * a success toast. For sign-in the coin dialog that follows is the feedback. Failures are only
     * logged.
     */
    private void getInfo(String adpid, String ecpm, String tranId, String extra, String provider, String uid, int code) {
        Map<String, String> sendInfoMap = new HashMap<>();
        sendInfoMap.put("uuid", uid);
        sendInfoMap.put("imei", DeviceUtils.getAndroidId(this));
        sendInfoMap.put("app_name", getResources().getString(R.string.app_name));
        sendInfoMap.put("package_name", getPackageName());
        sendInfoMap.put("phone_version", DeviceUtils.getPhoneBrand() + "_" + DeviceUtils.getPhoneModel());
        sendInfoMap.put("adpid", adpid);
        sendInfoMap.put("ecpm", ecpm);
        sendInfoMap.put("platform", "android");
        sendInfoMap.put("provider", provider);
        sendInfoMap.put("trans_id", tranId);
        sendInfoMap.put("extra", extra);
        // This request and the coin claim both key on the same transaction id, which is why
        // closing a task ad waits before claiming.
        OkHttpManager.getInstance().postForm(MyApplication.AdIPString + "/api/ad_record/save", sendInfoMap, this,
                new OkHttpManager.HttpCallback() {
                    @Override
                    public void onSuccess(String success) {
                        Log.e("hhy", "success=" + success);
                        Gson gson = new Gson();
                        BaseDto baseDto = gson.fromJson(success, BaseDto.class);
                        if (baseDto != null && baseDto.getCode() == 1) {
                            if (code == 0){
                                Toast.makeText(TaskListActivity.this, "奖励获取成功", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("hhy", "error=" + error);
                    }
                });
    }

    /**
     * Records today's sign-in with the stored token. Only server code 1 goes on to claim the
     * sign-in coins; otherwise the server's message is shown.
     */
    private void requestSign() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/dosign", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String success) {
                Log.e("hhy", "requestSign=" + success);
                Gson gson = new Gson();
                SignInDto signInDto = gson.fromJson(success, SignInDto.class);
                if (signInDto != null) {
                    if (signInDto.getCode() == 1) {
                        // Uses the trans_id saved by onRewardArrived for this flow's ad.
                        getADMoney(trans_id, 1);
                    } else {
                        Toast.makeText(TaskListActivity.this, signInDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(TaskListActivity.this, "奖励获取失败: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the task list with the stored token. A failed request, a non-1 code or an empty data
     * list leaves the current list as it is.
     */
    private void requestTask() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/tasklist", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String success) {
                Log.e("hhy", "requestTask=" + success);
                Gson gson = new Gson();
                DailyTaskDto dailyTaskDto = gson.fromJson(success, DailyTaskDto.class);
                if (dailyTaskDto != null && dailyTaskDto.getCode() == 1) {
                    if (dailyTaskDto.getData() != null && !dailyTaskDto.getData().isEmpty()) {
                        if (dailyTaskDto.getData() != null && !dailyTaskDto.getData().isEmpty()) {
                            if (dailyTaskDto != null && dailyTaskDto.getData() != null) {
                                taskDto = dailyTaskDto;
                                // The adapter and its click listener are made only on the first
                                // successful load; later loads only swap the list. The listener
                                // reads taskDto, so it always sees the newest data.
                                if (dailyTaskAdapter == null) {
                                    dailyTaskAdapter = new DailyTaskAdapter(TaskListActivity.this, dailyTaskDto.getData());
                                    dailyTaskAdapter.setOnFinishClickListener(new DailyTaskAdapter.OnFinishClickListener() {
                                        @Override
                                        public void onFinishClick(int position) {
                                            DailyTaskDto dailyTaskDto = taskDto;
                                            // A task with no front_page is a watch-an-ad task and
                                            // runs the reward flow with code 0. Otherwise
                                            // front_page is a full class name that is opened as an
                                            // activity.
                                            if (dailyTaskDto.getData().get(position).getFront_page() == null || dailyTaskDto.getData().get(position).getFront_page().isEmpty()) {
                                                //看广告
                                                rewardFlag = "advert";
                                                //请求风控
                                                progressDialog = new ProgressDialog(TaskListActivity.this);
                                                progressDialog.setMessage("加载中");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                                requestRisk(0);
                                            } else {
                                                try {
                                                    // Class.forName throws ClassNotFoundException when
                                                    // the named class is not in this app, and the catch
                                                    // shows a notice instead of crashing.
                                                    Intent intent = new Intent(TaskListActivity.this, Class.forName(dailyTaskDto.getData().get(position).getFront_page()));
                                                    // The two known pages get the task's condition as
                                                    // their url; the read page also gets jump_word as
                                                    // keyword. Any other page is opened with no extras.
                                                    if (dailyTaskDto.getData().get(position).getFront_page().equals(getPackageName() + ".activity.WechatReadActivity")) {
                                                        intent.putExtra("url", dailyTaskDto.getData().get(position).getCondition());
                                                        intent.putExtra("keyword", dailyTaskDto.getData().get(position).getJump_word());
                                                    } else if (dailyTaskDto.getData().get(position).getFront_page().equals(getPackageName() + ".activity.WebViewTaskActivity")) {
                                                        intent.putExtra("url", dailyTaskDto.getData().get(position).getCondition());
                                                    }
                                                    startActivity(intent);
                                                } catch (ClassNotFoundException e) {
                                                    Toast.makeText(TaskListActivity.this, "当前版本不支持该任务", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    });
                                    daily_task_list.setAdapter(dailyTaskAdapter);
                                } else {
                                    dailyTaskAdapter.setTaskList(dailyTaskDto.getData());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Fills the sign-in area from the server: the streak count, signed or unsigned button state,
     * coin totals, the next reward goal, the reward grid and the calendar. It runs on create and
     * again after sign-in coins are claimed.
     */
    private void requestSignInfo() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/getSignin", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String success) {
                Log.e("hhy", "SignInfo=" + success);
                Gson gson = new Gson();
                SignListDto signListDto = gson.fromJson(success, SignListDto.class);
                if (signListDto != null) {
                    if (signListDto.getCode() == 1) {
                        sign_day_number.setText("" + signListDto.getData().getSuccessions());
                        // A non-null signin means today is already signed, so the button shows the
                        // signed background and stops taking clicks. Clearing the background with
                        // 0 before setting the new one makes the image change on refresh.
                        if (signListDto.getData().getSignin() != null) {
                            sign_image.setBackgroundResource(0);
                            sign_image.setBackgroundResource(R.mipmap.bg_has_signed);
                            sign_image.setClickable(false);
                        } else {
                            sign_image.setBackgroundResource(0);
                            sign_image.setBackgroundResource(R.mipmap.bg_sign_text);
                        }
                        my_score_text.setText(signListDto.getData().getUser_coin());
                        today_score_text.setText(signListDto.getData().getUser_coin_today());
                        if (signListDto.getData().getSignin_config() != null && !signListDto.getData().getSignin_config().isEmpty()) {
                            // Finds the first config entry whose times is larger than the streak.
                            // Example: a streak of 3 with times 2, 5 and 7 stops at 5 and says 2
                            // more days are needed. If the streak reaches every goal, the notice
                            // text is not changed.
                            int day = signListDto.getData().getSuccessions();
                            for (int i = 0; i < signListDto.getData().getSignin_config().size(); i++) {
                                if (day < signListDto.getData().getSignin_config().get(i).getTimes()) {
                                    sign_notice_text.setText("再签到" + (signListDto.getData().getSignin_config().get(i).getTimes() - day) + "天，可获得[" + signListDto.getData().getSignin_config().get(i).getTimes() + "日奖励]！");
                                    break;
                                }
                            }
                            // The grid has as many columns as there are reward configs, so all of
                            // them fit on one row.
                            task_list.setLayoutManager(new GridLayoutManager(TaskListActivity.this, signListDto.getData().getSignin_config().size(), RecyclerView.VERTICAL, false));
                            signListAdapter = new SignListAdapter(TaskListActivity.this, signListDto.getData().getSignin_config(), signListDto.getData().getSuccessions());
                            task_list.setAdapter(signListAdapter);
                        }

                        // With no sign-in records, neither list is rebuilt and the calendar is not
                        // touched.
                        if (signListDto.getData().getSignin_data() != null && !signListDto.getData().getSignin_data().isEmpty()) {
                            allList = new ArrayList<>();
                            allList.addAll(signListDto.getData().getSignin_data());
                            List<String> nearList = DateUtils.getCurrentNearDate();
                            sevenList = new ArrayList<>();
                            // The outer loop runs over the near dates, so sevenList follows their
                            // order, not the server's. A date with no record is skipped, and a
                            // date matching several records adds each one.
                            for (int i = 0; i < nearList.size(); i++) {
                                for (int j = 0; j < signListDto.getData().getSignin_data().size(); j++) {
                                    if (nearList.get(i).equals(signListDto.getData().getSignin_data().get(j).getCreate_date_text())) {
                                        sevenList.add(signListDto.getData().getSignin_data().get(j));
                                    }
                                }
                            }
                            setSignListData();
                        }
                    } else {
                        Toast.makeText(TaskListActivity.this, signListDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Does nothing while sevenList is empty, even if allList has records. The first call creates
     * the adapter with sevenList whatever isOpen is; later calls pick allList when expanded and
     * sevenList when collapsed.
     */
    private void setSignListData() {
        if (sevenList != null && !sevenList.isEmpty()) {
            if (signCandlerAdapter == null) {
                signCandlerAdapter = new SignCandlerAdapter(TaskListActivity.this, sevenList);
                sign_candler_list.setAdapter(signCandlerAdapter);
            } else {
                if (isOpen) {
                    signCandlerAdapter.setList(allList);
                } else {
                    signCandlerAdapter.setList(sevenList);
                }
            }
        }
    }

    /**
     * Claims the coins for one verified ad view by its transaction id. On success, code 0 shows
     * the task coin dialog and code 1 shows the sign-in coin dialog and reloads the sign info so
     * the streak, totals and button update. A non-1 code shows the server's message, and a network
     * failure shows an error toast.
     */
    private void getADMoney(String transId, int code) {
        Map<String, String> map = new HashMap<>();
        Log.e("hhy", "trans_id=" + transId);
        map.put("trans_id", transId);
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        Log.e("hhy", "getUserCoin:" + map.keySet());
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserCoin", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String success) {
                progressDialog.dismiss();
                Log.e("hhy", "ADMoney=" + success);
                Gson gson = new Gson();
                RedPacketDto redPacketDto = gson.fromJson(success, RedPacketDto.class);
                if (redPacketDto != null) {
                    if (redPacketDto.getCode() == 1) {
                        if (redPacketDto.getData() != null) {
                            // Nothing is shown if data is null, and a code other than 0 or 1 shows
                            // no dialog.
                            if (code == 0) {
                                new TaskCoinDialog(TaskListActivity.this, R.style.custom_dialog, redPacketDto.getData().getNumber()).show();
                            } else if (code == 1) {
                                signCoinDialog = new SignCoinDialog(TaskListActivity.this, R.style.custom_dialog, redPacketDto.getData().getNumber());
                                signCoinDialog.show();
                                requestSignInfo();
                            }

                        }
                    } else {
                        Toast.makeText(TaskListActivity.this, redPacketDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(TaskListActivity.this, "奖励获取失败: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
