// Stand-in for the short-drama SDK's unlock session type.
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT, UNLOCKTYPE_CONTINUES
}
