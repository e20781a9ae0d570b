/*
 * Checks SKUs: hazardous when any attribute is (false for a null SKU); size valid unless its
 * lowercased label is listed invalid.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.ProductUtils
import com.obrario.sdk.product.model.Sku

fun Sku?.isHazmat(): Boolean {
    return this?.attributes?.any { it.isHazmat() } ?: false
}

fun Sku.isValidSize(): Boolean {
    return size.labelSize.toLowerCase() !in ProductUtils.INVALID_SIZE_LABELS
}
