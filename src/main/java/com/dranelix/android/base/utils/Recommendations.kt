package com.dranelix.android.base.utils

/**
 * The product page's recommendation lists, each read from the marketing spot (eSpot) of that
 * name for the product shown.
 */
enum class Recommendations(val eSpot: String) {
    WEAR_IT_WITH("WearItWith"),
    YOU_MAY_ALSO_LIKE("YouMayAlsoLike"),
    RECS_YMAL("RecsYouMayAlsoLike"),
}
