package com.pelrovik.pbx.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date string helpers. Parsing and formatting both use the default time zone.
 */
public class TimeUtil {

    /**
     * Reads timeString with srcFormat and writes it again with dstFormat, e.g.
     * ("yyyy-MM-dd HH:mm:ss", "2024-03-05 14:07:00", "MM-dd") gives "03-05". A string that does
     * not match srcFormat is returned unchanged.
     */
    public static String getTimeLocalString(String srcFormat, String timeString, String dstFormat) {
        try {
            Date date = new SimpleDateFormat(srcFormat).parse(timeString);
            return new SimpleDateFormat(dstFormat).format(date);
        } catch (ParseException e) {
            return timeString;
        }
    }

    /**
     * The current time in milliseconds.
     */
    public static long getTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * Formats a time in milliseconds with the given pattern.
     */
    public static String getTimeString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }
}
