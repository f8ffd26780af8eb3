/*
 * Extends BaseDto with a list of task rows. coin and both counts are ints, while the status and
 * routing fields stay strings. Callers choose the behaviour from front_page and compare
 * task_status as text.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply of tasklist: one row per daily task. An empty front_page means a watch-an-ad task;
 * otherwise it is the activity to open, with condition as its url and jump_word as its keyword.
 */
public class DailyTaskDto extends BaseDto {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String task_name;
        /**
         * Primitive ints: a key the reply omits reads as 0 rather than null.
         */
        private int coin;
        private int finish_count;
        private int condition_count;
        /**
         * "2" means done.
         */
        private String task_status;
        /**
         * A key the reply omits leaves this null rather than empty, so callers have null and empty
         * as two separate cases to handle.
         */
        private String front_page;
        private String condition;
        private String jump_word;

        public String getTask_name() {
            return task_name;
        }

        public int getCoin() {
            return coin;
        }

        public int getFinish_count() {
            return finish_count;
        }

        public int getCondition_count() {
            return condition_count;
        }

        public String getTask_status() {
            return task_status;
        }

        public String getFront_page() {
            return front_page;
        }

        public String getCondition() {
            return condition;
        }

        public String getJump_word() {
            return jump_word;
        }
    }
}
