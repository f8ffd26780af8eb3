/*
 * Adds a nested data object with one string, adpid, to BaseDto's code and msg. Callers reach it
 * through getData().getAdpid().
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of the ad risk check: with code 1, data.adpid is the ad slot to load.
 */
public class AdRiskDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String adpid;

        public String getAdpid() {
            return adpid;
        }
    }
}
