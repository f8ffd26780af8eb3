// Stand-in for the short-drama SDK's signed-in user.
package com.bytedance.sdk.djx.model;

public class DJXUser {
    /** The host's user id (the "ouid" of the sign string). */
    public String ouid;

    public DJXUser(String ouid) {
        this.ouid = ouid;
    }
}
