/*
 * Parsed reply wrapping a single reward amount. number stays a string, so any arithmetic on it
 * needs parsing first.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of getUserCoin: data.number is the reward just granted, kept as text (for example "2" or
 * "0.5").
 */
public class RedPacketDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String number;

        public String getNumber() {
            return number;
        }
    }
}
