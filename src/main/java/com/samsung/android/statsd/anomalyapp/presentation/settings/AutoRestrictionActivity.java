/*
 * Shows one card switch that turns auto restriction on or off and stores the choice in the default
 * shared preferences, under the key named by R.string.auto_restriction. The stored value (default
 * true) sets the initial state. A tap on the card or a press on the switch updates the visuals
 * with setSwitchOn and then saves the value and logs an analytics event with updateSharePref.
 */
package com.samsung.android.statsd.anomalyapp.presentation.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import app.ui.binding.SwitchCardBaseBinding;
import app.core.module.support.log.analytics.AnalyticsTracker;

import com.samsung.android.statsd.R;

public class AutoRestrictionActivity extends AppCompatActivity {

    public SwitchCardBaseBinding mBinding;

    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auto_restriction);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.auto_restriction_title);
        }
        mBinding.collapsingToolbar.setTitle(getString(R.string.auto_restriction_title));

        initSwitch();

        // A tap on the card flips the switch's current state, both on screen and in storage.
        mBinding.switchLayout.setOnClickListener(v -> {
            if (mBinding.switchButton.isChecked()) {
                setSwitchOn(false);
                updateSharePref(false);
            } else {
                setSwitchOn(true);
                updateSharePref(true);
            }
        });

        mBinding.switchButton.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // setSwitchOn calls setChecked, which also fires this listener. The isPressed check
            // limits saving to direct user presses, so a card tap or the initial load is not saved
            // twice or logged to analytics.
            if (mBinding.switchButton.isPressed()) {
                setSwitchOn(isChecked);
                updateSharePref(isChecked);
            }
        }));
    }

    private void initSwitch() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When nothing has been stored yet, the switch starts on.
        setSwitchOn(sharedPreferences.getBoolean(getString(R.string.auto_restriction), true));
    }

    /**
     * Updates the visuals only and never writes the preference.
     */
    private void setSwitchOn(boolean on) {
        mBinding.switchButton.setChecked(on);
        if (on) {
            mBinding.switchLayout.
                    setBackgroundColor(ContextCompat.getColor(this, R.color.master_switch_on_bg_color));
            mBinding.switchText.setText(R.string.auto_restriction_on);
            mBinding.switchText.
                    setTextColor(ContextCompat.getColor(this, R.color.master_switch_on_text_color));
        } else {
            mBinding.switchLayout.
                    setBackgroundColor(ContextCompat.getColor(this, R.color.master_switch_off_bg_color));
            mBinding.switchText.setText(R.string.auto_restriction_off);
            mBinding.switchText.
                        setTextColor(ContextCompat.getColor(this, R.color.master_switch_off_text_color));
        }
    }

    private void updateSharePref(boolean isOn) {
        // The analytics value is 1 for on and 0 for off.
        AnalyticsTracker.getInstance().sendEvent(R.string.screen_BatteryGuardian_Page,
                R.string.event_Change_auto_optimization, isOn ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(getString(R.string.auto_restriction), isOn);
        // apply writes asynchronously, so the method returns before the value reaches disk.
        editor.apply();
    }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         // The up arrow acts like the back button.
         if (item.getItemId() == android.R.id.home) {
             onBackPressed();
             return true;
         }
         return super.onOptionsItemSelected(item);
     }

}
