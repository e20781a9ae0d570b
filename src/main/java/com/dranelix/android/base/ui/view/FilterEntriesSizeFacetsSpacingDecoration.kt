/*
 * Sets horizontal gaps for grid items by adapter position modulo 3 and swaps left and right for
 * right-to-left layouts. Top and bottom offsets stay as the base call leaves them.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

class FilterEntriesSizeFacetsSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimension(R.dimen.standard_single_margin).toInt()
    private val spacingDouble = context.resources.getDimension(R.dimen.standard_double_margin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no adapter position reports -1, whose Kotlin remainder is -1, so it falls to
        // the else branch.
        val position = parent.getChildAdapterPosition(view)
        val isLtr = view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val isMiddle = position % 3 == 1
        val isFirstOrLastColumn = position % 3 == 0

        // In LTR, position 4 (middle) gets spacingDouble on the left, position 3 gets it on the
        // right, position 5 gets spacing on both sides and position 0 gets none.
        when {
            position == 0 -> {
                outRect.left = 0
                outRect.right = 0
            }
            isMiddle && isLtr -> {
                outRect.left = spacingDouble
                outRect.right = 0
            }
            isMiddle -> {
                outRect.left = 0
                outRect.right = spacingDouble
            }
            isFirstOrLastColumn && isLtr -> {
                outRect.left = 0
                outRect.right = spacingDouble
            }
            isFirstOrLastColumn -> {
                outRect.left = spacingDouble
                outRect.right = 0
            }
            else -> {
                outRect.right = spacing
                outRect.left = spacing
            }
        }
    }
}
