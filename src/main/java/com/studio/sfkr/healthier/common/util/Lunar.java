/*
 * Converts a Gregorian day to a lunar month and day. It counts whole days since 1900-01-31,
 * subtracts lunar year lengths, then subtracts month lengths with any leap month in its place, and
 * the remainder gives the day. All lengths come from the packed LUNAR_INFO table through yearDays,
 * monthDays, leapMonth and leapDays. The result is fixed at construction, and toString renders it
 * in Chinese.
 */
package com.studio.sfkr.healthier.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a day from 1900-01-31 (lunar 1900, first month, first day) to the end
 * of 2049. toString gives the month and day, e.g. "八月十五", "闰四月初二", "腊月廿九".
 */
public class Lunar {

    /**
     * One entry per lunar year from 1900: bits 4-15 say which of months 1-12 have 30 days (bit 15
     * is month 1), bits 0-3 the leap month (0 for none), and bit 16 whether that leap month has 30
     * days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04bd7, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0
    };

    /**
     * Indexed by month - 1, so months 11 and 12 are named 冬 and 腊.
     */
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * DIGITS[n - 1] is the character for n, from 1 to 10.
     */
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int month;
    private final int day;
    private final boolean leap;

    public Lunar(Calendar cal) {
        // Both dates are built in UTC with cleared fields, so their difference is a whole number
        // of days with no daylight-saving shift. Only the year, month and day of cal are read, so
        // its time and zone do not matter.
        Calendar base = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        Calendar target = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        target.clear();
        target.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // For example, 1900-02-10 gives offset 10, which later becomes the first month, day 11.
        int offset = (int) ((target.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
        if (offset < 0) {
            throw new IllegalArgumentException("Lunar dates start at 1900-01-31");
        }

        int y = 1900;
        int days = yearDays(y);
        // Stops at the table's last year so the LUNAR_INFO lookups stay in bounds.
        while (y < 1900 + LUNAR_INFO.length - 1 && offset >= days) {
            offset -= days;
            y++;
            days = yearDays(y);
        }

        int leapMonth = leapMonth(y);
        boolean isLeap = false;
        int m = 1;
        // After the regular month equal to leapMonth, the leap month of the same number comes next
        // with its own length, and only then does m advance.
        while (m <= 12) {
            int monthLength = isLeap ? leapDays(y) : monthDays(y, m);
            if (offset < monthLength) {
                break;
            }
            offset -= monthLength;
            // With leapMonth 4, the order is month 4, then leap month 4, then month 5.
            if (leapMonth > 0 && m == leapMonth && !isLeap) {
                isLeap = true;
            } else {
                isLeap = false;
                m++;
            }
        }
        month = m;
        leap = isLeap;
        // offset is zero-based within the month, so 0 is day 1.
        day = offset + 1;
    }

    private static int yearDays(int y) {
        // 348 is 12 × 29. Each set bit for a 30-day month adds one day, and the leap month's days
        // are added at the end.
        int sum = 348;
        // bit runs from 0x8000 down to 0x10, which covers the twelve month bits 15 to 4.
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[y - 1900] & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // 0x10000 >> m selects bit 15 for month 1 down to bit 4 for month 12.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    /** 初一 … 初十, 十一 … 十九, 二十, 廿一 … 廿九, 三十. */
    private static String dayName(int d) {
        // d ranges from 1 to 30. For example, 15 gives "十" + DIGITS[4], which is "十五".
        if (d <= 10) {
            return "初" + DIGITS[d - 1];
        }
        if (d < 20) {
            return "十" + DIGITS[d - 11];
        }
        if (d == 20) {
            return "二十";
        }
        if (d < 30) {
            // For example, 25 gives "廿" + DIGITS[4], which is "廿五".
            return "廿" + DIGITS[d - 21];
        }
        return "三十";
    }

    @Override
    public String toString() {
        // For example, month 11, day 1, not leap gives "冬月初一".
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + dayName(day);
    }
}
