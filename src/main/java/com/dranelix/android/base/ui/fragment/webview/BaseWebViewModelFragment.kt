/*
 * Inflates the screen's layout, then in onViewCreated takes the behaviour, sets up the web view
 * that the subclass supplies, and finally calls observeState. Setting up the view turns on
 * JavaScript and DOM storage, exposes the analytics bridge to page scripts, and installs the
 * intercepting client and the chrome client. Both clients forward every event to the behaviour
 * field. That field is cleared in onDestroyView, so callbacks that arrive after the view is gone
 * are dropped through the safe calls. The main-frame links that the interpreters resolve never
 * load in the web view; all other links load as usual.
 */
package com.dranelix.android.base.ui.fragment.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.clients.WebViewClientBehaviourComponent
import com.dranelix.android.base.ui.fragment.webview.clients.WebViewClientType
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A web-view screen with a view model: it inflates [layoutRes], sets up the web view that
 * [provideWebView] gives with the client of [clientType], and hands the client's events to the
 * screen's [provideBehaviour]. Links the deep-link interpreters resolve are taken out of the web
 * view (a redirect told apart); any other link loads in place.
 */
abstract class BaseWebViewModelFragment<VM : BaseViewModel, IR : InterpreterResult<out AbstractBaseFragment>, CH : Any>(
    private val clientType: WebViewClientType
) : BaseWebViewFragment() {

    /**
     * Read once in onCreateView and passed to the inflater with attachToRoot false, so it must be
     * a layout resource id.
     */
    protected abstract val layoutRes: Int

    /**
     * Non-null only between onViewCreated and onDestroyView; every client callback reads it with a
     * safe call.
     */
    private var behaviour: WebViewClientBehaviourComponent<IR>? = null

    /**
     * Called in onViewCreated and again on every loadUrl, so it has to return the same view each
     * time; otherwise loads reach a view that has no clients or settings.
     */
    abstract fun provideWebView(): WebView

    abstract fun provideBehaviour(): WebViewClientBehaviourComponent<IR>

    open fun observeState() {}

    open fun isOnCheckout(): Boolean = false

    open fun closeOnBackPress(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    /**
     * The behaviour is stored before the clients are installed and before observeState runs, so
     * events from a load that observeState starts already find a receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        behaviour = provideBehaviour()
        setUpWebView(provideWebView())
        observeState()
    }

    /**
     * Cleared before super so that clients still attached to the old view stop forwarding to a
     * behaviour tied to a destroyed view.
     */
    override fun onDestroyView() {
        behaviour = null
        super.onDestroyView()
    }

    fun loadUrl(url: String) {
        provideWebView().loadUrl(url)
    }

    /**
     * WebView.url is null before any page has loaded, so this returns false then, and also for an
     * empty url.
     */
    fun WebView.isUrlNotNullOrEmpty(): Boolean = !url.isNullOrEmpty()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setUpWebView(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.addJavascriptInterface(analyticsWebInterface, ANALYTICS_INTERFACE)
        // The when is exhaustive over the enum's single value; adding a client type will not
        // compile until it gets a branch here.
        webView.webViewClient = when (clientType) {
            WebViewClientType.LEGACY_CUSTOM -> InterceptingClient()
        }
        webView.webChromeClient = ChromeClient()
    }

    /**
     * A new HandlersProvider is built on each call. The cast is unchecked, so a result of another
     * type only fails where the behaviour uses it. The result is null when the resolver does not
     * accept it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun interpret(url: String): IR? =
        (HandlersProvider().get(url) as IR).takeIf { HandlersProvider.HandlersResolver.isResolved(it) }

    private inner class InterceptingClient : WebViewClient() {

        /**
         * Reset on each page start and set by main-frame errors only, so onPageFinished reports
         * whether the page that just finished failed.
         */
        private var hasError = false

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            hasError = false
        }

        /**
         * Subframe navigations return false right away and load without going through the
         * interpreters. Trace: a main-frame url that resolves and arrives as a redirect goes to
         * onOverrideLoadingFromRedirect and returns true, which cancels the load; an unresolved
         * url is reported and returns false, so it loads.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (!request.isForMainFrame) return false
            val url = request.url.toString()
            val result = interpret(url)
            return when {
                result == null -> {
                    behaviour?.onOverridden(url)
                    false
                }
                request.isRedirect -> {
                    behaviour?.onOverrideLoadingFromRedirect(result, url)
                    true
                }
                else -> {
                    behaviour?.onOverrideLoading(result)
                    true
                }
            }
        }

        /**
         * WebView calls this on a background thread. The behaviour only observes the url, which
         * can be null, and returning null lets the web view load the resource itself.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            behaviour?.shouldInterceptRequest(request.url?.toString())
            return null
        }

        /**
         * Errors from subresources such as images or scripts are ignored; only a main-frame
         * failure marks the page and reaches the behaviour.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                hasError = true
                behaviour?.onReceivedError(request.url.toString())
            }
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            behaviour?.onUpdateVisitedHistory(url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            behaviour?.onPageFinished(view, hasError)
        }
    }

    /**
     * Forwards progress and full-screen custom-view events to the behaviour unchanged.
     */
    private inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            behaviour?.onProgressChanged(newProgress)
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            behaviour?.onShowCustomView(view)
        }

        override fun onHideCustomView() {
            behaviour?.onHideCustomView()
        }
    }

    companion object {
        /**
         * The name under which page scripts see the analytics bridge; renaming it breaks every
         * page script that calls the bridge by name.
         */
        private const val ANALYTICS_INTERFACE = "AnalyticsWebInterface"
    }
}
