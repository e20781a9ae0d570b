package com.dranelix.analytics.models

/**
 * The values of one page for the tag manager's data layer, as the screens give them:
 * the page's name and variant, its type, primary category and up to four sub-categories, the
 * system environment ("android app") and the site merchandising string of the promotions shown.
 * GTMAnalyticsWrapper.getGTMPage turns it into the GTM page block.
 */
data class AnalyticsPage(
    val pageName: String,
    val pageVariant: String,
    val pageType: String,
    val primaryCategory: String,
    val subCategory1: String,
    val subCategory2: String? = null,
    val subCategory3: String? = null,
    val subCategory4: String? = null,
    val sysEnv: String? = null,
    val siteMerchandising: String? = null,
)
