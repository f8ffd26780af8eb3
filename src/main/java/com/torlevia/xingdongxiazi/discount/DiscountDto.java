/*
 * Reads the coupon reply in two levels: getData() gives the page and its getData() gives the rows.
 * Callers chain getData().getData(), and either level may be null.
 */
package com.torlevia.xingdongxiazi.discount;

import com.torlevia.xingdongxiazi.dto.BaseDto;

import java.util.List;

/**
 * Reply with a page of the user's coupons.
 */
public class DiscountDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * One page: its rows are in data.
     */
    public static class DataDTO {

        /**
         * The row type is fully qualified because this nested class has the same simple name,
         * DataDTO.
         */
        private List<com.torlevia.xingdongxiazi.discount.DataDTO> data;

        public List<com.torlevia.xingdongxiazi.discount.DataDTO> getData() {
            return data;
        }
    }
}
