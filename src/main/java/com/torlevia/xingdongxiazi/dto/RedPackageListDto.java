/*
 * Parsed reply whose data is a list of groups. Each row exposes only its name and image url
 * through getters, with no setters, so values come only from parsing.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply listing the red-packet groups, each with a name and an image url.
 */
public class RedPackageListDto extends BaseDto {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
