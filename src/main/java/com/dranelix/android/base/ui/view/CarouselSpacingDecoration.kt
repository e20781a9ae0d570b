package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/**
 * Equal gaps between the items of a carousel of [columns] items a row: each item gets its share
 * of the gap on either side, so every gap between two items is the standard margin and the outer
 * edges get none.
 */
class CarouselSpacingDecoration(context: Context, private val columns: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || columns <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = position % columns
        outRect.set(column * spacing / columns, 0, spacing - (column + 1) * spacing / columns, 0)
    }
}
