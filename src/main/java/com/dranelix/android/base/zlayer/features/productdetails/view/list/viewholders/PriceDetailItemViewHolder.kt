/*
 * Fills the price row from a PriceDetailItem. bind formats the current price through
 * DetailsDataNewConverter and shows it via ProductUtils, prefixed as a from-price when flagged. It
 * shows a struck-through was-price plus discount only when both are present, then picks red or
 * dark text. Nothing happens when the item has no current price.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.converter.DetailsDataNewConverter
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.PriceDetailItem

class PriceDetailItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productDetailsPriceWrapper by bind<View>(R.id.product_details_price_wrapper)
    private val productDetailsPrice by bind<TextView>(R.id.product_details_price)
    private val productDetailsWasPrice by bind<TextView>(R.id.product_details_was_price)
    private val productDetailsDiscountPercentage by bind<TextView>(R.id.product_details_sale_discount_percentage)
    private val productDetailsApproximatePrice by bind<TextView>(R.id.product_details_approximate_price)

    /**
     * True only when wasPrice and discountPercent are both non-null and non-empty; if either is
     * missing, both the was-price and the discount views are hidden.
     */
    private fun showWasPriceAndDiscount(price: DisplayDetailsPrice): Boolean {
        return price.wasPrice.isNotNullOrEmpty() && price.discountPercent.isNotNullOrEmpty()
    }

    fun bind(priceDetailItem: PriceDetailItem) {
        // With currentPrice null the whole block is skipped and no view is touched, so a recycled
        // holder keeps what it last showed.
        priceDetailItem.currentPrice?.let { detailsPrice ->
            val price = DetailsDataNewConverter.formatDisplayPrice(itemView.context, detailsPrice)
            // An empty or null formatted price hides the whole price wrapper instead of showing a
            // blank amount.
            if (price.price.isNotNullOrEmpty()) {
                productDetailsPriceWrapper.visibility = View.VISIBLE
                // For a from-price, price.price is passed as the format argument of
                // R.string.product_from_price; otherwise it is shown as is.
                val cleanedPrice = if (price.isFromPrice) {
                    itemView.context.getString(R.string.product_from_price, price.price)
                } else {
                    price.price
                }
                ProductUtils.showAllTaxesIncludedPrice(itemView.context, productDetailsPrice, cleanedPrice)
                if (showWasPriceAndDiscount(price)) {
                    productDetailsWasPrice.text = price.wasPrice
                    // ORs the strike-through flag into the existing paint flags so other flags on
                    // the view stay set.
                    productDetailsWasPrice.paintFlags = productDetailsWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    productDetailsWasPrice.visibility = View.VISIBLE

                    productDetailsDiscountPercentage.text = price.discount
                    productDetailsDiscountPercentage.visibility = View.VISIBLE
                } else {
                    productDetailsWasPrice.visibility = View.GONE
                    productDetailsDiscountPercentage.visibility = View.GONE
                }

                // Red applies when the price_non_sale_use_sale_view resource is true or any
                // was-price exists, even one hidden above. For example, wasPrice "40.00" with an
                // empty discountPercent hides the was-price and discount but still colours the
                // price red.
                productDetailsPrice.setTextColor(when {
                    itemView.context.resources.getBoolean(R.bool.price_non_sale_use_sale_view) || !price.wasPrice.isNullOrEmpty() -> {
                        ContextCompat.getColor(itemView.context, R.color.tab_sale_red)
                    }
                    else -> {
                        ContextCompat.getColor(itemView.context, R.color.text_dark)
                    }
                })
            } else {
                productDetailsPriceWrapper.visibility = View.GONE
            }
            setApproximatePrice()
        }
    }

    private fun setApproximatePrice() {
    }

    companion object {
        fun create(parent: ViewGroup): PriceDetailItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_price, parent, false)
            return PriceDetailItemViewHolder(view)
        }
    }
}
