package com.dranelix.android.apps.deeplinking

import com.dranelix.core.utils.Promotion
import java.util.regex.Pattern

/**
 * A flavour specific method to add any regex to a map which can handle deep links
 */
object FlavourDeepLinkingUtils {

    /**
     * Adds url regexes to a mapping of regex:promotionEnum to help identify various deeplink urls
     */
    fun addFlavourUrlRegexes(urlToPageMapping: MutableMap<Pattern, Promotion>) {
        // Group 1 captures the article number; the hyphen is optional, so "article-12" and
        // "article12" both match.
        val porterArticleRegex: Pattern = Pattern.compile(
                ".*/porter/article-?([0-9]+).*",
                Pattern.CASE_INSENSITIVE
        )
        urlToPageMapping.put(porterArticleRegex, Promotion.PORTER_ARTICLE)

        // Group 1 captures the category segment; unlike the article pattern there is no trailing
        // ".*".
        val porterCategoryPathsRegex: Pattern = Pattern.compile(
                ".*/porter/category/([-\\w'*,]+)",
                Pattern.CASE_INSENSITIVE
        )
        urlToPageMapping.put(porterCategoryPathsRegex, Promotion.PORTER)

        // Patterns compare by identity as map keys, so each entry stays distinct even when sharing
        // PORTER.
        val porterLandingpageRegex: Pattern = Pattern.compile(
                ".*/porter/landing",
                Pattern.CASE_INSENSITIVE
        )
        urlToPageMapping.put(porterLandingpageRegex, Promotion.PORTER)
    }
}
