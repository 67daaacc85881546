package com.studio.sfkr.healthier.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Today's date and time as text, the month list of the points pages, and parsing of the server's
 * ISO-8601 times.
 */
public class DateUtil {

    /** e.g. 2017-11-22T18:33:51, then an optional fraction and an optional zone (Z or +08:00). */
    private static final Pattern SERVER_TIME = Pattern.compile(
            "^(\\d{4}-\\d{1,2}-\\d{1,2})(?:[T ](\\d{1,2}:\\d{1,2}(?::\\d{1,2})?)(?:\\.\\d+)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$");

    /** "yyyy-MM-dd", e.g. "2019-03-07". */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** "HH:mm", e.g. "09:05". */
    public static String getTodayTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * The month i months before the current one, as "yyyy-MM" (the month filter the points
     * records take): 0 is this month, 11 the month eleven months ago.
     */
    public static String getLast12Months(int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -i);
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * A server time as a java.sql.Timestamp, whose text is "yyyy-MM-dd HH:mm:ss.f" in the device's
     * zone, so its first 16 characters are "yyyy-MM-dd HH:mm".
     */
    public static Timestamp formatSQLDate(String time) throws ParseException {
        Date date = parseServerTime(time);
        if (date == null) {
            throw new ParseException("Unparseable date: \"" + time + "\"", 0);
        }
        return new Timestamp(date.getTime());
    }

    /** "HH:mm" text (a service hour) as milliseconds, e.g. "08:30" is 8:30 on 1970-01-01, local. */
    public static long dateToStamp(String s) throws ParseException {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(s).getTime();
    }

    /**
     * Parses "yyyy-MM-dd", "yyyy-MM-dd HH:mm[:ss]" and "yyyy-MM-ddTHH:mm:ss[.fff][Z|+08:00]". A
     * time without a zone is read in the device's zone. Returns null for anything else.
     */
    static Date parseServerTime(String time) {
        if (time == null) {
            return null;
        }
        Matcher m = SERVER_TIME.matcher(time.trim());
        if (!m.matches()) {
            return null;
        }
        String clock = m.group(2) == null ? "00:00:00" : m.group(2);
        if (clock.split(":").length == 2) {
            clock += ":00";
        }
        String zone = m.group(3);
        try {
            if (zone == null) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(m.group(1) + " " + clock);
            }
            zone = "Z".equals(zone) ? "+0000" : zone.replace(":", "");
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US).parse(m.group(1) + " " + clock + zone);
        } catch (ParseException e) {
            return null;
        }
    }
}
