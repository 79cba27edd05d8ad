/*
 * Runs the quick screen dim settings screen, where a master switch turns the feature on or off
 * and, while it is on, shows an app list, action buttons and a search box that filters the list.
 * onCreate wires one DimStateManager into both the content view and ScreenDimManager, so row
 * checks, the filtered list and button enablement all read the same state. The presenter reports
 * whether the feature is on, loads apps and receives switch changes, and the loaded items come
 * back through onItemsLoaded. Every manager and the content view must exist before setupViews
 * runs, because setting the initial switch state already refreshes or resets the content.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import core.shared.base.feature.databinding.ScreenQuickDimBinding;
import core.shared.base.feature.ui.model.item.DimItem;
import core.shared.base.feature.ui.quickdim.QuickDimPresenter;
import core.shared.base.feature.ui.quickdim.QuickDimView;
import app.statsd.core.feature.quickdim.presenter.list.DimStateManager;
import app.statsd.core.feature.quickdim.presenter.list.ScreenDimManager;
import app.device.stats.core.util.PreferenceUtil;
import app.core.module.support.log.analytics.AnalyticsTracker;

import com.samsung.android.statsd.R;

import java.util.ArrayList;

public class ScreenQuickDimActivity extends AppCompatActivity implements QuickDimView {
    /**
     * Kept so the switch listener can reach the search item later, and null until
     * onCreateOptionsMenu runs.
     */
    public Menu optionsMenu;
    public ButtonContainer buttonContainer;
    public QuickDimContentView contentView;
    public DimStateManager stateManager;
    public ScreenDimManager dimManager;
    public QuickDimPresenter dimPresenter;
    public ScreenQuickDimBinding screenQuickDimBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenQuickDimBinding = DataBindingUtil.setContentView(this, R.layout.activity_screen_quick_dim);
        contentView = findViewById(R.id.quick_dim_content_view);
        buttonContainer = findViewById(R.id.quick_dim_button_container);

        // The lambda reads the dimManager field only when it is called, so no row check may arrive
        // before dimManager is assigned below. Passing false to setButtonsEnabled means a single
        // checked row is enough to enable the buttons.
        stateManager = new DimStateManager((position, isChecked) -> {
            contentView.onBlockListItemChecked(position, isChecked);
            dimManager.notifyChanged();
            setButtonsEnabled(false);
        });
        dimManager = new ScreenDimManager(this, stateManager);
        dimPresenter = new QuickDimPresenter(this);
        // Must come before setupViews, since setSwitchOn calls contentView.refresh or resetAllApps
        // through applyPowerState.
        contentView.setUp(stateManager, dimManager);
        buttonContainer.setPresenter(dimPresenter);

        setupViews();
        dimPresenter.start();
    }

    /**
     * Apply power state
     * new power state means master switch on or off
     *
     * @param masterSwitch master switch is on or off
     */
    public final void applyPowerState(boolean masterSwitch) {
        // Turning on refreshes the view and asks the presenter for apps; turning off drops every
        // list item and all check state.
        if (masterSwitch) {
            contentView.refresh();
            dimPresenter.loadApps();
        } else {
            resetContent();
        }
    }

    /**
     * Resets content to clean state
     */
    public final void resetContent() {
        // The view, the item list in dimManager and the shared check state are all cleared, so a
        // later load starts with nothing changed.
        contentView.resetAllApps();

        dimManager.clearItems();
        stateManager.reset();
    }


    /**
     * Set the buttons enable or not
     */
    public final void setButtonsEnabled(boolean isLoading) {
        // With isLoading true and no change yet, the buttons stay off even if rows are already
        // checked. Otherwise any change or any checked row turns them on. For example, after a
        // fresh load with two pre-checked rows the buttons are off, and checking a third row turns
        // them on.
        if (isLoading && !stateManager.isChanged()) {
            buttonContainer.enableButtons(false);
        } else if (stateManager.isChanged() || stateManager.hasCheckedItems()) {
            buttonContainer.enableButtons(true);
        } else {
            buttonContainer.enableButtons(false);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Also called directly by the switch listener, and each call installs a new query listener
        // in place of the previous one.
        if (dimPresenter.isQuickDimOn()) {
            menu.findItem(R.id.action_search).setVisible(true);
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setQueryHint(getString(R.string.search_apps));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String query) {
                    // Logged on every text change, including the change caused by the truncation
                    // below.
                    AnalyticsTracker.getInstance().trackEvent(
                            R.string.screen_AppPowerSaving_page,
                            R.string.event_Search_screenPowerSaving,
                            -1);
                    // A 51-character query is cut to its first 50 characters without submitting.
                    // The shortened text then reaches this listener again and is filtered there.
                    if (query.length() > 50) {
                        Toast.makeText(getApplicationContext(), getString(R.string.maximum_number_of_characters_reached), Toast.LENGTH_SHORT).show();
                        searchView.setQuery(query.substring(0, 50), false);
                    } else {
                        // Trimming and lowercasing let " Cam" and "cam" filter alike; toLowerCase
                        // uses the default locale.
                        dimManager.filter(query.trim().toLowerCase());
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String text) {
                    return false;
                }
            });
        } else {
            menu.findItem(R.id.action_search).setVisible(false);
        }

        return true;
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
    public boolean onCreateOptionsMenu(Menu menu) {

        this.optionsMenu = menu;
        // Clearing before inflating keeps repeated menu creation from adding the same items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_screen_quick_dim, menu);
        return true;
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
    public ArrayList<DimItem> getItems() {
        return stateManager.getItems();
    }

    @Override
    public void onItemsLoaded(ArrayList<DimItem> items) {
        dimManager.setItems(items);
        // The block list is refreshed only when the shared state holds at least one item.
        if (stateManager.getItemCount() > 0) {
            contentView.refreshBlockList();
        }
        // Passes true, so the buttons stay off after a load until the state has changed.
        setButtonsEnabled(true);
        contentView.updateSearchResults();
        contentView.updateOverScroll();
    }

    @SuppressLint("RestrictedApi")
    public final void setupViews() {

        setSupportActionBar(screenQuickDimBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.quick_screen_dim_title);
        }

        screenQuickDimBinding.collapsingToolbar.setTitle(getString(R.string.quick_screen_dim_title));

        // Set the master button based on whether we are on or off
        setSwitchOn(dimPresenter.isQuickDimOn());

        screenQuickDimBinding.masterSwitchLayout.setOnClickListener(v -> {
            // A click on the layout inverts the switch's current state. setSwitchOn then calls
            // setChecked, which fires the checked-change listener, but that listener ignores the
            // change because the switch itself is not pressed, so the preference and presenter are
            // updated once.
            boolean isOn = !screenQuickDimBinding.masterSwitch.isChecked();
            setSwitchOn(isOn);
            PreferenceUtil.putBoolean(ScreenQuickDimActivity.this, "pref_key_screen_quick_dim", isOn);
            AnalyticsTracker.getInstance().trackEvent(
                    R.string.screen_ScreenPowerSaving_page,
                    R.string.event_Change_MasterSwitch,
                    isOn ? 1 : 0);
            dimPresenter.setQuickDimEnabled(isOn);
        });

        screenQuickDimBinding.masterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The isPressed check skips programmatic setChecked calls, so only a direct touch on
            // the switch runs this branch.
            if (screenQuickDimBinding.masterSwitch.isPressed()) {
                setSwitchOn(isChecked);
                PreferenceUtil.putBoolean(ScreenQuickDimActivity.this, "pref_key_screen_quick_dim", isChecked);
                AnalyticsTracker.getInstance().trackEvent(
                        R.string.screen_ScreenPowerSaving_page,
                        R.string.event_Change_MasterSwitch,
                        isChecked ? 1 : 0);
                dimPresenter.setQuickDimEnabled(isChecked);
                if (!isChecked) {
                    // When the feature is turned off, an expanded search is emptied and collapsed;
                    // the empty query also passes through the filter.
                    SearchView searchView = (SearchView) this.optionsMenu.findItem(R.id.action_search).getActionView();

                    if (getSupportActionBar() != null && searchView != null && !searchView.isIconified()) {
                        searchView.setQuery("", false);
                        searchView.setIconified(true);
                        getSupportActionBar().collapseActionView();
                    }
                }
                // Runs the menu preparation again so the search item's visibility matches the new
                // switch state.
                onPrepareOptionsMenu(this.optionsMenu);
            }
        });
    }

    /**
     * Sets the switch, applies the power state and then restyles it. INVISIBLE hides the list and
     * buttons but keeps their layout space.
     */
    public final void setSwitchOn(boolean isOn) {
        screenQuickDimBinding.masterSwitch.setChecked(isOn);
        applyPowerState(isOn);
        if (isOn) {
            screenQuickDimBinding.masterSwitchLayout.setBackgroundColor(ContextCompat.getColor(ScreenQuickDimActivity.this, R.color.master_switch_on_bg_color));
            screenQuickDimBinding.masterSwitchText.setText(R.string.master_switch_on);
            screenQuickDimBinding.masterSwitchText.setTextColor(ContextCompat.getColor(ScreenQuickDimActivity.this, R.color.master_switch_on_text_color));
            contentView.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
        } else {
            screenQuickDimBinding.masterSwitchLayout.setBackgroundColor(ContextCompat.getColor(ScreenQuickDimActivity.this, R.color.master_switch_off_bg_color));
            screenQuickDimBinding.masterSwitchText.setText(R.string.master_switch_off);
            screenQuickDimBinding.masterSwitchText.setTextColor(ContextCompat.getColor(ScreenQuickDimActivity.this, R.color.master_switch_off_text_color));
            contentView.setVisibility(View.INVISIBLE);
            buttonContainer.setVisibility(View.INVISIBLE);
        }
    }

}
