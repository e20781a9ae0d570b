/*
 * Turns one parsed deep link into an InterpreterResult by switching on its UrlPatternResult. Some
 * patterns build a fragment directly (sign-in, web views, product details), others return an
 * action or product-list result for the caller to carry out, and links lacking the data they need
 * become UnresolvedResult. Two private helpers derive a help page title resource from the URL's
 * last path segment and pick the last argument that is not "All". The object holds only constants,
 * so create keeps no state between calls.
 */
package com.dranelix.android.apps.deeplinking

import android.net.Uri
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.deeplink.ProductListArguments
import com.dranelix.android.apps.ui.deeplink.factories.FragmentResolverFactory
import com.dranelix.android.apps.ui.deeplink.interpreters.UrlParsedDataBehaviour
import com.dranelix.android.apps.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.fragment.ProductDetailsFragment
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment
import com.dranelix.android.apps.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.registerandlogin.fragment.RegisterAndLoginFragment
import com.dranelix.android.apps.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.toContentUrl
import com.dranelix.android.apps.utils.model.StringResource
import com.dranelix.common.extensions.capitalizeAll
import com.dranelix.common.extensions.isNotNullOrBlank
import com.dranelix.common.extensions.isNotNullOrEmpty
import com.dranelix.common.utils.ApplicationUtils

object FlavourFragmentFactory : FragmentResolverFactory<UrlParsedDataBehaviour, InterpreterResult<out AbstractBaseFragment>> {

    /**
     * Sentinel returned by getHelpPageSectionTitle when the last path segment matches no known
     * section; it is still passed to StringResource.fromId for the page title.
     */
    private const val INVALID_RESOURCE_ID = -1

    const val DESIGNER_CATEGORY_LEGACY_KEY = "/designers/"
    const val DESIGNER_CATEGORY_NEW_KEY = "/designer/"

    /**
     * Query parameter read from http PORTER_ARTICLE links to title the page.
     */
    const val TITLE = "title"

    /**
     * Query parameter carrying the order id in ORDER_CONFIRMATION links.
     */
    private const val QUERY_PARAM_ID_KEY = "id"

    /**
     * Matched ignoring case in WEBVIEW_ARTICLE to choose building the page from the link's
     * arguments.
     */
    private const val PATH_LINK = "link://"

    /**
     * Last path segments recognised by getHelpPageSectionTitle, compared ignoring case; RETURNS
     * and RETURN_POLICY share one title.
     */
    private const val TERMS_AND_CONDITIONS_PATH = "terms-and-conditions"
    private const val PRIVACY_POLICY = "privacy-policy"
    private const val COOKIE_POLICY = "cookie-policy"
    private const val DELIVERY = "delivery"
    private const val RETURNS = "exchanges-and-returns"
    private const val RETURN_POLICY = "return-policy"

    private const val PREFIX_HTTP = "http"
    /**
     * Argument value that lastNotAll skips, compared ignoring case.
     */
    private const val CATEGORY_ARGUMENT_ALL = "All"

