/*
 * Sets up a WebView for a web-content fragment and switches between the page and an error view.
 * prepareWebView must run first: it stores the views, installs the custom web and chrome clients
 * and applies the settings. Until then, showError and loadingPage only update the showingError
 * flag. refreshWebview shows the error view when offline or on a blank page, and otherwise
 * reloads.
 */
package com.dranelix.android.apps.ui.presenter.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseWebViewFragment;
import com.dranelix.android.apps.ui.webview.CustomWebChromeClient;
import com.dranelix.android.apps.ui.webview.legacy.CustomWebViewClient;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;

public abstract class BaseWebViewPresenter<F extends BaseWebViewFragment> extends BasePresenter<F> {

    private static final String BLANK_PAGE_URL = "about:blank";

    protected WebView webView;
    protected View errorView;
    protected CustomWebViewClient customWebViewClient;
    protected boolean fullyLoaded;
    /**
     * Passed to the web view client with whatever value it has when prepareWebView runs; this
     * class never assigns it.
     */
    protected LanguageOldAppSetting languageOldAppSetting;
    protected boolean showingError;

    protected BaseWebViewPresenter(F fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
    }

    public void setShowingError(boolean showingError) {
        this.showingError = showingError;
    }

    public boolean isShowingError() {
        return showingError;
    }

    public void setFullyLoaded(boolean fullyLoaded) {
        this.fullyLoaded = fullyLoaded;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public void prepareWebView(WebView webView, ProgressBar webViewProgressBar, View errorView, LinkObservables observables, boolean shouldStartFragment) {
        this.webView = webView;
        this.errorView = errorView;
        this.customWebViewClient = new CustomWebViewClient(webView, (BaseWebViewFragment) fragment, this, observables, shouldStartFragment, languageOldAppSetting);
        webView.setWebViewClient(this.customWebViewClient);
        webView.setWebChromeClient(new CustomWebChromeClient(webViewProgressBar));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setUpWebViewSettings(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewSettings(WebView webView) {
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setSupportZoom(false);
        // Zoom support is off; the built-in controls are enabled but hidden by
        // setDisplayZoomControls(false) below.
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setDatabaseEnabled(false);
        // Wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setSaveFormData(false);
        webViewSettings.setDisplayZoomControls(false);
        // Compatibility mode lets the WebView load some insecure content, such as images, on
        // secure pages.
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void showError() {
        if (errorView != null && webView != null) {
            // INVISIBLE keeps the web view's layout space, whereas loadingPage removes the error
            // view with GONE.
            webView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
        setShowingError(true);
    }

    public void loadingPage() {
        if (errorView != null && webView != null) {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        setShowingError(false);
    }

    public void refreshWebview() {
        // Example: a current URL of about:blank shows the error view instead of reloading the
        // blank page. With no web view and a connection, nothing happens.
        if (!isConnected() || (webView != null && webView.getUrl() != null && webView.getUrl().contains(BLANK_PAGE_URL))) {
            showError();
        } else {
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
