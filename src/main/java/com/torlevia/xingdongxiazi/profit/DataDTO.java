/*
 * One parsed ledger row, read through getters. number is an int, so amounts are whole units, and
 * its sign alone separates income from spending: for example, 5 shows as income and -3 as
 * spending.
 */
package com.torlevia.xingdongxiazi.profit;

/**
 * One coin or commission record. number is signed: income is positive, spending negative.
 */
public class DataDTO {

    private int number;
    private String remark;
    private String type_name;
    private String create_at;

    public int getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCreate_at() {
        return create_at;
    }
}
