package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Fades the toolbar title in as the first section (the gallery) scrolls away: 0 while it is fully
 * shown, 1 once it has left the screen, in proportion in between.
 */
class ProductDetailsOnScrollListener(private val onAlphaChanged: (Float) -> Unit) : RecyclerView.OnScrollListener() {

    /** The title's alpha at the last scroll (0 before any: the gallery is fully shown). */
    var alpha = 0f
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = recyclerView.getChildAt(0) ?: return
        val alpha = if (recyclerView.getChildAdapterPosition(first) > 0 || first.height == 0) {
            1f
        } else {
            (-first.top.toFloat() / first.height).coerceIn(0f, 1f)
        }
        this.alpha = alpha
        onAlphaChanged(alpha)
    }
}
