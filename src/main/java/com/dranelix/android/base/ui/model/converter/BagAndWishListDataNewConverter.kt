package com.dranelix.android.base.ui.model.converter

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.getRightBadge
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.wishlist.model.WishListItem

/** What a wish-list row shows of an item of the shop's wish list: its size summary's texts, badge and prices. */
object BagAndWishListDataNewConverter {

    @JvmStatic
    fun convertWishListItem(context: Context, wishListItem: WishListItem): DisplayBagAndWishListData {
        val data = DisplayBagAndWishListData()
        val summary = wishListItem.skuSummary ?: return data
        data.name = summary.name.orEmpty()
        data.designerName = summary.designerName.orEmpty()
        data.description = summary.shortDescription ?: summary.name.orEmpty()
        data.displaySize = ProductUtils.formatLabelSize(context, summary.size.orEmpty())
        data.colour = summary.colour.orEmpty()
        getRightBadge(summary.badges)?.let {
            data.badgeKey = it.key
            data.badgeLabel = it.label
        }
        summary.price?.let { price ->
            // Whole units, as wish lists show prices; the was price and discount only when it is lower now.
            val currency = price.currency.ifEmpty { null }
            data.price = PriceFormatter.format(price.amount.toInt(), price.divisor, currency, null)
            val wasAmount = price.wasAmount
            data.onSale = wasAmount != null && price.amount < wasAmount
            if (wasAmount != null && price.amount < wasAmount) {
                data.wasPrice = PriceFormatter.format(wasAmount.toInt(), price.divisor, currency, null)
                data.discountPercent = price.discountPercent?.toString().orEmpty()
                data.discount = context.getString(R.string.product_percentage_off, data.discountPercent)
            }
        }
        return data
    }
}
