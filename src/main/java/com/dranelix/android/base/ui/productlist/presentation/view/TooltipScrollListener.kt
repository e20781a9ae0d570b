/*
 * Notifies the receiver fragment when a drag starts on the grid, once only, until fragment's
 * shouldResetTooltipValues flag rearms the notice.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.utils.extensions.orZero

class TooltipScrollListener(private val fragment: ProductListFragment, private val receiver: ProductListFragment) : RecyclerView.OnScrollListener() {
    /**
     * Latch that limits the notice to one call until the reset flag clears it.
     */
    private var alreadyCalledCallback = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()

        // Notify only once per drag until the fragment asks for a reset
        if (fragment.shouldResetTooltipValues) alreadyCalledCallback = false
        // findFirstVisibleItemPosition gives -1 when nothing is visible, which fails this check;
        // while the reset flag stays true, every drag notifies again.
        if (!alreadyCalledCallback && newState == RecyclerView.SCROLL_STATE_DRAGGING && firstVisibleItem.orZero() >= 0) {
            receiver.onScrollForTooltipChange()
            alreadyCalledCallback = true
        }
    }
}
