/*
 * Stores the schedule's start and end as preference longs and tests the current local time of day
 * against them.
 */
package apps.power.saving.feature.sleep.util;

import android.content.Context;

import app.device.stats.core.util.PreferenceUtil;

import java.util.Calendar;

/**
 * The sleep schedule, as times of day in ms since midnight (23:00 to 07:00 unless set).
 */
public class SleepTimeUtil {
    /**
     * 82,800,000 ms; DEFAULT_END_TIME is 25,200,000 ms.
     */
    public static final long DEFAULT_START_TIME = 23 * 3600000L;
    public static final long DEFAULT_END_TIME = 7 * 3600000L;

    public static long getStartTime(Context context) {
        return PreferenceUtil.getLong(context, "sleep_psm_start_time", DEFAULT_START_TIME);
    }

    public static void setStartTime(Context context, long time) {
        PreferenceUtil.putLong(context, "sleep_psm_start_time", time);
    }

    public static long getEndTime(Context context) {
        return PreferenceUtil.getLong(context, "sleep_psm_end_time", DEFAULT_END_TIME);
    }

    public static void setEndTime(Context context, long time) {
        PreferenceUtil.putLong(context, "sleep_psm_end_time", time);
    }

    public static long timeOfDay(long millis) {
        // Calendar.getInstance uses the default time zone, so the result is the local time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // For 23:05:30.250: ((23 * 60 + 5) * 60 + 30) * 1000 + 250 = 83,130,250.
        return ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60
                + calendar.get(Calendar.SECOND)) * 1000 + calendar.get(Calendar.MILLISECOND);
    }

    /**
     * Whether now lies in the schedule; a schedule that ends earlier in the day than it starts
     * runs past midnight.
     */
    public static boolean isInSleepTime(Context context) {
        long now = timeOfDay(System.currentTimeMillis());
        long start = getStartTime(context);
        long end = getEndTime(context);
        // With the defaults, start exceeds end: 01:00 (3,600,000) is before end and counts, while
        // 12:00 (43,200,000) does not. When start and end are equal, no time matches.
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }
}
