/*
 * Builds an AlertDialog in code from two TimePickers under labels, seeded from a bundle. Done
 * packs both pickers back into a new bundle for the listener. Every close, whether by button, back
 * or dismiss(), reports through onDismiss whether Done was pressed. The listener may be set after
 * construction, because both callbacks read the field when they fire.
 */
package apps.power.saving.feature.home.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.samsung.android.statsd.R;

/**
 * A dialog to pick the start and the end of the sleep schedule. The times go in and out as a
 * bundle of start_hour, start_min, end_hour and end_min.
 */
public class SleepTimePicker {
    public interface Listener {
        void onTimeSelected(Bundle bundle);

        /** The dialog closed; canceled when no time was picked. */
        void onDismiss(boolean canceled);
    }

    public final AlertDialog dialog;
    public final TimePicker startPicker;
    public final TimePicker endPicker;
    public Listener listener;
    /**
     * Starts true and becomes false only when Done is pressed; the dismiss listener reports it.
     */
    public boolean canceled = true;

    public SleepTimePicker(Context context, Bundle times) {
        // A key missing from times reads as 0, so that picker starts at 00:00.
        startPicker = picker(context, times.getInt("start_hour"), times.getInt("start_min"));
        endPicker = picker(context, times.getInt("end_hour"), times.getInt("end_min"));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(context, R.string.sleep_psm_start));
        content.addView(startPicker);
        content.addView(label(context, R.string.sleep_psm_end));
        content.addView(endPicker);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.sleep_psm_schedule)
                .setView(content)
                .setPositiveButton(R.string.done, (d, which) -> {
                    // Set before the dialog closes itself after this click, so the onDismiss that
                    // follows reports false; onTimeSelected is called before it.
                    canceled = false;
                    Bundle picked = new Bundle();
                    picked.putInt("start_hour", startPicker.getHour());
                    picked.putInt("start_min", startPicker.getMinute());
                    picked.putInt("end_hour", endPicker.getHour());
                    picked.putInt("end_min", endPicker.getMinute());
                    if (listener != null) {
                        listener.onTimeSelected(picked);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss(canceled);
            }
        });
    }

    private static TimePicker picker(Context context, int hour, int minute) {
        TimePicker picker = new TimePicker(context);
        // The picker follows the user's 12/24-hour system setting; the hour it returns stays 0 to
        // 23 either way.
        picker.setIs24HourView(DateFormat.is24HourFormat(context));
        picker.setHour(hour);
        picker.setMinute(minute);
        return picker;
    }

    private static TextView label(Context context, int text) {
        TextView label = new TextView(context);
        label.setText(text);
        return label;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
