package com.dranelix.android.apps.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a RecyclerView's scroll events to one listener (the paging lists load more from them).
 * setListeners(view, listener) attaches to the view; setListeners(null, null) detaches from the
 * view attached before.
 */
public class RecyclerEndlessScroll {

    public interface RecyclerEndlessScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    private RecyclerView recyclerView;
    private RecyclerEndlessScrollListener listener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (listener != null) {
                listener.onScrolled(view, dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (listener != null) {
                listener.onScrollStateChanged(view, newState);
            }
        }
    };

    public void setListeners(RecyclerView recyclerView, RecyclerEndlessScrollListener listener) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        this.listener = listener;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
