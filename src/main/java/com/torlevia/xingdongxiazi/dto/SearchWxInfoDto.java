/*
 * Parsed reply exposing the two binding flags as plain ints, read through getters only. Each field
 * starts at 0, which reads as unbound, until parsing sets it.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of checkAccount. Callers read the WeChat binding under two names, bind_open and
 * bind_weixin_open (0 unbound, 1 bound), so data carries both.
 */
public class SearchWxInfoDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int bind_open;
        private int bind_weixin_open;

        public int getBind_open() {
            return bind_open;
        }

        public int getBind_weixin_open() {
            return bind_weixin_open;
        }
    }
}
