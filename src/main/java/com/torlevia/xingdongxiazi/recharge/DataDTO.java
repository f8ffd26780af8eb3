/*
 * Parsed row with getters only. amount and createtime_text stay strings, so they display as sent,
 * and sorting or summing them needs parsing first.
 */
package com.torlevia.xingdongxiazi.recharge;

/**
 * One recharge record: what was bought, for how much, and when, all as text.
 */
public class DataDTO {

    private String goods_name;
    private String amount;
    private String createtime_text;

    public String getGoods_name() {
        return goods_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }
}
