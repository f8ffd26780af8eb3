/*
 * Extends BaseDto with data typed as a plain string rather than an object.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of the risk server's getRiskKey: data is the device-check key itself.
 */
public class AliyunKeyDto extends BaseDto {

    private String data;

    public String getData() {
        return data;
    }
}
