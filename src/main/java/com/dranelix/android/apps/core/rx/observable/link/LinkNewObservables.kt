/*
 * Turns a deep-link Uri into Rx observables. One observable gathers selected query parameters into
 * a facet map, and the other picks a fragment from the parsed link's promotion type. Every
 * fragment path emits one value through Observable.just. When a required argument is missing, or
 * the type is not handled, control falls to getErrorFragment. That method opens a web view for
 * external URLs and otherwise emits a NoFragmentFoundException error. No state is kept between
 * calls.
 */
package com.dranelix.android.apps.core.rx.observable.link

import android.net.Uri

import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlNewParsedData
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment
import com.dranelix.android.apps.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.apps.utils.DeepLinkingUtils
import com.dranelix.core.utils.Promotion
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.wcs.product.summaries.FacetType

import rx.Observable

object LinkNewObservables {

    const val PARAM_CATEGORY_KEY = "category"
    const val PARAM_ORDER_BY = "orderBy"
    const val CATEGORY_ID_FACET = "addCategoryId"
    const val GENERIC_FACET_KEY = "facet"

    /**
     * Returns an empty map when the URI has no query parameters; otherwise each of the four keys
     * is collected. Example: ?facet=a&FACET=b&addCategoryId=7 gives facet mapped to [a, b], and 7
     * stored under the first entry of FacetType.CATEGORIES.type.
     */
    fun getFacetsObservable(uri: Uri): Observable<HashMap<String, List<String>>> {
        val queryParams = DeepLinkingUtils.getQueryParams(uri)

        return if (queryParams.isNotEmpty()) {
            val facets: HashMap<String, List<String>> = hashMapOf()

            setFacets(facets, queryParams, GENERIC_FACET_KEY)
            setFacets(facets, queryParams, CATEGORY_ID_FACET, FacetType.CATEGORIES.type[0].toString())
            setFacets(facets, queryParams, PARAM_CATEGORY_KEY)
            setFacets(facets, queryParams, PARAM_ORDER_BY)

            Observable.just(facets)
        } else Observable.just(hashMapOf())
    }

    /**
     * Matching ignores case and keeps every matching value in query order, duplicates included.
     * facetKey defaults to the matched name, and a second call with the same facetKey would
     * replace the earlier list.
     */
    private fun setFacets(facets: HashMap<String, List<String>>,
                          queryParams: List<Pair<String, String>>,
                          toMatch: String,
                          facetKey: String = toMatch) {
        val fs = arrayListOf<String>()

        queryParams.filter { it.first.equals(toMatch, true) }.forEach { fs.add(it.second) }

        // Only non-empty lists are stored, so absent parameters never appear as empty entries.
        if (fs.isNotEmpty()) facets.put(facetKey, fs)
    }

