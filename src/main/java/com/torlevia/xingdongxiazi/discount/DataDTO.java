/*
 * Holds one coupon row. Every field, including price, limit and the end date, stays a raw string,
 * so callers must parse numbers or dates themselves. A key missing from the reply leaves its field
 * null.
 */
package com.torlevia.xingdongxiazi.discount;

/**
 * One coupon: price off once the order reaches limit, valid until enddate; state tells whether it
 * is unused, used or expired.
 */
public class DataDTO {

    private String name;
    private String price;
    private String limit;
    private String enddate;
    private String state;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLimit() {
        return limit;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getState() {
        return state;
    }
}
