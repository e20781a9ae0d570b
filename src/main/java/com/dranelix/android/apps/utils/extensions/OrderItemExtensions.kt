/*
 * Turns a bag order item into the AnalyticsItem used for analytics events. Almost every field is
 * read from the item's optional productDetails through helper extensions in the product-details
 * domain package. One constructor call builds the whole item. Each field copes with a missing
 * productDetails by falling back to an empty string or null. All price fields come from the price
 * of the selected colour, each paired with that price's divisor.
 */
@file:JvmName("OrderItemExtensions")

package com.dranelix.android.apps.utils.extensions

import com.dranelix.android.apps.analytics.constants.ItemListName
import com.dranelix.domain.analytics.models.AnalyticsItem
import com.dranelix.domain.productdetails.extensions.formatAnalyticsAttribute
import com.dranelix.domain.productdetails.extensions.getAnalyticsInternationalSize
import com.dranelix.domain.productdetails.extensions.getAnalyticsLocalSize
import com.dranelix.domain.productdetails.extensions.getAnalyticsVariantName
import com.dranelix.domain.productdetails.extensions.getBadge
import com.dranelix.domain.productdetails.extensions.getBrandGender
import com.dranelix.domain.productdetails.extensions.getDepartment
import com.dranelix.domain.productdetails.extensions.getNameForAnalytics
import com.dranelix.domain.productdetails.extensions.getSeason
import com.dranelix.domain.productdetails.extensions.getSelectedColour
import com.dranelix.domain.productdetails.extensions.getSelectedColourPartNumber
import com.dranelix.domain.productdetails.extensions.getSelectedPartNumber
import com.obrario.wcs.bag.model.OrderItem
import java.util.Locale

/**
 * With useColourPartNumber true (the default), partNumber is the selected colour's part number;
 * with false, it is the selected part number, and it is "" in either case when productDetails is
 * null. Category, subcategory and collection are read from three levels of masterCategory (itself,
 * child, grandchild), as are the brand name and category labels. Each prefers the English label
 * and falls back to the plain label only when the English one is null or blank. productListName is
 * the given name's name property, or "" when no name is passed. productReference is always the
 * fixed text "not available".
 */
fun OrderItem.convertToAnalyticsItem(name: ItemListName? = null, useColourPartNumber: Boolean = true): AnalyticsItem {
    // The selected colour is looked up again for each price field and for the sale flag rather
    // than stored once. The currency code is upper-cased with Locale.ROOT, so the result does not
    // depend on the device language.
    return AnalyticsItem(

            partNumber = if (useColourPartNumber) productDetails?.let { getSelectedColourPartNumber(it) } ?: ""
            else productDetails?.let { getSelectedPartNumber(it) } ?: "",
            productPartNumber = this.partNumber,
            productId = productDetails?.let { getNameForAnalytics(it) } ?: "",
            productCategory = productDetails?.masterCategory?.labelEn?.takeIf { it.isNotBlank() } ?: productDetails?.masterCategory?.label,
            productSubCategory = productDetails?.masterCategory?.child?.labelEn?.takeIf { it.isNotBlank() } ?: productDetails?.masterCategory?.child?.label,
            productCollection = productDetails?.masterCategory?.child?.child?.labelEn?.takeIf { it.isNotBlank() } ?: productDetails?.masterCategory?.child?.child?.label,
            productBrandName = productDetails?.designerNameEN?.takeIf { it.isNotBlank() } ?: productDetails?.designerName,
            productColor = getAnalyticsVariantName(productDetails?.colours),
            productSize = productDetails?.let { getAnalyticsLocalSize(it) },
            priceDiscount = getSelectedColour(productDetails?.colours)?.price?.let { price -> getDiscountPrice(price) },
            priceCurrency = getSelectedColour(productDetails?.colours)?.price?.currency?.toUpperCase(Locale.ROOT),
            quantity = quantity,
            productReference = "not available",
            productSeason = getSeason(productDetails?.attributes).formatAnalyticsAttribute(),
            productDepartment = getDepartment(productDetails?.attributes).formatAnalyticsAttribute(),
            productGender = getBrandGender(productDetails?.attributes),
            productListName = name?.name.orEmpty(),
            priceOriginal = getAnalyticsPrice(getSelectedColour(productDetails?.colours)?.price?.amount, getSelectedColour(productDetails?.colours)?.price?.divisor),
            pricePromotion = getAnalyticsPrice(getSelectedColour(productDetails?.colours)?.price?.minPrice, getSelectedColour(productDetails?.colours)?.price?.divisor),
            savePrice = getAnalyticsPrice(getSelectedColour(productDetails?.colours)?.price?.wasAmount, getSelectedColour(productDetails?.colours)?.price?.divisor),
            productSizeCountry = productDetails?.let { getAnalyticsInternationalSize(it) },
            productStockStatus = productDetails?.let { getBadge(it) }.getAnalyticsStockStatus(),
            isOnSale = getAnalyticsSaleStatus(getSelectedColour(productDetails?.colours)?.isFinalSale, getSelectedColour(productDetails?.colours)?.price)
    )
}
