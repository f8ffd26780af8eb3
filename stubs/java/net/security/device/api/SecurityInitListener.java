package net.security.device.api;

/** Stand-in for the device-risk SDK's init callback. */
public interface SecurityInitListener {
    void onInitFinish(int code);
}
