/*
 * Turns a parsed deep link into what the app should do next: show a fragment, hand an action back
 * to the caller, open a product list, or report the link as unresolved. `create` switches on the
 * input's pattern result and reads its url, arguments, facets and order. The web-page branches
 * choose between loading a full URL as is and building a page from the raw link plus its
 * arguments. Two helpers support this: one picks a help page title from the URL's last path
 * segment, and one finds the last category argument that is not "All". Any pattern not listed
 * falls through to `UnresolvedResult`.
 */
package com.dranelix.android.base.deeplinking

import android.net.Uri
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.deeplink.ProductListArguments
import com.dranelix.android.base.ui.deeplink.factories.FragmentResolverFactory
import com.dranelix.android.base.ui.deeplink.interpreters.UrlParsedDataBehaviour
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.registerandlogin.fragment.RegisterAndLoginFragment
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.toContentUrl
import com.dranelix.core.extensions.capitalizeAll
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils

object FlavourFragmentFactory : FragmentResolverFactory<UrlParsedDataBehaviour, InterpreterResult<AbstractBaseFragment>> {

    /**
     * Matched ignoring case in the `WEBVIEW_ARTICLE` branch; links with this prefix are built from
     * their arguments rather than loaded directly.
     */
    private const val PATH_LINK = "link://"
    const val DESIGNER_CATEGORY_LEGACY_KEY = "/designers/"
    const val DESIGNER_CATEGORY_NEW_KEY = "/designer/"
    /**
     * Compared ignoring case, so "all" and "ALL" are skipped by `lastNotAll` as well.
     */
    private const val CATEGORY_ARGUMENT_ALL = "All"
    /**
     * These last path segments are matched ignoring case in `getHelpPageSectionTitle`; both the
     * returns and the return-policy segments map to the same title.
     */
    private const val TERMS_AND_CONDITIONS_PATH = "terms-and-conditions"
    private const val PRIVACY_POLICY = "privacy-policy"
    private const val COOKIE_POLICY = "cookie-policy"
    private const val DELIVERY = "delivery"
    private const val RETURNS = "exchanges-and-returns"
    private const val RETURN_POLICY = "return-policy"
    private const val PREFIX_HTTP = "http"
    private const val QUERY_PARAM_ID_KEY = "id"
    /**
     * Returned as the title id when a help URL's last segment matches no known section.
     */
    private const val INVALID_RESOURCE_ID = -1