    fun getFragmentObservable(uri: Uri, urlNewParsedData: UrlNewParsedData, title: String): Observable<AbstractBaseFragment> {
        // Last element of the reversed list, i.e. the first path argument
        val urlNewArgument = urlNewParsedData.arguments.asReversed().lastOrNull()
        // Reassigned only when the caller passed an empty title, so a supplied title always wins.
        var fragmentTitle = title

        return when (urlNewParsedData.promotionType) {
            Promotion.CATEGORY_LIST_BY_ID -> if (urlNewArgument != null) {
                if (fragmentTitle.isEmpty())
                    // For example, "summer-dresses" becomes "summer dresses"; underscores are
                    // replaced by the StringUtils call below.
                    fragmentTitle = urlNewArgument.replace('-', ' ', ignoreCase = true)

                Observable.just(ProductListFragmentNewFactory.newInstanceByCategoryKey(
                        urlNewArgument,
                        StringUtils.replaceHyphensAndUnderscoresWithSpaces(fragmentTitle),
                        urlNewParsedData.isSale,
                        urlNewParsedData.facets,
                        null))
            } else getErrorFragment(uri, fragmentTitle, "Could not find an argument for category list by ID")

            Promotion.CATEGORY_LIST_BY_KEY -> if (!urlNewArgument.isNullOrEmpty()) {
                if (fragmentTitle.isEmpty())
                    // Takes the segment after the last slash, so "clothing/shoes" gives the title
                    // "shoes", while the full argument is lowercased and passed as the key.
                    fragmentTitle = urlNewArgument!!.split("/").last()

                Observable.just(ProductListFragmentNewFactory.newInstanceByCategoryKey(
                        urlNewArgument!!.toLowerCase(),
                        StringUtils.replaceHyphensAndUnderscoresWithSpaces(fragmentTitle),
                        urlNewParsedData.isSale,
                        urlNewParsedData.facets))
            } else
                getErrorFragment(uri, fragmentTitle, "Could not find an argument for category list by keyword")
            Promotion.UNKNOWN -> getErrorFragment(uri, fragmentTitle, "Unknown URL when matching against regexes")
            // HOME is sent straight to the fallback with an empty message, so it only ever yields
            // a web view or an error.
            Promotion.HOME -> getErrorFragment(uri, fragmentTitle, "")
            Promotion.PORTER_ARTICLE -> Observable.just(
                    WebViewFragment.newInstance(UnknownWebPage(false, false, uri.toString())))
            Promotion.PRODUCT_PAGE -> {
                // Takes the text between the first and second "_cod", so "red-shirt_cod12345"
                // gives "12345". Without "_cod", getOrNull(1) is null and the error path runs.
                val productCode = urlNewArgument?.split("_cod")?.getOrNull(1)

                if (productCode != null)
                    Observable.just(ProductDetailsNewFragment.newInstance(productCode, fragmentTitle))
                else getErrorFragment(uri, fragmentTitle, "Could not find an argument for product page")
            }
            Promotion.PRODUCT_PAGE_CORE_MEDIA -> {
                // Uses the first query parameter named exactly productCode; unlike setFacets, this
                // comparison is case-sensitive.
                val productCode = DeepLinkingUtils
                        .getQueryParams(uri)
                        .firstOrNull { it.first == "productCode" }?.second

                if (productCode != null)
                    Observable.just(ProductDetailsNewFragment.newInstance(productCode, fragmentTitle))
                else getErrorFragment(uri, fragmentTitle, "Could not find product code for product page")
            }
            Promotion.SEARCH_TERM_LIST -> if (urlNewArgument != null)
                // The argument is passed as the search term, and the title is passed without the
                // hyphen and underscore replacement used for category lists.
                Observable.just(
                        ProductListFragmentNewFactory.newInstanceBySearchTerm(
                                urlNewArgument,
                                fragmentTitle,
                                "featured"))
            else getErrorFragment(uri, fragmentTitle, "Could not find an argument for category list by search term")
            Promotion.WISHLIST -> Observable.just(WishListNewFragment.newInstance())
            Promotion.RECOVER_PASSWORD -> Observable.just(WebViewFragment.newInstance(
                    UnknownWebPage(false, false, uri.toString()), true))
            else -> getErrorFragment(uri, fragmentTitle, "No type returned from intent matcher")
        }
    }

    /**
     * The web-view fallback needs a non-empty URL that DeepLinkingUtils reports as external.
     * viewType defaults to empty and is only forwarded into the exception; no caller here sets it.
     */
    private fun getErrorFragment(uri: Uri, title: String, errorMessage: String, viewType: String = ""): Observable<AbstractBaseFragment> {
        return if (uri.toString().isNotEmpty() && DeepLinkingUtils.isExternalUrl(uri.toString())) {
            getWebViewFragment(uri.toString(), title)
        } else {
            Observable.error(NoFragmentFoundException(uri.toString(), errorMessage, viewType = viewType))
        }
    }

    /**
     * The deep-link scheme is rewritten to http before the page is built, and the title is passed
     * to the page.
     */
    private fun getWebViewFragment(url: String, title: String): Observable<AbstractBaseFragment> {
        val fUrl = StringUtils.replaceDeepLinkSchemeNameWithHttp(url)

        return Observable.just(WebViewFragment.newInstance(
                UnknownWebPage(
                        false,
                        false,
                        fUrl,
                        title)))
    }

    /**
     * Subscribers receive the url, description and viewType through onError. title defaults to
     * empty and is never set by getErrorFragment.
     */
    class NoFragmentFoundException(val url: String, val description: String, val viewType: String, val title: String = "") : RuntimeException()
}
