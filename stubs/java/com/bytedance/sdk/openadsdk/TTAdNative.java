package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's loader. Every load answers asynchronously on the main thread. */
public final class TTAdNative {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad: the slot has no code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.hasNoAd()) {
            TTAdSdk.main().post(() -> listener.onError(NO_AD, NO_AD_MSG));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        TTAdSdk.main().post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** The stand-in ad is ready at once, so the timeout never elapses. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (slot.hasNoAd()) {
            TTAdSdk.main().post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD_MSG)));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context);
        TTAdSdk.main().post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (slot.hasNoAd()) {
            TTAdSdk.main().post(() -> listener.onError(NO_AD, NO_AD_MSG));
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTFeedAd(context, slot.width, slot.height));
        }
        TTAdSdk.main().post(() -> listener.onFeedAdLoad(ads));
    }
}
