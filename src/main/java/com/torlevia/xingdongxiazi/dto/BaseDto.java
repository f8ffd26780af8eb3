/*
 * Fields are private and have getters only, so their values come solely from deserialisation. An
 * absent code stays 0, which is not the success value.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * The code and msg of a server reply, code 1 meaning success. It has no data field, so it can read
 * any reply whatever its data holds; the replies with a typed data extend it.
 */
public class BaseDto {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
