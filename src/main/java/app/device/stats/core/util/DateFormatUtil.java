/*
 * Converts between epoch milliseconds and short date or time text. Each call builds a new
 * SimpleDateFormat in the locale that getLocale picks, so no formatter is shared between threads.
 */
package app.device.stats.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
  // Language tags for which the device locale is used instead of English.
  public static final String[] SUPPORTED_LANGUAGES = {"vi-VN", "ko-KR", "zh-Hans"};

  /**
   * Throws ParseException when the start of the text holds no matching date. The pattern has no
   * time fields, so the result is midnight in the default time zone.
   */
  public static long parseDate(String date) throws ParseException{
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", getLocale());
    Date d=formatter.parse(date);
    return d.getTime();
  }

  public static String formatDate(Long time) {
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", getLocale());
    // A null time becomes the text "null" before parsing, so it throws NumberFormatException.
    return formatter.format(new Date(Long.parseLong(String.valueOf(time))));
  }

  public static String formatDateTime(long timeMillis){
    return new SimpleDateFormat("MMM dd, HH:mm", getLocale()).format(new Date(timeMillis));
  }

  public static String formatTime(long timeMillis){
    return new SimpleDateFormat("HH:mm", getLocale()).format(new Date(timeMillis));
  }



  /**
   * Keeps the device locale only when its tag starts with a listed entry. For example, zh-Hans-CN
   * matches, while zh-CN and a bare vi fall back to English.
   */
  public static Locale getLocale(){
    Locale locale=Locale.getDefault();
    for(String l: SUPPORTED_LANGUAGES){
      if(locale.toLanguageTag().startsWith(l)){
        return locale;
      }
    }
    return Locale.ENGLISH;
  }
}
