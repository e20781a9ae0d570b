/*
 * Fills one order product row from an OrderDetailsItem and returns the row's view. The click
 * listener is set on every bind, even when the item is null. A null item leaves every text as the
 * previous bind left it. Colour, size and price show as empty text when they are missing.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagOrderProductItemBinding
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.account.order.model.OrderDetailsItem

/**
 * One product line of an order. onProductClick receives the adapter position read at click time.
 */
class OrderProductViewHolder(private val binding: ViewtagOrderProductItemBinding, private val onProductClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder(item: OrderDetailsItem?): View {
        // If the row is tapped while it is being removed, adapterPosition can be NO_POSITION (-1),
        // and the callback receives that value unchanged.
        itemView.setOnClickListener { onProductClick(adapterPosition) }
        item?.let {
            binding.designerTextView.text = it.designerName
            binding.productDescriptionTextView.text = it.name
            binding.colourTextView.text = it.colour.orEmpty()
            binding.sizeTextView.text = it.size.orEmpty()
            binding.productQuantityTextView.text = it.quantity.toString()
            // The part number is put into the product code format string.
            binding.productCodeTextView.text = itemView.context.getString(R.string.product_code, it.partNumber)
            // The price is the line's price, not the unit price.
            binding.bagPriceWrapper.productCurrentPrice.text = it.orderItemPrice?.let { price ->
                PriceNewFormatter.formatPrice(price.amount, price.divisor, PriceNewFormatter.getCurrency(price.currency))
            }.orEmpty()
        }
        return itemView
    }
}
