package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku

private const val HTTPS = "https:"
private const val DOUBLE_FORWARD_SLASH = "//"
private const val VIDEO_TEMPLATE_VIEW = "{view}"

/**
 * Falls back through looser filters, so a sku is returned whenever the list is non-empty; null
 * only when skus is empty.
 */
fun Colour.getOneSizeSku(): Sku? {
    return this.skus.firstOrNull {
        it.isDisplayable && it.isBuyable && !it.soldOutOnline
    } ?: this.skus.firstOrNull {
        it.isDisplayable && it.isBuyable
    } ?: this.skus.firstOrNull {
        it.isDisplayable
    } ?: this.skus.firstOrNull()
}

fun Colour.isOneSize(): Boolean {
    return this.skus.none { it.isValidSize() }
}

/**
 * Gives -1 when there are no skus, because the lookup then searches for null.
 */
fun Colour.getOneSizeSkuPosition(): Int? {
    val sku = this.getOneSizeSku()

    return try {
        this.skus.indexOf(sku)
    } catch (error: Throwable) {
        null
    }
}

fun Colour.isSelectable(): Boolean = this.isBuyable && this.visible

fun Colour.shouldHideSkusSelector(): Boolean = isOneSize() || isAttributeUnbuyable()

/**
 * -1 both for a null colour and when no sku is selected.
 */
fun Colour?.getSelectedSkuPosition() = this?.skus?.indexOfFirst { sku -> sku.isSelected } ?: -1

fun Colour?.getVideoUrl(): String {
    // first() requires a non-empty videoViews whenever videoTemplate is set. Null colour or
    // template gives "".
    return this?.let { colour ->
        colour.videoTemplate?.replace(VIDEO_TEMPLATE_VIEW, colour.videoViews.first())
    }
        ?.let { url ->
            if (url.startsWith(DOUBLE_FORWARD_SLASH)) {
                HTTPS + url
            } else url
        } ?: ""
}

fun Colour?.isAttributeUnbuyable() = isLuxuryWatchUnbuyable() || isSamsungUnbuyable()

fun Colour?.isLuxuryWatchUnbuyable() = this?.attributes?.any { it.isLuxuryWatchUnbuyable() } ?: false

fun Colour?.isSamsungUnbuyable() = this?.attributes?.any { it.isSamsungUnbuyable() } ?: false

fun Colour?.isHazmat() = this?.attributes?.any { it.isHazmat() } ?: false

/** A colour shown to EIP customers ahead of its release (it carries the EIP preview attribute). */
fun Colour?.isEipProduct() = this?.attributes?.any { it.isEipPreview() } ?: false

@JvmName("isEipProductOf")
fun isEipProduct(colour: Colour?): Boolean = colour.isEipProduct()

fun Colour?.isOnSale() = this?.price?.let { PriceNewFormatter.isSale(it) } ?: false

/** Whether the user's segments may see the colour; null for a null colour or one restricted to no segments. */
fun Colour?.availableToSegments(segments: List<String>?): Boolean? = this?.restrictedToSegments?.availableToSegments(segments)

/** Whether the user's segments may see the colour; a colour restricted to no segments is for everyone. */
fun availableToSegments(colour: Colour?, segments: List<String>?): Boolean = colour.availableToSegments(segments) ?: true
