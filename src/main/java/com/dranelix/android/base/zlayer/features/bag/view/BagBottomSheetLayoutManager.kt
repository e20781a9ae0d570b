package com.dranelix.android.base.zlayer.features.bag.view

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom layout manager which prevents the RecyclerView from automatically scrolling to focused views
 */
class BagBottomSheetLayoutManager(activity: FragmentActivity) : LinearLayoutManager(activity) {
    /**
     * Returning false keeps a focused child, such as an input field, from scrolling the bag list
     * under the user.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
        //suppress any attempts to shift what we're looking at
        return false
    }
    /**
     * RecyclerView may call either overload, so both are suppressed to keep the list still.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        //suppress any attempts to shift what we're looking at
        return false
    }
}
