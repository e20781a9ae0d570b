/*
 * Builds a DisplayDetailsPrice from a Price. PriceNewFormatter supplies the currency, the sale
 * test and the formatting, while this object picks which amount to show and which labels to fill.
 * A null price returns the empty display, and a null context leaves the discount labels unset.
 */
package com.dranelix.android.base.ui.model.converter

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.product.model.Price

/**
 * The product page's price texts: the price (rounded unless the exact one is asked for), and on
 * sale the was price and the discount labels.
 */
object DetailsDataNewConverter {

    @JvmStatic
    @JvmOverloads
    fun formatDisplayPrice(context: Context?, price: Price?, showExactPrice: Boolean = false): DisplayDetailsPrice {
        val display = DisplayDetailsPrice()
        if (price == null) return display

        val currency = PriceNewFormatter.getCurrency(price.currency)
        // A rounded amount of 0 or less falls back to the exact amount. For example, roundedAmount
        // 0 with amount 12950 shows 12950.
        val amount = if (!showExactPrice && price.roundedAmount > 0) price.roundedAmount else price.amount
        val onSale = PriceNewFormatter.isSale(price)
        display.setOnSale(onSale)
        display.setFromPrice(false)
        display.price = PriceNewFormatter.formatPrice(amount.toInt(), price.divisor, currency)

        val wasAmount = price.wasAmount
        // The sale test comes from PriceNewFormatter.isSale, so the was price appears only when
        // that test passes and a was amount is also present.
        if (onSale && wasAmount != null) {
            display.wasPrice = PriceNewFormatter.formatPrice(wasAmount.toInt(), price.divisor, currency)
            val percent = price.discountPercent ?: 0
            // A missing or zero percent leaves both discount labels empty, even on sale.
            if (percent > 0 && context != null) {
                display.discount = context.getString(R.string.product_percentage_off, percent.toString())
                display.discountPercent = context.getString(R.string.product_percentage, percent.toString())
            }
        }
        return display
    }
}
