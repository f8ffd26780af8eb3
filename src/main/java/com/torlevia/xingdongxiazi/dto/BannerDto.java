/*
 * Extends BaseDto with data as a list of slides, each holding only an image string, kept in reply
 * order.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply with the shop's banner slides; each slide's image is a full url.
 */
public class BannerDto extends BaseDto {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
