/*
 * Both convert overloads reduce a summary to the same badges, designer, description and price, and
 * pass them to build, which fills a DisplaySummariesData. A null summary gives an empty one. The
 * sku overload prefers the short description over the name. Designer and description pass through
 * StringUtils.cleanHtml, and name and shortDescription end up holding the same cleaned text.
 */
package com.dranelix.android.base.ui.model.converter

import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.getFirstBadge
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.util.Locale

/**
 * What a product list cell shows of a product or sku summary, prices written the way [Locale]
 * writes them. The cell formats the discount text itself, so saleDiscount is the bare percentage.
 */
object SummariesDataConverter {

    @JvmStatic
    fun convert(summary: ProductSummary?, locale: Locale): DisplaySummariesData =
        if (summary == null) DisplaySummariesData()
        else build(summary.badges, summary.designerName, summary.name, summary.price, locale)

    @JvmStatic
    fun convert(summary: SkuSummary?, locale: Locale): DisplaySummariesData =
        if (summary == null) DisplaySummariesData()
        else build(summary.badges, summary.designerName, summary.shortDescription ?: summary.name, summary.price, locale)

    private fun build(badges: List<Badge>, designer: String?, description: String?, price: Price?, locale: Locale) =
        DisplaySummariesData().apply {
            // The badge object is kept whole as well as split into its key and label. With no
            // badge, both texts are empty strings.
            val first = badges.getFirstBadge()
            badge = first
            badgeKey = first?.key.orEmpty()
            badgeLabel = first?.label.orEmpty()
            brandDesigner = StringUtils.cleanHtml(designer, true)
            shortDescription = StringUtils.cleanHtml(description, true)
            name = shortDescription
            if (price != null) {
                // The rounded amount wins when positive.
                val amount = if (price.roundedAmount > 0) price.roundedAmount else price.amount
                val currency = price.currency.ifEmpty { null }
                this.price = PriceFormatter.format(amount.toInt(), price.divisor, currency, locale)
                val wasAmount = price.wasAmount
                // Sale is decided on the exact amount, not the rounded one shown. For example,
                // amount 9950 with wasAmount 12000 is on sale.
                onSale = wasAmount != null && price.amount < wasAmount
                // Repeating the null check lets the compiler smart-cast wasAmount, because onSale
                // already implies it is set.
                if (onSale && wasAmount != null) {
                    wasPrice = PriceFormatter.format(wasAmount.toInt(), price.divisor, currency, locale)
                    // A missing percent still writes "0" while the item is on sale.
                    saleDiscount = (price.discountPercent ?: 0).toString()
                }
            }
        }
}
