/*
 * Sets grid span sizes for the events list, so that the listed view types fill every column and
 * all other items take one.
 */
package com.dranelix.android.base.ui.fragment.event

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.ui.view.EventItemSpacingDecoration

class EventsSpanSizeLookup(private val recyclerView: RecyclerView, private val columns: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewType = recyclerView.adapter?.getItemViewType(position)

        return when {
            // With columns = 3, both full-width and margined types span 3, while unmatched types,
            // or a null type when no adapter is attached, span 1.
            viewType in EventItemSpacingDecoration.multiColumnFullWidthViewTypes -> columns
            viewType in EventItemSpacingDecoration.multiColumnWithMarginViewTypes -> columns
            else -> 1
        }
    }
}
