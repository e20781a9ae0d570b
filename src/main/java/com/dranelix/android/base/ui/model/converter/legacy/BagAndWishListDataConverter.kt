/*
 * Builds DisplayBagAndWishListData from stored ProductItem rows for bag and wish-list display.
 * getBaseData copies the name, designer, badge label, formatted size and quantity, using
 * empty-string fallbacks. formatPrice then sets the sale flag, the price, and, when a saving
 * exists, the was-price and the discount text. The two-item overload takes its text fields from
 * the paired item but prices the two items as one set through getSetPrice.
 */
package com.dranelix.android.base.ui.model.converter.legacy

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.legacy.PriceOldFormatter
import com.dranelix.persistence.database.ormlite.models.ProductItem
import com.dranelix.persistence.database.ormlite.models.ProductItemPrice

object BagAndWishListDataConverter {

    @JvmStatic
    fun convert(context: Context, productItem: ProductItem): DisplayBagAndWishListData {
        val data = getBaseData(context, productItem)
        // Decimals are shown for every item type except WISH_LIST.
        formatPrice(context, productItem.price, data, productItem.type != ProductItem.ItemType.WISH_LIST)
        return data
    }

    @JvmStatic
    fun convert(context: Context, productItem: ProductItem, productItemPair: ProductItem): DisplayBagAndWishListData {
        // Text fields come only from productItemPair, while the first item contributes only to the
        // combined set price.
        val data = getBaseData(context, productItemPair)
        formatPrice(context, getSetPrice(productItem, productItemPair), data, true)
        return data
    }

    private fun formatPrice(context: Context, price: ProductItemPrice?, data: DisplayBagAndWishListData, showDecimal: Boolean) {
        // A null price leaves every price field at its default.
        if (price == null) return

        val onSale = PriceOldFormatter.isSale(price)

        data.onSale = onSale

        val divisor = price.divisor
        val productPrice = price.amount
        val currency = PriceOldFormatter.getCurrency(price.currency)

        data.price = PriceOldFormatter.formatPrice(productPrice, divisor, currency, showDecimal)

        if (onSale) {
            val wasPrice = price.wasAmount

            // Even when isSale reports a sale, the was-price and discount text are shown only if
            // the current amount is below the was amount.
            if (productPrice < wasPrice) {
                data.wasPrice = PriceOldFormatter.formatPrice(wasPrice, divisor, currency, showDecimal)
                data.discount = context.getString(R.string.product_percentage_off, price.discountPercent.toString())
            }
        }
    }

    private fun getBaseData(context: Context, item: ProductItem): DisplayBagAndWishListData {
        val data = DisplayBagAndWishListData()
        data.name = item.name ?: ""
        data.designerName = item.designerName ?: ""
        val badgeLabel = StringUtils.getRightBadge(item.badges)
        data.badgeLabel = badgeLabel ?: ""
        data.displaySize = ProductUtils.formatLabelSize(context, item.displaySize ?: "")
        data.quantity = item.quantity?.toString() ?: ""
        return data
    }

    // Percentage saved on the two prices combined
    private fun getCombinedDiscount(price: ProductItemPrice, price2: ProductItemPrice): Int {
        // For example, amounts of 80 and 70 with was amounts of 100 and 100 give a final price of
        // 150 against a was price of 200, so the discount is (50 * 100) / 200 = 25.
        val finalPrice = price.amount + price2.amount
        val wasPrice = price.wasAmount + price2.wasAmount

        // Integer division truncates the result, and when there is no saving the discount is 0.
        return if (finalPrice < wasPrice) (wasPrice - finalPrice) * 100 / wasPrice else 0
    }

    private fun getSetPrice(item: ProductItem, item2: ProductItem): ProductItemPrice {
        // The currency and divisor are taken from the first item only, while the amounts and was
        // amounts are summed across both items.
        return ProductItemPrice(
                item.price.currency,
                item.price.divisor,
                item.price.amount + item2.price.amount,
                getCombinedDiscount(item.price, item2.price),
                item.price.wasAmount + item2.price.wasAmount)
    }

}
