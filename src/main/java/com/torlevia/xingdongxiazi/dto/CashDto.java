/*
 * Extends BaseDto with a data object holding money and coin_number. Both remain strings, so any
 * arithmetic needs parsing first.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of applyWithdraw: the balances left after the request, both as text.
 */
public class CashDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String money;
        private String coin_number;

        public String getMoney() {
            return money;
        }

        public String getCoin_number() {
            return coin_number;
        }
    }
}
