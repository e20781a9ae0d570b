package com.dranelix.android.base.ui.fragment.webview.clients

import android.view.View
import android.webkit.WebView

/**
 * What a web-view screen does with the events of its web view client and chrome client. R is
 * the deep-link result a caught link resolves to.
 */
interface WebViewClientBehaviourComponent<R> {
    fun onPageFinished(webView: WebView, hasError: Boolean)
    fun onReceivedError(url: String)
    fun onUpdateVisitedHistory(url: String)
    fun shouldInterceptRequest(url: String?) {}
    fun onOverrideLoading(interpreterResult: R)
    fun onOverrideLoadingFromRedirect(interpreterResult: R, url: String)
    fun onOverridden(url: String)
    fun onProgressChanged(newProgress: Int)
    fun onShowCustomView(view: View?)
    fun onHideCustomView()
}
