// Stand-in for the short-drama SDK's unlock ad mode: MODE_SPECIFIC = the host shows its own ad (showCustomAd),
// MODE_COMMON = the SDK's built-in ad.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC, MODE_COMMON
}
