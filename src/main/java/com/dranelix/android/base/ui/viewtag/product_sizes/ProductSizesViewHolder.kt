/*
 * Binds one size chip for a colour's SKUs. A colour whose part number is SIZES_PLACEHOLDER, in any
 * letter case, gets a grey block with no text, selection or click. Otherwise the chip shows the
 * SKU's size label, is struck through when the SKU is not buyable, and is selected when position
 * equals selectedItem.
 */
package com.dranelix.android.base.ui.viewtag.product_sizes

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagProductSizeBinding
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.extensions.getSizeLabel
import com.dranelix.core.extensions.orFalse
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku
import dagger.hilt.android.internal.managers.ViewComponentManager

class ProductSizesViewHolder(
    private val binding: ViewtagProductSizeBinding,
    private val onItemClick: ((Sku?, Int) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val defaultBackground = binding.productSize.background?.constantState

    fun bind(colour: Colour?, position: Int, selectedItem: Int) {
        if (colour?.partNumber.orEmpty().equals("SIZES_PLACEHOLDER", true)) {
            // Hilt wraps fragment contexts, so the colour is resolved from the base context
            val context = itemView.context.let {
                if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
            }
            binding.productSize.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_grey))
            binding.productSize.text = null
            itemView.isSelected = false
            itemView.setOnClickListener(null)
            return
        }

        // defaultBackground is taken at construction, so newDrawable restores the original
        // background that a placeholder bind may have replaced on this recycled holder.
        binding.productSize.background = defaultBackground?.newDrawable()

        val sku = colour?.skus?.get(position)
        val size = sku?.size
        // The label needs colour, SKU and size all present; otherwise the text is cleared.
        val label = when {
            colour != null && sku != null && size != null -> size.getSizeLabel(
                binding.productSize.context,
                ProductUtils.getSizeSchemaAttribute(colour.attributes + sku.attributes))
            else -> null
        }
        binding.productSize.text = label

        // A null sku counts as not buyable, so it is struck through; and with the inverted flag
        // clears only the strike bit, keeping the other paint flags.
        if (sku?.isBuyable.orFalse()) {
            binding.productSize.paintFlags = binding.productSize.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            binding.productSize.paintFlags = binding.productSize.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        itemView.isSelected = position == selectedItem
        itemView.setOnClickListener { onItemClick?.invoke(sku, position) }
    }

}
