/*
 * Classifies product badges by their string keys and picks which badge to show for a product,
 * colour or SKU. Keys are compared only after normalization, so "final-sale", "Final Sale" and
 * "BADGE_FINAL_SALE" all count as the same badge. Each named check has a Badge overload that reads
 * the key and a String overload that returns false for null or empty keys. List overloads return
 * true if any badge matches. The selection functions prefer SKU-level badges over colour-level
 * ones and return the first badge that has a non-empty label.
 */
@file:JvmName("BadgeUtils")

package com.dranelix.android.apps.utils

import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.BadgeType
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails

private const val BADGE_PRE_ORDER = "BADGE_PRE_ORDER"
private const val BADGE_SOLD_OUT = "BADGE_SOLD_OUT"
private const val BADGE_FINAL_SALE = "BADGE_FINAL_SALE"
private const val BADGE_LOW_STOCK = "BADGE_LOW_STOCK"
private const val BADGE_EXCLUSIVE_PRICE = "BADGE_EXCLUSIVE_PRICE"
private const val BADGE_MORE_STOCK_COMING_SOON = "BADGE_MORE_STOCK_COMING_SOON"
private const val BADGE_COMING_SOON = "BADGE_COMING_SOON"
private const val BADGE_ONLY_ONE_LEFT = "BADGE_ONLY_ONE_LEFT"

//region BADGE COMPARISON UTILS
private fun normalizeBadgeKey(badgeKey: String): String {
    val badgePrefix = "BADGE"

    return badgeKey.toUpperCase()
            .replace(" ", "")
            .replace("-", "")
            .replace("_", "")
            .let {
                if (it.startsWith(badgePrefix, true)) {
                    it
                } else {
                    badgePrefix + it
                }
            }
}

/**
 * Builds a new array of the same size holding the normalized keys and leaves the input array
 * unchanged.
 */
private fun normalizeBadgeArray(array: Array<String>) = Array(array.size) { index ->
    normalizeBadgeKey(array[index])
}

/**
 * Both sides are normalized first, so differences in case, separators or a missing prefix do not
 * affect the result.
 */
fun isEqualBadge(badgeKeyLhs: String, badgeKeyRhs: String): Boolean {
    return normalizeBadgeKey(badgeKeyLhs)
            .equals(normalizeBadgeKey(badgeKeyRhs), true)
}
//endregion

//region SPECIAL BADGE UTILS
/**
 * Is one of exclusive price, final sale, pre-order badges.
 */
fun isSpecialBadge(badge: Badge?): Boolean = badge?.key?.let { isSpecialBadge(it) } ?: false

/**
 * Is one of exclusive price, final sale, pre-order badges.
 */
fun isSpecialBadge(badgeKey: String?): Boolean {
    // A null or empty key is false straight away; otherwise the result is true if the key matches
    // any of the three special keys.
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isExclusivePrice(it) || isFinalSale(it) || isPreorder(it)
    } ?: false
}
//endregion

//region EXCLUSIVE PRICE BADGE UTILS
fun isExclusivePrice(badge: Badge?): Boolean = badge?.key?.let { isExclusivePrice(it) } ?: false

fun isExclusivePrice(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_EXCLUSIVE_PRICE)
    } ?: false
}
//endregion

//region FINAL SALE BADGE UTILS
fun isFinalSale(badge: Badge?): Boolean = badge?.key?.let { isFinalSale(it) } ?: false

fun isFinalSale(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_FINAL_SALE)
    } ?: false
}
//endregion

//region PRE-ORDER BADGE UTILS
fun isPreorder(badge: Badge?): Boolean = badge?.key?.let { isPreorder(it) } ?: false

fun isPreorder(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_PRE_ORDER)
    } ?: false
}
//endregion

//region OUT OF STOCK BADGE UTILS
fun isSoldOut(badge: Badge?): Boolean = badge?.key?.let { isSoldOut(it) } ?: false

fun isSoldOut(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_SOLD_OUT)
    } ?: false
}
//endregion

