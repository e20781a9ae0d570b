/*
 * Presenter for a screen that shows an article in a WebView. It sets up the WebView's clients and
 * settings, loads or reloads a WebPage, and shows an error state when offline. Once the page is
 * marked fully loaded, it takes over link taps. Promotion links become in-app fragments, a share
 * sheet, or add-to-bag and add-to-wish-list flows. Other links, except ad links, go to an external
 * app or to the landing activity's deep-link handling. prepareWebView must run with a real WebView
 * before loadSite, which dereferences the stored view with !!.
 */
package com.dranelix.android.apps.ui.presenter.porter.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.dranelix.android.apps.R
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.presenter.webview.BaseWebviewPresenter
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.webview.CustomWebChromeClient
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.apps.utils.DeepLinkingUtils
import com.dranelix.android.apps.utils.PorterArticleWebPage
import com.dranelix.android.apps.utils.PorterUrlUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.core.RxUtils
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.event.pojo.PromotionType
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import javax.inject.Inject
import rx.Observer

/**
 * Takes the fragment and connectivity flow for BasePresenter, plus factories for the bag and
 * wish-list transaction flows and the session manager used to check sign-in state.
 */
class ArticleWebViewPresenter constructor(fragment: ArticleWebViewFragment?,
                                          uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                          connectivityStateFlow: ConnectivityStateFlow?,
                                          private val bagTransactionFlowFactory: BagTransactionOldFlow.Factory,
                                          private val wishListTransactionFlowFactory: WishListTransactionOldFlow.Factory,
                                          private val sessionManager: SessionManager) : BasePresenter<ArticleWebViewFragment>(fragment, connectivityStateFlow), BaseWebviewPresenter {
    /**
     * Set each time an add-to-bag flow is subscribed; onPause sets it back to null.
     */
    private var addToBagObserver: Observer<Product>? = null
    private var addToWishListObserver: Observer<Product>? = null
    /**
     * Each entry is matched as a substring anywhere in a tapped URL, so any link containing one of
     * them is left for the WebView to load.
     */
    private val AD_BASE_URLS = listOf("googleads.g.doubleclick.net", "adclick.g.doubleclick")
    private var webView: WebView? = null
    /**
     * Until this is true, shouldOverrideUrlLoading returns false for every URL, so the WebView
     * handles all navigation on its own.
     */
    private var fullyLoaded = false
    private var webPage: WebPage? = null

    override fun isFullyLoaded(): Boolean {
        return fullyLoaded
    }

    /**
     * Only a true value notifies the fragment through onLoaded(true); setting false just updates
     * the flag.
     */
    override fun setFullyLoaded(fullyLoaded: Boolean) {
        this.fullyLoaded = fullyLoaded
        if (fullyLoaded) {
            fragment.onLoaded(true)
        }
    }

    /**
     * The presenter itself is passed to CustomWebViewNewClient, and the progress bar goes to the
     * chrome client.
     */
    fun prepareWebView(webView: WebView?, mProgressBar: ProgressBar?) {
        this.webView = webView

        this.webView?.webViewClient = CustomWebViewNewClient(webView, this)
        this.webView?.webChromeClient = CustomWebChromeClient(mProgressBar)
        this.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        this.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setUpWebViewSettings(webView)

        // Hard cast: the host activity must be a BaseActionBarActivity, otherwise this throws
        // ClassCastException.
        val toolbarView = (fragment.activity as BaseActionBarActivity).toolbarView
        ViewUtils.addElevationOnView(toolbarView)
    }

    /**
     * Returns true when the app has handled the URL and false to let the WebView load it. It
     * returns false straight away if the page is not fully loaded or the fragment is not added.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        if (isFullyLoaded()) {
            if (fragment.isAdded) {
                val uri = Uri.parse(url)
                val urlData = UrlUtils.parseUrl(uri, true)
                // Each handled promotion type falls through to return true; the else branch uses
                // return@let to skip that and reach the ad and external-link checks below.
                urlData.promotionType.let { promotionType ->
                    when (promotionType) {
                        PromotionType.PORTER_ARTICLE, PromotionType.HARD_LUXURY -> {
                            if (!url.contains("link://article")) return false
                            // Example: a PORTER_ARTICLE link gets the porter_digital_tab_title
                            // string, and a HARD_LUXURY link gets hard_luxury_title.
                            val title = if (urlData.promotionType === PromotionType.PORTER_ARTICLE)
                                fragment.getString(R.string.porter_digital_tab_title)
                            else
                                fragment.getString(R.string.hard_luxury_title)
                            val isPorterArticle = urlData.promotionType == PromotionType.PORTER_ARTICLE
                            // Pushes another ArticleWebViewFragment for the tapped URL, using the
                            // URL as the transaction tag.
                            val articleWebViewFragment = ArticleWebViewFragment.newInstance(
                                    PorterArticleWebPage(url, urlData, title, isPorterArticle))
                            (fragment.activity as BaseShoppingActivity).newFragmentTransaction(articleWebViewFragment,
                                    url, false, true)
                        }
                        PromotionType.PRODUCT_PAGE -> {
                            // The product identifier is read from the tapped URI and passed to a
                            // new product details fragment.
                            val pdpFragment = ProductDetailsOldFragment.newInstance(PorterUtils.getItemIdentifier(uri), null)
                            (fragment.activity as? BaseShoppingActivity)?.newFragmentTransaction(pdpFragment, url, true, true)
                        }
                        PromotionType.PORTER_SHARE -> {
                            // The link is re-encoded into an https form so its query string can be
                            // parsed. Its first title, url and image values are then decoded. A
                            // missing parameter gives null.
                            val httpsUrl = PorterUrlUtils.encodePorterShareUrl(url)
                            val httpsUri = Uri.parse(httpsUrl)
                            val httpsQueryParams = UrlUtils.getQueryParams(httpsUri.query)
                            ApplicationUtils.startShareIntent(fragment.activity,
                                    PorterUrlUtils.decodePorterShareUrl(httpsQueryParams["title"]?.get(0)),
                                    PorterUrlUtils.decodePorterShareUrl(httpsQueryParams["url"]?.get(0)),
                                    PorterUrlUtils.getShareImageUrl(httpsQueryParams["image"]?.get(0), url.startsWith("share://article"))
                            )
                        }
                        PromotionType.PORTER_ADD_BAG -> {
                            // When offline, only a connection toast is shown; the interceptor and
                            // the bag flow are not started.
                            if (!isConnected) {
                                ViewUtils.showToast(fragment.context, R.string.error_check_connection, 0)
                            } else {
                                PorterUtils.onAddToIntercept(
                                        uri,
                                        {
                                            // do add to bag
                                            showProgressBar()
                                            // Wraps onBagTransactionFinished as the observer for
                                            // the ADD transaction. The subscription is kept in
                                            // subscriptions, with the fragment passed to
                                            // subscribe.
                                            addToBagObserver = RxUtils.getObserver(::onBagTransactionFinished)
                                            subscriptions.add(bagTransactionFlowFactory.create(BagTransactionAction.ADD, it)
                                                    .subscribe(addToBagObserver, fragment))
                                        },
                                        {
                                            // size selector
                                            ViewUtils.showToast(fragment.context, R.string.product_error_size, 0)
                                        },
                                        {
                                            // do add to bag error
                                            failedBagTransaction()
                                        })
                            }
                        }
                        PromotionType.PORTER_ADD_WISH_LIST -> {
                            // Proceeds when connected or when no user is signed in. Example:
                            // offline and signed out still starts the interceptor, while offline
                            // and signed in shows the connection toast.
                            if (isConnected || !sessionManager.isSignedIn) {
                                PorterUtils.onAddToIntercept(
                                        uri,
                                        {
                                            // do add to wish list
                                            showProgressBar()
                                            // Same pattern as the bag branch, but for a wish-list
                                            // ADD transaction routed to
                                            // onWishListTransactionFinished.
                                            addToWishListObserver = RxUtils.getObserver(::onWishListTransactionFinished)
                                            subscriptions.add(wishListTransactionFlowFactory.create(WishListTransactionAction.ADD, it)
                                                    .subscribe(addToWishListObserver, fragment))
                                        },
                                        {
                                            // size selector
                                            ViewUtils.showToast(fragment.context, R.string.product_error_size, 0)
                                        },
                                        {
                                            // do add to wish list error
                                            failedWishListTransaction()
                                        })
                            } else {
                                ViewUtils.showToast(fragment.context, R.string.error_check_connection, 0)
                            }
                        }
                        else -> return@let // not a promotion link; handled below
                    }
                    // Any handled promotion link consumes the navigation, even when the branch
                    // ended in a toast or a share sheet.
                    return true
                }
                // ad links are left to the WebView itself
                if (!AD_BASE_URLS.any { url.contains(it) }) {
                    // External URLs are opened with ACTION_VIEW only if some activity resolves the
                    // intent; if none does, nothing opens but true is still returned.
                    if (DeepLinkingUtils.isExternalUrl(url)) {
                        val uriUrl = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uriUrl)
                        if (intent.resolveActivity(fragment.activity?.packageManager) != null) {
                            fragment.startActivity(intent)
                        }
                    } else if (fragment.activity is BaseLandingActivity) {
                        (fragment.activity as BaseLandingActivity).handleDeepLinkingUri(uri)
                    }
                    // Non-ad links are consumed even when the host is not a BaseLandingActivity
                    // and nothing handles them.
                    return true

                } else {
                    return false
                }
            }
        }
        return false
    }

    /**
     * Drops the presenter's references to both transaction observers.
     */
    override fun onPause() {
        super.onPause()
        addToBagObserver = null
        addToWishListObserver = null
    }

    private fun showProgressBar() {
        (fragment.activity as? BaseActionBarActivity)?.showProgressBar()
    }

    private fun hideProgressBar() {
        (fragment.activity as? BaseActionBarActivity)?.hideProgressBar()
    }

    /**
     * Result of the add-to-bag flow. Nothing is shown if the fragment is null or being removed.
     * Otherwise an empty failedTransactions list gives the added_to_bag message, and any entry
     * gives added_to_bag_fail.
     */
    private fun onBagTransactionFinished(product: Product) {
        if (fragment != null && !fragment.isRemoving) {
            hideProgressBar()
            fragment.view?.let { ApplicationUtils.showSnackbar(it, if (product.failedTransactions.isEmpty()) fragment.getString(R.string.added_to_bag) else fragment.getString(R.string.added_to_bag_fail)) }
        }
    }

    private fun failedBagTransaction() {
        // Same guard as the success path, but this always shows the failure message.
        if (fragment != null && !fragment.isRemoving) {
            hideProgressBar()
            fragment.view?.let { ApplicationUtils.showSnackbar(it, fragment.getString(R.string.added_to_bag_fail)) }
        }
    }

    /**
     * Hides the progress bar and shows a snackbar whose View action opens the wish-list fragment.
     * The action checks again at tap time that the activity still exists, is not finishing, and is
     * a BaseShoppingActivity.
     */
    private fun onWishListTransactionFinished(product: Product) {
        if (fragment != null && !fragment.isRemoving) {
            hideProgressBar()
            fragment.view?.let {
                ApplicationUtils.showSnackBarWithAction(it,
                        fragment.getString(R.string.added_to_wish_list),
                        R.string.button_view,
                        View.OnClickListener {
                            fragment.activity?.let {
                                if (!it.isFinishing && fragment.activity is BaseShoppingActivity) {
                                    (fragment.activity as BaseShoppingActivity)
                                            .newFragmentTransaction(WishListOldFragment.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true)
                                }
                            }
                        }
                )
            }
        }
    }

    /**
     * Unlike the bag failure path, this only hides the progress bar and shows no message.
     */
    private fun failedWishListTransaction() {
        hideProgressBar()
    }

    fun loadSite(webPage: WebPage?) {
        // Stored before the checks so reloadOnReconnect can retry the same page, even one that
        // failed offline.
        this.webPage = webPage

        // Offline or a null page goes to the fragment's error state; otherwise the fragment is put
        // in loading state before loadUrl.
        if (!isConnected || webPage == null) {
            showError()
        } else {
            fragment.onLoading()
            webView!!.loadUrl(webPage.url)
        }
    }

    /**
     * Offline shows the error state instead of reloading.
     */
    fun refreshWebView() {
        if (!isConnected) {
            showError()
            return
        }

        if (webView != null) {
            val currentUrl = webView!!.url
            // A WebView with no URL yet or on about:blank shows the error state rather than
            // reloading a blank page; a null WebView skips the reload through the safe call.
            if (currentUrl == null || currentUrl.contains("about:blank")) {
                showError()
                return
            }
        }
        webView?.reload()
    }

    /**
     * Turns on JavaScript and DOM storage, and turns off the database and saved form data. Wide
     * viewport with overview mode fits the page to the screen width. Built-in zoom controls are
     * enabled but not displayed, while supportZoom is false.
     */
    private fun setUpWebViewSettings(mWebView: WebView?) {
        mWebView?.settings?.supportZoom = false
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.databaseEnabled = false
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.settings?.saveFormData = false
        mWebView?.settings?.displayZoomControls = false
        // http scripts are not loaded inside https pages.
        mWebView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun showError() {
        // Safe call: nothing happens if there is no fragment.
        fragment?.onLoadingError()
    }

    /**
     * After the superclass handling, the stored page is loaded again. When connected, loadSite
     * calls fragment.onLoading a second time before loading.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()

        fragment.onLoading()
        loadSite(webPage)
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment. connectivityStateFlow
     * goes to the superclass factory, and create reads it back from there.
     */
    class Factory @Inject constructor(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?,
                                      private val bagTransactionFlowFactory: BagTransactionOldFlow.Factory,
                                      private val wishListTransactionFlowFactory: WishListTransactionOldFlow.Factory,
                                      private val sessionManager: SessionManager)
        : BasePresenter.Factory<ArticleWebViewFragment, ArticleWebViewPresenter>(connectivityStateFlow) {
        override fun create(fragment: ArticleWebViewFragment?): ArticleWebViewPresenter {
            return ArticleWebViewPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, bagTransactionFlowFactory, wishListTransactionFlowFactory, sessionManager)
        }
    }
}
