/*
 * A settings screen with one on/off switch, stored as a boolean preference keyed by
 * R.string.auto_restriction and on by default. initSwitch loads the stored value into the switch.
 * A tap on the surrounding layout, or a touch on the switch itself, updates the look through
 * setSwitchOn, saves and logs through updateSharePref, and tells AutoRestrictionPresenter to show
 * or hide its optimize tip. initSwitch must run before either handler fires, because
 * updateSharePref uses the sharedPreferences field that initSwitch sets.
 */
package com.samsung.android.statsd.app.presentation.settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import app.restriction.ui.AutoRestrictionPresenter;
import app.restriction.ui.AutoRestrictionView;
import app.ui.binding.SwitchCardBaseBinding;
import app.logging.holder.LoggerHolder;

import com.samsung.android.statsd.R;

public class AutoRestrictionActivity extends AppCompatActivity {

    public SharedPreferences sharedPreferences;
    public SwitchCardBaseBinding mBinding;
    public AutoRestrictionView iAutoRestrictionPresenter;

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
        iAutoRestrictionPresenter = new AutoRestrictionPresenter(this);

        // Runs before the listeners are attached, so setting the initial state triggers neither of
        // them.
        initSwitch();

        mBinding.switchLayout.setOnClickListener(view -> {
            // A tap on the layout flips the current state: a checked switch turns off, and an
            // unchecked one turns on.
            if (mBinding.switchButton.isChecked()) {
                setSwitchOn(false);
                updateSharePref(false);
                iAutoRestrictionPresenter.showOptimizeTip(false);
            } else {
                setSwitchOn(true);
                updateSharePref(true);
                iAutoRestrictionPresenter.showOptimizeTip(true);
            }
        });

        // setSwitchOn calls setChecked, which fires this listener. The isPressed check stops those
        // changes, such as one made by a layout tap, from saving, logging and toggling the tip a
        // second time.
        mBinding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only react to changes made by the user's touch
            if (mBinding.switchButton.isPressed()) {
                setSwitchOn(isChecked);
                updateSharePref(isChecked);
                iAutoRestrictionPresenter.showOptimizeTip(isChecked);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initSwitch() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When the key has never been written, the switch starts on.
        setSwitchOn(sharedPreferences.getBoolean(getString(R.string.auto_restriction), true));
    }

    /**
     * Changes only how the switch and its card look; saving is done separately by updateSharePref.
     */
    private void setSwitchOn(boolean isOn) {
        mBinding.switchButton.setChecked(isOn);
        if (isOn) {
            mBinding.switchLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_icon_app_fade));
            mBinding.switchText.setText(R.string.auto_restriction_on);
            mBinding.switchText.setTextColor(Color.WHITE);
        } else {
            mBinding.switchLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.auto_optimize_background));
            mBinding.switchText.setText(R.string.auto_restriction_off);
            mBinding.switchText.setTextColor(ContextCompat.getColor(this, R.color.main_text_color));
        }
    }

    private void updateSharePref(boolean isOn) {
        // Logs the new state as 1 for on and 0 for off.
        LoggerHolder.getLogger().logResourceEvent(R.string.screen_BatteryGuardian_Page,
                                R.string.event_Change_auto_optimization, isOn ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(getString(R.string.auto_restriction), isOn);
        // apply writes in the background, so the UI thread does not wait for the disk.
        editor.apply();
    }
}
