package com.dranelix.android.base.utils.extensions

import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.product.model.Price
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

private const val RECOMMENDATION_LIST = "recommendation"

/** The amount in currency units (the API gives it in 1/divisor units). */
private fun Price.analyticsAmount(): BigDecimal = toUnits(amount)

private fun Price.analyticsWasAmount(): BigDecimal? = wasAmount?.let { toUnits(it) }

private fun Price.toUnits(value: Long): BigDecimal =
    if (divisor > 0) BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor.toLong()), 2, RoundingMode.HALF_UP) else BigDecimal.valueOf(value)
