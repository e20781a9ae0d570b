/*
 * Legacy WebView client that turns in-app links into native fragment navigation.
 * shouldOverrideUrlLoading sends non-app URLs to a CustomWebViewFragment. App URLs are resolved
 * either through a flavour override or, for other promotion types, through an async chain. In that
 * chain a filter observable feeds onFiltersResolved, which stores the filters in urlParsedData and
 * requests a fragment observable whose result reaches onFragmentResolved or onNoFragment. The uri
 * and urlParsedData fields carry state between those steps. Page events inject CSS to hide site
 * chrome, serve a bundled card image for matching requests, and report load errors to the
 * presenter.
 */
package com.dranelix.android.apps.ui.webview.legacy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseWebViewFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.presenter.base.BaseWebViewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.ui.webview.FlavourOverrideUrl;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import rx.Observer;

public class CustomWebViewClient extends WebViewClient {

    private static final String SCAN_CARD_URL = "scan.card";
    public static final String CARD_SCAN_ASSET = "ic_credit_card.png";
    public static final int CARD_SCAN_ACTIVITY = 1111;
    /**
     * Substrings that mark an ad ("pub") page. isPubWebView tests them with contains against the
     * WebView's current URL.
     */
    private static final List<String> AD_BASE_URLS = Arrays.asList("pubads.g.doubleclick.net", "/pub/");

    public final BaseWebViewFragment fragment;

    private final BaseWebViewPresenter presenter;

    private final Observer<AbstractBaseFragment> fragmentObserver;

    private final Observer<List<Filter>> filtersObserver;

    private final LinkObservables linkObservables;

    private boolean isTablet;

    private LanguageOldAppSetting languageOldAppSetting;

    /**
     * The uri and urlParsedData of the most recent app-URL navigation, read later by
     * onFiltersResolved.
     */
    private Uri uri;

    private UrlParsedData urlParsedData;

    public final WebView webView;

