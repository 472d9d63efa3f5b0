package com.galviza.adsdk.utils;

import java.util.Calendar;

/**
 * Date helpers of the ad SDK.
 */
public class DateUtils {

    /** Whether millis falls on today's calendar date in the default time zone. */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
