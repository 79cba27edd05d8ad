package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the device maker's switch preference screen (not served): a row that opens its
 * screen when tapped (the click listener) and carries a switch that flips the setting (the
 * change listener).
 */
public class SeslSwitchPreferenceScreen extends SwitchPreferenceCompat {

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the row opens the screen; it leaves the switch as it is. */
    @Override
    protected void onClick() {
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The switch takes its own taps: it toggles, and SwitchPreferenceCompat's checked-change
        // listener on it calls the change listener once and keeps the new value.
        View switchView = holder.findViewById(R.id.switchWidget);
        if (switchView != null) {
            switchView.setClickable(true);
        }
    }
}
