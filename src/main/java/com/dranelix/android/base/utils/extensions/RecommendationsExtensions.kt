package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.Recommendations

/** The content type analytics give a recommendations list: "wear it with" or "ymal". */
fun Recommendations.getAnalyticsContent(): String = when (this) {
    Recommendations.WEAR_IT_WITH -> "wear it with"
    Recommendations.YOU_MAY_ALSO_LIKE, Recommendations.RECS_YMAL -> "ymal"
}

/** The custom event tracked when a recommendations list is opened, e.g. "upsell - ymal". */
fun Recommendations.getOpenRecommendationsCustomEventName(): String = "upsell - ${getAnalyticsContent()}"
