/*
 * Shows a searchable list of apps in one of two modes, chosen by the "type_manage_app_list" extra,
 * and lets the user add apps to or remove them from a whitelist. AppListPresenter loads the data
 * and calls back into showApps or showError. AppListAdapter renders the rows, filters them and
 * forwards add and remove actions and item counts through the AppListListener methods. A spinner
 * switches the shared fasEnabled flag, which the adapter reads back. initLayout must run before
 * any spinner selection or onResume, because both of them call the presenter.
 */
package com.samsung.android.statsd.anomalyapp.presentation.manageapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.stats.data.StatsHolder;
import app.whitelist.AppListAdapter;
import app.whitelist.AppListPresenter;
import app.whitelist.AppListView;
import app.ui.binding.UsageListBaseBinding;
import com.samsung.android.common.util.Logger;

import com.samsung.android.statsd.R;

import java.util.ArrayList;

/**
 * Acts as the presenter's view and as the adapter's listener at the same time, so both of them
 * call back into this one instance.
 */
public class ManageAppsActivity extends AppCompatActivity
        implements AppListView, AppListAdapter.AppListListener {

    public UsageListBaseBinding binding;
    public AppListPresenter presenter;
    public AppListAdapter adapter;
    /**
     * setupSpinner resets this to false, and only spinner selections change it after that.
     */
    public boolean fasEnabled;

    /**
     * Default value is 0
     * typeListApp = 1, if it's apps-list in FAS
     * typeListApp = 2, if it's apps-list in WhiteList
     */
    public int listType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0. In that case neither branch of initLayout runs, so no spinner
        // or title is set up, but the presenter and adapter are still created.
        listType = intent.getIntExtra("type_manage_app_list", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_apps);
        initLayout();
    }

    public final void initLayout() {
        Logger.d("StatsD", "initLayout type list: " + listType);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (listType == 1) {
            binding.collapsingToolbar.setTitle(getString(R.string.fas_app_title));
            binding.listDescribeText.setText(R.string.fas_apps_summary);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.fas_app_title);
            }
            setupSpinner(R.array.type_app_fas_array);
        } else if (listType == 2) {
            binding.collapsingToolbar.setTitle(getString(R.string.white_list_app_title));
            String appName = getString(R.string.app_name);
            binding.listDescribeText.setText(String.format(
                    getString(R.string.white_list_apps_summary), appName));

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.white_list_app_title);
            }
            setupSpinner(R.array.type_app_whitelist_array);
        }

        // The spinner listener registered above calls presenter.loadData(), so the presenter has to
        // exist before a selection is delivered.
        presenter = new AppListPresenter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is told the list type. The rows arrive later
        // through showApps.
        adapter = new AppListAdapter(this, new ArrayList<>(), listType);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * setup spinner
     */
    public final void setupSpinner(int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                arrayId,
                R.layout.spinner_item_fas);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spinner.setAdapter(adapter);
        // The selection is set before the listener is attached, and fasEnabled is reset to match
        // position 0.
        binding.spinner.setSelection(0);
        fasEnabled = false;
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 clears fasEnabled and position 1 sets it. The adapter reads it back
                // through isShowAll. Both reload the list, and any other position is ignored.
                switch (pos) {
                    case 0:
                        fasEnabled = false;
                        presenter.loadData();
                        break;
                    case 1:
                        fasEnabled = true;
                        presenter.loadData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onCountChanged(int itemCount) {
        if (itemCount == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void addToWhiteList(String packageName, AppListAdapter.AppListListener.AddCallback callback) {
        Logger.d("StatsD", "addPackageToWhiteList: " + packageName);
        // The method reference adapts the adapter's callback to the presenter's callback type, so
        // the result of the whitelist change reaches the row that asked for it.
        presenter.addToWhiteList(packageName, callback::onResult);
    }

    @Override
    public boolean isShowAll() {
        return fasEnabled;
    }

    @Override
    public void removeFromWhiteList(String packageName, AppListAdapter.AppListListener.RemoveCallback callback) {
        Logger.d("StatsD", "removePackageFromWhiteList: " + packageName);
        presenter.removeFromWhiteList(packageName, callback::onResult);
    }

    @Override
    public void showApps(ArrayList<StatsHolder> apps) {
        // apps must be non-null, because size() is called on it directly.
        Logger.d("StatsD", "updateListApps: " + apps.size() + " apps");
        // Hides the progress bar that showError makes visible. The empty text follows the same
        // rule as onCountChanged.
        binding.progressBar.setVisibility(View.GONE);
        adapter.updateData(apps);
        if (apps.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getType() {
        return listType;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manage_apps, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_apps));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Caps the query at 50 characters. For example, if the text reaches 51 characters,
                // a toast appears and the query is reset to its first 50 characters without
                // submitting. The SearchView then reports that text again, and it takes the filter
                // branch.
                if (query.length() > 50) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.maximum_number_of_characters_reached),
                            Toast.LENGTH_SHORT).show();
                    searchView.setQuery(query.substring(0, 50), false);
                } else {
                    // Filtering ignores surrounding spaces and letter case, so "  Maps " and
                    // "maps" match the same rows.
                    adapter.getFilter().filter(query.trim().toLowerCase());
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError() {
        // An error leaves the progress bar visible until a later showApps hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity resumes, including the first time after onCreate.
        // initLayout always creates the presenter, so it is set by this point.
        presenter.loadData();
    }
}
