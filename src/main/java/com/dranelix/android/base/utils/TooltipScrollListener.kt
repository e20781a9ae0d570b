/*
 * Builds a RecyclerView scroll listener that runs scrollCallback once, on the first drag, and runs
 * it again only after shouldResetVariablesCallback returns true.
 */
package com.dranelix.android.base.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import com.dranelix.android.base.utils.extensions.orZero

inline fun getTooltipScrollListener(crossinline scrollCallback: () -> (Unit), crossinline shouldResetVariablesCallback: () -> (Boolean)): OnScrollListener = object : OnScrollListener() {
    // Per-listener flag recording that the callback already ran.
    private var alreadyCalledCallback: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Null when the layout manager is not a GridLayoutManager.
        val firstVisibleItem = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()

        // The reset is checked before the firing test on every state change, so one drag event can
        // both reset and fire.
        if (shouldResetVariablesCallback.invoke()) {
            alreadyCalledCallback = false
        }

        // orZero turns a null position into 0, so non-grid layouts pass; a position of -1 (no
        // visible item) blocks the callback.
        if (!alreadyCalledCallback && newState == SCROLL_STATE_DRAGGING && firstVisibleItem.orZero() >= 0) {
            scrollCallback.invoke()
            alreadyCalledCallback = true
        }
    }
}
