/*
 * Gives each tag before the adapter's last a right offset of half the standard single margin.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/**
 * A half margin after every tag of a row of tags but the last.
 */
class TagItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Setting all four sides clears any earlier value; views with no adapter position get
        // none, e.g. 3 tags: gaps after 0 and 1.
        outRect.set(0, 0, if (position != RecyclerView.NO_POSITION && position < last) spacing else 0, 0)
    }
}
