/*
 * Follows the two-level paged shape: getData().getData() returns the rows, and each level may be
 * null.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply of getUserCoinRecord: a page of coin or commission records.
 */
public class CoinRecord extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * One page: its rows are in data.
     */
    public static class DataDTO {

        /**
         * The rows are fully qualified from the profit package because this enclosing nested class
         * is also named DataDTO.
         */
        private List<com.torlevia.xingdongxiazi.profit.DataDTO> data;

        public List<com.torlevia.xingdongxiazi.profit.DataDTO> getData() {
            return data;
        }
    }
}
