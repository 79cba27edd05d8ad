/*
 * Shows a list of apps in one of two modes, chosen by the intent extra type_manage_app_list, and
 * lets the user filter, search and add or remove packages through AppListPresenter. onCreate binds
 * the layout, and initLayout sets the titles, spinner, presenter and AppListAdapter. Each onResume
 * and each spinner choice calls presenter.loadData; the presenter reads the mode through getType
 * and the filter state through isShowAll, and reports back through showApps, onCountChanged and
 * showError. Row actions from the adapter reach the presenter through removeFromWhiteList and
 * addToWhiteList, which pass the adapter's callbacks along.
 */
package com.samsung.android.statsd.app.presentation.manageapps;

import android.content.Context;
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

import app.whitelist.AppListAdapter;
import app.whitelist.AppListPresenter;
import app.whitelist.AppListView;
import app.whitelist.WhiteListOperator;

import app.stats.data.StatsHolder;
import app.ui.binding.UsageListBaseBinding;
import app.util2.DebugLog;

import com.samsung.android.statsd.R;

import java.util.ArrayList;

public class ManageAppsActivity extends AppCompatActivity implements AppListView, AppListAdapter.AppListListener {

    public UsageListBaseBinding binding;
    public WhiteListOperator presenter;
    public AppListAdapter adapter;
    /**
     * True only while spinner position 1 is selected; the presenter reads it through isShowAll.
     */
    public boolean filterEnabled;
    /**
     * Read once in onCreate; a missing extra gives 0.
     */
    public int listType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = getIntent().getIntExtra("type_manage_app_list", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_apps);
        initLayout();
    }

    public final void initLayout() {
        DebugLog.info("StatsD", "initLayout type list: " + listType);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only values 1 and 2 set titles, the summary text and a spinner. Any other value,
        // including the default 0, skips both branches, so the spinner gets no adapter or
        // listener, though the list is still built.
        if (listType == 1) {
            binding.collapsingToolbar.setTitle(getString(R.string.fas_app_title));
            binding.listDescribeText.setText(R.string.fas_apps_summary);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(R.string.fas_app_title);
            setupSpinner(R.array.type_app_fas_array);
        } else if (listType == 2) {
            binding.collapsingToolbar.setTitle(getString(R.string.white_list_app_title));
            binding.listDescribeText.setText(
                    String.format(getString(R.string.white_list_apps_summary), getString(R.string.app_name))
            );
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(R.string.white_list_app_title);
            setupSpinner(R.array.type_app_whitelist_array);
        }
        presenter = new AppListPresenter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by showApps; listType is passed so the rows match
        // the current mode.
        adapter = new AppListAdapter(this, new ArrayList<>(), listType);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(true);
    }

    public final void setupSpinner(int array) {
        // This local adapter feeds the spinner and shadows the list adapter field only inside this
        // method.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, array, R.layout.spinner_item_fas);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        // Selecting position 0 and clearing filterEnabled put the filter back to its default state
        // whenever the spinner is set up.
        binding.spinner.setSelection(0);
        filterEnabled = false;
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                // Positions other than 0 and 1 are ignored, leaving the filter and the list
                // unchanged.
                switch (position) {
                    case 0:
                        filterEnabled = false;
                        presenter.loadData();
                        break;
                    case 1:
                        filterEnabled = true;
                        presenter.loadData();
                        break;
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    @Override
    public int getType() {
        return listType;
    }

    @Override
    public void onCountChanged(int count) {
        // A count of zero shows the empty-state text; any other count hides it.
        if (count == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowAll() {
        return filterEnabled;
    }

    @Override
    public void removeFromWhiteList(String packageName, AppListAdapter.AppListListener.RemoveCallback callback) {
        DebugLog.info("StatsD", "removePackageFromWhiteList: " + packageName);
        // The method reference adapts the adapter's callback to the form the presenter expects, so
        // the result of the change reaches the row that asked for it.
        presenter.removeFromWhiteList(packageName, callback::onResult);
    }

    @Override
    public void addToWhiteList(String packageName, AppListAdapter.AppListListener.AddCallback callback) {
        DebugLog.info("StatsD", "addPackageToWhiteList: " + packageName);
        presenter.addToWhiteList(packageName, callback::onResult);
    }

    @Override
    public void showApps(final ArrayList<StatsHolder> statsHolders) {
        DebugLog.info("StatsD", "updateListApps: " + statsHolders.size() + " apps");
        // Once data arrives, the progress bar is hidden and the adapter is given the full list;
        // the search filter then works on that data.
        binding.progressBar.setVisibility(View.GONE);
        adapter.updateData(statsHolders);
        if (statsHolders.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else binding.emptyText.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manage_apps, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_apps));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String s) {
                // Queries are capped at 50 characters
                if (s.length() > 50) {
                    CharSequence text = getString(R.string.maximum_number_of_characters_reached);
                    int duration = Toast.LENGTH_SHORT;
                    Context context = getApplicationContext();
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                    // Setting the query replaces the text with its first 50 characters, which
                    // fires this listener again. For example, a 51-character entry shows the toast
                    // once, then comes back here at length 50 and is filtered.
                    searchView.setQuery(s.substring(0, 50), false);
                } else {
                    // The filter gets trimmed, lower-cased text, so "  Maps " is filtered as
                    // "maps".
                    adapter.getFilter().filter(s.trim().toLowerCase());
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(final String s) {
                return false;
            }
        });
        return true;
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made elsewhere appear when the user returns.
        presenter.loadData();
    }

}
