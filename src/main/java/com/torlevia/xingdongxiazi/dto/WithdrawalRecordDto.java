/*
 * The reply nests data twice: the reply's data is one page, and that page's data is the list of
 * withdrawal rows.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply with a page of the user's withdrawals.
 */
public class WithdrawalRecordDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * One page: its rows are in data.
     */
    public static class DataDTO {

        /**
         * Fully qualified because this nested class is itself named DataDTO.
         */
        private List<com.torlevia.xingdongxiazi.withdrawalrecord.DataDTO> data;

        public List<com.torlevia.xingdongxiazi.withdrawalrecord.DataDTO> getData() {
            return data;
        }
    }
}
