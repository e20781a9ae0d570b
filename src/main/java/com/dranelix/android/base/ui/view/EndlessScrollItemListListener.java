/*
 * Drives paging for a RecyclerView. onScrolled calls onLoadMore with the current item count once
 * the end of the list is near and no load is pending. Item removals are counted, and no page is
 * requested while any removal is still in flight. When the last removal finishes,
 * transactionResult moves the offset back by the number removed and, on success, requests a page
 * from there. clearState resets this listener and also the shared offset kept in
 * WishListOldObservables.
 */
package com.dranelix.android.base.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

public abstract class EndlessScrollItemListListener implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    private LoadingState loadingState = new LoadingState();

    public EndlessScrollItemListListener() {}

    public void clearState() {
        previousTotalItemCount = 0;
        WishListOldObservables.setCurrentItemOffset(0);
        loading = true;
        loadingState.clearState();
    }

    /**
     * Call this once before each removal request and follow it with exactly one transactionResult,
     * so the in-flight count returns to zero.
     */
    public synchronized void itemBeingRemoved() {
        loadingState.addedItemToRemove();
    }

    public synchronized void transactionResult(boolean isSuccess) {
        loadingState.finishedRemovingItem();
        if (loadingState.canLoadMore()) {
            // For example, if previousTotalItemCount is 40 and 3 items were removed, the offset is
            // 37. The baseline drops to 37 even when the result is a failure.
            int offset = previousTotalItemCount - loadingState.getTotalItemsRemoved();
            if (isSuccess) {
                onLoadMore(offset);
                loading = true;
            }
            previousTotalItemCount -= loadingState.getTotalItemsRemoved();
            loadingState.clearState();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerViewPositionHelper recyclerViewPositionHelper = RecyclerViewPositionHelper.createHelper(view);
        int firstVisibleItem = recyclerViewPositionHelper.findFirstVisibleItemPosition();
        int visibleItemCount = view.getChildCount();
        int totalItemCount = recyclerViewPositionHelper.getItemCount();

        // When the list has shrunk, its new size becomes the baseline. An empty list re-arms
        // loading, so the next items that arrive are treated as a finished load.
        if (totalItemCount < previousTotalItemCount) {
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth while loading means the requested page has arrived.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // For example, with 40 items, 10 visible and the first visible at 26, 30 <= 31 holds, so
        // onLoadMore(40) is called.
        if (!loading && loadingState.canLoadMore() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore(totalItemCount);
            loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }

    public abstract void onLoadMore(int totalItemCount);

    private class LoadingState {

        /**
         * Read with no lock by getTotalItemsRemoved and changed under the lock. A
         * transactionResult with no matching itemBeingRemoved pushes itemsLeftToRemove below zero,
         * which blocks loading until clearState.
         */
        private volatile int itemsLeftToRemove;
        private volatile int totalItemsRemoved;

        public LoadingState() {}

        public int getTotalItemsRemoved() {
            return totalItemsRemoved;
        }

        public synchronized void addedItemToRemove() {
            ++itemsLeftToRemove;
            ++totalItemsRemoved;
        }

        public synchronized void finishedRemovingItem() {
            --itemsLeftToRemove;
        }

        public synchronized void clearState() {
            totalItemsRemoved = 0;
            itemsLeftToRemove = 0;
        }

        public synchronized boolean canLoadMore() {
            return  itemsLeftToRemove == 0;
        }
    }
}
