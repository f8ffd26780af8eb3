// Stand-in for the novel SDK's reader configuration: reward ad settings and the host's reader, locker and
// unlock listeners.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {
    /** MODE_CUSTOM: the host shows its own rewarded ad (INovUnlockListener.onShowCustomAd). */
    public enum NovRewardAdMode {
        MODE_CUSTOM
    }

    private String rewardCodeId;
    private NovRewardAdMode rewardAdMode = NovRewardAdMode.MODE_CUSTOM;
    private INovLockerInterceptor lockerInterceptor;
    private INovReaderListener readerListener;
    private INovUnlockListener unlockListener;

    public void setRewardCodeId(String id) {
        rewardCodeId = id;
    }

    public String getRewardCodeId() {
        return rewardCodeId;
    }

    public void setRewardAdMode(NovRewardAdMode mode) {
        rewardAdMode = mode;
    }

    public NovRewardAdMode getRewardAdMode() {
        return rewardAdMode;
    }

    public void setLockerInterceptor(INovLockerInterceptor interceptor) {
        lockerInterceptor = interceptor;
    }

    public INovLockerInterceptor getLockerInterceptor() {
        return lockerInterceptor;
    }

    public void setReaderListener(INovReaderListener listener) {
        readerListener = listener;
    }

    public INovReaderListener getReaderListener() {
        return readerListener;
    }

    public void setUnlockListener(INovUnlockListener listener) {
        unlockListener = listener;
    }

    public INovUnlockListener getUnlockListener() {
        return unlockListener;
    }
}
