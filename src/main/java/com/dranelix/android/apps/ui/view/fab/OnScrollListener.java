/*
 * Callback for scroll position changes, giving the new and old horizontal and vertical offsets.
 */
package com.dranelix.android.apps.ui.view.fab;

public interface OnScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
