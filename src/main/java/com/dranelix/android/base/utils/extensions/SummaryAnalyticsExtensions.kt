package com.dranelix.android.base.utils.extensions

import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.extensions.getNameForAnalytics
import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * A listed product as an analytics item: [index] is its place in the list (reported from 1), and a
 * product shown among recommendations is reported in the "recommendation" list.
 */
fun ProductSummary.convertToAnalyticsItem(index: Int, isRecommendation: Boolean = false): AnalyticsItem =
    AnalyticsItem(
        id = partNumber,
        name = name,
        designer = designerName,
        price = pricing?.analyticsAmount(),
        retailPrice = pricing?.analyticsWasAmount(),
        discount = pricing?.discountPercent?.toBigDecimal(),
        currency = pricing?.currency?.uppercase(Locale.ROOT),
        position = index + 1,
        itemListName = RECOMMENDATION_LIST.takeIf { isRecommendation }
    )

/** A listed size of a product as an analytics item, as [ProductSummary.convertToAnalyticsItem]. */
fun SkuSummary.convertToAnalyticsItem(index: Int, isRecommendation: Boolean = false): AnalyticsItem =
    AnalyticsItem(
        id = productPartNumber ?: partNumber,
        name = name,
        colourVariant = colour,
        designer = designerName,
        price = price?.analyticsAmount(),
        retailPrice = price?.analyticsWasAmount(),
        discount = price?.discountPercent?.toBigDecimal(),
        currency = price?.currency?.uppercase(Locale.ROOT),
        position = index + 1,
        size = size,
        stockStatus = stockLevel,
        itemListName = RECOMMENDATION_LIST.takeIf { isRecommendation }
    )

/**
 * The product on its own page as an analytics item: the selected colour (its part number, its
 * identifier as the variant, its price), the category path in English, and [position] its place in
 * the list it was opened from (reported from 1). [brand] is the shop the product is sold in.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.convertToAnalyticsItem(position: Int, brand: Brand): AnalyticsItem {
    val colour = getSelectedColour()
    val price = colour?.price ?: pricing
    return AnalyticsItem(
        id = colour?.partNumber?.takeIf { it.isNotEmpty() } ?: partNumber,
        name = getNameForAnalytics(),
        category = masterCategory?.labelEn,
        category2 = masterCategory?.child?.labelEn,
        category3 = masterCategory?.child?.child?.labelEn,
        colourVariant = colour?.identifier,
        designer = designerName,
        price = price?.analyticsAmount(),
        retailPrice = price?.analyticsWasAmount(),
        discount = price?.discountPercent?.toBigDecimal(),
        currency = price?.currency?.uppercase(Locale.ROOT),
        quantity = 1,
        position = position + 1
    )
}

private const val RECOMMENDATION_LIST = "recommendation"

/** The amount in currency units (the API gives it in 1/divisor units). */
private fun Price.analyticsAmount(): BigDecimal = toUnits(amount)

private fun Price.analyticsWasAmount(): BigDecimal? = wasAmount?.let { toUnits(it) }

private fun Price.toUnits(value: Long): BigDecimal =
    if (divisor > 0) BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor.toLong()), 2, RoundingMode.HALF_UP) else BigDecimal.valueOf(value)
