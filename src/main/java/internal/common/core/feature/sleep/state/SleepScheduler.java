/*
 * Sets or cancels two daily repeating wake-up alarms that broadcast ACTION_ALARM to this package
 * at the schedule's start and end, each keyed by its request code so it can be replaced or
 * cancelled.
 */
package internal.common.core.feature.sleep.state;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import apps.power.saving.feature.sleep.util.SleepTimeUtil;

/**
 * The alarms at the start (request code 1) and the end (2) of the sleep schedule.
 */
public class SleepScheduler {
    public static final String ACTION_ALARM = "com.samsung.android.statsd.sleeppsm.ALARM";

    public static boolean isInSchedule(Context context) {
        return SleepTimeUtil.isInSleepTime(context);
    }

    public static PendingIntent alarmIntent(Context context, int requestCode) {
        Intent intent = new Intent(ACTION_ALARM).setPackage(context.getPackageName()).putExtra("requestCode", requestCode);
        // The request code is both the PendingIntent's code and an extra, so the two alarms stay
        // distinct and the receiver can tell them apart; FLAG_UPDATE_CURRENT refreshes the extra
        // on reuse.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the daily alarms of the schedule, or cancels them.
     */
    public static void schedule(Context context, boolean enabled) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();
        // Start and end times are offsets from midnight; subtracting the time of day from now
        // gives today's midnight.
        long midnight = now - SleepTimeUtil.timeOfDay(now);
        long[] times = {SleepTimeUtil.getStartTime(context), SleepTimeUtil.getEndTime(context)};
        for (int requestCode = 1; requestCode <= 2; requestCode++) {
            PendingIntent alarm = alarmIntent(context, requestCode);
            alarmManager.cancel(alarm);
            if (enabled) {
                long at = midnight + times[requestCode - 1];
                // A time already past today moves to tomorrow: at 23:00 with a 22:00 start, the
                // first start alarm fires at 22:00 the next day.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at <= now ? at + AlarmManager.INTERVAL_DAY : at,
                        AlarmManager.INTERVAL_DAY, alarm);
            }
        }
    }
}
