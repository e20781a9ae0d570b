/*
 * Adds horizontal spacing only before the first carousel item and after the last one. The spacing
 * equals standard_single_margin times multiplier, and middle items get no offsets.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

class EventCarouselSpacingDecoration(context: Context, multiplier: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin).times(multiplier)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)
        when (adapterPosition) {
            // With a single item, position 0 matches this first branch, so that item gets only the
            // leading spacing.
            0 -> outRect.set(spacing, 0, 0, 0)
            (parent.adapter?.itemCount ?: 0) - 1 -> outRect.set(0, 0, spacing, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
