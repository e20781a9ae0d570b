package com.dranelix.android.base.ui.model.converter

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.getRightBadge
import com.dranelix.android.base.utils.getRightBadgeFromRightLevel
import com.dranelix.core.CoreUtils
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.bag.model.OrderItem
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

    /**
     * What a bag row shows of an order item: its product's names, the first colour's first SKU's
     * size, the badge and the line's unit price; the was price and discount when the SKU (or the
     * product) costs less now.
     */
    @JvmStatic
    fun convertOrderItem(orderItem: OrderItem?): DisplayBagAndWishListData {
        val data = DisplayBagAndWishListData()
        val product = orderItem?.productDetails ?: return data
        val sku = product.colours.firstOrNull()?.skus?.firstOrNull()
        data.name = product.name
        data.designerName = product.designerName
        data.description = product.name
        data.displaySize = sku?.displaySize.orEmpty()
        getRightBadgeFromRightLevel(product)?.let {
            data.badgeKey = it.key
            data.badgeLabel = it.label
        }
        orderItem.unitPrice?.takeIf { it.divisor != 0 }?.let { unit ->
            data.price = PriceFormatter.format(unit.amount, unit.divisor, unit.currency.ifEmpty { null }, null)
        }
        val price = sku?.price ?: product.price
        val wasAmount = price?.wasAmount
        if (price != null && wasAmount != null && price.amount < wasAmount) {
            data.onSale = true
            data.wasPrice = PriceFormatter.format(wasAmount.toInt(), price.divisor, price.currency.ifEmpty { null }, null)
            data.discountPercent = price.discountPercent?.toString().orEmpty()
            data.discount = CoreUtils.getHelper().applicationActions.applicationResources.getString(R.string.product_percentage_off, data.discountPercent)
        }
        return data
    }
}
