/*
 * Turns a time of day in milliseconds into a clock string, 24-hour or 12-hour.
 */
package apps.power.saving.feature.util;

import java.util.Locale;

/**
 * Times of day, given in ms since midnight.
 */
public class TimeFormatUtil {
    /** "23:05", or "11:05 PM" on a 12-hour clock. */
    public static String formatTime(long timeOfDay, boolean is24Hours) {
        // Whole days drop out. 83,130,250 ms gives 1385 minutes and hour 23, and 0 gives 12:00 AM.
        int minutes = (int) (timeOfDay / 60000 % (24 * 60));
        int hour = minutes / 60;
        if (is24Hours) {
            return String.format(Locale.getDefault(), "%02d:%02d", hour, minutes % 60);
        }
        return String.format(Locale.getDefault(), "%d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minutes % 60,
                hour < 12 ? "AM" : "PM");
    }
}
