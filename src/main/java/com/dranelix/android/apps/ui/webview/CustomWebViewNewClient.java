/*
 * Hands WebView navigation decisions and load events to a BaseWebviewPresenter. Both URL-override
 * callbacks defer to the presenter. A load error shows a toast, replaces the page with about:blank
 * and asks the presenter to show its error. A finished page marks the presenter as fully loaded.
 */
package com.dranelix.android.apps.ui.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranelix.android.apps.ui.presenter.webview.BaseWebviewPresenter;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.L;

public class CustomWebViewNewClient extends WebViewClient {
    public final WebView webView;
    private final BaseWebviewPresenter presenter;

    public CustomWebViewNewClient(WebView webView, BaseWebviewPresenter presenter) {
        this.webView = webView;
        this.presenter = presenter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload and the older string overload both reduce to the same
        // presenter call, so the decision is the same on every Android version.
        return presenter.shouldOverrideUrlLoading(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return presenter.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        ApplicationUtils.showToast("Error Loading " + failingUrl + ". Code = " + description);
        // This loads into the stored webView field, not the view passed to the callback.
        webView.loadUrl("about:blank");
        presenter.showError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Ignore the error for debug builds.
        if (ApplicationUtils.isDebug()) {
            handler.proceed();
        } else {
            // Outside debug builds, the default handling cancels the load after an SSL error.
            super.onReceivedSslError(view, handler, error);
            ApplicationUtils.showToast("Error Loading. Code = " + error);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Set before the superclass call, for every finished URL, including about:blank after an
        // error.
        presenter.setFullyLoaded(true);
        super.onPageFinished(webView, url);
    }
}
