/*
 * Static wrappers that read or write one typed value in the default SharedPreferences, fetching
 * them from the given context on every call.
 */
package app.device.stats.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * All methods use the default SharedPreferences of the context. Writes go through apply(), which
 * returns before the disk write and reports no failure.
 */
public class PreferenceUtil {
  /**
   * apply() updates the in-memory map before returning, so a getBoolean made right after this call
   * already sees the new value.
   */
  public static void putBoolean(Context context, String key, boolean value) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public static boolean getBoolean(Context context, String key, boolean defaultValue) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPref.getBoolean(key, defaultValue);
  }

  /**
   * A missing key yields an empty string, so an absent key looks the same as a stored empty one. A
   * key that holds a non-string value throws ClassCastException.
   */
  public static String getString(Context context, String key) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPref.getString(key, "");
  }

  /**
   * SharedPreferences treats a null value the same as remove(key).
   */
  public static void putString(Context context, String key, String value) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putString(key, value);
    editor.apply();
  }

  /**
   * Removing a key that is not present changes nothing.
   */
  public static void remove(Context context, String key) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.remove(key);
    editor.apply();
  }

  public static int getInt(Context context, String key, int defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
  }

  public static void putInt(Context context, String key, int value) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
  }

  /**
   * Throws ClassCastException if the key was written with putInt, so int and long values must not
   * share a key.
   */
  public static long getLong(Context context, String key, long defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
  }

  public static void putLong(Context context, String key, long value) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
  }
}
