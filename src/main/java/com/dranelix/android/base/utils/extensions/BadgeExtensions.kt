package com.dranelix.android.base.utils.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.android.base.utils.isExclusivePrice
import com.dranelix.android.base.utils.isSpecialBadge
import com.obrario.sdk.product.model.Badge
import java.util.Locale

private const val SALE_BADGE_IDENTIFIER_LIST = "sale_badge_identifier_list"

/**
 * The text colour of a badge: the sale badges (remote config list, the bundled one as fallback)
 * red, the craftsmanship badge its own colour, any other the badge text colour.
 */
@ColorInt
fun Badge?.colour(context: Context): Int {
    val saleBadges = RemoteConfigUtils.getStringArray(SALE_BADGE_IDENTIFIER_LIST, context.getString(R.string.sale_badge_identifier_list))
    val key = this?.key.orEmpty()
    val colour = when {
        saleBadges.contains(key.lowercase(Locale.ENGLISH)) -> R.color.tab_sale_red
        key == "BADGE_CRAFTSMANSHIP_CODE" -> R.color.badge_alternative
        else -> R.color.text_badge
    }
    return ContextCompat.getColor(context, colour)
}

/** An exclusive-price badge, where the build offers exclusive prices. */
fun Badge?.isSpecialAndEnabled(context: Context): Boolean =
    isSpecialBadge() && isExclusivePrice() && context.resources.getBoolean(R.bool.has_exclusive_price)
