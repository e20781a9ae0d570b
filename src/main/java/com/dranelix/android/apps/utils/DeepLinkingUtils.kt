/*
 * Maps incoming URLs to app destinations and extracts their query parameters. parseUrl rebuilds an
 * ordered pattern table on each call and strips the query and fragment. It returns the destination
 * of the first pattern that fully matches, with the captured groups as arguments, or UNKNOWN with
 * no arguments. isExternalUrl treats a URL as external only when it contains neither configured
 * base URL.
 */
@file:JvmName("DeepLinkingUtils")

package com.dranelix.android.apps.utils

import android.net.Uri
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlNewParsedData
import com.dranelix.core.utils.Promotion
import com.dranelix.android.apps.deeplinking.FlavourDeepLinkingUtils
import java.util.regex.Pattern

const val ARGUMENTS_PARAMS_DELIMITER = "?"
const val PARAMS_DELIMITER = "&"
const val PARAM_PAIR_DELIMITER = "="
const val PRODUCT_PAGE_CORE_MEDIA_KEY = "productCode"
const val PRODUCT_PAGE_SEPARATOR = "_cod"

/**
 * mutableMapOf keeps insertion order, and parseUrl takes the first match. That is why order
 * matters: ".../shop/product/abc" also fits the /shop category pattern, so the product pattern
 * must come before it.
 */
private fun initUrlToPageMapping(): MutableMap<Pattern, Promotion> {
    return mutableMapOf<Pattern, Promotion>().apply {
        //Order is important!
        put(Pattern.compile("[^@]*" + StringUtils.siteName + "(?:/?|/[a-zA-Z]{2}-[a-zA-Z]{2}/?)", Pattern.CASE_INSENSITIVE), Promotion.HOME)                                                            // 1 home
        // The "//?" part accepts one or two slashes. The capture stops at the next slash, so
        // ".../shop/product/red-dress/123" yields "red-dress".
        put(Pattern.compile(".*/shop/product//?([-\\w'*,]+).*", Pattern.CASE_INSENSITIVE), Promotion.PRODUCT_PAGE)                                                                   // 2 products
        // The category ID must be 10 to 25 digits.
        put(Pattern.compile(".*productview/byCategory/?([0-9]{10,25}+).*", Pattern.CASE_INSENSITIVE), Promotion.CATEGORY_LIST_BY_ID)                                                // 3 category
        // Captures the whole path after /shop, slashes included, so "/shop/clothing/dresses"
        // yields "/clothing/dresses".
        put(Pattern.compile(".*/shop(/[-\\w'*,/]+).*", Pattern.CASE_INSENSITIVE), Promotion.CATEGORY_LIST_BY_KEY)                                                                    // 4 category
        put(Pattern.compile(".*productview/bySearchTerm/?([-\\w'*,]+).*", Pattern.CASE_INSENSITIVE), Promotion.SEARCH_TERM_LIST)                                                             // 5 search
        put(Pattern.compile(".*/Plugins/CoremediaApi//?([-\\w'*,]+).*", Pattern.CASE_INSENSITIVE), Promotion.PRODUCT_PAGE_CORE_MEDIA)                                                 // 6 coremedia product
        // There is no trailing wildcard, so the stripped URL must end exactly at "Cart"; a
        // trailing slash does not match.
        put(Pattern.compile(".*/OnePageCheckout/Cart", Pattern.CASE_INSENSITIVE), Promotion.BAG)                                                                                    // 7 Shopping bag
        put(Pattern.compile(".*/yTos/Plugins/AreaLocalizer/Redirectarea.*passwordRecovery.*", Pattern.CASE_INSENSITIVE), Promotion.RECOVER_PASSWORD)                                 // 8 password recovery
        put(Pattern.compile(".*/account/wishlist", Pattern.CASE_INSENSITIVE), Promotion.WISHLIST)                                                                                   // 9 wishlist


        // Flavour-specific patterns are added last, so they are only tried after every built-in
        // pattern fails.
        FlavourDeepLinkingUtils.addFlavourUrlRegexes(this)
    }
}

fun parseUrl(uri: Uri): UrlNewParsedData {
    for ((key, value) in initUrlToPageMapping()) {
        // Everything from the first '?' or '#' is dropped, and matches() requires the remaining
        // string to match completely.
        val matcher = key.matcher(uri.toString().split("[?#]".toRegex())[0])

        if (matcher.matches()) {
            val arguments = mutableListOf<String>()
            if (matcher.groupCount() > 0) {
                for (i in 1..matcher.groupCount()) {
                    // Optional groups that did not take part in the match are null and are
                    // skipped, so the argument list can be shorter than the group count.
                    matcher.group(i)?.let {
                        arguments.add(it)
                    }
                }
            }
            return UrlNewParsedData(value, arguments, false, false)
        }
    }
    return UrlNewParsedData(Promotion.UNKNOWN, mutableListOf(), false, false)
}

fun getQueryParams(uri: Uri): List<Pair<String, String>> {
    val paramsList = mutableListOf<Pair<String, String>>()
    // Only the text between the first and second '?' is treated as the query string.
    val queryString = if (uri.toString().split("?").size > 1) uri.toString().split("?")[1] else ""
    if (queryString.isNotEmpty()) {
        // Parameters without '=' are dropped, and "a=b=c" yields only ("a", "b").
        val params = queryString.split("&")
                .map { it.split("=") }
                .filter { it.size > 1 }
        params.forEach {
            paramsList.add(Pair(it[0], it[1]))
        }
    }
    return paramsList
}

fun isExternalUrl(url: String): Boolean {
    // This is a substring check, so the base URL counts as internal wherever it appears in the
    // string.
    return !url.contains(NapApplication.getInstance().getString(R.string.app_base_url)) && !url.contains(NapApplication.getInstance().getString(R.string.app_base_url_china))
}
