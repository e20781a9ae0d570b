/*
 * Lets a caller ask a list-showing view to scroll back to its top.
 */
package com.dranelix.android.apps.ui.presenter.base;

public interface ScrollableRecyclerView {
    void scrollToTop();
}
