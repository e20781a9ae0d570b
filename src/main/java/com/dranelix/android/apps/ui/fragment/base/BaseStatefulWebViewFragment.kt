/*
 * Keeps a WebView's page state across view recreation and instance saving through one private
 * bundle. onCreateView seeds that bundle from saved instance state, initWebView then either calls
 * loadWebView or restores from the bundle, and onPause and onSaveInstanceState write it back out.
 * Subclasses should call initWebView after onCreateView has run, or a saved bundle will not yet
 * have been picked up and the page loads fresh.
 */
package com.dranelix.android.apps.ui.fragment.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.presenter.webview.BaseWebviewPresenter
import com.dranelix.android.base.ui.fragment.base.BaseFragment

/**
 * Keeps the web view's state in its own bundle: it is saved on pause and restored
 * when the web view is initialised again while connected.
 */
abstract class BaseStatefulWebViewFragment<F : Fragment, P : BasePresenter<F>, PF : BasePresenter.Factory<F, P>>
    : BaseFragment<F, P, PF>() {
    private var statefulWebView: WebView? = null
    private var webViewBundle = Bundle()

    abstract fun loadWebView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-empty bundle here can only come from saveState in an earlier onPause of this same
        // instance, and that newer state is kept over the saved instance state.
        if (webViewBundle.isEmpty) {
            webViewBundle = savedInstanceState?.getBundle(WEB_VIEW_BUNDLE) ?: Bundle()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initWebView(webView: WebView?) {
        this.statefulWebView = webView

        if (webViewBundle.isEmpty) {
            loadWebView()
        } else {
            // When offline the stored state stays untouched, and an error is shown only if the
            // presenter is a BaseWebviewPresenter.
            if (presenter.isConnected) {
                this.statefulWebView?.restoreState(webViewBundle)
            } else {
                (presenter as? BaseWebviewPresenter)?.showError()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        statefulWebView?.onPause()
        statefulWebView?.saveState(webViewBundle)
    }

    override fun onResume() {
        super.onResume()
        statefulWebView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(WEB_VIEW_BUNDLE, webViewBundle)
    }

    companion object {
        private const val WEB_VIEW_BUNDLE = "WEB_VIEW_BUNDLE"
    }
}
