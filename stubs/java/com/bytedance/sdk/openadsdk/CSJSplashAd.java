package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad SDK's splash ad: a plain labelled view that closes by itself. */
public final class CSJSplashAd {
    static final long SHOW_MS = 2000;

    private final Context context;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Showing starts when the view is handed out; onSplashAdClose follows SHOW_MS later. */
    public View getSplashView() {
        // The view here never calls onSplashAdClick, which the real SDK calls when the ad is
        // tapped.
        TextView view = new TextView(context);
        view.setText("Ad stand-in");
        view.setGravity(Gravity.CENTER);
        TTAdSdk.main().post(() -> listener.onSplashAdShow(this));
        TTAdSdk.main().postDelayed(() -> listener.onSplashAdClose(this, 0), SHOW_MS);
        return view;
    }
}
