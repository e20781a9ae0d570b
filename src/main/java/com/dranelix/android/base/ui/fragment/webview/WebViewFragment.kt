/*
 * Shows a shop page in a WebView that it builds in code, not from a layout. Injection runs in
 * onCreate before super. On first creation the view loads the url that webPageFactory builds for
 * the page argument; after recreation it restores the web view's saved state instead. Main-frame
 * links pass through handleLink, and a link it takes elsewhere never loads in place. The
 * companion's withPage writes all arguments into one bundle, which page, title and isOnCheckout
 * read back.
 */
package com.dranelix.android.base.ui.fragment.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.deeplink.interpreters.patternToViewTypeMap
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.injection.WebViewModule
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.resources.toString
import javax.inject.Inject

/**
 * A web page of the shop (help, account pages, campaigns, unknown links) in a web view. Links
 * tapped on the page go through the deep-link interpreters first: one that opens a screen (a product
 * list or product, a view-factory page), an action or another app is taken there; any other link
 * loads in place.
 */
open class WebViewFragment : AbstractBaseFragment() {

    /**
     * Wrapped in a HandlersProvider on every handleLink call.
     */
    @Inject
    lateinit var provider: Provider<String, InterpreterResult<AbstractBaseFragment>>

    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    @Inject
    lateinit var webPageFactory: WebPageFactory

    @Inject
    lateinit var productListDeeplinkManager: ProductListDeeplinkManager

    /**
     * Null before onCreateView and after onDestroyView, so each use goes through a safe call.
     */
    private var webView: WebView? = null

    /**
     * Throws if the fragment has no arguments, and fails the cast if ARG_PAGE holds no WebPage;
     * withPage always stores one.
     */
    val page: WebPage
        get() = requireArguments().getSerializable(ARG_PAGE) as WebPage

    /**
     * Missing arguments or a missing key both give false through orFalse.
     */
    val isOnCheckout: Boolean get() = arguments?.getBoolean(ARG_ON_CHECKOUT).orFalse()

    override fun getViewType(): ViewType = ViewType.UNUSED

    /**
     * A title passed to withPage wins; the default null title falls back to the factory's title
     * for the page.
     */
    override fun getTitle(): String =
        arguments?.getString(ARG_TITLE) ?: webPageFactory.getTitle(page).toString(requireContext())

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean = false

    /**
     * Fields are injected before super.onCreate so that they are set before anything the base
     * class does in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    /**
     * Open so a subclass can inject through its own module, as CustomWebViewFragment does.
     */
    protected open fun inject() {
        NapApplication.getComponent().plus(WebViewModule(this)).inject(this)
    }

    /**
     * The WebView itself is the fragment's root view. Only a WebViewClient is installed here, with
     * no chrome client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = InterceptingClient()
            webView = this
        }

    /**
     * A null savedInstanceState means first creation, so the page loads; otherwise the history
     * saved in onSaveInstanceState is restored in place of reloading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            webView?.loadUrl(webPageFactory.getUrl(page, requireContext()))
        } else {
            webView?.restoreState(savedInstanceState)
        }
    }

    /**
     * Writes the web view's state into the fragment's own bundle; nothing is saved after
     * onDestroyView has nulled the view.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    /**
     * Destroyed before the reference is dropped, so the native view is released along with the
     * fragment's view.
     */
    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** True when the link was taken out of the web view. */
    fun handleLink(url: String): Boolean {
        // Returns false whenever the link cannot be taken out, which leaves it to load in place.
        // Examples: a product list whose manager returns null, an activity that is not
        // LandingActivityActions, an intent that no app handles, or any other result type. An
        // ActionResult whose action is missing from patternToViewTypeMap opens ViewType.HOME.
        val result = HandlersProvider.HandlersResolver.getInterpreterResult(
            HandlersProvider(provider),
            HandlersProvider.HandlersResolver::isResolved,
            url
        )
        return when (result) {
            is InterpreterResult.FragmentResult -> {
                fragmentFactory.transaction(result.value, null, true, true)
                true
            }
            is InterpreterResult.ProductListResult -> {
                val fragment = productListDeeplinkManager.get(result.urlPatternResult, result.arguments) ?: return false
                fragmentFactory.transaction(fragment, null, true, true)
                true
            }
            is InterpreterResult.ActionResult -> {
                val landing = activity as? LandingActivityActions ?: return false
                landing.resetLandingFragment(patternToViewTypeMap[result.action] ?: ViewType.HOME, result.args, null)
                true
            }
            is InterpreterResult.ViewFactoryResult -> {
                val landing = activity as? LandingActivityActions ?: return false
                landing.openViewFactory(result)
                true
            }
            is InterpreterResult.IntentResult -> try {
                startActivity(Intent(result.action, result.data))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
            else -> false
        }
    }

    /**
     * The && skips handleLink for subframes, so they always load in place.
     */
    private inner class InterceptingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.isForMainFrame && handleLink(request.url.toString())
    }

    companion object {
        /**
         * Bundle keys written by withPage. ARG_LEFT_LOGO_TO_CLOSE, ARG_GUEST_EMAIL and
         * ARG_ORDER_ID are not read anywhere in this class.
         */
        const val ARG_PAGE = "PAGE"
        const val ARG_LEFT_LOGO_TO_CLOSE = "IS_LEFT_LOGO_TO_CLOSE"
        const val ARG_TITLE = "TITLE"
        const val ARG_ON_CHECKOUT = "IS_ON_CHECKOUT"
        const val ARG_GUEST_EMAIL = "CART_GUEST_EMAIL"
        const val ARG_ORDER_ID = "ORDER_ID"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            page: WebPage,
            isLeftLogoToClose: Boolean = false,
            title: String? = null,
            isOnCheckout: Boolean = false,
            cartGuestEmail: String? = null,
            orderId: String? = null
        ): WebViewFragment = WebViewFragment().withPage(page, isLeftLogoToClose, title, isOnCheckout, cartGuestEmail, orderId)

        /**
         * Generic so a subclass keeps its own type, as CustomWebViewFragment.newInstance relies
         * on. It replaces any existing arguments, and null title, email or order id are stored as
         * null entries.
         */
        internal fun <F : WebViewFragment> F.withPage(
            page: WebPage,
            isLeftLogoToClose: Boolean = false,
            title: String? = null,
            isOnCheckout: Boolean = false,
            cartGuestEmail: String? = null,
            orderId: String? = null
        ): F = apply {
            arguments = bundleOf(
                ARG_PAGE to page,
                ARG_LEFT_LOGO_TO_CLOSE to isLeftLogoToClose,
                ARG_TITLE to title,
                ARG_ON_CHECKOUT to isOnCheckout,
                ARG_GUEST_EMAIL to cartGuestEmail,
                ARG_ORDER_ID to orderId
            )
        }
    }
}
