/*
 * Sets up the toolbar and puts HomeFragment in fragment_content.
 */
package com.samsung.android.statsd.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.statsd.R;

/**
 * The app's start: the feature hub.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // On recreation the fragment manager restores HomeFragment itself, and replacing it again
        // would make a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new HomeFragment()).commit();
        }
    }
}
