/*
 * Holds one url matched against a pattern gallery, together with the filters and sort order read
 * from its query, and decides whether the matched screen needs a signed-in user. orderBy defaults
 * to the value parsed from the url. facets defaults to empty, not to facetsFromUrl(url), so a
 * creator that wants filters must pass them in.
 */
package com.dranelix.android.base.ui.deeplink.interpreters

import android.net.Uri

data class PatternResult(
    override val result: UrlPatternResult,
    override val url: String,
    override val arguments: List<String>,
    override val isSale: Boolean,
    override val facets: Map<String, List<String>> = emptyMap(),
    override val orderBy: String? = orderByFromUrl(url)
) : UrlParsedDataBehaviour {

    /**
     * Only the account, loyalty and HARD_LUXURY entries of AUTHENTICATED_RESULTS answer true;
     * every other result opens without sign-in.
     */
    override fun needsAuthentication(): Boolean = result in AUTHENTICATED_RESULTS

    companion object {
        private const val ORDER_BY = "orderBy"
        private const val VALUE_SEPARATOR = ","

        /** Query parameters that are not list filters. */
        private val NOT_FACETS = setOf(ORDER_BY, "pageNumber", "pageSize", "q", "id", "title", "gclid", "autoplayLiveShopping")
        /**
         * Any name with this prefix, e.g. utm_source or utm_campaign, is left out of the facets.
         */
        private const val TRACKING_PREFIX = "utm_"

        private val AUTHENTICATED_RESULTS = setOf(
            UrlPatternResult.ACCOUNT_DETAILS,
            UrlPatternResult.ADDRESS_BOOK,
            UrlPatternResult.EMAIL_PREFERENCES,
            UrlPatternResult.WALLET,
            UrlPatternResult.ORDER_HISTORY,
            UrlPatternResult.EIP_BENEFITS,
            UrlPatternResult.PRE_EIP,
            UrlPatternResult.LOYALTY_PROGRAMME_SILVER,
            UrlPatternResult.LOYALTY_PROGRAMME_GOLD,
            UrlPatternResult.LOYALTY_PROGRAMME_PLATINUM,
            UrlPatternResult.HARD_LUXURY
        )

        /**
         * The url's filter parameters by name, each value list split on commas, e.g.
         * "?colour=black,red&size=m" gives {colour=[black, red], size=[m]}.
         */
        @JvmStatic
        fun facetsFromUrl(url: String): Map<String, List<String>> {
            // A url that fails to parse gives no facets instead of throwing.
            val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return emptyMap()
            // An opaque uri such as mailto:x has no readable query, and its query getters would
            // throw.
            if (!uri.isHierarchical) return emptyMap()
            // Repeated names merge and empty pieces drop, e.g.
            // "?colour=black,,red&colour=blue&size=&pageSize=20" gives {colour=[black, red,
            // blue]}; size goes because its list ends empty, and pageSize is in NOT_FACETS.
            return uri.queryParameterNames
                .filter { it !in NOT_FACETS && !it.startsWith(TRACKING_PREFIX) }
                .associateWith { name ->
                    uri.getQueryParameters(name)
                        .flatMap { it.split(VALUE_SEPARATOR) }
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                }
                .filterValues { it.isNotEmpty() }
        }

        @JvmStatic
        fun orderByFromUrl(url: String): String? = runCatching {
            // takeIf gives null for an opaque uri, and runCatching turns any parse exception into
            // null; with repeated orderBy values, getQueryParameter returns the first.
            Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter(ORDER_BY)
        }.getOrNull()
    }
}
