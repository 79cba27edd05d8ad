/*
 * Shows the quick settings screen, with a toolbar, up navigation and a collapsing title around a
 * fragment and an action button. The activity listens for the button's clicks and forwards them to
 * the fragment's applySettings. setupFragment looks up the fragment already attached to the
 * activity and gives it the button, so onClick depends on setupFragment having run during
 * onCreate.
 */
package com.samsung.android.statsd.quicksetting.presentation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import core.shared.base.feature.databinding.QuickSettingBinding;

import com.samsung.android.statsd.R;

public class QuickSettingActivity extends AppCompatActivity
        implements View.OnClickListener {

    public QuickSettingBinding quickSettingBinding;
    public QuickSettingFragment quickSettingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        quickSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_setting);
        setSupportActionBar(quickSettingBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.quick_setting_title);
        }
        quickSettingBinding.collapsingToolbar.setTitle(getString(R.string.quick_setting_title));
        setupFragment();
    }

    @Override
    public void onClick(View v) {
        // quickSettingFragment is set in setupFragment, which onCreate runs before any click can
        // arrive.
        quickSettingFragment.applySettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Setup the fragment
     */
    public final void setupFragment() {
        quickSettingBinding.actionButton.setOnClickListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Takes the first fragment known to the manager, which the layout attached during
        // setContentView. With no fragments, get(0) throws IndexOutOfBoundsException, and a
        // fragment of another type causes a ClassCastException.
        quickSettingFragment = (QuickSettingFragment) fragmentManager.getFragments().get(0);
        quickSettingFragment.setApplyButton(quickSettingBinding.actionButton);
    }

}
