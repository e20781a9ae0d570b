/*
 * Chooses which product badges apply and tests badge keys against fixed badge names.
 * getBadgeListFromRightLevel picks a badge list from a SKU or its colour, and getRightBadge takes
 * one badge from that list, preferring a stock badge. The key checks compare keys through
 * normalizeBadgeKey, which uppercases the key, strips spaces, hyphens and underscores, and adds a
 * BADGE prefix. As a result, "coming soon" and "BADGE_COMING_SOON" count as the same key. The
 * BadgeUtils object repeats these checks as static methods.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.BadgeType
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku

/**
 * A non-empty SKU list wins. If that list has no merchandising badge but the colour has one, the
 * colour's first one is appended. With no SKU badges the colour's list is used, and when both are
 * null the result is an empty list.
 */
fun getBadgeListFromRightLevel(colour:Colour?,sku:Sku?):List<Badge> {
    var list :List<Badge>? = null

    list = if (sku?.badges.isNotNullOrEmpty()) {
        if (sku?.badges.getFirstBusinessBadge() == null && colour?.badges.getFirstBusinessBadge() != null) {
            // filterIsInstance turns the List<Badge?> that plus returns back into a List<Badge>.
            sku?.badges?.plus(colour?.badges.getFirstBusinessBadge())?.filterIsInstance<Badge>()
        } else {
            sku?.badges
        }
    } else {
        colour?.badges
    }
    return list ?: kotlin.collections.emptyList()
}

/**
 * Only the first colour and that colour's first SKU are looked at, so badges on later colours or
 * SKUs never count here.
 */
fun getRightBadgeFromRightLevel(productDetails: ProductDetails):Badge? {
    val colour = productDetails.colours?.firstOrNull()
    val sku = colour?.skus?.firstOrNull()

    val badges = getBadgeListFromRightLevel(colour,sku)
    return getRightBadge(badges)
}

/**
 * For an empty list both lookups find nothing, so the result is null.
 */
fun getRightBadge(badges: List<Badge>): Badge? {
    val stockBadge = badges.getFirstStockBadge()
    return stockBadge ?: badges.getFirstBadge()
}

fun List<Badge>?.getFirstBadge(): Badge? = this?.firstOrNull { it.key.isNotNullOrEmpty() }

/**
 * The first match in list order wins, and badges whose key is null or empty never match.
 */
fun List<Badge>?.getFirstBusinessBadge(): Badge? = this?.firstOrNull { it.key.isNotNullOrEmpty() && it.type.isBusinessBadge() }

fun List<Badge>?.getFirstStockBadge(): Badge? = this?.firstOrNull { it.key.isNotNullOrEmpty() && it.type.isStockBadge() }

/**
 * A null list gives false, as it does for the two checks below.
 */
fun List<Badge>?.isComingSoon(): Boolean = this?.any { it.isComingSoon() } ?: false

fun List<Badge>?.isMoreStockComingSoon(): Boolean = this?.any { it.isMoreStockComingSoon() } ?: false

fun List<Badge>?.isOutOfStock(): Boolean = this?.any { it.isSoldOut() } ?: false

private fun BadgeType?.isBusinessBadge(): Boolean = this == BadgeType.MERCHANDISING

private fun BadgeType?.isStockBadge(): Boolean = this == BadgeType.STOCK

fun Badge?.isComingSoon(): Boolean = this?.key?.isComingSoon() ?: false

/**
 * Null or empty keys return false before any comparison is made, and every String check below
 * follows the same pattern.
 */
fun String?.isComingSoon(): Boolean = this != null && this.isNotNullOrEmpty() && isEqualBadge(this, BADGE_COMING_SOON)

fun Badge?.isFinalSale(): Boolean = this?.key?.isFinalSale() ?: false

fun String?.isFinalSale(): Boolean = this != null && this.isNotNullOrEmpty() && isEqualBadge(this, FINAL_SALE)

fun Badge?.isExclusivePrice(): Boolean = this?.key?.isExclusivePrice() ?: false

fun String?.isExclusivePrice(): Boolean = this != null && this.isNotNullOrEmpty() && isEqualBadge(this, EXCLUSIVE_PRICE)

fun Badge?.isMoreStockComingSoon(): Boolean = this?.key?.isMoreStockComingSoon() ?: false

fun String?.isMoreStockComingSoon(): Boolean = this != null && this.isNotNullOrEmpty() && isEqualBadge(this, BADGE_MORE_STOCK_COMING_SOON)

fun Badge?.isSoldOut(): Boolean = this?.key?.isSoldOut() ?: false

fun String?.isSoldOut(): Boolean = this != null && this.isNotNullOrEmpty() && isEqualBadge(this, SOLD_OUT)

/**
 * A key is special when it is either an exclusive-price key or a final-sale key.
 */
