/*
 * Frame that hosts the app list for screen dimming, its fast-scroll index bar, and the headers
 * that switch between all apps and search results. The ScreenDimManager given to setAdapter is
 * both the RecyclerView adapter and the source of the layout manager, counts and index data, and
 * it reports mode changes back through modeListener. A scroll listener records the first visible
 * row and its pixel offset separately for each mode, so refresh and a return from search can
 * restore the all-apps position. setAdapter must be called before refresh, updateIndexer or any
 * scroll, since these use adapter without a null check.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.indexscroll.widget.SeslArrayIndexer;
import androidx.indexscroll.widget.SeslIndexScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.common.util.Logger;
import app.statsd.core.feature.quickdim.presenter.list.ScreenDimManager;

import com.samsung.android.statsd.R;

import java.util.ArrayList;

public class AllAppsContentView extends FrameLayout {
    public final Context context;
    public final Resources resources;

    /**
     * First visible adapter position and its top offset in pixels for the all-apps list; the
     * search pair holds the same for search results. The scroll listener writes both pairs and
     * scrollToSavedPosition reads them.
     */
    public int savedFirstPosition;
    public int savedOffset;
    public int savedSearchPosition;
    public int savedSearchOffset;
    public RecyclerView recyclerView;
    public SeslIndexScrollView indexScrollView;
    public TextView allAppsTextView;
    public TextView searchResultView;
    public View searchDividerView;
    public ScreenDimManager adapter;
    // 0 while all apps are listed, 1 while search results are shown
    public int mode = 0;

    public AllAppsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAppsContentView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.context = context;
        resources = this.context.getResources();
    }

    /**
     * Binds the adapter, then restores the saved position for the current mode before
     * notifyDataSetChanged; updateOverScrollMode reads the last visible position, so it runs last.
     */
    public void refresh() {
        setupRecyclerView();
        scrollToSavedPosition();
        setIndexScrollViewVisibility(adapter.isIndexScrollEnabled());
        updateListPadding();
        adapter.notifyDataSetChanged();
        updateOverScrollMode();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        recyclerView = findViewById(R.id.list_view);

        setupIndexScrollView();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                LinearLayoutManager lm = adapter.getLayoutManager();
                // Any vertical scroll turns overscroll back on if updateOverScrollMode had
                // switched it off.
                if (dy != 0 && recyclerView != null) {
                    if (recyclerView.getOverScrollMode() == OVER_SCROLL_NEVER) {
                        recyclerView.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
                    }
                }
                View v;
                // Only the pair of the current mode is written; when the first visible row has no
                // view the offset falls back to 0.
                if (mode == 0) {
                    savedFirstPosition = lm.findFirstVisibleItemPosition();
                    v = lm.findViewByPosition(savedFirstPosition);
                    savedOffset = v != null ? v.getTop() : 0;
                } else {
                    savedSearchPosition = lm.findFirstVisibleItemPosition();
                    v = lm.findViewByPosition(savedSearchPosition);
                    savedSearchOffset = v != null ? v.getTop() : 0;
                }
            }
        });
    }

    /**
     * Clears both saved positions and returns to all-apps mode without scrolling, so the next
     * refresh starts at the top.
     */
    public void reset() {
        savedFirstPosition = 0;
        savedOffset = 0;
        savedSearchPosition = 0;
        savedSearchOffset = 0;
        mode = 0;
    }

    /**
     * The offset is the row's saved top, which is negative when it was partly scrolled off;
     * position 12 with offset -40 shows row 12 with 40 px already hidden above.
     */
    public final void scrollToSavedPosition() {
        if (mode == 0) {
            adapter.getLayoutManager().scrollToPositionWithOffset(savedFirstPosition, savedOffset);
        } else {
            adapter.getLayoutManager().scrollToPositionWithOffset(savedSearchPosition, savedSearchOffset);
        }
    }

    public final void applyIndexBarBackground() {
        Resources.Theme theme = context.getTheme();
        Drawable drawable = resources.getDrawable(R.drawable.fluid_index_scroll_background, theme);
        indexScrollView.setIndexBarBackgroundDrawable(drawable);
    }

    public final void applyIndexBarColors() {
        int color = resources.getColor(R.color.quick_dim_text_color, null);
        indexScrollView.setIndexBarPressedTextColor(color);
        indexScrollView.setIndexBarTextColor(color);
    }

    public void setAdapter(ScreenDimManager adapter) {
        this.adapter = adapter;
        adapter.setOnModeChangedListener(modeListener);
    }

    public void setAllAppsTextView(TextView textView) {
        allAppsTextView = textView;
    }

    public void setSearchDividerView(View view) {
        searchDividerView = view;
    }

    public void setSearchResultView(TextView textView) {
        searchResultView = textView;
    }

    private void setIndexScrollViewVisibility(boolean visible) {
        // The bar shows only when requested and the adapter has at least one app; with 0 apps it
        // is GONE even when index scrolling is enabled.
        boolean ret = visible & adapter.getAppCount() > 0;
        indexScrollView.setVisibility(ret ? View.VISIBLE : View.GONE);
    }

    /**
     * Mode 1 is search: the divider and result count appear and the label switches to the apps
     * title. In mode 0 the count text is still set but hidden; the plural form is picked by count,
     * so 1 and 5 results read differently.
     */
    public final void updateHeaders(int mode, int count) {
        Resources res = searchDividerView.getResources();
        boolean isSearchMode = mode == 1;

        searchDividerView.setVisibility(isSearchMode ? VISIBLE : GONE);
        allAppsTextView.setText(isSearchMode ? res.getText(R.string.apps_title) : res.getText(R.string.all_apps));
        searchResultView.setText(String.format(
                res.getQuantityString(R.plurals.search_result_found, count), count));
        searchResultView.setVisibility(isSearchMode ? VISIBLE : GONE);
    }

    public final void updateIndexBarPadding() {
        int paddingRight = 0;

        // Bottom padding equals the button container height, the same dimension updateListPadding
        // uses as the list's bottom margin.
        int paddingBottom = (int) resources.getDimension(R.dimen.button_container_height);
        indexScrollView.q(paddingRight, paddingBottom);
    }

    /**
     * Skipped when the list view was not found. The bottom margin reserves the button container
     * height below the list, and clipToPadding false lets rows draw into the side padding while
     * scrolling.
     */
    public void updateListPadding() {
        if (recyclerView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            int bottomMargin = (int) resources.getDimension(R.dimen.button_container_height);
            layoutParams.bottomMargin = bottomMargin;

            recyclerView.setLayoutParams(layoutParams);

            int padding = resources.getDimensionPixelSize(R.dimen.quick_dim_sub_header_start_margin);
            recyclerView.setPaddingRelative(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
        }
    }

    public void updateIndexer() {
        ArrayList<String> indexerList = new ArrayList<>();
        // collectIndexCharacters fills indexerList and returns the language passed with it to
        // SeslArrayIndexer.
        String language = adapter.collectIndexCharacters(indexerList);
        if (indexScrollView != null) {
            setIndexScrollViewVisibility(adapter.isIndexScrollEnabled());
            updateIndexBarPadding();

            SeslArrayIndexer indexer = new SeslArrayIndexer(indexerList, language);
            indexScrollView.setIndexer(indexer);
            indexScrollView.requestLayout();

            if (adapter.getAppCount() > 0) {
                // One-shot listener: after the next layout it checks the bar's height and removes
                // itself, so each updateIndexer call adds at most one.
                indexScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int px = indexScrollView.getHeight();
                        float dpi = getResources().getDisplayMetrics().density;
                        // Converts pixels to dp: 270 px at density 3.0 is 90 dp, which still
                        // counts as visible. A shorter bar is hidden; INVISIBLE keeps its space,
                        // and a bar that is GONE stays so.
                        if ((px / dpi) >= 90.0f) {
                            indexScrollView.setVisibility(View.VISIBLE);
                        } else if (indexScrollView.getVisibility() == View.VISIBLE) {
                            indexScrollView.setVisibility(View.INVISIBLE);
                        }
                        indexScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    public final void applyIndexBarGravity() {
        int index = 1;
        indexScrollView.setIndexBarGravity(index);
    }

    public final void setupIndexScrollView() {
        if (indexScrollView == null) {
            indexScrollView = new SeslIndexScrollView(context);
            addView(indexScrollView);
        }

        if (indexScrollView != null) {
            applyIndexBarBackground();
            applyIndexBarColors();
            applyIndexBarGravity();

            indexScrollView.setOnIndexBarEventListener(indexBarListener);
        }
    }

    /**
     * stopScroll ends any fling before the layout manager and adapter are replaced; a null item
     * animator means rows change without animation.
     */
    public final void setupRecyclerView() {
        recyclerView.stopScroll();
        recyclerView.setLayoutManager(adapter.getLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
    }

    public void updateOverScrollMode() {
        // Overscroll stays on only while the last visible position is below the last index; with 20 items, a value of
        // 19 turns it off.
        boolean overScroll = (adapter.getLayoutManager().findLastVisibleItemPosition() < adapter.getItemCount() - 1);
        recyclerView.setOverScrollMode(overScroll ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public final SeslIndexScrollView.OnIndexBarEventListener indexBarListener = new SeslIndexScrollView.OnIndexBarEventListener() {
        @Override
        public void a(float yRatio) {
        }

        @Override
        public void b(float maxYRatio) {
        }

        @Override
        public void onIndexChanged(int sectionIndex) {
            if (recyclerView != null) {
                // Maps the touched index section to the adapter position of its first row and puts
                // that row at the top with no offset.
                int position = adapter.getPositionForSection(sectionIndex);
                recyclerView.stopScroll();
                adapter.getLayoutManager().scrollToPositionWithOffset(position, 0);
            }
        }
    };

    /**
     * Runs when the adapter switches between all apps (0) and search (1). The old mode in the
     * field is compared before it is overwritten: entering search jumps to row 0, leaving it
     * restores the saved all-apps position, and a repeat of the same mode only refreshes data,
     * headers and overscroll.
     */
    public final ScreenDimManager.OnModeChangedListener modeListener = new ScreenDimManager.OnModeChangedListener() {
        @Override
        public void onModeChanged(int mode) {
            int count = adapter.getSearchCount();
            Logger.log("StatsD", "onModeChanged: " + mode + ", searchCount: " + count);
            // The index bar is offered only in all-apps mode.
            setIndexScrollViewVisibility(mode == 0);
            adapter.notifyDataSetChanged();
            updateHeaders(mode, count);
            updateOverScrollMode();

            if (AllAppsContentView.this.mode != mode) {
                if (mode == 1) {
                    recyclerView.scrollToPosition(0);
                } else {
                    adapter.getLayoutManager().scrollToPositionWithOffset(savedFirstPosition, savedOffset);
                }
            }
            AllAppsContentView.this.mode = mode;
        }
    };
}
