package com.dranelix.android.base.ui.viewtag.visualsearch

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagProductListItemBinding
import com.dranelix.android.base.ui.model.converter.legacy.SummariesDataOldConverter
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLad

/**
 * A product found by a picture, in the product list's cell: its badge, designer, name and price
 * (the was-price struck through and the discount shown while it is on sale). A tap hands the
 * product to [bindViewHolder]'s callback.
 */
class VisualSearchLadProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewtagProductListItemBinding.bind(itemView)

    fun bindViewHolder(product: VisualSearchProductLad, onEventClick: (VisualSearchProductLad) -> Unit) {
        val data = SummariesDataOldConverter.convert(product)
        with(binding) {
            productViewBadgeWrapper.productViewBadge.text = data.badgeLabel
            productViewBadgeWrapper.root.visibility = if (data.badgeLabel.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            productViewDesigner.text = data.brandDesigner
            productViewDescription.text = data.name
            with(productViewPriceWrapper) {
                productCurrentPrice.text = data.price
                productWasPrice.text = data.wasPrice
                productWasPrice.paintFlags = productWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                productWasPrice.visibility = if (data.isOnSale) View.VISIBLE else View.GONE
                productSaleDiscount.text = data.saleDiscount
                productSaleDiscount.visibility = if (data.isOnSale) View.VISIBLE else View.GONE
            }
        }
        itemView.setOnClickListener { onEventClick(product) }
    }
}
