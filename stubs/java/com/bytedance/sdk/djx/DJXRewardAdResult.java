// Stand-in for the short-drama SDK's reward result that the host reports after its own rewarded ad.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }

    @Override
    public String toString() {
        return "DJXRewardAdResult{verify=" + verify + "}";
    }
}