//region COMING SOON BADGE UTILS
fun isMoreStockComingSoon(badge: Badge?): Boolean = badge?.key?.let { isMoreStockComingSoon(it) } ?: false

fun isMoreStockComingSoon(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_MORE_STOCK_COMING_SOON)
    } ?: false
}

fun isComingSoon(badge: Badge?): Boolean = badge?.key?.let { isComingSoon(it) } ?: false

fun isComingSoon(badgeKey: String?): Boolean {
    return badgeKey?.takeIf { it.isNotEmpty() }?.let {
        isEqualBadge(it, BADGE_COMING_SOON)
    } ?: false
}
//endregion

//region OTHER BADGE UTILS
fun getRightBadge(badges: List<Badge>?): Badge? {
    // List order decides the winner: the first badge with a non-empty label is returned. A null
    // list, or one where every label is empty, gives null.
    return badges?.firstOrNull { !it.label.isNullOrEmpty() }
}

fun getRightStockBadge(badges: List<Badge>?): Badge? {
    // Same first-labelled rule, but only STOCK-typed badges qualify.
    return badges?.firstOrNull { !it.label.isNullOrEmpty() && isStockBadge(it.type) }
}

fun getRightBusinessBadge(badges: List<Badge>?): Badge? {
    return badges?.firstOrNull { !it.label.isNullOrEmpty() && isBusinessBadge(it.type) }
}

fun isOutOfStock(badges: List<Badge>?): Boolean {
    // An empty or null list is never out of stock; a single sold-out badge anywhere makes it true.
    return badges?.any { isSoldOut(it) } ?: false
}

fun isMoreStockComingSoon(badges: List<Badge>?): Boolean {
    return badges?.any { isMoreStockComingSoon(it) } ?: false
}

fun isComingSoon(badges: List<Badge>?): Boolean {
    return badges?.any { isComingSoon(it) } ?: false
}

fun isLowStockColour(badgeKey: String): Boolean {
    // The reference keys are normalized the same way as the input, so "low stock" becomes
    // "BADGELOWSTOCK" and matches BADGE_LOW_STOCK.
    val badges = normalizeBadgeArray(arrayOf(BADGE_LOW_STOCK, BADGE_ONLY_ONE_LEFT))

    return badges.contains(normalizeBadgeKey(badgeKey))
}

fun isStockBadge(badgeType: BadgeType) = badgeType == BadgeType.STOCK

fun isBusinessBadge(badgeType: BadgeType) = badgeType == BadgeType.MERCHANDISING
//endregion


fun getColourLevelBadges(productDetails: ProductDetails?): List<Badge>? {
    // Only the first colour's badges are read; other colours are ignored.
    return productDetails?.colours?.firstOrNull()?.badges
}

fun getSkuLevelBadges(productDetails: ProductDetails?): List<Badge>? {
    // Reads the first SKU of the first colour only.
    return productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()?.badges
}

fun getRightBadgeFromRightLevel(productDetails: ProductDetails): Badge? {
    val skuLevelBadgeList = getSkuLevelBadges(productDetails)

    // Falls back to colour-level badges only when the SKU list is null. An empty SKU list is
    // passed on as it is and yields null.
    return getRightBadge(skuLevelBadgeList ?: getColourLevelBadges(productDetails))
}

fun getBadgeListFromRightLevel(colour: Colour, skuPosition: Int): List<Badge> {
    // skuPosition must be a valid index into colour.skus, or the lookup throws.
    val skuBadgeList = colour.skus[skuPosition].badges

    return if (!skuBadgeList.isEmpty()) {
        val currentColourBusinessBadge = getRightBusinessBadge(colour.badges)
        val currentSkuBusinessBadge = getRightBusinessBadge(skuBadgeList)

        // If the SKU has no labelled merchandising badge but the colour has one, the colour's
        // badge is appended to a new list after the SKU badges. Otherwise the SKU list is returned
        // unchanged.
        if (currentSkuBusinessBadge == null && currentColourBusinessBadge != null) skuBadgeList + currentColourBusinessBadge else skuBadgeList
    } else {
        // A SKU with no badges inherits the colour's full badge list.
        colour.badges
    }
}