    /**
     * Patterns with no branch of their own fall to else and yield UnresolvedResult.
     */
    override fun create(behaviour: UrlParsedDataBehaviour): InterpreterResult<AbstractBaseFragment> {
        return when (behaviour.result) {
            UrlPatternResult.SIGN_IN -> {
                val fragment = RegisterAndLoginFragment.newInstance(SignInOperation.SIGN_IN, false, false, true)
                InterpreterResult.FragmentResult(fragment, null)
            }
            UrlPatternResult.RESET_FORGOTTEN_PASSWORD_WEB_VIEW -> {
                val fragment: WebViewFragment = WebViewFragment.newInstance(
                    WebPage.UnknownWebPage(false, behaviour.url),
                    true,
                    null
                )
                InterpreterResult.FragmentResult(fragment, null)
            }
            UrlPatternResult.CATEGORIES -> InterpreterResult.ActionResult(UrlPatternResult.CATEGORIES)
            UrlPatternResult.HARD_LUXURY -> {
                // Title comes from the last path segment: a parse failure or missing segment gives
                // "", and "fine-jewellery" becomes "fine jewellery" before capitalizeAll. The URL
                // is parsed again below, outside runCatching.
                val title = runCatching {
                    Uri.parse(behaviour.url).lastPathSegment
                }.getOrNull().orEmpty().replace("-", " ").capitalizeAll()
                val fragment = WebViewFragment.newInstance(
                    WebPage.UnknownWebPage(behaviour.needsAuthentication(),
                        Uri.parse(behaviour.url).toContentUrl(), StringResource.fromText(title))
                )

                InterpreterResult.FragmentResult(fragment, null)
            }
            // These four branches hand the whole URL to the caller without further parsing.
            UrlPatternResult.WEBVIEW_SHARE_ARTICLE -> InterpreterResult.ActionShareUrlResult(behaviour.url)
            UrlPatternResult.WEBVIEW_SHARE_PRODUCT -> InterpreterResult.ActionShareUrlResult(behaviour.url)
            UrlPatternResult.WEBVIEW_ADD_BAG -> InterpreterResult.ActionWebAddToBag(behaviour.url)
            UrlPatternResult.WEBVIEW_ADD_WISH_LIST -> InterpreterResult.ActionWebAddToWishList(behaviour.url)
            UrlPatternResult.WEBVIEW_ARTICLE -> {
                val webPage: WebPage.PorterWebPage = if (behaviour.url.startsWith(PATH_LINK, ignoreCase = true)) {
                    WebPage.PorterWebPage.BuildUrl(behaviour.url, behaviour.arguments,
                        StringResource.fromId(R.string.porter_digital_tab_title))
                } else {
                    WebPage.PorterWebPage.FromUrl(behaviour.url, StringResource.EMPTY)
                }

                InterpreterResult.FragmentResult(PorterWebViewFragment.newInstance(webPage), null)
            }
            UrlPatternResult.WEBVIEW_PRODUCT_DETAILS -> {
                // the first argument may carry the product id as "id=<value>"
                val productId = behaviour.arguments.firstOrNull()?.let {
                    // With no "id=" the whole argument is taken: "id=123" and "123" both give
                    // "123", and an empty or null argument list gives "".
                    it.substringAfter("id=", it)
                }.orEmpty()

                // A blank id cannot open product details, so the link stays unresolved.
                if (productId.isNotNullOrBlank()) {
                    val fragment = ProductDetailsFragment.newInstance(
                        productId,
                        ""
                    )
                    InterpreterResult.FragmentResult(fragment, null)
                } else {
                    InterpreterResult.UnresolvedResult
                }
            }
            UrlPatternResult.PORTER_ARTICLE -> {
                val url = behaviour.url
                val webPage: WebPage.PorterWebPage = if (url.startsWith(PREFIX_HTTP)) {
                    // A missing title parameter leaves the title empty.
                    val title = Uri.parse(url).getQueryParameter(TITLE)?.let { StringResource.fromText(it) }
                        ?: StringResource.EMPTY
                    WebPage.PorterWebPage.FromUrl(url, title)
                } else {
                    WebPage.PorterWebPage.BuildUrl(url, behaviour.arguments,
                        StringResource.fromId(R.string.porter_digital_tab_title))
                }

                InterpreterResult.FragmentResult(PorterWebViewFragment.newInstance(webPage), null)
            }

            // Porter and its categories return the same pattern as an action for the caller to
            // navigate.
            UrlPatternResult.PORTER -> InterpreterResult.ActionResult(UrlPatternResult.PORTER)
            UrlPatternResult.PORTER_CATEGORY_FASHION -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_FASHION)
            UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES)
            UrlPatternResult.PORTER_CATEGORY_BEAUTY -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_BEAUTY)
            UrlPatternResult.PORTER_CATEGORY_REPORTER -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_REPORTER)
            UrlPatternResult.PORTER_CATEGORY_COVER_STORIES -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_COVER_STORIES)
            UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN)
            UrlPatternResult.PORTER_CATEGORY_LIFESTYLE -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_LIFESTYLE)
            UrlPatternResult.PORTER_CATEGORY_VIDEO -> InterpreterResult.ActionResult(UrlPatternResult.PORTER_CATEGORY_VIDEO)
            // Kept apart from UnresolvedResult so the caller can tell unknown internal links from
            // unusable ones.
            UrlPatternResult.UNKNOWN_INTERNAL -> InterpreterResult.UnresolvedInternalResult
            UrlPatternResult.SALE -> {
                // Stays "" when the flag is off or no event name exists, and is still passed as
                // the display title.
                var eventTitleToDisplay: String? = ""

                // check to see if to display event name
                val showEventName = ApplicationUtils.getAppContext().resources.getBoolean(R.bool.show_event_name)
                // For arguments ["summer-sale", "All"] this gives "summer-sale".
                val eventName = behaviour.arguments.lastNotAll()

                // The formatting chain is null-safe, so a null from either step leaves the title
                // null.
                if (showEventName && !StringUtils.isNullOrEmpty(eventName)) {
                    val eventNameFormatted = StringUtils.replaceHyphensAndUnderscoresWithSpaces(eventName)
                        ?.capitalizeAll()
                        ?.replace("/", "/")
                    eventTitleToDisplay = eventNameFormatted
                }

                // Without an event name there is no list to show, so the link is unresolved.
                if (eventName.isNotNullOrEmpty()) {
                    InterpreterResult.ProductListResult(UrlPatternResult.SALE, ProductListArguments(eventName!!,
                        null,
                        behaviour.facets,
                        behaviour.orderBy, eventTitleToDisplay))
                } else {
                    InterpreterResult.UnresolvedResult
                }
            }
            UrlPatternResult.HELP_PAGE_SECTION -> {
                // An unrecognised section yields INVALID_RESOURCE_ID, which still goes into the
                // page title.
                val titleResId: Int = getHelpPageSectionTitle(behaviour.url)
                InterpreterResult.FragmentResult(
                    WebViewFragment.newInstance(
                        WebPage.UnknownWebPage(
                            false,
                            behaviour.url,
                            StringResource.fromId(titleResId)
                        ),
                        true,
                        null
                    ),
                    null
                )
            }
            UrlPatternResult.ORDER_CONFIRMATION -> {
                // A parse failure or missing "id" parameter ends unresolved; "id=" with no value
                // gives "" from getQueryParameter, so ActionOrderComplete still fires with an
                // empty id.
                val uri = runCatching { Uri.parse(behaviour.url) }.getOrNull()
                val orderId = uri?.getQueryParameter(QUERY_PARAM_ID_KEY)

                if (orderId != null) {
                    InterpreterResult.ActionOrderComplete(orderId)
                } else {
                    InterpreterResult.UnresolvedResult
                }
            }
            else -> InterpreterResult.UnresolvedResult
        }

    }

    /**
     * Maps the URL's last path segment to a title string resource: ".../help/privacy-policy" gives
     * "privacy-policy" and so help_privacy. A null or unparseable path is caught by runCatching,
     * becomes "" and returns INVALID_RESOURCE_ID.
     */
    private fun getHelpPageSectionTitle(deepLinkPath: String?): Int {

        val path = runCatching {
            Uri.parse(deepLinkPath).lastPathSegment.orEmpty()
        }.getOrNull().orEmpty()

        return when {
            path.equals(TERMS_AND_CONDITIONS_PATH, ignoreCase = true) -> { R.string.help_t_and_c }
            path.equals(PRIVACY_POLICY, ignoreCase = true)            -> { R.string.help_privacy }
            path.equals(COOKIE_POLICY, ignoreCase = true)             -> { R.string.help_cookie_policy }
            // Delivery pages reuse the checkout shipping options title.
            path.equals(DELIVERY, ignoreCase = true)                  -> { R.string.checkout_shipping_options_title }
            path.equals(RETURNS, ignoreCase = true)                   -> { R.string.help_returns }
            path.equals(RETURN_POLICY, ignoreCase = true)             -> { R.string.help_returns }
            else                                                      -> INVALID_RESOURCE_ID
        }
    }

    /**
     * Walks the list from its end and returns the first entry not equal to "All" ignoring case, so
     * ["women", "ALL"] gives "women". A null list, an empty list, or one holding only "All"
     * entries gives null. The returns inside let exit the function itself because let is inline.
     */
    private fun List<String>?.lastNotAll(): String? {
        return this?.let {
            for (string in it.asReversed()) {
                if (!string.equals(CATEGORY_ARGUMENT_ALL, ignoreCase = true)) {
                    return string
                }
            }
            return null
        }
    }
}
