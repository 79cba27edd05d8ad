package app.core.module.feature.quicksetting.util;

import com.samsung.android.statsd.R;

import java.util.Map;

/**
 * The texts of the setting values the quick-settings screen shows.
 */
public class SettingValueMaps {
    /** Screen timeouts in ms. */
    public static final Map<Integer, Integer> SCREEN_TIMEOUT_RES_IDS = Map.of(
            15000, R.string.timeout_15_seconds,
            30000, R.string.timeout_30_seconds,
            60000, R.string.timeout_1_minute,
            120000, R.string.timeout_2_minutes,
            300000, R.string.timeout_5_minutes,
            600000, R.string.timeout_10_minutes,
            1800000, R.string.timeout_30_minutes);

    /** Screen resolutions as SettingsUtil reads them. */
    public static final Map<Integer, Integer> RESOLUTION_RES_IDS = Map.of(
            0, R.string.resolution_hd,
            1, R.string.resolution_fhd,
            2, R.string.resolution_wqhd);
}
