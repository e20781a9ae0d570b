package com.dranelix.android.base.utils;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Positions of a recycler view's visible items, whatever its layout manager.
 */
public class RecyclerViewPositionHelper {

    private final RecyclerView recyclerView;
    private final RecyclerView.LayoutManager layoutManager;

    public RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        return new RecyclerViewPositionHelper(recyclerView);
    }

    /**
     * The adapter position of the first item at least partly on screen, or
     * {@link RecyclerView#NO_POSITION} when none is.
     */
    public int findFirstVisibleItemPosition() {
        if (layoutManager == null) return RecyclerView.NO_POSITION;
        OrientationHelper helper = layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null && helper.getDecoratedStart(child) < end && helper.getDecoratedEnd(child) > start) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The adapter position of the first item with at least {@code minVisibleFraction} of its size
     * on screen (0.6f: 60%), or {@link RecyclerView#NO_POSITION} when none is.
     */
    public int findFirstMostVisibleItemPosition(float minVisibleFraction) {
        if (layoutManager == null) return RecyclerView.NO_POSITION;
        OrientationHelper helper = layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            int size = helper.getDecoratedMeasurement(child);
            int visible = Math.min(end, helper.getDecoratedEnd(child)) - Math.max(start, helper.getDecoratedStart(child));
            if (size > 0 && visible >= size * minVisibleFraction) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** The number of items the layout manager lays out; 0 without one. */
    public int getItemCount() {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }
}
