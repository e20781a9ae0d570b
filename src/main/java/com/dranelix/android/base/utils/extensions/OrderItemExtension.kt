package com.dranelix.android.base.utils.extensions

import com.dranelix.analytics.constants.ItemListName
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.domain.extensions.getNameForAnalytics
import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.bag.model.OrderItem
import java.util.Locale

fun OrderItem.getItemDiscountPercent(): Int? {
    // Uses the first colour's first sku only; null if any link is missing.
    return productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()?.price?.discountPercent
}

/**
 * A bag line as an analytics item: the product size in the bag, its product's name, category path
 * in English and designer, the unit price in currency units, and the line's quantity; [name] is the
 * list the event comes from.
 */
fun OrderItem.convertToAnalyticsItem(name: ItemListName? = null): AnalyticsItem = AnalyticsItem(
    id = partNumber,
    name = productDetails?.getNameForAnalytics(),
    category = productDetails?.masterCategory?.labelEn,
    category2 = productDetails?.masterCategory?.child?.labelEn,
    category3 = productDetails?.masterCategory?.child?.child?.labelEn,
    colourVariant = productDetails?.getSelectedColour()?.identifier,
    designer = productDetails?.designerName,
    price = unitPrice?.takeIf { it.divisor > 0 }?.let { PriceFormatter.getPriceBigDecimal(it.amount, it.divisor) },
    currency = unitPrice?.currency?.uppercase(Locale.ROOT),
    quantity = quantity,
    itemListName = name?.name
)
