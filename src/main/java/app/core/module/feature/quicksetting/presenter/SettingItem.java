/*
 * Holds one setting row's state for the presenter. The type, the shown values and the row never
 * change; only the checked flag changes as the user toggles the row.
 */
package app.core.module.feature.quicksetting.presenter;

import androidx.preference.Preference;

/**
 * One quick setting: its type (0 motion smoothness, 1 brightness, 2 screen timeout, 3
 * resolution, -1 missing), the value it had when shown (for brightness, subValue is the mode),
 * whether it is checked for applying, and its row.
 */
public class SettingItem {
    public final int type;
    public final int value;
    public final int subValue;
    /**
     * Not final, since setChecked changes it while the other fields stay as they were built.
     */
    public boolean checked;
    public final Preference preference;

    public SettingItem(int type, int value, int subValue, boolean checked, Preference preference) {
        this.type = type;
        this.value = value;
        this.subValue = subValue;
        this.checked = checked;
        this.preference = preference;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getSubValue() {
        return subValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Preference getPreference() {
        return preference;
    }
}
