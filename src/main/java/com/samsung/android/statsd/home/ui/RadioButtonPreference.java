/*
 * Checkbox preference drawn as a radio-button row, with an optional colored second summary, an
 * optional settings button with its divider, and a dimmed look for disabled items. Setters store
 * values in fields and onBindViewHolder applies all of them on each bind. Only setSecondSummary
 * requests a rebind, so the other setters take effect at the next bind.
 */
package com.samsung.android.statsd.home.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.statsd.R;

public class RadioButtonPreference extends CheckBoxPreference {

    public String mSecondSummary;
    public ColorStateList mSecondSummaryColor;
    public boolean mSecondSummaryVisible;
    public boolean mShowSettingButton;
    public boolean mItemEnabled;
    public View.OnClickListener mSettingButtonClickListener;

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkBoxPreferenceStyle);
        setLayoutResource(R.layout.settings_item_with_radio_button);
        setWidgetLayoutResource(R.layout.preference_widget_radio_button);
        mSecondSummary = null;
        mSecondSummaryVisible = false;
        mShowSettingButton = false;
        mItemEnabled = true;
        // Defaults are: no second summary, hidden, no settings button, full opacity, and
        // colorBatteryGuardian as the summary color.
        mSecondSummaryColor = getContext().getColorStateList(R.color.colorBatteryGuardian);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Screen readers hear the title followed by ", " and then the selected or not selected string,
        // so the check state is announced with the row.
        String title = getTitle() + ", " +
                getContext().getString(isChecked() ? R.string.desc_selected : R.string.desc_not_selected);
        holder.itemView.setContentDescription(title);

        TextView secondSummaryView = holder.itemView.findViewById(R.id.second_summary);
        // Null text clears and hides the line; non-null text uses mSecondSummaryColor and shows
        // only while mSecondSummaryVisible is true.
        if (mSecondSummary != null) {
            secondSummaryView.setText(mSecondSummary);
            secondSummaryView.setTextColor(mSecondSummaryColor);
            secondSummaryView.setVisibility(mSecondSummaryVisible ? View.VISIBLE : View.GONE);
        } else {
            secondSummaryView.setText(null);
            secondSummaryView.setVisibility(View.GONE);
        }

        ImageView settingButtonView = (ImageView) holder.findViewById(R.id.setting_button);
        View configDivider = holder.findViewById(R.id.config_divider);
        // The listener is attached only when the button is shown, and a hidden button keeps any
        // listener an earlier bind gave it; the divider's visibility always matches the button's.
        if (mShowSettingButton) {
            settingButtonView.setOnClickListener(mSettingButtonClickListener);
            settingButtonView.setVisibility(View.VISIBLE);
            configDivider.setVisibility(View.VISIBLE);
        } else {
            settingButtonView.setVisibility(View.GONE);
            configDivider.setVisibility(View.GONE);
        }

        LinearLayout radioButtonFrame = holder.itemView.findViewById(android.R.id.widget_frame);
        LinearLayout contentFrame = holder.itemView.findViewById(R.id.list_item);
        // mItemEnabled only sets the opacity of the radio frame and content, 1.0 or 0.5; it does
        // not change the preference's enabled state.
        radioButtonFrame.setAlpha(mItemEnabled ? 1.0f : 0.5f);
        contentFrame.setAlpha(mItemEnabled ? 1.0f : 0.5f);
    }

    public void setShowSettingButton(boolean show) {
        mShowSettingButton = show;
    }

    public void setItemEnabled(boolean enabled) {
        mItemEnabled = enabled;
    }

    public void setOnSettingClickListener(View.OnClickListener listener) {
        mSettingButtonClickListener = listener;
    }

    /**
     * Replaces the constructor's default color; the new color is used from the next bind.
     */
    public void setSecondSummaryColor(ColorStateList color) {
        mSecondSummaryColor = color;
    }

    public void setSecondSummary(String summary) {
        mSecondSummary = summary;
        notifyChanged();
    }

    public void setSecondSummaryVisible(boolean visible) {
        mSecondSummaryVisible = visible;
    }
}
