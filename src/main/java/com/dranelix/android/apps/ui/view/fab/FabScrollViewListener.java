/*
 * Shows or hides a floating action button as a scroll view moves. On each scroll event it compares
 * the limit view's on-screen top edge with the scroll view's height. It hides the button when
 * scrolling down and shows it when scrolling up. The work itself is passed to the given visibility
 * handler.
 */
package com.dranelix.android.apps.ui.view.fab;

import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.dranelix.android.base.ui.view.fab.FabVisibilityHandler;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;

public class FabScrollViewListener implements OnScrollListener {
    private final LinearLayout fabLimit;
    private final FloatingActionButton fab;
    private final ScrollView scrollView;
    private Integer height;
    private final Rect limitRect = new Rect();
    private final FabVisibilityHandler fabVisibilityHandler;

    public FabScrollViewListener(LinearLayout fabLimit, FloatingActionButton fab, ScrollView scrollView,
                                 FabVisibilityHandler fabVisibilityHandler) {
        this.fabLimit = fabLimit;
        this.fab = fab;
        this.scrollView = scrollView;
        this.fabVisibilityHandler = fabVisibilityHandler;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The height is read on the first scroll event only and reused after that, so later size
        // changes are not picked up.
        if (height == null) {
            height = scrollView.getHeight();
        }

        if (fab != null && fabLimit != null) {
            // limitRect is refilled in global coordinates on every call; visibleRect is false when
            // no part of the limit view is on screen.
            Boolean visibleRect = fabLimit.getGlobalVisibleRect(limitRect);

            // Offsets grow as the content scrolls down. For example, oldt 100 and t 140 give -40,
            // which counts as scrolling down; equal offsets count as up.
            boolean isScrollingDown = (oldt - t < 0);

            if (isScrollingDown) {
                // Scrolling Down
                if (visibleRect && (height > limitRect.top)) {
                    // Hidden once the limit view's top edge, in global coordinates, rises above a
                    // y value equal to the scroll view's height.
                    fabVisibilityHandler.hideFab();
                }
            } else {
                // Scrolling Up
                if (visibleRect && (height < limitRect.top)) {
                    fabVisibilityHandler.showFab();
                }
            }
        }
    }
}
