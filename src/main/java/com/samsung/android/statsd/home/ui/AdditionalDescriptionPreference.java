/*
 * Preference group row using the additional-description layout, which adds a second summary line
 * under the usual title and summary. The text and its visibility flag are kept in fields and only
 * applied in onBindViewHolder, so the setters change what the next bind draws.
 */
package com.samsung.android.statsd.home.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.statsd.R;

public class AdditionalDescriptionPreference extends PreferenceGroup {

    public String mSecondSummary;
    public boolean mSecondSummaryVisible;

    public AdditionalDescriptionPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceStyle);
        setLayoutResource(R.layout.settings_item_additional_description);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.itemView.setContentDescription(getTitle());

        TextView secondSummaryView = holder.itemView.findViewById(R.id.second_summary);
        // A null summary clears the text and hides the view whatever the flag says; non-null text
        // is shown only while mSecondSummaryVisible is true.
        if (mSecondSummary != null) {
            secondSummaryView.setText(mSecondSummary);
            ColorStateList color = getContext().getColorStateList(R.color.colorBatteryGuardian);
            secondSummaryView.setTextColor(color);
            secondSummaryView.setVisibility(mSecondSummaryVisible ? View.VISIBLE : View.GONE);
        } else {
            secondSummaryView.setText(null);
            secondSummaryView.setVisibility(View.GONE);
        }
    }

    /**
     * notifyChanged asks the list to rebind this row, which is when the new text reaches the view.
     */
    public void setSecondSummary(String summary) {
        mSecondSummary = summary;
        notifyChanged();
    }

    /**
     * No rebind is requested here, so the flag only shows on the next bind, such as the one
     * setSecondSummary triggers; call this first when setting both.
     */
    public void setSecondSummaryVisible(boolean visible) {
        mSecondSummaryVisible = visible;
    }
}
