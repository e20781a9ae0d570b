/*
 * Turns three kinds of product summary (ProductSummary, SkuSummary and VisualSearchProduct) into
 * DisplaySummariesData for display. Each convert overload sets the badge key and label from the
 * badge that BadgeUtils.getFirstBadge picks, HTML-cleans the designer and name, and then passes
 * the price to formatDisplayPrice, which fills in the price fields. The visual-search overload
 * first rebuilds its badges and price as SDK Badge and Price values so that it can reuse the same
 * badge picker and price helper.
 */
package com.dranelix.android.base.ui.model.converter

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.api.client.recommendation.pojo.VisualSearchProduct
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.BadgeType
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary

object SummariesDataNewConverter {

    @JvmStatic
    fun convert(context: Context, summary: ProductSummary?): DisplaySummariesData {
        // A null summary returns a fresh DisplaySummariesData with none of its fields assigned
        // here.
        return if (summary == null) {
            DisplaySummariesData()
        } else {
            DisplaySummariesData().apply {
                val badge = BadgeUtils.getFirstBadge(summary.badges)

                // When no badge is picked, the key and label become empty strings rather than
                // null.
                badgeKey = badge?.key ?: ""
                badgeLabel = badge?.label ?: ""
                brandDesigner = StringUtils.cleanHtml(summary.designerName, true)
                name = StringUtils.cleanHtml(summary.name, true)

                // Inside apply, this is the object being built, so the price fields are written
                // into it in place before it is returned.
                formatDisplayPrice(context, summary.price, this)
            }
        }
    }

    @JvmStatic
    fun convert(context: Context, summary: SkuSummary?): DisplaySummariesData {
        // This overload uses the same mapping as the ProductSummary overload, applied to
        // SkuSummary's fields.
        return if (summary == null) {
            DisplaySummariesData()
        } else {
            DisplaySummariesData().apply {
                val badge = BadgeUtils.getFirstBadge(summary.badges)

                badgeKey = badge?.key ?: ""
                badgeLabel = badge?.label ?: ""
                brandDesigner = StringUtils.cleanHtml(summary.designerName, true)
                name = StringUtils.cleanHtml(summary.name, true)

                formatDisplayPrice(context, summary.price, this)
            }
        }
    }

    @JvmStatic
    fun convert(context: Context, summary: VisualSearchProduct,
    ): DisplaySummariesData {

        val displaySummariesData = DisplaySummariesData()

        // Each visual-search badge is rebuilt as an SDK Badge so that BadgeUtils.getFirstBadge can
        // choose among them in the same way as for the other summary types.
        val badges = summary.badges.map {
            Badge(
                key = it.key,
                type = if (it.type != null) {
                    // A non-null type must match a BadgeType constant name exactly; any other
                    // value, like a null type, falls back to UNKNOWN.
                    BadgeType.values().firstOrNull { t -> t.name == it.type } ?: BadgeType.UNKNOWN
                } else {
                    BadgeType.UNKNOWN
                },
                label = it.label
            )
        }

        val badge = BadgeUtils.getFirstBadge(badges)

        with(displaySummariesData) {
            badgeKey = badge?.key ?: ""
            badgeLabel = badge?.label ?: ""
            brandDesigner = StringUtils.cleanHtml(summary.designerName, true)
            name = StringUtils.cleanHtml(summary.name, true)
        }

        val price = summary.price

        // The discount percent is divided by the divisor before it is stored. For example, a
        // discountPercent of 2500 with a divisor of 100 gives 25, and a null discount stays null.
        formatDisplayPrice(context, Price(
            currency = price.currency,
            divisor = price.divisor,
            amount = price.amount.toLong(),
            roundedAmount = price.roundedAmount.toLong(),
            discountPercent = price.discountPercent?.div(price.divisor),
            wasAmount = price.originalAmount.toLong(),
            roundedWasAmount = price.roundedOriginalAmount.toLong(),
            fromPrice = price.fromPrice), displaySummariesData)

        return displaySummariesData
    }

    private fun formatDisplayPrice(context: Context, price: Price?, data: DisplaySummariesData) {
        if (price != null) {
            val onSale = PriceNewFormatter.isSale(price)

            // A positive rounded amount takes priority. For example, with a roundedAmount of 0 and
            // an amount of 12999, the value 12999 is formatted.
            val productPrice: Int = if (price.roundedAmount > 0)
                price.roundedAmount.toInt()
            else
                price.amount.toInt()
            val divisor = price.divisor
            val currency = PriceNewFormatter.getCurrency(price.currency)

            // onSale is set whenever a price exists, even when the was-price and discount fields
            // below are skipped.
            data.onSale = onSale

            data.price = PriceNewFormatter.formatPrice(productPrice, divisor, currency)

            if (onSale) {
                // The was price falls back from the rounded was amount, to the plain was amount,
                // to 0.
                val wasPrice = (price.roundedWasAmount ?: price.wasAmount ?: 0L).toInt()

                val discountPercentage = price.discountPercent ?: 0

                data.wasPrice = PriceNewFormatter.formatPrice(wasPrice, divisor, currency)

                // The discount strings are set only for a positive percentage, so a missing or
                // zero discount leaves saleDiscount and saleDiscountPercent untouched.
                if (discountPercentage > 0) {
                    data.saleDiscount = context.getString(R.string.product_percentage_off, discountPercentage.toString())
                    data.saleDiscountPercent = context.getString(R.string.product_percentage, discountPercentage)
                }
            }
        }
    }
}
