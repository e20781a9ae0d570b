package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.porter.PorterCategory

/**
 * Spacing of the Porter feed's 6-span grid: items sharing a row (span below the full width) get
 * [spacing] between them and below them; full-width items only the outer margin on tablets, where
 * the feed does not reach the screen edges. [category] is the category shown: the latest feed on
 * tablets keeps its standard stories at full width, so they get no side spacing.
 */
class PorterSpacingDecoration(
    private val spacing: Int,
    private val isTablet: Boolean,
    private val category: () -> PorterCategory = { PorterCategory.LATEST },
) : RecyclerView.ItemDecoration() {

    /** The spacing the older landing screen used: the standard triple margin. */
    constructor(context: Context, isTablet: Boolean) :
        this(context.resources.getDimensionPixelSize(R.dimen.standard_triple_margin), isTablet)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        val spanSize = params.spanSize
        if (spanSize >= spanCount) {
            // Full-width rows: only tablets keep a margin to the screen edges.
            if (isTablet && category() != PorterCategory.LATEST) {
                outRect.left = spacing
                outRect.right = spacing
            }
            return
        }
        val columns = spanCount / spanSize.coerceAtLeast(1)
        val column = params.spanIndex / spanSize.coerceAtLeast(1)
        // Each cell gets an equal share of the outer and inner spacing, e.g. 3 columns: 1, 2/3 + 1/3, 1.
        outRect.left = spacing - column * spacing / columns
        outRect.right = (column + 1) * spacing / columns
        outRect.bottom = spacing
    }
}
