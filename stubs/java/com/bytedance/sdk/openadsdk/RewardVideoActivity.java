package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's rewarded-video screen: a plain labelled screen that plays the ad it was started for
 * (the reward comes at once) and closes itself CLOSE_MS later, as a viewer closing the ad would. Back closes it too.
 * The app's screen below pauses while it shows and resumes when it closes, as on a device.
 */
public final class RewardVideoActivity extends Activity {
    static final long CLOSE_MS = 2000;
    /** The ad that the screen being started plays, handed over by TTRewardVideoAd.showRewardVideoAd. */
    static TTRewardVideoAd starting;

    private TTRewardVideoAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad stand-in: rewarded video");
        view.setGravity(Gravity.CENTER);
        setContentView(view);
        ad = starting;
        starting = null;
        if (ad == null) { // recreated after its ad closed: nothing to play
            finish();
            return;
        }
        ad.play();
        TTAdSdk.main().postDelayed(this::close, CLOSE_MS);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /** The viewer closes the ad: onAdClose, then the screen goes. */
    private void close() {
        if (isFinishing()) return;
        ad.close();
        finish();
    }
}
