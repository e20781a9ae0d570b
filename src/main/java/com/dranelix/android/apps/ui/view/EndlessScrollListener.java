package com.dranelix.android.apps.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

/**
 * Counts the pages of a paged list as it scrolls: once the last rows come within reach, the next
 * page is asked for through onLoadMore, and no other until more rows have arrived. Counting starts
 * at the page given; a list that shrinks starts again from it.
 */
public abstract class EndlessScrollListener implements RecyclerEndlessScroll.RecyclerEndlessScrollListener {

    // The minimum amount of items to have below the current scroll position before loading more.
    private static final int VISIBLE_THRESHOLD = 5;

    private final int startingPage;
    private int currentPage;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount;
    // True while waiting for the last page asked for to arrive.
    private boolean loading = true;

    public EndlessScrollListener(int startingPage) {
        this.startingPage = startingPage;
        this.currentPage = startingPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerViewPositionHelper recyclerViewPositionHelper = RecyclerViewPositionHelper.createHelper(view);
        int firstVisibleItem = recyclerViewPositionHelper.findFirstVisibleItemPosition();
        int visibleItemCount = view.getChildCount();
        int totalItemCount = recyclerViewPositionHelper.getItemCount();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPage;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
