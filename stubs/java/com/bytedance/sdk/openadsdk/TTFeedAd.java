package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** Stand-in for the ad SDK's feed ad: a plain labelled view, rendered on request. */
public final class TTFeedAd {
    private final TextView view;
    private final int width;
    private final int height;
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context, int width, int height) {
        view = new TextView(context);
        view.setText("Ad stand-in");
        this.width = width;
        this.height = height;
    }

    public View getAdView() {
        return view;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds here and never calls onRenderFail, unlike the real SDK, where rendering can
     * fail.
     */
    public void render() {
        MediationExpressRenderListener l = listener;
        TTAdSdk.main().post(() -> l.onRenderSuccess(view, width, height, true));
    }
}
