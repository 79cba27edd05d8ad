/*
 * Inflates activity_about through data binding, uses its toolbar as the action bar with an up
 * arrow, and fills the title and version views.
 */
package com.samsung.android.statsd.app.presentation.aboutpage;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.AppInfoBaseBinding;

import com.samsung.android.statsd.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView sets the layout and returns its binding, whose views are
        // used below.
        AppInfoBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.collapsingToolbar.setTitle(getString(R.string.app_name));
        try {
            // Flags 0 ask for the bare package info, and versionName is shown as stored.
            binding.versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is checked, so a failed lookup shows the unknown string instead.
            binding.versionText.setText(R.string.unknown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
