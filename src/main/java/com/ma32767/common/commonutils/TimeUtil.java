package com.ma32767.common.commonutils;

import com.ma32767.common.R;
import com.ma32767.common.baseapp.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times: milliseconds on the device, seconds ("php" timestamps) from the server.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHMofChinese = "yyyy年MM月dd日 HH:mm";

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Current time in seconds.
     */
    public static long getCurrentTimestampForPhp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Formats a server timestamp in seconds with pattern.
     */
    public static String formatData(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Start (00:00:00.000) of the day holding timestamp, in milliseconds.
     */
    public static long getDailyStartTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * End (23:59:59.999) of the day holding timestamp, in milliseconds.
     */
    public static long getDailyEndTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * How long ago a server timestamp (seconds) was: just now, minutes or hours ago within a day,
     * otherwise the date.
     */
    public static String getfriendlyTime(long seconds) {
        long diff = getCurrentTimestampForPhp() - seconds;
        if (diff < 60) {
            return BaseApplication.getInstance().getString(R.string.just_now);
        }
        if (diff < 3600) {
            return BaseApplication.getInstance().getString(R.string.minutes_ago, diff / 60);
        }
        if (diff < 86400) {
            return BaseApplication.getInstance().getString(R.string.hours_ago, diff / 3600);
        }
        return formatData(dateFormatYMDHM, seconds);
    }
}
