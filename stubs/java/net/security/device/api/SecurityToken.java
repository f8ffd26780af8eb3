package net.security.device.api;

/** Stand-in for the device-risk SDK's token; code 10000 means OK. */
public final class SecurityToken {
    static final int OK = 10000;

    public final int code;
    public final String token;

    SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