    override fun create(input: UrlParsedDataBehaviour): InterpreterResult<AbstractBaseFragment> {
        return when (input.result) {
            UrlPatternResult.CATEGORIES -> InterpreterResult.ActionResult(UrlPatternResult.CATEGORIES)
            UrlPatternResult.SIGN_IN -> {
                val fragment = RegisterAndLoginFragment.newInstance(SignInOperation.SIGN_IN)
                InterpreterResult.FragmentResult(fragment)
            }
            // Share, add-to-bag and wish-list links only pass the raw URL on; the caller performs
            // the action.
            UrlPatternResult.WEBVIEW_SHARE_PRODUCT -> InterpreterResult.ActionShareUrlResult(input.url)
            UrlPatternResult.WEBVIEW_ADD_BAG -> InterpreterResult.ActionWebAddToBag(input.url)
            UrlPatternResult.WEBVIEW_ADD_WISH_LIST -> InterpreterResult.ActionWebAddToWishList(input.url)
            UrlPatternResult.SALE -> {
                // Picks the last argument that is not "All": ["shoes", "All"] gives "shoes", while
                // ["All"], an empty list or a null list give null.
                val lastNotAll = input.arguments.lastNotAll()
                val eventName = when {
                    // An event name is produced only when the `show_event_name` resource is true
                    // and a category exists; the helper's text is capitalized and a trailing "/"
                    // is dropped, and every other case uses "".
                    ApplicationUtils.appContext.resources.getBoolean(R.bool.show_event_name) && !StringUtils.isNullOrEmpty(lastNotAll) ->
                        StringUtils.replaceHyphensAndUnderscoresWithSpaces(lastNotAll)
                            ?.capitalizeAll()
                            ?.removeSuffix("/")
                    else -> ""
                }

                when {
                    // A sale link with no usable category cannot be listed, so it resolves to
                    // nothing.
                    lastNotAll.isNotNullOrEmpty() -> {
                        val arguments = ProductListArguments(
                            lastNotAll,
                            facets = input.facets,
                            orderBy = input.orderBy,
                            eventName = eventName
                        )
                        InterpreterResult.ProductListResult(
                            UrlPatternResult.SALE,
                            arguments
                        )
                    }
                    else -> InterpreterResult.UnresolvedResult
                }
            }
            // Porter category and landing links have no fragment here; the pattern itself is
            // returned for the caller to route.
            UrlPatternResult.PORTER_CATEGORY_FASHION -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_FASHION)
            UrlPatternResult.PORTER_CATEGORY_BEAUTY -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_BEAUTY)
            UrlPatternResult.PORTER_CATEGORY_LIFESTYLE -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_LIFESTYLE)
            UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN)
            UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES)
            UrlPatternResult.PORTER_CATEGORY_REPORTER -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_REPORTER)
            UrlPatternResult.PORTER_CATEGORY_VIDEO -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_VIDEO)
            UrlPatternResult.PORTER_CATEGORY_COVER_STORIES -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_COVER_STORIES)
            UrlPatternResult.PORTER -> InterpreterResult.ActionResult(UrlPatternResult.PORTER)
            UrlPatternResult.PORTER_ARTICLE -> {
                // The check is case-sensitive and also matches "https". Full URLs load as is with
                // an empty title, and anything else is built from the link and its arguments under
                // the Porter tab title.
                val page = if (input.url.startsWith(PREFIX_HTTP)) {
                    WebPage.PorterWebPage.FromUrl(
                        input.url,
                        title = StringResource.EMPTY
                    )
                } else {
                    WebPage.PorterWebPage.BuildUrl(
                        url = input.url,
                        arguments = input.arguments,
                        title = StringResource.fromId(R.string.porter_digital_tab_title)
                    )
                }
                val fragment = PorterWebViewFragment.newInstance(page)
                InterpreterResult.FragmentResult(fragment)
            }
            UrlPatternResult.UNKNOWN_INTERNAL -> InterpreterResult.UnresolvedInternalResult
            UrlPatternResult.HARD_LUXURY -> {
                // A parse failure or a missing segment gives "", so the title is blank. For
                // example, the segment "fine-watches" becomes "fine watches" before
                // `capitalizeAll`.
                val title = runCatching { Uri.parse(input.url).lastPathSegment }.getOrNull()
                    .orEmpty().replace("-", " ").capitalizeAll()
                val fragment = WebViewFragment.newInstance(
                    WebPage.UnknownWebPage(
                        input.needsAuthentication(),
                        Uri.parse(input.url).toContentUrl(),
                        StringResource.fromText(title)
                    )
                )
                InterpreterResult.FragmentResult(fragment)
            }
            UrlPatternResult.WEBVIEW_PRODUCT_DETAILS -> {
                // The id is taken from the first argument after "id=", so "id=123" gives "123". An
                // argument without "id=" is kept whole, because `substringAfter` returns the input
                // when the delimiter is missing. A null or empty argument list gives "" and the
                // link is unresolved.
                val id = input.arguments.firstOrNull()?.substringAfter("id=").orEmpty()
                // Blank ids are rejected as well as empty ones.
                if (id.isNotNullOrBlank()) {
                    val productDetailsFragment = ProductDetailsFragment.newInstance(id, "")
                    InterpreterResult.FragmentResult(productDetailsFragment)
                } else {
                    InterpreterResult.UnresolvedResult
                }
            }
            UrlPatternResult.WEBVIEW_SHARE_ARTICLE -> InterpreterResult.ActionShareUrlResult(input.url)
            UrlPatternResult.WEBVIEW_ARTICLE -> {
                // This is the reverse of the `PORTER_ARTICLE` test: a link-scheme URL, matched
                // ignoring case, is built from its arguments, while any other URL is loaded
                // directly with an empty title.
                val page = if (input.url.startsWith(PATH_LINK, true)) {
                    WebPage.PorterWebPage.BuildUrl(
                        url = input.url,
                        arguments = input.arguments,
                        title = StringResource.fromId(R.string.porter_digital_tab_title)
                    )
                } else {
                    WebPage.PorterWebPage.FromUrl(
                        input.url,
                        title = StringResource.EMPTY
                    )
                }
                val fragment = PorterWebViewFragment.newInstance(page)
                InterpreterResult.FragmentResult(fragment)
            }
            UrlPatternResult.ORDER_CONFIRMATION -> {
                // The result is null when parsing fails or the "id" parameter is absent. A
                // parameter present with no value gives "", which is not null, so the
                // order-complete action still fires.
                val id = runCatching { Uri.parse(input.url) }.getOrNull()?.getQueryParameter(QUERY_PARAM_ID_KEY)
                if (id != null) {
                    InterpreterResult.ActionOrderComplete(id)
                } else {
                    InterpreterResult.UnresolvedResult
                }
            }
            // The page never requires login, and its title comes from the URL's last path segment.
            UrlPatternResult.HELP_PAGE_SECTION -> {
                val fragment = WebViewFragment.newInstance(
                    WebPage.UnknownWebPage(
                        needsLogin = false,
                        url = input.url,
                        title = StringResource.fromId(getHelpPageSectionTitle(input.url))
                    ),
                    true,
                    null
                )
                InterpreterResult.FragmentResult(fragment)
            }
            // The reset-password page opens without login and is given no title.
            UrlPatternResult.RESET_FORGOTTEN_PASSWORD_WEB_VIEW -> {
                val webViewFragment = WebViewFragment.newInstance(
                    WebPage.UnknownWebPage(
                        needsLogin = false,
                        url = input.url
                    ),
                    true,
                    null)
                InterpreterResult.FragmentResult(webViewFragment)
            }
            else -> InterpreterResult.UnresolvedResult
        }
    }

    /**
     * Maps a help URL to a title resource by its last path segment, ignoring case; for example, a
     * path ending in "/help/Privacy-Policy" gives `help_privacy`, and "delivery" reuses the
     * checkout shipping title.
     */
    @StringRes
    private fun getHelpPageSectionTitle(url: String): Int {
        // A URL that fails to parse or has no path segment becomes "", which matches no case and
        // yields `INVALID_RESOURCE_ID`.
        val lastPathSegment = runCatching {
            Uri.parse(url).lastPathSegment
        }.getOrNull().orEmpty()
        return when {
            lastPathSegment.equals(TERMS_AND_CONDITIONS_PATH, true) -> R.string.help_t_and_c
            lastPathSegment.equals(PRIVACY_POLICY, true) -> R.string.help_privacy
            lastPathSegment.equals(COOKIE_POLICY, true) -> R.string.help_cookie_policy
            lastPathSegment.equals(DELIVERY, true) -> R.string.checkout_shipping_options_title
            lastPathSegment.equals(RETURNS, true) || lastPathSegment.equals(RETURN_POLICY, true) ->
                R.string.help_returns
            else -> INVALID_RESOURCE_ID
        }
    }

    /**
     * Searches from the end of the list, so the most specific category wins; a null receiver
     * returns null without searching.
     */
    private fun List<String>?.lastNotAll() = this?.findLast { !it.equals(CATEGORY_ARGUMENT_ALL, true) }
}
