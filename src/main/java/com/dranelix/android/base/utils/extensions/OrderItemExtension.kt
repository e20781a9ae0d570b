package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.bag.model.OrderItem

fun OrderItem.getItemDiscountPercent(): Int? {
    // Uses the first colour's first sku only; null if any link is missing.
    return productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()?.price?.discountPercent
}
