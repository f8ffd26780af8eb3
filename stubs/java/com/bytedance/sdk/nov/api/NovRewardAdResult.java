// Stand-in for the novel SDK's reward result that the host reports after its own rewarded ad.
package com.bytedance.sdk.nov.api;

import java.util.Map;

public class NovRewardAdResult {
    private final boolean verify;
    private final Map<String, Object> extra;

    public NovRewardAdResult(boolean verify, Map<String, Object> extra) {
        this.verify = verify;
        this.extra = extra;
    }

    public boolean isVerify() {
        return verify;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "NovRewardAdResult{verify=" + verify + ", extra=" + extra + "}";
    }
}
