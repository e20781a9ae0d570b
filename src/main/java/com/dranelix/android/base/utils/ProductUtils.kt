package com.dranelix.android.base.utils

import android.content.Context
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.bag.pojo.BagTransactionResult
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SizeSchema
import com.obrario.sdk.product.model.Sku
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.models.Country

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

    /**
     * The personal shoppers' phone number of the country's channel: INTL splits GB from the rest,
     * AM splits US from the rest, and APAC splits HK from the rest.
     */
    @JvmStatic
    fun getPersonalShopperNumber(country: Country, context: Context): String = context.getString(when (country.channel) {
        Channel.INTL -> if (country.countryIso == "GB") R.string.personal_shopper_phone_intl_uk else R.string.personal_shopper_phone_intl_other
        Channel.AM -> if (country.countryIso == "US") R.string.personal_shopper_phone_am_us else R.string.personal_shopper_phone_am_other
        Channel.APAC -> if (country.countryIso == "HK") R.string.personal_shopper_phone_apac_hk else R.string.personal_shopper_phone_apac_other
    })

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

    /** The sku's size in the schema the user shops in (the one flagged selected); null when none is. */
    @JvmStatic
    fun selectedSizeSchema(sku: Sku?): SizeSchema? = sku?.size?.schemas?.firstOrNull { it.selected }

    /** A sku's size text followed by its stock badge ("IT 40 - Low stock") when it has one. */
    @JvmStatic
    fun formatSkuSizeWithBadge(sku: Sku?, sizeText: String): String =
        sku?.badges.getFirstStockBadge()?.label?.takeIf { it.isNotBlank() }?.let { "$sizeText - $it" } ?: sizeText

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

    /** A bag transaction's action as a local transaction's. */
    @JvmStatic
    fun fromBagTransactionAction(action: BagTransactionAction?): Product.Action? = action?.let { Product.Action.valueOf(it.name) }

    /** A bag transaction's result: no result, or an unsuccessful one, is a failure. */
    @JvmStatic
    fun fromBagTransactionResult(result: BagTransactionResult?): Product.Result =
        if (result?.isSuccess == true) Product.Result.SUCCESS else Product.Result.FAILURE

    /** A wish list transaction's action as a local transaction's. */
    @JvmStatic
    fun fromWishListTransactionAction(action: WishListTransactionAction?): Product.Action? = action?.let { Product.Action.valueOf(it.name) }

    /** A wish list transaction's result: no result, or an unsuccessful one, is a failure. */
    @JvmStatic
    fun fromWishListTransactionResult(result: WishListTransactionResult?): Product.Result =
        if (result?.isSuccess == true) Product.Result.SUCCESS else Product.Result.FAILURE

    private fun splitLines(text: String?): List<String> =
        text.orEmpty().split(Regex("(?i)<br\\s*/?>|\n")).map { it.trim() }.filter { it.isNotEmpty() }
}