fun String?.isSpecialBadge(): Boolean = this != null && this.isNotNullOrEmpty() && (this.isExclusivePrice() || this.isFinalSale())

fun Badge?.isSpecialBadge(): Boolean = this?.key?.isSpecialBadge() ?: false

/**
 * Example: "coming-soon" becomes "COMINGSOON" and then "BADGECOMINGSOON", and the constant
 * "BADGE_COMING_SOON" also becomes "BADGECOMINGSOON", so the two keys are equal.
 */
fun isEqualBadge(badgeKeyLhs: String, badgeKeyRhs: String): Boolean = badgeKeyLhs.normalizeBadgeKey().equals(badgeKeyRhs.normalizeBadgeKey(), true)

private fun String.normalizeBadgeKey(): String = this.toUpperCase().replace(" ", "").replace("-", "").replace("_", "").let {
    // A key that already starts with BADGE gets no second prefix, so "SOLD_OUT" and
    // "BADGE_SOLD_OUT" both normalise to "BADGESOLDOUT".
    if (it.startsWith("BADGE", true)) {
        it
    } else {
        "BADGE$it"
    }
}

private fun Array<String>.normalizeBadgeArray(): Array<String> = this.map { it.normalizeBadgeKey() }.toTypedArray()

/**
 * Both the fixed keys and the input are normalised before the membership test, so "only one left"
 * matches.
 */
fun isLowStockColour(badgeKey: String) = arrayOf(LOW_STOCK, ONLY_ONE_LEFT)
        .normalizeBadgeArray()
        .contains(badgeKey.normalizeBadgeKey())

private const val BADGE_COMING_SOON = "BADGE_COMING_SOON"

private const val EXCLUSIVE_PRICE = "BADGE_EXCLUSIVE_PRICE"

private const val FINAL_SALE = "BADGE_FINAL_SALE"

private const val SOLD_OUT = "BADGE_SOLD_OUT"

private const val BADGE_MORE_STOCK_COMING_SOON = "BADGE_MORE_STOCK_COMING_SOON"

private const val LOW_STOCK = "BADGE_LOW_STOCK"

private const val ONLY_ONE_LEFT = "BADGE_ONLY_ONE_LEFT"

/**
 * Among the shown code, only BadgeUtils.isPreorder reads this key.
 */
private const val PRE_ORDER = "BADGE_PRE_ORDER"

/** The checks above in the static form their callers use: BadgeUtils.isOutOfStock(badges). */
object BadgeUtils {
    /**
     * The fully qualified name calls the top-level function, not this method itself.
     */
    @JvmStatic fun getBadgeListFromRightLevel(colour: Colour?, sku: Sku?): List<Badge> =
        com.dranelix.android.base.utils.getBadgeListFromRightLevel(colour, sku)
    @JvmStatic fun getFirstBadge(badges: List<Badge>?): Badge? = badges.getFirstBadge()
    @JvmStatic fun getFirstBusinessBadge(badges: List<Badge>?): Badge? = badges.getFirstBusinessBadge()
    @JvmStatic fun getFirstStockBadge(badges: List<Badge>?): Badge? = badges.getFirstStockBadge()
    @JvmStatic fun isComingSoon(badges: List<Badge>?): Boolean = badges.isComingSoon()
    @JvmStatic fun isMoreStockComingSoon(badges: List<Badge>?): Boolean = badges.isMoreStockComingSoon()
    @JvmStatic fun isOutOfStock(badges: List<Badge>?): Boolean = badges.isOutOfStock()
    @JvmStatic fun isExclusivePrice(badge: Badge?): Boolean = badge.isExclusivePrice()
    @JvmStatic fun isExclusivePrice(badgeKey: String?): Boolean = badgeKey.isExclusivePrice()
    @JvmStatic fun isFinalSale(badge: Badge?): Boolean = badge.isFinalSale()
    @JvmStatic fun isFinalSale(badgeKey: String?): Boolean = badgeKey.isFinalSale()
    @JvmStatic fun isSpecialBadge(badge: Badge?): Boolean = badge.isSpecialBadge()
    @JvmStatic fun isSpecialBadge(badgeKey: String?): Boolean = badgeKey.isSpecialBadge()
    /**
     * Uses the same null/empty guard and normalised comparison as the top-level checks.
     */
    @JvmStatic fun isPreorder(badgeKey: String?): Boolean = badgeKey != null && badgeKey.isNotNullOrEmpty() && isEqualBadge(badgeKey, PRE_ORDER)
    /** The badges of the product's first colour's first SKU. */
    @JvmStatic fun getSkuLevelBadges(productDetails: ProductDetails?): List<Badge>? =
        productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()?.badges
    @JvmStatic fun isLowStockColour(badgeKey: String): Boolean =
        com.dranelix.android.base.utils.isLowStockColour(badgeKey)
}
