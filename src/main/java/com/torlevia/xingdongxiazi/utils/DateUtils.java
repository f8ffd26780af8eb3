/*
 * Formats dates as month.day strings for today or for a window of days around today, and formats
 * epoch milliseconds as full timestamps, all in the device's default time zone.
 */
package com.torlevia.xingdongxiazi.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        Date currentDate = new Date();
        return sdf.format(currentDate);
    }

    /**
     * Returns today plus neighbouring days, normally three before and three after, as month.day
     * strings in date order.
     */
    public static List<String> getCurrentNearDate(){
        List<String> dateList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();

        // 设置当前日期
        Date currentDate = new Date();
        calendar.setTime(currentDate);

        // 获取当前日期在这个月中是第几天
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 获取这个月的总天数
        int totalDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 计算前三天和后三天，考虑到边界情况
        int daysBeforeToShow = Math.min(3, currentDay - 1);
        int daysAfterToShow = Math.min(3, totalDaysInMonth - currentDay);

        // 确保总共显示至少6天，优先调整前或后的天数
        if (daysBeforeToShow + daysAfterToShow < 6) {
            if (daysBeforeToShow < 3) {
                daysAfterToShow = 6 - daysBeforeToShow;
            } else if (daysAfterToShow < 3) {
                daysBeforeToShow = 6 - daysAfterToShow;
            }
        }

        // 添加前面的日期
        for (int i = daysBeforeToShow; i > 0; i--) {
            // The calendar is reset to today before each offset so the steps do not accumulate.
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            Date previousDate = calendar.getTime();
            dateList.add(sdf.format(previousDate));
        }

        // 添加当前日期
        calendar.setTime(currentDate);
        Date currentDateObj = calendar.getTime();
        dateList.add(sdf.format(currentDateObj));

        // 添加后面的日期
        for (int i = 1; i <= daysAfterToShow; i++) {
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date nextDate = calendar.getTime();
            dateList.add(sdf.format(nextDate));
        }
        return dateList;
    }

    // 格式化时间戳（毫秒）
    public static String longToDate(long millis) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sd.format(new Date(millis));
    }
}
