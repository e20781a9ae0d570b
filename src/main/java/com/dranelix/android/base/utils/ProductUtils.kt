package com.dranelix.android.base.utils

import android.content.Context
import android.widget.TextView
import com.dranelix.android.base.R
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.Sku

/**
 * Product texts as the lists and the product page show them: size labels, descriptions (HTML
 * from the catalogue, one part a line) and size-and-fit details.
 */
object ProductUtils {

    /** The catalogue's display size of a product that comes in one size only. */
    private const val ONE_SIZE_LABEL = "n/a"
    private const val SIZE_SCHEMA_IDENTIFIER = "SIZE_SCHEMA"
    private const val LINE_BREAK = "<br>"
    private const val LINE_PREFIX = "- "

    /** Display sizes (lower case) that name no real size. */
    @JvmField
    val INVALID_SIZE_LABELS = listOf(ONE_SIZE_LABEL)

    /** A display size as shown; the one-size mark becomes the "one size" text. */
    @JvmStatic
    fun formatLabelSize(context: Context, displaySize: String): String =
        if (displaySize.equals(ONE_SIZE_LABEL, ignoreCase = true)) context.getString(R.string.one_size) else displaySize

    /** The colour a list shows of a product: the summary's own pictures and price. */
    @JvmStatic
    fun firstSelectedColour(product: ProductSummary): Colour =
        Colour(partNumber = product.partNumber, imageTemplate = product.imageTemplate, imageViews = product.imageViews, price = product.pricing)

    /** The attribute naming the size schema (e.g. IT, UK) the sizes are given in. */
    @JvmStatic
    fun getSizeSchemaAttribute(attributes: List<Attribute>): Attribute? =
        attributes.firstOrNull { it.identifier.equals(SIZE_SCHEMA_IDENTIFIER, ignoreCase = true) }

    /** A size with its stock badge as the size lists show it: "M - Low stock"; just "M" without one. */
    @JvmStatic
    fun formatSkuSizeWithBadge(sku: Sku?, sizeText: String): String {
        val badgeLabel = BadgeUtils.getFirstStockBadge(sku?.badges)?.label
        return if (badgeLabel.isNullOrEmpty()) sizeText else "$sizeText - $badgeLabel"
    }

    /** A description without empty lines, with the "made in" line last when given. */
    @JvmStatic
    @JvmOverloads
    fun formatProductDescription(description: String?, madeIn: String? = null): String =
        (splitLines(description) + listOfNotNull(madeIn?.trim()?.takeIf { it.isNotEmpty() })).joinToString(LINE_BREAK)

    /** Each line of a description as a list item. */
    @JvmStatic
    fun prefixProductDescriptions(description: String): String =
        splitLines(description).joinToString(LINE_BREAK) { if (it.startsWith(LINE_PREFIX)) it else LINE_PREFIX + it }

    /** An editorial text without the empty lines around and between its paragraphs. */
    @JvmStatic
    fun cleanProductDescription(description: String?): String = splitLines(description).joinToString(LINE_BREAK)

    /**
     * The size-and-fit text followed by the fit details and measurements, one "label: values" a
     * line; the size's own details stand in for the colour's where it has them.
     */
    @JvmStatic
    fun combineSizeAndFit(
        sizeAndFit: String?,
        fitDetails: List<Attribute>,
        measurements: List<Attribute>,
        skuFitDetails: List<Attribute>?,
        skuMeasurements: List<Attribute>?,
    ): String {
        val attributes = (skuFitDetails?.takeIf { it.isNotEmpty() } ?: fitDetails) +
            (skuMeasurements?.takeIf { it.isNotEmpty() } ?: measurements)
        val lines = attributes.mapNotNull { attribute ->
            val values = attribute.values.mapNotNull { it.label?.takeIf { label -> label.isNotBlank() } }.joinToString(", ")
            when {
                values.isEmpty() -> null
                attribute.label.isNullOrBlank() -> values
                else -> "${attribute.label}: $values"
            }
        }
        return (splitLines(sizeAndFit) + lines).joinToString(LINE_BREAK)
    }

    /** The price, with the note that it includes all taxes. */
    @JvmStatic
    fun showAllTaxesIncludedPrice(context: Context, textView: TextView, price: String) {
        textView.text = context.getString(R.string.product_price_all_taxes_included, price)
    }

    private fun splitLines(text: String?): List<String> =
        text.orEmpty().split(Regex("(?i)<br\\s*/?>|\n")).map { it.trim() }.filter { it.isNotEmpty() }
}
