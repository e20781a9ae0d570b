/*
 * Sets item offsets for a RecyclerView backed by EventsAdapter, choosing them from the view type
 * of each item and of the next item. With one column it only adds a bottom gap between consecutive
 * full-width types. With more columns it asks the adapter which side an item sits on and gives
 * that item's outer edge six times the inner spacing, mirrored for right-to-left layouts. The
 * view-type lists in the companion object decide which items count as full width.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.event.EventsAdapter

class EventItemSpacingDecoration(context: Context, private val columns: Int, private val hasBanner: Boolean) : RecyclerView.ItemDecoration() {

    companion object {
        private const val SPACING_INNER_MULTIPLIER = 1
        private const val SPACING_SIDE_MULTIPLIER = 6

        /**
         * Inner spacing equals the standard margin and side spacing is six times it, so a margin
         * of 8px gives 8 and 48.
         */
        fun getInnerSpacing(standardMargin: Int) = standardMargin * SPACING_INNER_MULTIPLIER

        fun getSideSpacing(standardMargin: Int) = standardMargin * SPACING_SIDE_MULTIPLIER

        // Cheap way to keep track of what can be considered a single column full width item
        val singleColumnFullWidthViewTypes = listOf(21, 23, 19, 27, 26)

        // Cheap way to keep track of what can be considered a single column with margin item
        val singleColumnWithMarginViewTypes = listOf(0, 3, 4, 25, 24, 31)

        // Cheap way to keep track of what can be considered a multi column full width item
        val multiColumnFullWidthViewTypes = listOf(2, 9, 11, 10, 14, 15, 13, 16, 17, 12, 1, 18, 20, 22)

        // Cheap way to keep track of what can be considered a multi column with margin item
        val multiColumnWithMarginViewTypes = listOf(5, 30, 6, 7, 8, 29, 28)
    }

    /**
     * The pixel size of standard_single_margin is the base unit that both spacing helpers
     * multiply.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // If the adapter is not an EventsAdapter, both types are null and match no list, so
        // single-column items get no offsets.
        val itemViewType = (parent.adapter as? EventsAdapter)?.getItemViewType(itemPosition)
        val nextItemViewType = (parent.adapter as? EventsAdapter)?.getItemViewType(itemPosition + 1)

        // A bottom gap is added only when both this item and the next belong to one of the
        // full-width lists; any item involving a with-margin type gets none.
        if (columns == 1) {
            // View type 2 never gets a bottom margin in a single column
            val shouldAddBottomMargin =
                itemViewType != 2
                    && ((singleColumnFullWidthViewTypes.contains(itemViewType)
                    && (singleColumnFullWidthViewTypes.contains(nextItemViewType) || multiColumnFullWidthViewTypes.contains(nextItemViewType)))
                    || multiColumnFullWidthViewTypes.contains(itemViewType)
                    && (singleColumnFullWidthViewTypes.contains(nextItemViewType) || multiColumnFullWidthViewTypes.contains(nextItemViewType)))

            val bottomMargin = getInnerSpacing(spacing)

            // For example, with a margin of 8, two consecutive full-width items other than type 2
            // get a bottom offset of 8; every other case gets 0.
            outRect.set(0, 0, 0, if (shouldAddBottomMargin) bottomMargin else 0)
        } else {
            // Without an EventsAdapter the item is treated as START.
            val sidePosition = (parent.adapter as? EventsAdapter)
                ?.getSideForPosition(itemPosition)
                    ?: EventsAdapter.EventsDecorationItemPosition.START
            val sideSpacing = getSideSpacing(spacing)
            val innerSpacing = getInnerSpacing(spacing)
            val adjustedForFullWidth = singleColumnFullWidthViewTypes.contains(itemViewType)
            // Single-column full-width types get double inner spacing and side spacing plus one
            // extra inner step. With a margin of 8, inner becomes 16 and side becomes 48 + 8 = 56.
            val updatedInnerSpacing = if (adjustedForFullWidth) innerSpacing + innerSpacing else innerSpacing
            val updatedSideSpacing = if (adjustedForFullWidth) sideSpacing + innerSpacing else sideSpacing

            // In RTL the side and inner values swap between left and right, so the wide spacing
            // stays on the outer edge.
            val isRtl = view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // Any side value other than the three named cases gets plain side spacing on both
            // edges and inner spacing above and below, with no full-width adjustment.
            when (sidePosition) {
                // START puts the wide spacing on the leading edge. With a margin of 8 and LTR, an
                // ordinary item gets left 48, top 8, right 8 and bottom 8.
                EventsAdapter.EventsDecorationItemPosition.START -> outRect.set(
                    if (isRtl) updatedInnerSpacing else updatedSideSpacing,
                    updatedInnerSpacing,
                    if (isRtl) updatedSideSpacing else updatedInnerSpacing,
                    updatedInnerSpacing
                )
                // END mirrors START and places the wide spacing on the trailing edge.
                EventsAdapter.EventsDecorationItemPosition.END -> outRect.set(
                    if (isRtl) updatedSideSpacing else updatedInnerSpacing,
                    updatedInnerSpacing,
                    if (isRtl) updatedInnerSpacing else updatedSideSpacing,
                    updatedInnerSpacing
                )
                EventsAdapter.EventsDecorationItemPosition.MULTI_COLUMN_FULL_WIDTH -> {
                    // Full-width rows get no horizontal offset, and the item at position 0 gets no
                    // top offset, so the list starts flush with the top.
                    val topSpacing = if (itemPosition == 0) 0 else innerSpacing

                    outRect.set(0, topSpacing, 0, innerSpacing)
                }
                else -> outRect.set(
                    sideSpacing,
                    innerSpacing,
                    sideSpacing,
                    innerSpacing
                )
            }
        }
    }
}
