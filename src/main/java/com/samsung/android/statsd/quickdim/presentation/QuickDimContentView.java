/*
 * Top-level section that finds the all-apps and block-list child views after inflation and wires
 * them to shared data. setUp hands the DimStateManager to the block list and the ScreenDimManager
 * plus the header views to the all-apps list, so it must run after onFinishInflate and before
 * refresh. The remaining methods forward calls to the matching child view.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.statsd.core.feature.quickdim.presenter.list.DimStateManager;
import app.statsd.core.feature.quickdim.presenter.list.ScreenDimManager;

import com.samsung.android.statsd.R;

public class QuickDimContentView extends LinearLayout {
    public AllAppsContentView allAppsContentView;
    public BlockListContentView blockListContentView;
    public TextView allAppsLabel;
    public TextView searchResultView;
    public View searchDividerView;

    public ScreenDimManager adapter;

    public QuickDimContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickDimContentView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    /**
     * Refreshes both lists, then calls onContentRefreshed on the adapter.
     */
    public void refresh() {
        allAppsContentView.refresh();
        blockListContentView.refresh();
        adapter.onContentRefreshed();
    }

    public void resetAllApps() {
        allAppsContentView.reset();
    }

    /**
     * Only the index bar is rebuilt here; the list data and headers change through the all-apps
     * modeListener.
     */
    public void updateSearchResults() {
        allAppsContentView.updateIndexer();
    }

    public void setUp(DimStateManager dimStateManager, ScreenDimManager adapter) {
        this.adapter = adapter;
        blockListContentView.setUp(dimStateManager);
        allAppsContentView.setAdapter(adapter);
        allAppsContentView.setSearchResultView(searchResultView);
        allAppsContentView.setAllAppsTextView(allAppsLabel);
        allAppsContentView.setSearchDividerView(searchDividerView);
    }

    public void refreshBlockList() {
        blockListContentView.refreshAll();
    }

    public void onBlockListItemChecked(int position, boolean isChecked) {
        blockListContentView.onItemChecked(position, isChecked);
    }

    public void updateOverScroll() {
        allAppsContentView.updateOverScrollMode();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        allAppsContentView = findViewById(R.id.all_apps_content_view);
        blockListContentView = findViewById(R.id.white_list_content_view);
        allAppsLabel = findViewById(R.id.subheader_all_apps);
        searchResultView = findViewById(R.id.search_result);
        searchDividerView = findViewById(R.id.search_divider);
        // The search divider starts hidden; updateHeaders in AllAppsContentView shows it in search
        // mode.
        searchDividerView.setVisibility(View.GONE);
    }
}
