/*
 * Binds one SKU row in a size selector: the size text, an optional recommended label, and a
 * background marking the row as selected, recommended or plain, with selected taking priority over
 * recommended.
 */
package com.dranelix.android.base.ui.viewtag.product_sizes

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagSkuSelectorItemBinding
import com.dranelix.android.base.ui.view.extensions.bind

class SkuItemViewHolder(private val binding: ViewtagSkuSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val skuSizeTextView: TextView by bind(R.id.sku_selector_item_size)
    private val skuRecommendedTextView: TextView by bind(R.id.sku_selector_item_recommended)

    /**
     * The return value reports whether the line-count check was queued, not a selection state.
     */
    fun onBind(skuSize: String, isSelected: Boolean, isRecommended: Boolean = false): Boolean {
        skuSizeTextView.text = skuSize
        skuRecommendedTextView.visibility = if (isRecommended) View.VISIBLE else View.GONE

        if (isSelected) {
            itemView.background = itemView.context.getDrawable(R.drawable.border_black_left_bold)
        } else if (isRecommended) {
            itemView.background = null
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.information_background))
        } else {
            itemView.background = null
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }

        // The check runs after layout, when lineCount is known; a recommended label that wraps to
        // two or more lines is hidden.
        return skuRecommendedTextView.post {
            if (skuRecommendedTextView.lineCount > 1) {
                skuRecommendedTextView.visibility = View.GONE
            }
        }
    }
}