    public CustomWebViewClient(WebView webView, BaseWebViewFragment fragment, BaseWebViewPresenter presenter, LinkObservables linkObservables, boolean isTablet, LanguageOldAppSetting languageOldAppSetting) {
        this.webView = webView;
        this.fragment = fragment;
        this.presenter = presenter;
        this.linkObservables = linkObservables;
        this.isTablet = isTablet;
        this.languageOldAppSetting = languageOldAppSetting;
        // Both observers are created once and reused. The fragment observer sends successes to
        // onFragmentResolved and errors to onNoFragment.
        this.fragmentObserver = RxUtils.getObserver(this::onFragmentResolved, this::onNoFragment);
        this.filtersObserver = RxUtils.getObserver(this::onFiltersResolved);
        // Tests the debuggable bit of the application flags. setWebContentsDebuggingEnabled is
        // static, so it applies to every WebView in the process.
        if ((NapApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);    // Enable Web View to be debugged in debuggable builds
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The fragment is told about every navigation before any routing. Returning true stops the
        // WebView from loading the URL itself.
        fragment.shouldOverrideUrlLoading(webView, url);
        boolean swapFragment = false;
        boolean isNicheProduct = false;

        // If we get a non APP url, render it on an internal browser.
        if (isExternal(url)) {
            // Inside a CustomWebViewFragment, external URLs return false, so they load in place
            // instead of stacking another fragment.
            if (!(fragment instanceof CustomWebViewFragment)) {
                UnknownWebPage unknownWebPage = new UnknownWebPage(false, false, url, fragment.getString(R.string.app_name));
                AbstractBaseFragment baseFragment = CustomWebViewFragment.newInstance(unknownWebPage, false);
                swapFragment(baseFragment, (BaseShoppingActivity) getActivity());
                swapFragment = true;
            }
        } else {
            uri = Uri.parse(url);
            urlParsedData = UrlUtils.parseUrl(uri);
            AbstractBaseFragment baseFragment = FlavourOverrideUrl.flavourOverride(urlParsedData.getPromotionType(), url);
            if (baseFragment != null) {
                BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                isNicheProduct = baseFragment.getViewType() == ViewType.ARTICLE;
                // For an article opened from an ad page, or the same article again, the current
                // back-stack entry is popped first so Back does not return to it.
                if (isNicheProduct && (isPubWebView() || isSameArticlePage(webView.getUrl(), url))) {
                    removeAndSwapFragment(baseFragment, activity);
                } else {
                    swapFragment(baseFragment, activity);
                }
                swapFragment = true;
            } else {
                // WEB_LINK and UNKNOWN return false, so the WebView loads them normally.
                switch (urlParsedData.getPromotionType()) {
                    case WEB_LINK:
                    case UNKNOWN:
                        swapFragment = false;
                        break;
                    default:
                        urlParsedData = UrlUtils.parseUrl(uri);
                        // The chain continues in onFiltersResolved and reads the uri and
                        // urlParsedData fields. This navigation's values are restored into them
                        // just before it does.
                        final Uri requestUri = uri;
                        final UrlParsedData requestData = urlParsedData;
                        // The method returns true at once, while the fragment is resolved later on
                        // a background chain.
                        RxUtils.async(linkObservables.getFilterObservable(uri, urlParsedData)).subscribe(RxUtils.getObserver((List<Filter> filters) -> {
                            uri = requestUri;
                            urlParsedData = requestData;
                            onFiltersResolved(filters);
                        }));
                        swapFragment = true;
                }
            }
        }

        return swapFragment;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Any request whose URL contains the asset name is answered from the app's bundled assets
        // instead of the network.
        if (
                request != null &&
                request.getUrl() != null &&
                StringUtils.isNotNullOrEmpty(request.getUrl().toString()) &&
                request.getUrl().toString().contains(CARD_SCAN_ASSET)) {
            AssetManager assets = NapApplication.getInstance().getAssets();
            try {
                InputStream inputStream = assets.open(CARD_SCAN_ASSET);
                // A null encoding suits binary image data. If the asset cannot be opened, the
                // request falls through to the default loading.
                return new WebResourceResponse("image/png", null, inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * A URL is external when the fragment is attached and active and the URL lacks the app base
     * URL string. If the fragment is null, removing, detached or not added, every URL counts as
     * internal.
     */
    private boolean isExternal(String url) {
        return fragment != null && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded() &&
                !url.contains(fragment.getString(R.string.app_base_url));
    }

    private Activity getActivity() {
        return fragment.getActivity();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        L.showToast("Error Loading " + failingUrl + ". Code = " + description);
        webView.loadUrl("about:blank");
        presenter.showError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The toast shows before the superclass call, which cancels the load.
        L.showToast("Error Loading. Code = " + error);
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // An ad page is never reported as fully loaded.
        presenter.setFullyLoaded(!isPubWebView());
        if (!isExternal(url)) {
            // Header and footer are hidden on app pages when the resource flag is set, or on any
            // app URL containing "customerorders".
            if (NapApplication.getInstance().getResources().getBoolean(R.bool.web_views_hide_header_footer) || url.contains("customerorders")) {
                addCssToHead(webView, "header { display: none;} footer { display:none;}");
            }

        }

        // This check runs whether or not the URL is external.
        if (url.contains("/daily/")) {
            addCssToHead(webView, "#thedaily-app > div > div.nav-wrap {display: none;}");
        }

        super.onPageFinished(webView, url);
    }

    private void addCardInformation(WebView view) {
    }

    private void addCardScanButton(WebView view) {
    }

    /**
     * The CSS is placed inside a single-quoted JavaScript string and appended to head as a style
     * element through a javascript: URL, so the CSS must not contain single quotes.
     */
    private void addCssToHead(WebView view, String css) {
        String styleTextCommand = "var styleText = document.createTextNode('" + css + "');";
        String javascript = "(function(){" +
                "var styleNode = document.createElement('style');styleNode.type = \"text/css\";" +
                styleTextCommand +
                "styleNode.appendChild(styleText);document.getElementsByTagName('head')[0].appendChild(styleNode);" +
                "})()";
        view.loadUrl("javascript:" + javascript);
    }

    private void onNoFragment(Throwable throwable) {
        // Only NoFragmentAvailableException is handled. A null throwable, passed from
        // onFragmentResolved, does nothing.
        if (throwable != null && throwable instanceof LinkObservables.NoFragmentAvailableException) {
            LinkObservables.NoFragmentAvailableException exception = (LinkObservables.NoFragmentAvailableException) throwable;
            String url = StringUtils.replaceDeepLinkSchemeNameWithHttp(exception.getUrl());
            switch (exception.getViewType()) {
                case EMAIL:
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    // Checking resolveActivity first avoids ActivityNotFoundException when no app
                    // handles the mailto-style intent.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivity(intent);
                    }
                    break;

                default:
                    // Any other view type opens the URL in a new CustomWebViewFragment that
                    // replaces the current back-stack entry.
                    AbstractBaseFragment baseFragment = CustomWebViewFragment.newInstance(new UnknownWebPage(false, false, url), true);
                    BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                    removeAndSwapFragment(baseFragment, activity);
                    break;
            }
        }
    }

    private void onFragmentResolved(AbstractBaseFragment baseFragment) {
        // An ad modal is popped before the resolved fragment is pushed.
        handlePubRedirects();
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        if (baseFragment != null) {
            swapFragment(baseFragment, activity);
        } else {
            onNoFragment(null);
        }
    }

    /**
     * In case a Pub URL we should remove the current PUB modal and then open the new page
     */
    private void handlePubRedirects() {
        if (isPubWebView()) {
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Returns true only when the current URL contains an ad substring, the activity exists and is
     * not finishing, and the fragment is not being removed.
     */
    private boolean isPubWebView() {
        Uri uri = null;
        if (webView != null) {
            uri = Uri.parse(webView.getUrl());
        }
        boolean isPubUrl = false;
        boolean result = false;
        if (uri != null) {
            for (String urls : AD_BASE_URLS) {
                if (uri.toString().contains(urls)) {
                    isPubUrl = true;
                }
            }
            if (!StringUtils.isNullOrEmpty(uri.toString()) && isPubUrl && getActivity() != null && !getActivity().isFinishing()) {
                if (fragment != null && !fragment.isRemoving()) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Compares only the last path segments, ignoring case. For example, "a/article/123" and
     * "b/ARTICLE/123/" both give "123", because split drops trailing empty strings.
     */
    private boolean isSameArticlePage(String currentUrl, String newPageUrl) {
        String[] splitCurrentUrl = currentUrl.split("/");
        String[] splitNewPageUrl = newPageUrl.split("/");
        String currentArticleId = splitCurrentUrl[splitCurrentUrl.length - 1];
        String newPageArticleId = splitNewPageUrl[splitNewPageUrl.length - 1];
        return currentArticleId.equalsIgnoreCase(newPageArticleId);
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private void swapFragment(AbstractBaseFragment baseFragment, BaseShoppingActivity activity) {
        if (activity != null) {
            activity.newFragmentTransaction(baseFragment, null, true, true);
        }
    }

    private void removeAndSwapFragment(AbstractBaseFragment baseFragment, BaseShoppingActivity activity) {
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.newFragmentTransaction(baseFragment, null, true, true);
        }
    }

    /**
     * With null filters, urlParsedData keeps the filters it already had before the fragment lookup
     * starts.
     */
    private void onFiltersResolved(List<Filter> filters) {
        if (filters != null) {
            HashSet<FilterList> filterListHashSet = FilterUtils.listFiltersToHashSetFilterLists(filters);
            urlParsedData.setFilters(filterListHashSet);
        }
        RxUtils.async(linkObservables.getFragmentObservable(uri, urlParsedData)).subscribe(fragmentObserver);
    }
}
