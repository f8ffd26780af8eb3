package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's splash error. */
public final class CSJAdError {
    private final String msg;

    CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
