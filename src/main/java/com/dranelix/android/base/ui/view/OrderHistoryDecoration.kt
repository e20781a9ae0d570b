package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/** Spaces the order history's rows in a grid of [columns] columns: a margin between columns, none at the outer edges, and one under each row. */
class OrderHistoryDecoration(context: Context, private val columns: Int) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % columns
        // Each column takes its share of the gaps, so all columns keep the same width.
        outRect.left = column * spacing / columns
        outRect.right = spacing - (column + 1) * spacing / columns
        outRect.bottom = spacing
    }
}
