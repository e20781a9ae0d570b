/*
 * Drives a WebView that shows one WebPage and switches between it and an error view.
 * setCurrentPage stores the page and any saved state, prepareWebView attaches the view and its
 * clients, and loadWebView then loads or restores the page. Because loadSite dereferences webView
 * with !!, prepareWebView must run before any load while connected. Navigation comes back through
 * shouldOverrideUrlLoading: order-confirmation pages log a purchase and refresh the bag, and
 * internal links are turned into native screens through two chained async lookups, first facets
 * and then a fragment. Reconnection and user changes both trigger a fresh load.
 */
package com.dranelix.android.apps.ui.presenter.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.dranelix.android.apps.core.rx.observable.link.LinkNewObservables
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlNewParsedData
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.flow.bag.BagNewFlow
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.webview.CustomWebChromeClient
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.apps.utils.DeepLinkingUtils
import com.dranelix.core.utils.Promotion
import com.dranelix.core.RxUtils
import com.dranelix.android.base.utils.ViewUtils
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.user.model.User
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import rx.Observer
import rx.functions.Action1
import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager

class WebViewPresenter(fragment: WebViewFragment,
                       uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                       connectivityStateFlow: ConnectivityStateFlow,
                       private val userChangedStateFlow: UserChangedStateFlow,
                       private val cookieManager: WcsCookieManager,
                       private val bagCountAppSetting: BagCountAppSetting,
                       private val bagPriceAppSetting: BagPriceAppSetting,
                       private val getBagFlow: BagNewFlow) : BasePresenter<WebViewFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow), BaseWebviewPresenter {

    /**
     * Extra request headers sent with every loadUrl; debug and beta builds get the staging header,
     * other builds send none.
     */
    private val headers = HashMap<String, String>()
    /**
     * Reset to false by each loadWebView and updated through setFullyLoaded; read back through
     * isFullyLoaded.
     */
    private var fullyLoaded: Boolean = false
    /**
     * True after showError and false after loadingPage; onConnectionStateChanged reloads only
     * while this is true.
     */
    var isShowingError: Boolean = false
    private lateinit var webViewClient: CustomWebViewNewClient
    private var webView: WebView? = null
    private var errorView: View? = null
    private var webPage: WebPage? = null
    /**
     * Decides in loadSite whether the page is restored from this bundle or loaded afresh.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Together with urlParsedData, holds the last internal link parsed by handleDeeplinking; the
     * async facet and fragment steps read both with !!, so a newer link replaces them mid-chain.
     */
    private var uri: Uri? = null
    private var urlParsedData: UrlNewParsedData? = null

    private val userChangedObserver: Observer<User> = RxUtils.getObserver(Action1<User> { onUserChanged() })
    /**
     * A facet error goes to onFacetError, which continues with empty facets, so the fragment
     * lookup still runs.
     */
    private val facetsObserver: Observer<HashMap<String, MutableList<String>>> = RxUtils.getObserver(Action1<HashMap<String, MutableList<String>>> { facets -> onFacetsReceived(facets) }, Action1 { onFacetError(it) })
    /**
     * A null fragment and an error both end in onNoFragment, which does nothing, so the user
     * simply stays on the web page.
     */
    private val fragmentObserver: Observer<AbstractBaseFragment?> = RxUtils.getObserver(Action1<AbstractBaseFragment?> { onFragmentResolved(it) }, Action1 { onNoFragment(it) })

    init {
        initDefaultHeaders()
    }

    private fun initDefaultHeaders() {
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            headers.put("Y-Mobile", "Staging")
        }
    }

    /**
     * Zoom is enabled only when the current page's URL is external; with no page set yet, settings
     * use the default of no zoom.
     */
    fun prepareWebView(webView: WebView, progressBar: ProgressBar, errorView: View) {
        this.webView = webView
        this.errorView = errorView

        webViewClient = CustomWebViewNewClient(webView, this)
        webView.webViewClient = webViewClient
        webView.webChromeClient = CustomWebChromeClient(progressBar)
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        if (webPage != null) {
            val url = webPage!!.url
            setUpWebViewSettings(DeepLinkingUtils.isExternalUrl(url))
        } else {
            setUpWebViewSettings()
        }
        // The host activity must be a BaseActionBarActivity, since a plain cast throws otherwise.
        ViewUtils.addElevationOnView((fragment.activity as BaseActionBarActivity).toolbarView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewSettings(supportZoom: Boolean = false) {
        val webSettings = webView?.settings
        webSettings?.setSupportZoom(supportZoom)
        webSettings?.javaScriptEnabled = true
        webSettings?.builtInZoomControls = true
        webSettings?.databaseEnabled = false
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.domStorageEnabled = true
        webSettings?.saveFormData = false
        webSettings?.displayZoomControls = false
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    fun loadWebView() {
        // Cookies are initialised before every load; flags are cleared so the new load starts from
        // a clean state.
        cookieManager.initialise()
        isShowingError = false
        fullyLoaded = false

        loadSite(webPage)
    }

    /**
     * Returning true stops the WebView from loading the URL. For example,
     * ".../OnePageCheckout/ThankYou?orderNumber=123" shows the dialog with "123"; if the parameter
     * is missing, the dialog gets an empty string.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        if (isOrderCompletedPage(url)) {
            val queryParameters = Uri.parse(url)
            fragment.showPurchaseConfirmationDialog(queryParameters.getQueryParameter(ORDER_NUMBER_PARAMETER) ?: "")
            val bagPrice = bagPriceAppSetting.get()
            // With no stored bag price, the purchase is logged as 0 in GBP.
            val itemPrice = if (bagPrice == null) BigDecimal.valueOf(0) else BigDecimal.valueOf(bagPrice.totalPrice.toDouble())
            val currency = if (bagPrice == null) Currency.getInstance("GBP") else Currency.getInstance(bagPrice.currency)
            Answers.getInstance().logPurchase(PurchaseEvent()
                    .putCustomAttribute("Number of items", bagCountAppSetting.get())
                    .putCurrency(currency)
                    .putItemPrice(itemPrice))
            // The empty action discards the result; the subscription only asks the bag flow to
            // fetch again after the order.
            getBagFlow.subscribe(RxUtils.getObserver(Action1<Bag> { }), fragment)
            return true // do not load this page
        } else if (DeepLinkingUtils.isExternalUrl(url)) { //if url is external, enable zoom support
            // External URLs then reach handleDeeplinking, which returns false for them, so the
            // WebView loads them with zoom on.
            setUpWebViewSettings(true)
        }
        return (handleDeeplinking(url))
    }

    /**
     * Helper function for detecting if the current url is an order confirmation page
     */
    private fun isOrderCompletedPage(url: String): Boolean {
        // Case-insensitive substring match, so "...?orderComplete=TRUE" also counts as a
        // confirmation.
        return ORDER_CONFIRMATION_URLS.any { url.contains(it, true) }
    }

    /**
     * Internal links with an UNKNOWN promotion return false and load in the WebView; other
     * internal links return true and start the facet lookup instead.
     */
    private fun handleDeeplinking(url: String): Boolean {
        if (!DeepLinkingUtils.isExternalUrl(url)) {
            uri = Uri.parse(url)
            urlParsedData = DeepLinkingUtils.parseUrl(Uri.parse(url))
            // A null promotion type does not match UNKNOWN, so it falls through to the facet
            // lookup.
            when (urlParsedData?.promotionType) {
                Promotion.UNKNOWN -> return false
            }
            RxUtils.async(LinkNewObservables.getFacetsObservable(uri!!)).subscribe(facetsObserver)
            return true
        }
        return false
    }

    /**
     * Opens the resolved fragment as a new transaction in the host activity; nothing happens if
     * the host is not a BaseShoppingActivity.
     */
    private fun onFragmentResolved(baseFragment: AbstractBaseFragment?) {
        if (baseFragment != null) {
            (fragment.activity as? BaseShoppingActivity)?.newFragmentTransaction(baseFragment, null, true, true)
        } else {
            onNoFragment(null)
        }
    }

    private fun onNoFragment(throwable: Throwable?) = Unit

    private fun onFacetsReceived(facets: HashMap<String, MutableList<String>>) {
        // Empty facets leave whatever facets parseUrl already put in urlParsedData.
        if (facets.isNotEmpty()) {
            urlParsedData?.facets = facets
        }
        // Second step of the chain: resolves the native screen for the stored link using the
        // possibly updated facets.
        RxUtils.async(LinkNewObservables.getFragmentObservable(uri!!, urlParsedData!!, "")).subscribe(fragmentObserver)
    }

    private fun onFacetError(throwable: Throwable?) = onFacetsReceived(HashMap())

    override fun onConnectionStateChanged(isConnected: Boolean?) {
        // A null connection state throws here because of !!.
        if (isConnected!! && isShowingError) {
            loadWebView()
        }
    }

    override fun isFullyLoaded(): Boolean = fullyLoaded

    override fun setFullyLoaded(value: Boolean) {
        fullyLoaded = value
    }

    /**
     * Views are switched only when both are attached, but the flag is set regardless, so a later
     * reconnection still reloads.
     */
    override fun showError() {
        if (errorView != null && webView != null) {
            webView?.visibility = View.INVISIBLE
            errorView?.visibility = View.VISIBLE
        }
        isShowingError = true
    }

    fun loadingPage() {
        if (errorView != null && webView != null) {
            errorView?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
        }
        isShowingError = false
    }

    /**
     * Loads fresh when there is no saved bundle, when it records an error, or when it records an
     * incomplete load; it restores only a page saved as fully loaded without error. No connection
     * or no page shows the error view instead.
     */
    fun loadSite(page: WebPage?) {
        if (isConnected && page != null) {
            page.requiresLogin()
            val url = page.url

            val savedState = savedInstanceState
            if (savedState == null || savedState.getBoolean("showing_error") || !savedState.getBoolean("fully_loaded")) {
                webView!!.loadUrl(url, headers)
            } else {
                webView!!.restoreState(savedState)
            }

            loadingPage()
        } else {
            showError()
        }
    }

    private fun onUserChanged() {
        loadWebView()
    }

    fun handleOnResume() {
        // The first value is skipped, so only later user changes reload; the subscription is added
        // to subscriptions.
        subscriptions.add(userChangedStateFlow.observable.skip(1).asObservable()
                .subscribe(UiSafeObserver(userChangedObserver, fragment)))
    }

    /**
     * When connected, a WebView with no URL gets a full load and one on the blank page shows the
     * error; anything else is reloaded in place. When there is no WebView, nothing happens.
     */
    fun refreshWebview() {
        if (isConnected) {
            if (webView != null) {
                val url = webView!!.url
                if (url == null) {
                    loadWebView()
                    return
                }
                if (url.contains(BLANK_PAGE_URL)) {
                    showError()
                    return
                }
            }

            if (webView != null) {
                webView!!.reload()
            }
        } else {
            showError()
        }
    }

    fun clearCookies() {
        // Checks for updated cookies before they are cleared.
        cookieManager.checkForUpdatedCookies()
        cookieManager.clearCookies()
    }

    /**
     * Should be called before prepareWebView, because both the zoom choice and loadSite read the
     * stored page.
     */
    fun setCurrentPage(webPage: WebPage, savedInstanceState: Bundle?) {
        this.webPage = webPage
        this.savedInstanceState = savedInstanceState
    }

    /**
     * Injected holder for the presenter's dependencies; create pairs them with the fragment it
     * receives.
     */
    class Factory @Inject
    constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                connectivityStateFlow: ConnectivityStateFlow,
                private val userChangedStateFlow: UserChangedStateFlow,
                private val cookieManager: WcsCookieManager,
                private val bagCountAppSetting: BagCountAppSetting,
                private val bagPriceAppSetting: BagPriceAppSetting,
                private val getBagFlow: BagNewFlow)
        : BasePresenter.Factory<WebViewFragment, WebViewPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        override fun create(fragment: WebViewFragment): WebViewPresenter {
            return WebViewPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, userChangedStateFlow, cookieManager, bagCountAppSetting, bagPriceAppSetting, getBagFlow)
        }
    }

    companion object {

        /**
         * refreshWebview treats a URL containing this as a failed page and shows the error.
         */
        const val BLANK_PAGE_URL = "about:blank"

        private const val ORDER_NUMBER_PARAMETER = "orderNumber"

        /**
         * Markers for order-confirmation pages; a URL containing either one counts.
         */
        private val ORDER_CONFIRMATION_URLS = listOf("OnePageCheckout/ThankYou", "orderComplete=true")
    }

}
