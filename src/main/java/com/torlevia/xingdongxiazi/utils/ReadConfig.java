/*
 * Builds the reader configuration for a novel reader so that chapters start locked and are
 * unlocked by watching a rewarded video ad. lockMap is filled when the reader opens. The locker
 * interceptor and chapter selection read it, and a successful unlock clears one chapter's flag. An
 * unlock request shows a blocking progress dialog and posts a risk check to the ad server. Only on
 * code 1 does it load a rewarded video for the ad-position id the server returned; the reward
 * result goes back to the reader and, when verified server-side, is reported to the ad record
 * endpoint. progressDialog, currentActivity and ecpmValue are instance state shared across these
 * asynchronous callbacks.
 */
package com.torlevia.xingdongxiazi.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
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
import com.torlevia.xingdongxiazi.dto.AdRiskDto;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.RedPacketDto;
import com.torlevia.xingdongxiazi.view.UnlockSuccessDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class ReadConfig {
    /**
     * Maps each chapter id, as the decimal string "1" to "total", to whether it is still locked.
     * Insertion order is kept, so iterating in onChapterSelected meets the lowest-numbered chapter
     * first. Example: total 3 gives "1","2","3" all true; once "1" unlocks, the first locked
     * chapter found is "2".
     */
    private LinkedHashMap<String, Boolean> lockMap = new LinkedHashMap<>();
    private boolean isReward = false;
    /**
     * eCPM of the most recently shown ad, written by printShowInfo and read by onAdShow and
     * getInfo; it is null until printShowInfo first finds an eCPM.
     */
    private String ecpmValue;
    private String trans_id;
    /**
     * Created anew for each custom ad request in onShowCustomAd. Each later step that closes it
     * checks isShowing first, so a dialog that is already closed is skipped.
     */
    private ProgressDialog progressDialog;
    /**
     * Captured in onShowCustomAd; getADMoney shows its success dialog on this activity rather than
     * on the one passed to it.
     */
    private Activity currentActivity;

    /**
     * The activity given here is used for the risk request, ad loading, ad display and toasts,
     * while the progress dialog is built on MyApplication.currentActivity.
     */
    public NovReaderConfig getReadConfig(Activity activity){
        NovReaderConfig novReaderConfig = new NovReaderConfig();
        //setRewardCodeId 设置激励视频广告位id
        novReaderConfig.setRewardCodeId("YOUR_REWARD_CODE_ID");
        // 设置激励视频广告模式
        novReaderConfig.setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM);
        //    setLockerInterceptor 设置锁章拦截器，接收锁章拦截监听。
        novReaderConfig.setLockerInterceptor(new INovLockerInterceptor() {
            /**
             * @param page 当前页
             * @return 是否拦截加载该章节
             **/
            @Override
            public boolean onInterceptPage(NovPage page) {
                Log.e("hhy", "chapterId="+page.getChapterId()+" pageIndex"+page.getPageIndex());
                // Chapter ids looked up here must match the string keys written in onEnter.
                boolean lockState = lockMap.get(page.getChapterId());
                // Only the first page of a still-locked chapter is intercepted. Example: chapter
                // "2" locked, page 0 returns true, page 1 returns false; an unlocked chapter never
                // returns true.
                return lockState && page.getPageIndex() == 0;
            }
        });
        novReaderConfig.setReaderListener(new INovReaderListener() {
            @Override
            public void onEnter(Map<String, ?> data) {
                //TTNovelSDK 阅读器打开，所有章节初始为锁定
                NovStory storyInfo = (NovStory) data.get("storyInfo");
                // Runs from 1 to total inclusive, and put overwrites existing keys, so every entry
                // to the reader sets all chapters back to locked, including ones unlocked earlier.
                for(int i=1;i<storyInfo.getTotal()+1;i++){
                    lockMap.put(i+"",true);
                }
            }
            @Override
            public void onBackPressed(Activity activity, NovStory novStory, INovBackCallback novBackCallback) {
                //用户按下阅读器返回按钮
            }
            @Override
            public void onExit(Map<String, ?> data) {
                //阅读器关闭
            }
            @Override
            public Pair<Boolean, String> onChapterSelected(Map<String, ?> data) {
                // Returns the selected chapter's lock flag paired with the first locked chapter
                // id, or null when no chapter is locked. Example: {1:false, 2:true, 3:true} with
                // "3" selected gives (true, "2").
                String chapterId = (String) data.get("chapterId");
                // 查找第一个仍处于锁定状态的章节
                String firstLockedChapterId = null;
                for (Map.Entry<String, Boolean> entry : lockMap.entrySet()) {
                    if (entry.getValue()) {
                        firstLockedChapterId = entry.getKey();
                        break;
                    }
                }
                if (firstLockedChapterId != null) {
                    return new Pair<>(lockMap.get(chapterId), firstLockedChapterId);
                }
                return null;
            }
            @Override
            public void onPageSelected(Map<String, ?> data) {
                //切换阅读页面
            }
            @Override
            public boolean isDelegateBackPressed() {
                // Returning false leaves back-press handling to the reader itself.
                return false;
            }
            @Override
            public void onBookEnd(Map<String, ?> data) {
                //阅读完书籍
            }
        });
        /**
         * setUnlockListener真正解锁时使用的，接收广告的回调。
         */
        novReaderConfig.setUnlockListener(new INovUnlockListener() {
            @Override
            public void onUnlockStart(NovStory novStory, NovPage novPage) {
                //开始解锁章节
            }
            @Override
            public void onUnlockEnd(boolean lockState, UnlockErrorStatus errorState, NovStory novStory, NovPage novPage) {
                //获取解锁结果
                Log.e("hhy", "onUnlockEnd="+errorState+" lockState="+lockState);
                // Only a successful unlock with a known page clears its chapter's flag; otherwise
                // the flag stays true and the interceptor stops page 0 of that chapter again.
                if(lockState){
                    if(novPage!=null){
                        lockMap.put(novPage.getChapterId(),false);
                    }
                }
            }

            @Override
            public void onShowCustomAd(CustomAdCallback customAdCallback) {
                //使用CUSTOM类型（MODE_CUSTOM）调用初始化时指定的广告位ID广告
                Log.e("hhy", "currentActivity="+MyApplication.currentActivity);
                // Because the reward mode is MODE_CUSTOM, the reader calls this method and waits
                // for customAdCallback instead of showing an ad itself.
                currentActivity = MyApplication.currentActivity;
                progressDialog = new ProgressDialog(MyApplication.currentActivity);
                // 设置对话框的属性
                progressDialog.setMessage("加载中");
                // The user cannot dismiss this dialog. Only the risk rejection branch, a failed risk
                // request, the ad load error and the ad load success close it.
                progressDialog.setCancelable(false);
                // 显示对话框
                progressDialog.show();
                // Passes the activity given to getReadConfig, not currentActivity, to the risk
                // request.
                requestRisk(activity,customAdCallback);
            }
        });
        return novReaderConfig;
    }
    /**
     * Posts product id, ad_type, Android id and location as a form. On code 1 it continues to load
     * the ad with the returned ad-position id. Any other code only closes the dialog and shows the
     * server message.
     */
    private void requestRisk(Activity activity,INovUnlockListener.CustomAdCallback customAdCallback) {
        // 获取OkHttpManager实例
        OkHttpManager okHttpManager = OkHttpManager.getInstance();

        // 构建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("product_id", MyApplication.rewardAdValue);
        params.put("ad_type", "3");
        params.put("imei", DeviceUtils.getAndroidId(activity));
        params.put("lng",""+MyApplication.longitude);
        params.put("lat",""+MyApplication.latitude);
        // 发送POST表单请求
        okHttpManager.postForm(MyApplication.AdIPString + "/api/risk/advert", params, activity,new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "请求风险接口="+response);
                AdRiskDto adRiskDto = new Gson().fromJson(response, AdRiskDto.class);
                if(adRiskDto!=null){
                    if(adRiskDto.getCode()==1){
                        // The logged-in user's id becomes the ad slot's user id, and the risk
                        // response's adpid becomes its code id.
                        loadCSJReward(MyApplication.userInfoDto.getData().getId()+"",adRiskDto.getData().getAdpid(),activity,customAdCallback);
                    }else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            // 关闭 dialog
                            progressDialog.dismiss();
                        }
                        Toast.makeText(activity, adRiskDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // 关闭 dialog
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                // Reports an unverified result to the reader, so the chapter keeps its lock.
                customAdCallback.onRewardVerify(new NovRewardAdResult(false, null));
            }
        });
    }

    /**
     * Builds a portrait rewarded-video slot that carries a pass-through extra string for
     * server-side reward verification. Loading is asynchronous, and every later step runs in
     * adListener.
     */
    private void loadCSJReward(String userId ,String id,Activity activity,INovUnlockListener.CustomAdCallback customAdCallback) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setUserID(userId) //用户id
                .setOrientation(TTAdConstant.VERTICAL) //竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", "gromore server reward extra data")//gromore激励视频服务端验证的自定义透传参数
                        .build())
                .build();
        //请求广告
        TTAdNative.RewardVideoAdListener adListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("hhy", "loadRewardVideoAd="+code+message);
                // A load error only closes the dialog and logs the code and message.
                if (progressDialog != null && progressDialog.isShowing()) {
                    // 关闭 dialog
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onRewardVideoCached() {

            }
            //視頻緩存到本地的回調，本地有緩存之後，調用show會平滑很多
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
            //視頻廣告素材加載到，如title，視頻url等，
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Closes the loading dialog once the ad material has arrived. The interaction
                // listener is then attached before showRewardVideoAd is called.
                if (progressDialog != null && progressDialog.isShowing()) {
                    // 关闭 dialog
                    progressDialog.dismiss();
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Hands the reader whatever ecpmValue currently holds.
                        customAdCallback.onShow(ecpmValue);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // The result handed to the reader is isRewardValid; the server-side
                        // verification flag only says whether that check was used.
                        boolean isGromoreServerSideVerify = extraInfo.getBoolean("isGroMoreServerSideVerify");
                        Log.e("hhy","isGromoreServerSideVerify:" + isGromoreServerSideVerify);
                        // 获得服务器返回的激励验证结果（是否验证成功），然后进行奖励发放的实现
                        NovRewardAdResult rewardAdResult = new NovRewardAdResult(isRewardValid, null);
                        Log.e("hhy","rewardAdResult:" + rewardAdResult);
                        // The reader receives every reward arrival, valid or not. getGetInfo-style
                        // reporting is narrower: getInfo runs only when the reward is both valid
                        // and server-side verified. Example: valid true with the flag false still
                        // notifies the reader but sends no record.
                        customAdCallback.onRewardVerify(rewardAdResult);
                        if (isRewardValid && isGromoreServerSideVerify){
                            String gromoreExtra = (String)extraInfo.get("gromoreExtra"); // 信息透传
                            String trans_id = (String)extraInfo.get("transId"); // 唯一事务标识
                            // Reports the ad-position id, the held eCPM, the transaction id and
                            // the ad network name as provider, keyed by the user id.
                            getInfo(id,ecpmValue,trans_id,gromoreExtra,(String)extraInfo.get("adnName"),userId,activity);
                        }
                    }
                });
                ad.showRewardVideoAd(activity);
                // Runs after showRewardVideoAd so that it reads the eCPM of the ad actually shown.
                printShowInfo(ad);
            }
        };
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, adListener);
    }

    /**
     * Saves an ad record on the ad server; uuid is the user id passed from loadCSJReward. A
     * success toast appears only when the response code is 1, and a failure is only logged.
     */
    private void getInfo(String adpid,String ecpm,String trans_id,String extra,String provider,String uuid,Activity activity) {
        // 获取OkHttpManager实例
        OkHttpManager okHttpManager = OkHttpManager.getInstance();

        // 构建请求参数
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("imei", DeviceUtils.getAndroidId(activity));
        map.put("app_name", activity.getString(R.string.app_name));
        map.put("package_name", activity.getPackageName());
        // Joins brand and model with an underscore, giving the form "Brand_Model".
        map.put("phone_version", DeviceUtils.getPhoneBrand()+"_"+DeviceUtils.getPhoneModel());
        map.put("adpid", adpid);
        map.put("ecpm", ecpm);
        map.put("platform", "android");
        map.put("provider", provider);
        map.put("trans_id", trans_id);
        map.put("extra", "");
        Log.e("hhy","map:"+map);
        // 发送POST表单请求
        okHttpManager.postForm(MyApplication.AdIPString + "/api/ad_record/save", map, activity,new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "中台返回success="+response);
                BaseDto baseDto = new Gson().fromJson(response, BaseDto.class);
                if(baseDto!=null){
                    if(baseDto.getCode() == 1){
                        Toast.makeText(activity, "解锁成功", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Log.e("hhy", "error="+error);
            }
        });
    }

    /**
     * Leaves ecpmValue unchanged when the ad has no mediation manager or no shown eCPM.
     */
    public void printShowInfo(TTRewardVideoAd ad) {
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
                ecpmValue = showEcpm.getEcpm();
            }
        }
    }
    /**
     * Writes every eCPM field at debug level, one field per line.
     */
    public void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        Log.d("hhy", "EcpmInfo: "
                + "\nSdkName: " + ecpm.getSdkName()
                + ",\nCustomSdkName: " + ecpm.getCustomSdkName()
                + ",\nSlotId: " + ecpm.getSlotId()
                + ",\nEcpm: " + ecpm.getEcpm()
                + ",\nReqBiddingType: " + ecpm.getReqBiddingType()
                + ",\nErrorMsg: " + ecpm.getErrorMsg()
                + ",\nRequestId: " + ecpm.getRequestId()
                + ",\nRitType: " + ecpm.getRitType()
                + ",\nAbTestId: " + ecpm.getAbTestId()
                + ",\nScenarioId: " + ecpm.getScenarioId()
                + ",\nSegmentId: " + ecpm.getSegmentId()
                + ",\nChannel: " + ecpm.getChannel()
                + ",\nSubChannel: " + ecpm.getSubChannel()
                + ",\ncustomData: " + ecpm.getCustomData()
        );
    }
    /**
     * Posts the transaction id and the stored token, or an empty string when none is saved, to the
     * user-coin endpoint on IPString, a different base from AdIPString.
     */
    public void getADMoney(String transId,Activity activity) {
        Map<String, String> map = new HashMap<>();
        Log.e("hhy", "trans_id="+transId);
        map.put("trans_id",transId);
        map.put("token", MyApplication.sharedPreferences.getString("token",""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString+"/api/user/getUserCoin", map,activity, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "ADMoney="+response);
                RedPacketDto redPacketDto = new Gson().fromJson(response, RedPacketDto.class);
                // Closes the progress dialog whatever the response holds; a failed request leaves
                // it untouched.
                if (progressDialog != null && progressDialog.isShowing()) {
                    // 关闭 dialog
                    progressDialog.dismiss();
                }
                if(redPacketDto!=null){
                    if(redPacketDto.getCode() == 1){
                        // Code 1 shows the returned number in an UnlockSuccessDialog; any other
                        // code shows the server message as a toast.
                        new UnlockSuccessDialog(currentActivity,R.style.custom_dialog,redPacketDto.getData().getNumber()).show();
                    }
                    else {
                        Toast.makeText(activity, redPacketDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
