/*
 * Holds the tables that map incoming links to app destinations, and the matcher that picks one
 * destination for a link. Each nested object builds an ordered map of case-insensitive regexes to
 * UrlPatternResult values, some reading the base url, site name or brand urls from resources,
 * while Flavour and Remote hand the work to other builders. resolve takes a link and one such map,
 * usually cuts the link down to its path, and returns a PatternResult for the first regex that
 * matches that whole text, or an UNKNOWN result. Because the first match wins, the order of
 * entries inside each map is part of its meaning.
 */
package com.dranelix.android.base.ui.deeplink.interpreters

import android.net.Uri
import com.dranelix.android.base.R
import com.dranelix.android.base.deeplinking.FlavourPatterns
import com.dranelix.android.base.ui.deeplink.factories.RemotePatternsFactory
import com.dranelix.android.base.ui.deeplink.settings.model.RemotePatterns
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import kotlin.text.RegexOption.DOT_MATCHES_ALL
import kotlin.text.RegexOption.IGNORE_CASE

class Patterns {
    companion object {
        private const val SCHEMA_PREFIX = "://"
        private const val PREFIX_HTTPS = "https://"

        /**
         * Plain substrings, not regexes, checked anywhere in the raw link ignoring case, so
         * "/shop/sale/shoes" counts as a sale link, and so does any other link that merely
         * contains "sale".
         */
        private val SALE_REGEX = listOf("sale", "salev2.html", "/shop/sale")
        /**
         * Read from string resources through the app context when the companion object is first
         * initialised, so the context must already be available by the first call into Patterns.
         */
        private val APP_URL_PREFIXES = listOf(
                ApplicationUtils.getAppContext().getString(R.string.deep_link_scheme),
                ApplicationUtils.getAppContext().getString(R.string.deep_link_scheme_ios),
                ApplicationUtils.getAppContext().getString(R.string.package_name)
        )

        /**
         * Intent URL requires the full url with the scheme
         */
        private val FULL_PATH_URL_SCHEMAS = listOf(
                "intent://"
        )

        /**
         * Iterates over gallery of URL patterns resolving them to get distinct UrlSwitch
         * And finally returning result with all data related to this action
         */
        fun resolve(url: String, patterns: HashMap<Regex, UrlPatternResult>, forceFullUrl: Boolean = false): UrlParsedDataBehaviour {
            // Worked out from the whole link, query included, before any path cutting, so a sale
            // word in the host or query still sets the flag.
            val isSale = SALE_REGEX.any { url.contains(it, ignoreCase = true) }
            // Any exception thrown while parsing drops the path logic and falls back to the raw
            // link.
            val path = kotlin.runCatching {
                val parsedUrl = Uri.parse(url)

                // we only parse the path of the url
                val path = if (!forceFullUrl && !requiresFullUrl(url)) {
                    parsedUrl.path ?: ""
                } else {
                    url // we want to keep the url as is including the intent.
                }

                // A root-only path such as "/" or "", and opaque links such as "mailto:" or "tel:"
                // whose path comes back null, fall back to the full link, so the host-based HOME
                // regexes and the mailto/tel helpers can still match.
                if (path.trim('/').isEmpty()) {
                    url
                } else {
                    path
                }
            }.getOrDefault(url)

            // Returns on the first entry whose regex matches the whole path. The galleries are
            // LinkedHashMaps, so when two entries match the same path, the one written first wins.
            patterns.forEach { (pattern, target) ->
                if (pattern.matches(path)) {
                    // matches and matchEntire both need the whole text to match, so this repeats
                    // the check to get the capture groups.
                    val matcher = pattern.matchEntire(path)

                    return PatternResult(
                            target,
                            cleanPrefixes(url),
                            matcher?.groupValues?.filter { it.isNotNullOrBlank() }
                                    ?: emptyList(),
                            isSale,
                            facets = PatternResult.facetsFromUrl(url)
                    )
                }
            }
            // With no match, the result carries no capture groups and no facets, but it still
            // carries the cleaned link and the sale flag.
            return PatternResult(UrlPatternResult.UNKNOWN, cleanPrefixes(url), emptyList(), isSale)
        }

        /**
         * Clean the deep link scheme prefixes, put https:// protocol as default
         */
        private fun cleanPrefixes(url: String): String {
            val prefixIndex = APP_URL_PREFIXES.indexOfFirst { url.contains("$it$SCHEMA_PREFIX") }
            return if (prefixIndex >= 0) {
                url.replace("${APP_URL_PREFIXES[prefixIndex]}$SCHEMA_PREFIX", PREFIX_HTTPS)
            } else {
                url
            }
        }

        private fun requiresFullUrl(url: String) =
                FULL_PATH_URL_SCHEMAS.any { url.startsWith(it, ignoreCase = true) }
    }

