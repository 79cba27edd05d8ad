/*
 * Vertical section showing the block list as a four-column grid, hidden while the list is empty.
 * DimStateManager supplies the item count and is shared with the BlockListAdapter through setUp,
 * which must run before refresh or any item change. When an item is checked or unchecked the
 * adapter is told of the insert or removal, the RecyclerView height is recomputed from the
 * adapter's content height plus padding sized from the screen height, and the section is shown or
 * hidden to match the count.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.module.feature.common.IntentUtil;
import app.statsd.core.feature.quickdim.presenter.list.BlockListAdapter;
import app.statsd.core.feature.quickdim.presenter.list.DimStateManager;

import com.samsung.android.statsd.R;

public class BlockListContentView extends LinearLayout {
    public final Context context;

    public RecyclerView recyclerView;
    public BlockListAdapter adapter;
    public DimStateManager blockList;

    public int listHeight;

    public BlockListContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockListContentView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.context = context;
        // The adapter gets updateListHeight as a callback, so it can ask for the height to be
        // recomputed.
        adapter = new BlockListAdapter(this.context, this::updateListHeight);
    }

    public void refresh() {
        setupRecyclerView();
        refreshAll();
    }

    public final void setupRecyclerView() {
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The span count given to the adapter matches the grid's 4 columns; change both together.
        adapter.setSpanCount(4);
        adapter.notifyDataSetChanged();
    }

    public final void scrollToPositionDelayed(final int position) {
        // new Handler() posts on the calling thread's looper, so the smooth scroll runs 10 ms
        // later rather than right after notifyItemInserted.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(position);
            }
        }, 10);
    }

    public final void applyItemChecked(int position, boolean isChecked) {
        if (isChecked) {
            // When checked, the passed position is ignored and the item goes at the current count.
            // If getCount() returns 3, notifyItemInserted(3) runs and the list scrolls to 2.
            position = blockList.getCount();
            adapter.notifyItemInserted(position);

            // scroll to the last item of the block list
            if (--position >= 0) {
                scrollToPositionDelayed(position);
            }
        } else {
            // When unchecked, the passed position is used as the removed index.
            adapter.notifyItemRemoved(position);
        }
    }

    public void onItemChecked(int position, boolean isChecked) {
        // Notifies the adapter of the change, then recomputes height and visibility.
        applyItemChecked(position, isChecked);
        updateListState();
    }

    public final void updateListState() {
        updateListHeight();

        // Check if visibility changed.
        if (updateVisibility()) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshAll() {
        updateListState();
        adapter.notifyDataSetChanged();
    }

    /**
     * Target height is the adapter's content height plus top and bottom padding, each a fraction
     * of the screen height through getFraction; content 600 with top 40 and bottom 60 gives 700. A
     * content height of 0 stays 0 with no padding added.
     */
    public final void updateListHeight() {
        int count = blockList.getCount();
        if (count > 0) {
            Resources res = context.getResources();
            Point screenSize = IntentUtil.getScreenSize(context);

            int firstColumnStartMargin = res.getDimensionPixelSize(R.dimen.quick_dim_sub_header_start_margin);
            int bottom = (int) res.getFraction(R.fraction.blocklist_recycler_view_padding_bottom, screenSize.y, 1);
            int top = (int) res.getFraction(R.fraction.blocklist_recycler_view_padding_top, screenSize.y, 1);

            int targetHeight = adapter.getContentHeight();
            if (targetHeight > 0)
                targetHeight += (bottom + top);
            if (listHeight != targetHeight) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                // -1 is MATCH_PARENT.
                lp.width = -1;
                lp.height = targetHeight;
            }
            listHeight = targetHeight;
            recyclerView.setPadding(firstColumnStartMargin, top, firstColumnStartMargin, bottom);
        } else {
            // With no items the adapter's onListEmpty runs and listHeight keeps its last value.
            adapter.onListEmpty();
        }
    }

    /**
     * Returns true only when this call changed visibility; an empty list hides the section only if
     * it was VISIBLE, so INVISIBLE stays INVISIBLE.
     */
    public final boolean updateVisibility() {
        int oldVisibility = getVisibility();
        int count = blockList.getCount();
        if (count > 0) {
            if (oldVisibility != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } else if (oldVisibility == View.VISIBLE) {
            setVisibility(View.GONE);
        }
        return oldVisibility != getVisibility();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        recyclerView = findViewById(R.id.blocklist_recycler_view);
        setupRecyclerView();
    }

    public void setUp(DimStateManager dimStateManager) {
        blockList = dimStateManager;
        adapter.setDimStateManager(blockList);
    }
}
