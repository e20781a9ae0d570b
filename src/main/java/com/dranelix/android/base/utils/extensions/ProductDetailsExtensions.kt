package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductSummary

/**
 * Falls back to the first colour when none is selected; null only when the list is null or empty.
 */
fun ProductDetails.getSelectedColour(): Colour? {
    return getSelectedColour(this.colours)
}

fun ProductDetails.getSelectedColourPosition(): Int {
    return getSelectedColourPosition(this.colours)
}

// Falls back to the first colour when none is marked as selected
fun getSelectedColour(list: List<Colour>?): Colour? {
    return list?.find { it.isSelected } ?: list?.firstOrNull()
}

// Returns 0 when no colour is selected or the list is missing
fun getSelectedColourPosition(list: List<Colour>?): Int {
    // indexOfFirst gives -1 when nothing is selected, so getOrNull(-1) is null and 0 is returned.
    val position = list?.indexOfFirst { it.isSelected } ?: 0
    return if (list?.getOrNull(position) != null) position else 0
}

/**
 * The product as a list entry (e.g. for the recently viewed products): its own fields, with the
 * selected colour's badges.
 */
fun ProductDetails.toProductSummary(): ProductSummary = ProductSummary(
    id = id,
    partNumber = partNumber,
    name = name,
    designerName = designerName,
    imageTemplate = imageTemplate,
    imageViews = imageViews,
    pricing = pricing,
    badges = getSelectedColour()?.badges.orEmpty(),
    seo = seo
)