    object Default {
        /**
         * The linkedMapOf result is a LinkedHashMap, a subclass of HashMap, so the declared type
         * still keeps insertion order for resolve.
         */
        fun get(): HashMap<Regex, UrlPatternResult> {
            val appBaseUrl = ApplicationUtils.getAppContext().getString(R.string.app_base_url)
            // appBaseUrl is inserted as raw regex text, so a dot in it matches any character. HOME
            // accepts the base url, an optional locale such as "en-gb", and an optional query. Any
            // other path under it falls to UNKNOWN_INTERNAL. The last negative-lookahead entry
            // matches every text that does not contain "appBaseUrl/", so it is a catch-all and
            // must stay last.
            return linkedMapOf(
                // base urls with optional locale params
                Regex(".*$appBaseUrl(?:/|.?)(?:([A-Za-z]{2}-[A-Za-z]{2})(?:/|.?)|.?)(?:$|\\?.*)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.HOME,
                // any other internal url
                Regex(".*$appBaseUrl/.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.UNKNOWN_INTERNAL,

                // AD REDIRECTS
                Regex(".*googleads.g.doubleclick.net.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.AD_REDIRECT,
                Regex(".*adclick.g.doubleclick.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.AD_REDIRECT,
                Regex(".*pubads.g.doubleclick.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.AD_REDIRECT,

                // EVERYTHING ELSE WITHOUT THE APP BASE URL
                Regex("^((?!$appBaseUrl/).)*$", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.UNKNOWN_EXTERNAL
            )
        }
    }

    object Eip {
        /**
         * "(?:/|.?)" allows one optional trailing character. "/account/eip-preview" also matches
         * the EIP_PREVIEW regex, but EIP_BENEFITS is listed first and wins. EIP_PREVIEW captures
         * up to three optional path segments after "eip-preview".
         */
        fun get(): HashMap<Regex, UrlPatternResult> = linkedMapOf(
            Regex(".*/account/eip-preview(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.EIP_BENEFITS,
            Regex(".*/eip-preview/?([-\\w'*,]+)?/?([-\\w'*,]+)?/?([-\\w'*,]+)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.EIP_PREVIEW,
            Regex(".*/campaigns/discover-eip(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.EIP_DISCOVER,
            Regex(".*/hub/discover-eip(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.EIP_DISCOVER,
            Regex(".*/hub/pre-eip(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRE_EIP,
            Regex(".*/campaigns/pre-eip(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRE_EIP,
            Regex(".*/hub/rewards-silver(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_SILVER,
            Regex(".*/campaigns/rewards-silver(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_SILVER,
            Regex(".*/hub/rewards-gold(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_GOLD,
            Regex(".*/campaigns/rewards-gold(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_GOLD,
            Regex(".*/hub/rewards-platinum(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_PLATINUM,
            Regex(".*/campaigns/rewards-platinum(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOYALTY_PROGRAMME_PLATINUM,
        )
    }

    object Product {
        /**
         * The specific entries come before the broad catch-alls, and that order matters. For
         * example, DESIGNERS_SALE comes before DESIGNERS, and the numeric PRODUCT_DETAILS ids (5
         * to 20 digits, as in "/shop/product/12345") come before CATEGORY_LIST_BY_KEY. The "/shop"
         * category class holds both \w and \W, so after "/shop/" it accepts any characters. The
         * mailto and tel helpers need the full link, which resolve passes in for such opaque
         * links.
         */
        fun get(): HashMap<Regex, UrlPatternResult> = linkedMapOf(
            Regex(".*/(?:|shop|mens/|womens/)search-camera(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.SEARCH_CAMERA,
            Regex(".*/(?:|shop|mens/|womens/)search-gallery(?:/|.?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.SEARCH_GALLERY,
            Regex(".*/(?:|shop|mens/|womens/)(?:search|search/)(?:|/\\?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.SEARCH,
            Regex(".*/search/([^?]+)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.SEARCH_TERM_LIST,
            Regex(".*/(?:|shop|mens|womens)/sale/(?:designers-az|azdesigners)(/[^?]*)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.DESIGNERS_SALE,
            Regex(".*/(?:|shop|mens|womens)/(?:designers-az|azdesigners)(?:|/|)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.DESIGNERS,
            Regex(".*/(?:Shop|mens)/(?:Designers|Designer)/([-\\w'*,]+)?/?([-\\w'*,]+)?/?([-\\w'*,]+)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.DESIGNER_LIST, // both shop and mens. Contains optional 3 parameters
            Regex(".*/product[s]*/([0-9]{5,20}).*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRODUCT_DETAILS,
            Regex(".*/(?:Shop|mens)/[-\\w'*,]+/.*/([0-9]{5,20}[a-z]?)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRODUCT_DETAILS,
            Regex(".*/mens/product/.*(/[-\\w'*,/]+)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRODUCT_DETAILS,
            Regex(".*/mens/product(/[-\\w'*,/]+)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRODUCT_DETAILS,
            Regex(".*/(?:shop|mens)/categories(?:/|)(?:|/|)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CATEGORIES,
            Regex(".*/(?:shop|mens)/categories-womens(?:/|)(?:|/|)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CATEGORIES,
            Regex(".*/(?:shop|mens)/categories-mens(?:/|)(?:|/|)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CATEGORIES,
            Regex(".*/(?:Shop|mens)/(?:designers|designer)/([-\\w'*,/]+)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.DESIGNER_LIST,
            Regex(".*/(?:shop|mens)/new-in/?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.WHATS_NEW,
            Regex(".*/(?:mens|womens)(/[-\\w'*,/]+)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CATEGORY_LIST_BY_KEY,
            Regex(".*/shop(/[-(?:\\w|\\W)'*,/]+).*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CATEGORY_LIST_BY_KEY,
            Regex(".*/product(/[-\\w'*,/]+)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PRODUCT_DETAILS,
            // helpers
            Regex("mailto:.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.MAIL_TO,
            Regex("tel:.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CALL_TO
        )
    }

    object WishList {
        /**
         * WISH_LIST_MULTIPLE needs a second slash after "/wishlist/" and captures an optional
         * numeric id plus the rest. A bare "/wishlist" or a single segment falls to
         * WISH_LIST_MULTIPLE_DEFAULT.
         */
        fun get(): HashMap<Regex, UrlPatternResult> = linkedMapOf(
            Regex(".*/wishlist/([0-9]*)/(.*)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.WISH_LIST_MULTIPLE,
            Regex(".*/wishlist(/[^?]*)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.WISH_LIST_MULTIPLE_DEFAULT
        )
    }

    object Bag {
        /**
         * No trailing-character allowance here, so "/checkout/" or "/checkout/x" does not match
         * either entry.
         */
        fun get(): HashMap<Regex, UrlPatternResult> = linkedMapOf(
            // shopping bag paths
            Regex(".*/checkout", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.BAG,
            Regex(".*/shoppingbag", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.BAG
        )
    }

    object Account {
        /**
         * "/account" matches both MY_ACCOUNT and ACCOUNT_DETAILS, and "/account/" matches both
         * MY_ACCOUNT and EMAIL_PREFERENCES; MY_ACCOUNT, written first, wins both.
         */
        fun get(): HashMap<Regex, UrlPatternResult> = linkedMapOf(
            Regex(".*/account/?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.MY_ACCOUNT,
            Regex(".*/account(?:/details)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.ACCOUNT_DETAILS,
            Regex(".*/account/addresses", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.ADDRESS_BOOK,
            Regex(".*/account/(?:marketing-preferences)?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.EMAIL_PREFERENCES,
            Regex(".*/account/saved-cards", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.WALLET,

            // password reset
            Regex(".*/account/forgot-password/reset.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.RESET_FORGOTTEN_PASSWORD,
            Regex(".*/account/forgot-password.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.FORGOTTEN_PASSWORD,

            Regex(".*/forgottenpassword.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.FORGOTTEN_PASSWORD,
            Regex(".*/account/orders/([^/]+)?/track.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.DELIVERY_TRACKING,
            Regex(".*/account/consentphone.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.CONSENTS,
            Regex(".*/account/login", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LOGIN,
            Regex(".*/account/register", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.REGISTER,

            Regex(".*/account/create-return", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.GUEST_CREATE_RETURN,
            Regex(".*/account/track-order", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.GUEST_TRACK_ORDER,
            Regex(".*/app-settings(?:/|)(?:|/)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.NOTIFICATIONS_SYSTEM_SETTINGS,
            Regex(".*/account/order(?:/|)(?:|/)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.ORDER_HISTORY,
            Regex(".*/account/orders(?:/|)(?:|/)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.ORDER_HISTORY,
            Regex(".*/account/myorders(?:/|)(?:|/)(?:\\?.*|)", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.ORDER_HISTORY
        )
    }

    /**
     * Generic url types added to all patterns gallery
     */
    object General {
        fun get(): HashMap<Regex, UrlPatternResult> {
            // Inserted into the HOME regex as raw text.
            val host = ApplicationUtils.getAppContext().getString(R.string.site_name)
            // The HOME regex rejects any "@" before the site name, so an email-like text such as
            // "name@site" does not count as the home page. The PDF and live-stream autoplay
            // entries use an unescaped dot and a literal "?", and the "?" one only matches when
            // resolve kept the query, that is, matched against the full link.
            return linkedMapOf(
                Regex("[^@]*$host/?", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.HOME,
                Regex(".*ynap.com.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.YNAP_PAGE,
                Regex(".*/help/customer-service/.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.HELP_PAGE,
                Regex("intent://.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.INTENT,
                Regex(".*.pdf", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.PDF_FILE,
                Regex(".*\\?autoplayLiveShopping.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LIVE_STREAM_AUTOPLAY,
                Regex(".*/livestream.html.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.LIVE_STREAM,
            )
        }
    }

    /**
     * Maps the base urls of other brands to an internal other-brand result
     * and checkout pages outside the current app url to an external result.
     */
    object Exception {
        fun get(): HashMap<Regex, UrlPatternResult> {
            // One catch-all regex for each base url in the resource array, each mapped to
            // UNKNOWN_INTERNAL_OTHER_BRAND.
            val urls = ApplicationUtils.getAppContext().resources.getStringArray(R.array.app_base_urls)
                .map { Regex(".*$it.*", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.UNKNOWN_INTERNAL_OTHER_BRAND }

            val exceptionUrls = LinkedHashMap(urls.toMap())
            val appBaseUrl = ApplicationUtils.getAppContext().resources.getString(R.string.app_base_url)
            // This map has a single entry, so its hashing order does not matter. It matches any
            // text with "/checkout" that does not contain appBaseUrl anywhere.
            val interceptedUrls = hashMapOf(
                // Intercepted deep link for checkout page along with WebView server
                Regex("^(?!.*$appBaseUrl).*/checkout.*$", setOf(IGNORE_CASE, DOT_MATCHES_ALL)) to UrlPatternResult.UNKNOWN_EXTERNAL
            )
            // buildMap keeps insertion order, so the brand entries are tried before the checkout
            // one, and the copy into a LinkedHashMap keeps that order for resolve.
            return LinkedHashMap(buildMap {
                putAll(exceptionUrls)
                putAll(interceptedUrls)
            })
        }
    }

    object Flavour {
        /**
         * Hands off to FlavourPatterns, whose table is not built here.
         */
        fun get() = FlavourPatterns.INSTANCE.get()
    }

    object Remote {
        /**
         * The table is built by RemotePatternsFactory from the given settings, so its order and
         * content come from that factory.
         */
        fun get(patterns: RemotePatterns): HashMap<Regex, UrlPatternResult> = RemotePatternsFactory.createPatterns(patterns)
    }
}
