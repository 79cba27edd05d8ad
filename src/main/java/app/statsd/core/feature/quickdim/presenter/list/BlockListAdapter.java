/*
 * Shows DimStateManager's checked apps as grid cells and reports the grid's height. The height is
 * the row count times a row height measured when a cell is created, and the height listener is
 * told whenever that measurement changes. Until setDimStateManager is called the count is 0.
 * Tapping a cell unchecks the app through the state manager, which then notifies its own listener
 * of the removal.
 */
package app.statsd.core.feature.quickdim.presenter.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.samsung.android.statsd.R;

import core.shared.base.feature.ui.model.item.DimItem;

/**
 * The grid of the block list: the checked apps, in the order they were checked. Tapping one
 * takes it off the list.
 */
public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockViewHolder> {
    public interface OnHeightChangedListener {
        /** The height of a row became known or changed, so the grid's height changes. */
        void onHeightChanged();
    }

    public final Context context;
    public final OnHeightChangedListener heightListener;
    public DimStateManager stateManager;
    /**
     * Starts at 1 so that getContentHeight does not divide by zero before setSpanCount is called.
     */
    public int spanCount = 1;
    /**
     * Stays 0 until the first cell is measured, so the content height is 0 until then.
     */
    public int rowHeight;

    public BlockListAdapter(Context context, OnHeightChangedListener heightListener) {
        this.context = context;
        this.heightListener = heightListener;
    }

    public void setDimStateManager(DimStateManager stateManager) {
        this.stateManager = stateManager;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** The height in pixels of all rows of the grid. */
    public int getContentHeight() {
        // Ceiling division of items by columns: 5 apps in 3 columns give (5 + 2) / 3 = 2 rows,
        // times rowHeight.
        return (getItemCount() + spanCount - 1) / spanCount * rowHeight;
    }

    public void onListEmpty() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing state manager counts as empty, which also keeps onBindViewHolder from running
        // without one.
        return stateManager == null ? 0 : stateManager.getCount();
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_dim_block, parent, false);
        // The cell is measured without constraints to learn its natural height before RecyclerView
        // lays it out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (view.getMeasuredHeight() != rowHeight) {
            rowHeight = view.getMeasuredHeight();
            // Posted to the main looper instead of called directly, so the listener runs after
            // view creation rather than in the middle of it.
            new Handler(Looper.getMainLooper()).post(heightListener::onHeightChanged);
        }
        return new BlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlockViewHolder holder, int position) {
        DimItem item = stateManager.getCheckedItem(position);
        holder.label.setText(item.label);
        holder.icon.setImageDrawable(AppUtils.getAppIcon(context, item.packageName));
        // The click is bound to the item, not to the position, so it unchecks the right app even
        // after other cells shift.
        holder.itemView.setOnClickListener(v -> stateManager.setChecked(item, false));
    }

    public static class BlockViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public BlockViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            label = view.findViewById(R.id.tv_app_name);
        }
    }
}
