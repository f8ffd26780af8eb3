/*
 * Unlike most replies, data is a primitive int, so an absent value reads as 0, which matches none
 * of the listed actions.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of the risk server's device check: data is the action (1 sign out, 2 warn, 3 nothing) and
 * msg the text to show.
 */
public class DeviceRiskDto extends BaseDto {

    private int data;

    public int getData() {
        return data;
    }
}
