package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's load type; the stand-in serves every type the same way. */
public enum TTAdLoadType {
    LOAD
}
