// Stand-in for the novel SDK's chapter-unlock listener (reward mode MODE_CUSTOM: the host shows the ad).
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {
    /** The user tapped unlock on the locked page. */
    void onUnlockStart(NovStory story, NovPage page);

    /** success = the page's chapter is now unlocked (errorStatus null); otherwise errorStatus says why. */
    void onUnlockEnd(boolean success, UnlockErrorStatus errorStatus, NovStory story, NovPage page);

    void onShowCustomAd(CustomAdCallback callback);

    interface CustomAdCallback {
        void onShow(String ecpm);

        void onRewardVerify(NovRewardAdResult result);
    }

    enum UnlockErrorStatus {
        REWARD_NOT_VERIFIED
    }
}
