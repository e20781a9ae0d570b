/*
 * Base view holder for product details rows that collapse and come back by changing the row's
 * height, not its visibility. The root's layout params must be RecyclerView.LayoutParams, or
 * updateLayoutParams fails with a cast error.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

abstract class ProductDetailsViewHolder<T, L>(
    override val binding: ViewBinding,
    override val handler: ViewHolderListener<L>? = null
) :
    BaseListItemInputViewHolder<T, L>(binding, handler) {

    fun hide() {
        binding.root.apply {
            // A height of 0 keeps the row in the adapter while it takes no space on screen.
            updateLayoutParams<RecyclerView.LayoutParams> { height = 0 }
        }
    }

    fun show() {
        binding.root.apply {
            // Restores WRAP_CONTENT rather than any fixed height the layout may have declared.
            updateLayoutParams<RecyclerView.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }
}
