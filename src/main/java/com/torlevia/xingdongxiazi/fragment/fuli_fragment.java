/*
 * Runs a rewards screen: it loads the user's sign-in record and daily tasks from the server, lets
 * the user sign in or do a task, and pays coins for each after a rewarded video. Both paths start
 * at requestRisk, which asks the server which ad slot to use; loadRewardVideoAd and
 * initRewardListeners then load and show the video. When a verified reward arrives, getInfo
 * records the play. When the video closes, a sign-in goes through requestSign before getADMoney,
 * while a task ad goes to getADMoney after a short wait. The fields adId, ecpmValue and trans_id
 * carry one play's data from loading to payout, and the type given to requestRisk (0 for a task, 1
 * for sign-in) decides the branch.
 */
package com.torlevia.xingdongxiazi.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.torlevia.xingdongxiazi.activity.IncomeRecordActivity;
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

/**
 * The ad fields are single slots, so each new load overwrites both listeners and the values the
 * previous load stored.
 */
public class fuli_fragment extends Fragment {
    /**
     * Root view inflated in onCreateView; initView and every findViewById call read from it, so it
     * must be set before initView runs.
     */
    private View view;
    private RecyclerView daily_task_list;
    private DailyTaskAdapter dailyTaskAdapter;
    private SignListAdapter signListAdapter;
    private ImageView back;
    private ProgressDialog progressDialog;
    private NavigationBarAdapter navigationBarAdapter;
    private SignCandlerAdapter signCandlerAdapter;
    private RecyclerView sign_candler_list;
    private RecyclerView task_list;
    private TextView open_text;
    /**
     * Set in onRewardArrived, then read and cleared in onAdClose; it links the reward callback to
     * the payout made when the video closes.
     */
    private boolean isGetReward = false;
    /**
     * Whether the sign-in calendar shows every record (true) or only the recent-day records
     * (false); open_text flips it and setSignListData reads it.
     */
    private boolean isOpen = false;
    private TextView sign_notice_text;
    private TextView sign_day_number;
    private TextView today_score_text;
    private TextView my_score_text;
    private ImageView sign_image;
    private SignCoinDialog signCoinDialog;
    private LinearLayout detail_layout;
    /**
     * Ad slot id returned by the risk endpoint; loadRewardVideoAd stores it and onRewardArrived
     * sends it as adpid when the play is recorded.
     */
    private String adId = "";
    /**
     * Ad handed over by the load callbacks; showRewardVideoAd returns early while it is still
     * null.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Rebuilt, together with the interaction listener, by initRewardListeners on each load, so
     * both capture the type of the latest request.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;

    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * eCPM of the ad last shown, set by printShowInfo; it stays null until a show reports one and
     * otherwise keeps the older value.
     */
    private String ecpmValue;
    /**
     * Transaction id from the latest verified reward, read later by the payout call made from
     * onAdClose or requestSign.
     */
    private String trans_id;
    private String rewardFlag = "";
    private LinearLayout main;
    /**
     * Sign-in records whose date is in the list from DateUtils.getCurrentNearDate; the collapsed
     * calendar shows these.
     */
    private List<SignListDto.DataDTO.SigninDataDTO> sevenList;
    /**
     * Copy of every sign-in record in the latest reply; the expanded calendar shows these.
     */
    private List<SignListDto.DataDTO.SigninDataDTO> allList;
    /** The latest task list: the click handler, made once, reads it rather than the first one. */
    private DailyTaskDto taskDto;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fuli_layout, container, false);
        initView();
        // onResume also requests the sign info, so both calls reach the server on first display;
        // only onResume asks for the task list.
        requestSignInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so tasks and coin totals reflect work done in an
        // activity started from here.
        requestTask();
        requestSignInfo();
    }

    private void initView() {
        daily_task_list = view.findViewById(R.id.daily_task_list);
        daily_task_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        open_text = view.findViewById(R.id.open_text);
        open_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isOpen and the label together, then setSignListData swaps the calendar
                // between allList and sevenList; before the first sign info arrives the lists are
                // empty and only the label changes.
                if (!isOpen) {
                    open_text.setText("收起");
                    isOpen = true;
                } else {
                    open_text.setText("展开");
                    isOpen = false;
                }
                setSignListData();
            }
        });
        detail_layout = view.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the income record screen; no data from this fragment is passed along.
                startActivity(new Intent(getActivity(), IncomeRecordActivity.class));
            }
        });
        sign_notice_text = view.findViewById(R.id.sign_notice_text);
        sign_day_number = view.findViewById(R.id.sign_day_number);
        today_score_text = view.findViewById(R.id.today_score_text);
        my_score_text = view.findViewById(R.id.my_score_text);
        sign_candler_list = view.findViewById(R.id.sign_candler_list);

        // Seven columns per row, so the records wrap after every seventh item.
        sign_candler_list.setLayoutManager(new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false));
        sign_image = view.findViewById(R.id.sign_image);
        sign_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardFlag = "signin";
                // The dialog is not cancelable; it is dismissed when the risk call fails or is
                // refused, when the ad load fails, and when the ad finishes loading.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("加载中");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Type 1 marks the sign-in path, which requestSign completes when the video
                // closes.
                requestRisk(1);
            }
        });
        task_list = view.findViewById(R.id.task_list);
    }

    //获取风险接口
    private void requestRisk(int type) {
        // Asks the ad server whether this device may see an ad now and which slot to use; type is
        // only passed on to loadRewardVideoAd.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("product_id", MyApplication.rewardAdValue);
        map.put("ad_type", "3");
        map.put("imei", DeviceUtils.getAndroidId(requireContext()));
        map.put("lng", MyApplication.longitude + "");
        map.put("lat", MyApplication.latitude + "");
        okHttpManager.postForm(MyApplication.AdIPString + "/api/risk/advert", map, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "请求风险接口=" + result);
                // Code 1 lets the flow go on; any other code shows the server's message and ends
                // the flow. A null parse result, as Gson gives for an empty body, skips both
                // branches.
                AdRiskDto adRiskDto = new Gson().fromJson(result, AdRiskDto.class);
                if (adRiskDto != null) {
                    if (adRiskDto.getCode() == 1) {
                        // The logged-in user's id becomes the ad's user id, and the slot id from
                        // the reply selects the ad.
                        loadRewardVideoAd(MyApplication.userInfoDto.getData().getId() + "", adRiskDto.getData().getAdpid(), type);
                    } else {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Toast.makeText(requireContext(), adRiskDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure only dismisses the dialog, with no message to the user.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    private void loadRewardVideoAd(String userId, String id, int type) {
        // Kept so onRewardArrived can send it as adpid.
        adId = id;
        // onRewardArrived reads the same gromoreExtra key back from the reward bundle for logging.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setUserID(userId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", "gromore server reward extra data")
                        .build())
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(requireContext());
        // Listeners must exist before the load call because it receives mRewardVideoListener;
        // building them here also binds them to this request's type.
        initRewardListeners(type);
        adNativeLoader.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    private void showRewardVideoAd() {
        // Null until a load callback stores an ad.
        if (mTTRewardVideoAd == null) {
            Log.i("hhy", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        // The interaction listener is attached before showing so every playback callback,
        // including onRewardArrived and onAdClose, reaches this fragment.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(requireActivity());
        // Read after showing, since the shown ad's eCPM is what gets recorded.
        printShowInfo();
    }

    public void printShowInfo() {
        // ecpmValue changes only when both the mediation manager and its show eCPM exist;
        // otherwise the previous value, or null, goes into the ad record.
        MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
        if (mediationManager != null) {
            final MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
                ecpmValue = showEcpm.getEcpm();
            }
        }
    }

    /**
     * Logs every eCPM field for debugging; it changes no state.
     */
    public void logEcpmInfo(MediationAdEcpmInfo showEcpm) {
        Log.d("hhy", "EcpmInfo: " + "\n"
                + "SdkName: " + showEcpm.getSdkName()
                + ",\nCustomSdkName: " + showEcpm.getCustomSdkName()
                + ",\nSlotId: " + showEcpm.getSlotId()
                + ",\nEcpm: " + showEcpm.getEcpm()
                + ",\nReqBiddingType: " + showEcpm.getReqBiddingType()
                + ",\nErrorMsg: " + showEcpm.getErrorMsg()
                + ",\nRequestId: " + showEcpm.getRequestId()
                + ",\nRitType: " + showEcpm.getRitType()
                + ",\nAbTestId: " + showEcpm.getAbTestId()
                + ",\nScenarioId: " + showEcpm.getScenarioId()
                + ",\nSegmentId: " + showEcpm.getSegmentId()
                + ",\nChannel: " + showEcpm.getChannel()
                + ",\nSubChannel: " + showEcpm.getSubChannel()
                + ",\ncustomData: " + showEcpm.getCustomData()
        );
    }

    private void initRewardListeners(int type) {
        // Load callbacks: an error or a completed load dismisses the dialog, and the cached
        // callback that carries the ad shows it at once, so playback starts only after caching.
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                Log.i("hhy", "reward load fail: errCode: " + code + ", errMsg: " + message);
                // requireContext throws if the fragment is detached by the time the load fails.
                Toast.makeText(requireContext(), "广告加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                Log.i("hhy", "reward load success");
                // Stores the ad without showing it; showing waits for the cached callback.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                // This no-argument overload only logs; the overload taking the ad is the one that
                // shows it.
                Log.i("hhy", "reward cached success");
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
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

            @Override
            public void onAdClose() {
                Log.i("hhy", "reward close");
                // Nothing is paid unless the reward was verified; the flag is cleared first so a
                // later close cannot pay the same play again.
                if (isGetReward) {
                    isGetReward = false;
                    if (type == 1) {
                        // Sign-in is recorded first; requestSign claims the coins only after the
                        // server accepts it.
                        requestSign();
                    } else {
                        //上传数据
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(1500);
                                    getADMoney(trans_id, 0);
                                } catch (InterruptedException e) {
                                    // An interrupt during the sleep is rethrown unchecked on the
                                    // worker thread, and no payout request is made.
                                    throw new RuntimeException(e);
                                }
                            }
                        }.start();
                    }
                }
            }

            //视频播放完成
            @Override
            public void onVideoComplete() {
                Log.i("hhy", "reward onVideoComplete");
            }

            //视频播放出错
            @Override
            public void onVideoError() {
                Log.i("hhy", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String tipMsg) {
                // Only logs; the payout logic runs in onRewardArrived.
                Log.i("hhy", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i("hhy", "reward onRewardArrived");
                Log.e("hhy", "isRewardValid:" + isRewardValid);
                // Bundle.getBoolean returns false for a missing key, so a bundle without it counts
                // as unverified.
                boolean isServerSideVerify = extraInfo.getBoolean("isGroMoreServerSideVerify");
                Log.e("hhy", "isGromoreServerSideVerify:" + isServerSideVerify);
                // The claim at ad close depends on this flag: only a reward the server side has
                // verified sets it, and onAdClose clears it, so each verified play pays out once.
                // An unverified or invalid reward returns here without recording anything.
                isGetReward = isRewardValid && isServerSideVerify;
                if (!isGetReward) return;
                Integer reason = extraInfo.getInt("reason");
                Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                // The cast can yield null when the key is absent, in which case the error details
                // are not logged.
                Integer errorCode = (Integer) extraInfo.get("errorCode");
                if (errorCode != null) {
                    String errorMsg = (String) extraInfo.get("errorMsg");
                    Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000："
                            + "errorCode:" + errorCode + ", errMsg: " + errorMsg);
                }
                Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:"
                        + (String) extraInfo.get("gromoreExtra"));
                // The verified transaction id is saved for the payout at close and also sent now
                // with the ad record.
                String tranId = (String) extraInfo.get("transId");
                trans_id = tranId;
                Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: "
                        + tranId);
                //上传数据
                Map<String, String> extra = new HashMap<>();
                // type picks the flag; any value other than 0 or 1 records nothing.
                switch (type) {
                    case 0:
                        extra.put("flag", "advert");
                        String advert_json = new Gson().toJson(extra);
                        // The bundle's adnName value becomes the provider field of the record.
                        getInfo(adId, ecpmValue, tranId, Uri.encode(Base64.encode(advert_json.getBytes())), (String) extraInfo.get("adnName"), MyApplication.userInfoDto.getData().getId() + "", type);
                        break;
                    case 1:
                        extra.put("flag", "signin");
                        String signin_json = new Gson().toJson(extra);
                        getInfo(adId, ecpmValue, tranId, Uri.encode(Base64.encode(signin_json.getBytes())), (String) extraInfo.get("adnName"), MyApplication.userInfoDto.getData().getId() + "", type);
                        break;
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i("hhy", "reward onSkippedVideo");
            }
        };
    }

    //上传数据
    private void getInfo(String adpid, String ecpm, String transId, String extra, String adn_name, String uid, int type) {
        // Records one verified ad play with device, app and ad data; the reply matters only for
        // the task type, which shows a success toast on code 1.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uid);
        map.put("imei", DeviceUtils.getAndroidId(getActivity()));
        // getResources and getActivity need the fragment attached; getActivity returns null once
        // it is detached.
        map.put("app_name", getResources().getString(R.string.app_name));
        map.put("package_name", getActivity().getPackageName());
        map.put("phone_version", DeviceUtils.getPhoneBrand() + "_" + DeviceUtils.getPhoneModel());
        map.put("adpid", adpid);
        map.put("ecpm", ecpm);
        map.put("platform", "android");
        map.put("provider", adn_name);
        map.put("trans_id", transId);
        map.put("extra", extra);//额外参数
        Log.e("hhy", "map:" + map);
        OkHttpManager.getInstance().postForm(MyApplication.AdIPString + "/api/ad_record/save", map,requireActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "success=" + response);
                BaseDto adRiskDto = new Gson().fromJson(response, BaseDto.class);
                if (adRiskDto != null) {
                    if (adRiskDto.getCode() == 1) {
                        if (type == 0) {
                            Toast.makeText(requireContext(), "奖励获取成功", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Log.e("hhy", "error=" + error);
            }
        });
    }

    //自动签到接口
    private void requestSign() {
        // Marks today as signed using the saved token; on code 1 it claims the ad coins with the
        // trans_id from the verified reward.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/dosign", map, requireActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "requestSign=" + response);
                SignInDto signInDto = new Gson().fromJson(response, SignInDto.class);
                if (signInDto != null) {
                    if (signInDto.getCode() == 1) {
                        //签到成功后需要上传签到的收益
                        getADMoney(trans_id, 1);
                    } else {
                        Toast.makeText(requireContext(), signInDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the error text is shown and no coins are claimed.
                Toast.makeText(requireContext(), "奖励获取失败: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    //日常任务
    private void requestTask() {
        // Fetches the daily tasks; only a code-1 reply with a non-empty list changes anything, so
        // an empty list or a failure keeps the tasks already shown.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/tasklist", map, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "requestTask=" + response);
                DailyTaskDto dailyTaskDto = new Gson().fromJson(response, DailyTaskDto.class);
                if (dailyTaskDto != null) {
                    if (dailyTaskDto.getCode() == 1) {
                        if (dailyTaskDto.getData() != null && !dailyTaskDto.getData().isEmpty()) {
                            if (dailyTaskDto.getData() != null && !dailyTaskDto.getData().isEmpty()) {
                                taskDto = dailyTaskDto;
                                if (dailyTaskAdapter == null) {
                                    // The first reply builds the adapter and its click listener;
                                    // later replies only swap the list through setTaskList.
                                    dailyTaskAdapter = new DailyTaskAdapter(requireContext(), dailyTaskDto.getData());
                                    dailyTaskAdapter.setOnFinishClickListener(new DailyTaskAdapter.OnFinishClickListener() {
                                        @Override
                                        public void onFinishClick(int position) {
                                            DailyTaskDto dailyTaskDto = taskDto;
                                            //前端页面分发
                                            if (dailyTaskDto.getData().get(position).getFront_page() != null && !dailyTaskDto.getData().get(position).getFront_page().isEmpty()) {
                                                //选择跳转
                                                try {
                                                    // The class name comes from the server. A name that
                                                    // cannot be loaded shows a toast.
                                                    Intent intent = new Intent(requireContext(), Class.forName(dailyTaskDto.getData().get(position).getFront_page()));
                                                    // Only the two screens compared here get extras: the
                                                    // reading one takes condition as url and jump_word
                                                    // as keyword, the web one takes condition as url;
                                                    // any other class starts with none. Each name is
                                                    // matched against the app's package name plus the
                                                    // activity path.
                                                    if (dailyTaskDto.getData().get(position).getFront_page().equals(getActivity().getPackageName() + ".activity.WechatReadActivity")) {
                                                        //判断跳转任务的配置类型
                                                        intent.putExtra("url", dailyTaskDto.getData().get(position).getCondition());
                                                        intent.putExtra("keyword", dailyTaskDto.getData().get(position).getJump_word());
                                                    } else if (dailyTaskDto.getData().get(position).getFront_page().equals(getActivity().getPackageName() + ".activity.WebViewTaskActivity")) {
                                                        intent.putExtra("url", dailyTaskDto.getData().get(position).getCondition());
                                                    }
                                                    startActivity(intent);
                                                } catch (ClassNotFoundException e) {
                                                    Toast.makeText(requireContext(), "当前版本不支持该任务", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                //默认为广告
                                                rewardFlag = "advert";
                                                // A task with no page falls back to watching an ad;
                                                // type 0 leads to the delayed payout in onAdClose
                                                // and the success toast in getInfo.
                                                progressDialog = new ProgressDialog(requireContext());
                                                progressDialog.setMessage("加载中");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                                //调用后台接口，查询调用哪一个广告平台弹起广告
                                                requestRisk(0);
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

    //签到表
    private void requestSignInfo() {
        // Loads streak, coins, milestone rules and sign-in records, and updates every sign-in view
        // from one reply.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/getSignin", map, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "SignInfo=" + response);
                SignListDto signListDto = new Gson().fromJson(response, SignListDto.class);
                if (signListDto != null) {
                    if (signListDto.getCode() == 1) {
                        // The streak count is shown as text by concatenating it with an empty
                        // string.
                        sign_day_number.setText(signListDto.getData().getSuccessions() + "");
                        // A non-null signin entry means today is signed: the button shows the
                        // signed image and stops taking clicks; otherwise it shows the sign prompt
                        // image.
                        if (signListDto.getData().getSignin() != null) {
                            //已经签到
                            sign_image.setBackgroundResource(0);
                            sign_image.setBackgroundResource(R.mipmap.bg_has_signed);
                            sign_image.setClickable(false);
                        } else {
                            //未签到
                            sign_image.setBackgroundResource(0);
                            sign_image.setBackgroundResource(R.mipmap.bg_sign_text);
                        }
                        my_score_text.setText(signListDto.getData().getUser_coin());
                        today_score_text.setText(signListDto.getData().getUser_coin_today());
                        if (signListDto.getData().getSignin_config() != null && !signListDto.getData().getSignin_config().isEmpty()) {
                            // Finds the first milestone still ahead in list order. Example:
                            // successions 3 with times 1, 3, 7 skips 1 and 3 and stops at 7,
                            // showing 7 - 3 = 4 more days. If the streak has reached every
                            // milestone, the notice keeps its old text.
                            for (int i = 0; i < signListDto.getData().getSignin_config().size(); i++) {
                                int number = signListDto.getData().getSuccessions();
                                if (number < signListDto.getData().getSignin_config().get(i).getTimes()) {
                                    sign_notice_text.setText("再签到" + (signListDto.getData().getSignin_config().get(i).getTimes() - number) + "天，可获得[" + signListDto.getData().getSignin_config().get(i).getTimes() + "日奖励]！");
                                    break;
                                }
                            }
                            // The rebuild is skipped when the fragment is no longer attached; the
                            // grid gets one column per milestone, so 3 rules give 3 columns.
                            if (isAdded() && getContext() != null) {
                                task_list.setLayoutManager(new GridLayoutManager(requireContext(), signListDto.getData().getSignin_config().size(), GridLayoutManager.VERTICAL, false));
                                // The adapter also receives the streak, and it is rebuilt on every
                                // reply rather than updated.
                                signListAdapter = new SignListAdapter(requireContext(), signListDto.getData().getSignin_config(), signListDto.getData().getSuccessions());
                                task_list.setAdapter(signListAdapter);
                            }
                        }
                        if (signListDto.getData().getSignin_data() != null && !signListDto.getData().getSignin_data().isEmpty()) {
                            // allList is replaced wholesale on each reply that carries records.
                            allList = new ArrayList<>();
                            allList.addAll(signListDto.getData().getSignin_data());
                            List<String> sevenDay = DateUtils.getCurrentNearDate();
                            sevenList = new ArrayList<>();
                            // Outer loop over dates, inner over records: sevenList follows the
                            // order of the date list, a date with no record adds nothing, and a
                            // date matched by two records adds both. Example: dates [d1, d2, d3]
                            // with records for d3 and d1 give [d1 record, d3 record].
                            for (int i = 0; i < sevenDay.size(); i++) {
                                for (int j = 0; j < signListDto.getData().getSignin_data().size(); j++) {
                                    if (sevenDay.get(i).equals(signListDto.getData().getSignin_data().get(j).getCreate_date_text())) {
                                        sevenList.add(signListDto.getData().getSignin_data().get(j));
                                    }
                                }
                            }
                            // The calendar is refreshed only when at least one record exists; with
                            // none, it keeps what it showed before.
                            setSignListData();
                        }
                    } else if (isAdded()) {
                        // The error toast needs an attached fragment, hence the isAdded check.
                        Toast.makeText(requireContext(), signListDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void setSignListData() {
        // An empty sevenList changes nothing, even when expanding would show allList.
        if (sevenList != null && !sevenList.isEmpty()) {
            if (signCandlerAdapter == null) {
                // The adapter is created once, always with sevenList; later calls switch between
                // the two lists with setList according to isOpen.
                signCandlerAdapter = new SignCandlerAdapter(getContext(), sevenList);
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
     * 上传获取广告收益接口
     *
     * @param trans_id 广告收益id
     * @param type     0为广告，1为签到
     */
    private void getADMoney(String trans_id, int type) {
        // Claims the coins for one verified play by trans_id; type 0 shows the task coin dialog,
        // and type 1 shows the sign-in coin dialog and reloads the sign info.
        Map<String, String> map = new HashMap<>();
        Log.e("hhy", "trans_id=" + trans_id);
        map.put("trans_id", trans_id);
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserCoin", map, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                Log.e("hhy", "ADMoney=" + response);
                RedPacketDto dto = new Gson().fromJson(response, RedPacketDto.class);
                if (dto != null) {
                    if (dto.getCode() == 1) {
                        if (dto.getData() != null) {
                            // Coins are shown only when the reply has data; any type other than 0
                            // or 1 shows nothing.
                            switch (type) {
                                case 0:
                                    //弹出奖励弹窗
                                    TaskCoinDialog coinDialog = new TaskCoinDialog(getContext(), R.style.custom_dialog, dto.getData().getNumber());
                                    coinDialog.show();
                                    break;
                                case 1:
                                    signCoinDialog = new SignCoinDialog(getContext(), R.style.custom_dialog, dto.getData().getNumber());
                                    signCoinDialog.show();
                                    // Reloading after the sign-in payout refreshes the streak, the
                                    // coin totals and the button's signed state.
                                    requestSignInfo();
                                    break;
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), dto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure only the error text is shown; neither coin dialog appears.
                Toast.makeText(getContext(), "奖励获取失败: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
