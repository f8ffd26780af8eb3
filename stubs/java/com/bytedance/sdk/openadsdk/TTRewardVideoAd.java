package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's rewarded video: each show opens the ad's own screen, which plays through, grants a
 * server-verified reward and closes.
 */
public final class TTRewardVideoAd {
    private final Object gromoreExtra;
    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        gromoreExtra = slot.mediationAdSlot == null ? null : slot.mediationAdSlot.getExtraObject("gromoreExtra");
        mediationManager = new MediationRewardManager(new MediationAdEcpmInfo("stand-in", slot.codeId, "0"));
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Starts the ad's screen (RewardVideoActivity), which plays it and closes itself. */
    public void showRewardVideoAd(Activity activity) {
        RewardVideoActivity.starting = this;
        activity.startActivity(new Intent(activity, RewardVideoActivity.class));
    }

    /** Posts onAdShow, onVideoComplete, onRewardVerify and onRewardArrived with a fresh transaction id. */
    void play() {
        RewardAdInteractionListener l = listener;
        Bundle extra = new Bundle();
        extra.putBoolean("isGroMoreServerSideVerify", true);
        extra.putString("transId", UUID.randomUUID().toString());
        extra.putString("gromoreExtra", gromoreExtra == null ? "" : gromoreExtra.toString());
        extra.putString("adnName", "stand-in");
        extra.putInt("reason", 0);
        Handler main = TTAdSdk.main();
        main.post(l::onAdShow);
        main.post(l::onVideoComplete);
        main.post(() -> l.onRewardVerify(true, 0, "", 0, ""));
        main.post(() -> l.onRewardArrived(true, 0, extra));
    }

    void close() {
        listener.onAdClose();
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }
}
