/*
 * The outer and middle classes hold no fields. The two innermost classes are empty types that only
 * tell the two kinds of row apart.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Only its nested types are used, as the row types of TaskAdapter (open ad tasks) and
 * TaskFinishedAdapter (finished ones); the rows are counted, not read.
 */
public class TaskDto {

    public static class DataDTO {

        public static class TaskDataDTO {
        }

        public static class TaskDataFinishDTO {
        }
    }
}
