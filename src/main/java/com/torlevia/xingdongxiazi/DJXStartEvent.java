/*
 * Carries one public success flag, set in the constructor and readable by any bus subscriber.
 */
package com.torlevia.xingdongxiazi;

import com.torlevia.xingdongxiazi.utils.BusEvent;

/**
 * Bus event sent when a content SDK start finishes, with a flag that tells whether it succeeded.
 */
public class DJXStartEvent extends BusEvent {
    public boolean isSuccess;

    public DJXStartEvent(boolean success) {
        isSuccess = success;
    }
}
