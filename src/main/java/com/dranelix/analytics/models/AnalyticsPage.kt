package com.dranelix.analytics.models

/**
 * The values of one page for the tag manager's data layer, as the screens give them:
 * the page's name and variant, its type, primary category and up to four sub-categories, the
 * system environment ("android app") and the site merchandising string of the promotions shown.
 * GTMAnalyticsWrapper.getGTMPage turns it into the GTM page block.
 *
 * The screens name the arguments in several ways: the product page by the page's sections
 * (pageSiteSection, pageContentGroup, ...), the others positionally, and the system environment
 * under one of several names (pagePlatform, userType, pageAppVersion, platform, language,
 * category4, pageType); each is taken as the system environment.
 */
class AnalyticsPage @JvmOverloads constructor(
    val pageName: String,
    pageLanguage: String,
    pageSiteSection: String,
    pageContentGroup: String,
    pageSubSection: String,
    pageDesigner: String? = null,
    pagePrimaryCategory: String? = null,
    val subCategory4: String? = null,
    pagePlatform: String? = null,
    analyticsTextString: String? = null,
    userType: String? = null,
    pageAppVersion: String? = null,
    platform: String? = null,
    language: String? = null,
    category4: String? = null,
    pageType: String? = null,
) {
    val pageVariant: String = pageLanguage
    val pageType: String = pageSiteSection
    val primaryCategory: String = pageContentGroup
    val subCategory1: String = pageSubSection
    val subCategory2: String? = pageDesigner
    val subCategory3: String? = pagePrimaryCategory
    val sysEnv: String? = pagePlatform ?: userType ?: pageAppVersion ?: platform ?: language ?: category4 ?: pageType
    val siteMerchandising: String? = analyticsTextString
}
