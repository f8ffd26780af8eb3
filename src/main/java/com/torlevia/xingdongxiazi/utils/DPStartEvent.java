/*
 * Bus event carrying a single flag for whether a start succeeded.
 */
package com.torlevia.xingdongxiazi.utils;

public class DPStartEvent extends BusEvent {
    public boolean isSuccess;

    public DPStartEvent(boolean success){
        isSuccess=success;
    }
}
