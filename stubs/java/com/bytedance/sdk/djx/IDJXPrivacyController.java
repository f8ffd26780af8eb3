// Stand-in for the short-drama SDK's privacy controller, which the host app overrides.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
