/*
 * Adds horizontal spacing around payment-method items, asking the adapter item by item whether
 * spacing applies. With one column, a decorated item gets spacing on both sides. With more
 * columns, it gets spacing on the left when decorationOdd is true, otherwise on the right.
 * Vertical offsets are always zero.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.bag.PaymentMethodsAdapter

class PaymentMethodsDecoration(context: Context, private val columns: Int) : RecyclerView.ItemDecoration() {
    /**
     * Pixel size of standard_single_margin, read once at construction.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemViewPosition = parent.getChildAdapterPosition(view)
        // The RecyclerView's adapter must be a PaymentMethodsAdapter; any other adapter fails this
        // cast.
        val shouldDecorate = (parent.adapter as PaymentMethodsAdapter).decorationNeeded(itemViewPosition)
        if (columns == 1) {
            if (shouldDecorate) {
                outRect.set(spacing, 0, spacing, 0)
            } else {
                // Reset explicitly, so a recycled view never keeps the offsets of its previous
                // item.
                outRect.set(0, 0, 0, 0)
            }
        } else {
            if (shouldDecorate) {
                // For example, with two columns and decorationOdd true, the result is (spacing, 0,
                // 0, 0).
                if ((parent.adapter as PaymentMethodsAdapter).decorationOdd(itemViewPosition)) {
                    outRect.set(spacing, 0, 0, 0)
                } else {
                    outRect.set(0, 0, spacing, 0)
                }
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
}
