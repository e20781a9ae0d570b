/*
 * Adds horizontal spacing between address book items in a RecyclerView, choosing the sides from
 * the column count and the item's adapter position.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.isOdd

class AddressBookDecoration(context: Context, private val columns: Int) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // The first item never gets an offset. With one column, every later item gets spacing on
        // both sides. With more columns, odd positions get spacing on the left and the rest get it
        // on the right, so with 2 columns position 1 gets left spacing and position 2 gets right
        // spacing.
        when {
            columns == 1 -> {
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(spacing, 0, spacing, 0)
                }
            }
            itemPosition == 0 -> outRect.set(0, 0, 0, 0)
            itemPosition.isOdd() -> outRect.set(spacing, 0, 0, 0)
            else -> outRect.set(0, 0, spacing, 0)
        }
    }
}
