/*
 * Turns timestamps and time strings into display text. Most methods take a time string and the
 * pattern it is written in, parse it with a new SimpleDateFormat and render it in another fixed
 * pattern; in those methods a parse error, a null pattern or any other exception is printed and
 * leaves an empty string. Several of them compare the parsed time with the current clock in the
 * default time zone and pick an output pattern by how far back the time lies. formatDisplayTimes
 * passes recent spans to getTimeRange for relative phrases. getTime and the current-time helpers
 * format epoch milliseconds, by default through the shared DEFAULT_DATE_FORMAT.
 */
package com.studio.sfkr.healthier.common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /* 时间格式 */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public final static SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    //日期转换大小
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    /**
     * A month counts as 30 days, so the month figures from getTimeRange are 30-day blocks, not
     * calendar months.
     */
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    /**
     * A year is twelve 30-day months, 360 days, which is 31,104,000 seconds and fits in an int.
     */
    private static final int seconds_of_1year = seconds_of_30days * 12;

    /**
     * Throwing here, and not only hiding the constructor, also stops instantiation through
     * reflection; the class holds only static helpers.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * time is epoch milliseconds; the text follows the given formatter's pattern and time zone.
     */
    public static String getTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String dtFormat(java.util.Date date, String fmtstr) {
        return getFormat(fmtstr).format(date);
    }

    /**
     * A new formatter is built on every call, so dtFormat accepts any pattern, but an invalid
     * pattern throws IllegalArgumentException to its caller.
     */
    private static final DateFormat getFormat(String fmtstr) {
        return new SimpleDateFormat(fmtstr);
    }

    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    /**
     * Gives only the time of day in the default time zone, so timestamps on different days can
     * give the same text; 90 seconds past a local midnight gives 00:01:30.
     */
    public static String getHMS(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(c.getTime());
    }

    /**
     * 格式化展示我们想展示的日期格式
     */
    public static String formatDisplayTime(String cdate, String dateFormat) {
        // Stays empty when cdate is null, when the text does not parse, or when any step throws.
        String format_datetime = "";
        try {
            if (cdate != null) {
                if (dateFormat == null) {
                    // Default pattern for text with a literal T, milliseconds and a numeric zone
                    // offset such as +0800.
                    dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
                }
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                Date nowDate = new Date();
                SimpleDateFormat syear = new SimpleDateFormat("yyyy");

                SimpleDateFormat yearMonthdayformat = new SimpleDateFormat("yyyy-MM-dd");

                // Formatting now as the year alone and parsing it back gives local midnight on the
                // first day of the current year, the cutoff for showing a full date.
                Date yearDate = syear.parse(syear.format(nowDate));
                yearDate = new Date(yearDate.getTime());

                // The same round trip with year, month and day gives local midnight at the start
                // of today.
                Date toDayDate = yearMonthdayformat.parse(yearMonthdayformat.format(nowDate));
                toDayDate = new Date(toDayDate.getTime());

                Date beforToDayDate = new Date(toDayDate.getTime() - 60 * 60 * 24 * 1000);
                // The L makes this long arithmetic: 30 days is 2,592,000,000 ms, beyond int's
                // 2,147,483,647, so int math would overflow. The result lies 30 days before
                // today's midnight.
                Date _2DaysDate = new Date(toDayDate.getTime() - 30L * 60 * 60 * 24 * 1000);
                if (date != null) {
                    SimpleDateFormat myFormatter = new SimpleDateFormat("MM-dd");
                    // Milliseconds elapsed since the parsed time; negative for a future time.
                    long l = nowDate.getTime() - date.getTime();

                    if (date.before(yearDate)) {
                        myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        format_datetime = myFormatter.format(date);
                    } else {
                        // A time after today's midnight and less than 24 hours old shows only
                        // HH:mm. A future time later today also lands here, because its negative l
                        // passes the check.
                        if (l < 60 * 60 * 24 * 1000 && date.after(toDayDate)) {
                            myFormatter = new SimpleDateFormat("HH:mm");
                            format_datetime = myFormatter.format(date);
                        } else if (date.after(beforToDayDate) && date.before(toDayDate)) {
                            myFormatter = new SimpleDateFormat("HH:mm");
                            format_datetime = "昨天" + myFormatter.format(date);
                        } else if (date.before(_2DaysDate) ) {
                            myFormatter = new SimpleDateFormat("MM-dd HH:mm");
                            format_datetime = myFormatter.format(date);
                        } else {
                            // The remaining times, for example one from 10 days ago, show the year
                            // as well as month, day and time.
                            myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            format_datetime = myFormatter.format(date);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // A failure leaves whatever text was set before it, which is normally the empty
            // string.
            e.printStackTrace();
        }
        return format_datetime;
    }


    /**
     * 格式化时间
     */
    public static String formatDisplayTimes(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                // Unlike formatDisplayTime there is no default pattern: a null dateFormat throws
                // NullPointerException, and the catch below turns that into an empty result.
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                Date nowDate = new Date();
                SimpleDateFormat syear = new SimpleDateFormat("yyyy");

                SimpleDateFormat yearMonthdayformat = new SimpleDateFormat("yyyy-MM-dd");

                Date yearDate = syear.parse(syear.format(nowDate));
                yearDate = new Date(yearDate.getTime());

                Date toDayDate = yearMonthdayformat.parse(yearMonthdayformat.format(nowDate));
                toDayDate = new Date(toDayDate.getTime());

                Date beforToDayDate = new Date(toDayDate.getTime() - 60 * 60 * 24 * 1000);
                if (date != null) {
                    SimpleDateFormat myFormatter = new SimpleDateFormat("MM-dd");
                    long l = nowDate.getTime() - date.getTime();

                    if (date.before(yearDate)) {
                        myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        format_datetime = myFormatter.format(date);
                    } else {
                        // Elapsed seconds as an int; the cast holds for spans up to about 68
                        // years.
                        int MIN = (int) (l / 1000);
                        if (MIN >= 1 * 60 * 60 * 24 * 30 * 12) {
                            myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                            format_datetime = myFormatter.format(date);
                        }
                        // This branch decides the result. A time more than 2,592,000 s (30 days)
                        // back this year shows month and day; anything newer, including a future
                        // time, becomes a relative phrase. For example 7,500,000 ms becomes 7,500
                        // s, and getTimeRange gives 2 hours ago.
                        if (MIN > 1 * 60 * 60 * 24 * 30) {
                            myFormatter = new SimpleDateFormat("MM-dd");
                            format_datetime = myFormatter.format(date);
                        } else
                            format_datetime = getTimeRange(l);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * 格式化时间
     12-12 14:12 包含月日 时分
     */
    public static String formatMDTimes(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                Date nowDate = new Date();

                if (date != null) {

                    // Elapsed seconds since the parsed time; negative when it lies in the future.
                    int MIN = (int) ((nowDate.getTime() - date.getTime()) / 1000);
                    // The test uses elapsed time, not calendar days: 86,400 s or more shows month,
                    // day and time. A time 23 hours ago on the previous calendar day still shows
                    // only HH:mm, as does any future time.
                    if (MIN >= 1 * 60 * 60 * 24) {
                        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd HH:mm");
                        format_datetime = format1.format(date);
                    } else {
                        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                        format_datetime = format1.format(date);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * 格式化时间
     2019-12-28
     */
    public static String formatYMDTimes(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    // The output keeps only the day; the time of day and the zone from the input
                    // pattern are dropped.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    format_datetime = format1.format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * 格式化时间
     12/28
     */
    public static String formatMD2Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    // Month and day without the year, so times a year apart give the same text.
                    SimpleDateFormat format1 = new SimpleDateFormat("MM/dd");
                    format_datetime = format1.format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    public static String formatMD3Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The current year must be read before setTime replaces the calendar's time
                    // with the parsed date. Swapping the two lines would compare the date's year
                    // with itself.
                    int year = calendar.get(Calendar.YEAR);
                    calendar.setTime(date);
                    // When the year matches in the default time zone, the year is dropped and
                    // Chinese month and day markers are used; other years include the year with
                    // its own marker.
                    if (calendar.get(Calendar.YEAR) == year) {
                        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
                        format_datetime = format1.format(date);
                    } else {
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
                        format_datetime = format1.format(date);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * Same parse-then-reformat steps as formatYMDTimes, differing only in the slash-separated
     * output.
     */
    public static String formatYMD3Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                    format_datetime = format1.format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * Dot-separated variant, with the same empty result on null input or failure.
     */
    public static String formatYMD2Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
                    format_datetime = format1.format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * Variant with Chinese year, month and day markers, plus hour and minute.
     */
    public static String formatYMDSFTimes(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    format_datetime = format1.format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * Chinese-marker variant without the time of day, the same as formatMD3Times' pattern for
     * other years.
     */
    public static String formatYMD4Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
                    format_datetime = format1.format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    // 根据结束时间返回服务状态文案，无结束时间视为终生服务
    public static String timecompare(String cdate, String dateFormat) {
        String format_datetime = "";
        Date otherDate = null;
        try {
            // A null or empty cdate skips parsing, so otherDate stays null and the
            // lifetime-service text is chosen below.
            if (!TextUtils.isEmpty(cdate)) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                // A parse failure, or a null dateFormat with non-empty text, jumps to the catch,
                // so the result is an empty string and not the lifetime text.
                otherDate = format.parse(cdate);
            }
            Date nowDate = new Date(System.currentTimeMillis());

            if (otherDate != null) {
                // Only a strictly later now counts as ended; an end time equal to now still shows
                // its date followed by the service-end text.
                if (nowDate.getTime() > otherDate.getTime()) {
                    return "服务已结束";
                } else {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
                    format_datetime = format1.format(otherDate) + "服务结束";
                }
            } else {
                format_datetime = "终生服务";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }


    public static String formatYMDSF2Times(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                if (date != null) {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    format_datetime = format1.format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    /**
     * 格式化时间
     * 显示月日 例如 12-12
     */
    public static String formatMTimes(String cdate, String dateFormat) {
        String format_datetime = "";
        try {
            if (cdate != null) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date date = format.parse(cdate);
                Date nowDate = new Date();

                if (date != null) {
                    int MIN = (int) ((nowDate.getTime() - date.getTime()) / 1000);
                    // Always month and day, whatever the year or the distance from now.
                    SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
                    format_datetime = format1.format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_datetime;
    }

    public static String getTimeRange(long time) {
        String reTime = "";
        // Whole seconds from the millisecond span. A negative span, for a future time, is below 60
        // and reads as just now.
        int Mill = (int) (time / 1000);
        if (Mill < seconds_of_1minute) {
            reTime = "刚刚";
        } else if (Mill < seconds_of_1hour) {
            reTime = (Mill / seconds_of_1minute) + "分钟前";
        } else if (Mill < seconds_of_1day) {
            reTime = (Mill / seconds_of_1hour) + "小时前";
        } else if (Mill < seconds_of_30days) {
            // Each bucket uses integer division, so 172,799 s, just under two days, shows 1 day
            // ago.
            reTime = (Mill / seconds_of_1day) + "天前";
        } else if (Mill < seconds_of_1year) {
            // Months are 30-day blocks up to 360 days; for example 5,184,000 s gives 2 months ago.
            // A span of 360 days or more matches no branch and returns an empty string.
            reTime = (Mill / seconds_of_30days) + "月前";
        }

        return reTime;
    }

    public static String getCurrTime() {
        // Today's date in the default time zone, formatted with a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }


    /**
     * Parses the time as UTC and returns Date.toString() text, which is in the default time zone.
     * Returns null on a parse error. A null argument throws NullPointerException, which is not
     * caught.
     */
    public static String utcToLocal(String time) {
        // Parsing stops where the pattern ends, so trailing text such as fractional seconds or a
        // zone suffix is ignored, and the time is always read as UTC.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = null;
        try {
            Date date = sFormat.parse(time);
            dateString = date.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 分秒格式
     **/
    public static String getPlayTimeRange(double time) {
        int mMinites = 0;
        int mSeconds = 0;

        // The int cast cuts off fractional seconds: 125.7 gives 125 s, which splits into 2 minutes
        // and 5 seconds and renders as 02‘05“.
        mSeconds = (int) (time / 1);
        mMinites = (mSeconds / 60);
        mSeconds = mSeconds % 60;
        if (mSeconds == 0) {
            mSeconds = 0;
        }

        // An input under one second, including zero, gives both fields as zero.
        if (mSeconds == 0 && mMinites == 0) {
            return "00\u2018" + "00\u201c";
        }
        StringBuilder currentTime = new StringBuilder();
        // Minutes are padded to two digits but not capped, so 100 minutes prints as 100 followed
        // by the single mark.
        if (mMinites == 0) {
            currentTime.append("00\u2018");
        } else if (mMinites < 10) {
            currentTime.append("0").append(mMinites).append("\u2018");
        } else {
            currentTime.append(mMinites).append("\u2018");
        }

        // Seconds run from 0 to 59 after the modulo and get the same two-digit padding, ending
        // with the double mark.
        if (mSeconds == 0) {
            currentTime.append("00\u201c");
        } else if (mSeconds < 10) {
            currentTime.append("0").append(mSeconds).append("\u201c");
        } else {
            currentTime.append(mSeconds).append("\u201c");
        }
        return currentTime.toString();

    }


}
