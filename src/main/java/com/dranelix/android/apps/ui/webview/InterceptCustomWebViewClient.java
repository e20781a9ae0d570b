/*
 * Intercepts link loads in a web view and opens matching in-app screens instead of web pages.
 * shouldOverrideUrlLoading parses the URL, and for promotion links it asynchronously fetches
 * filters. onFiltersResolved adds those filters to the parsed data and then asynchronously
 * requests a fragment. onFragmentResolved swaps that fragment into the hosting activity, and
 * onNoFragment falls back to a new web view fragment for the URL. Factory lets injection supply
 * LinkObservables while callers pass in the view-specific objects.
 */
package com.dranelix.android.apps.ui.webview;

import android.net.Uri;
import android.webkit.WebView;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables.NoFragmentAvailableException;
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.webview.CustomWebViewFragment;
import com.dranelix.android.apps.ui.presenter.webview.CustomWebViewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class InterceptCustomWebViewClient extends CustomWebViewClient {
    private final LinkObservables linkObservables;

    private final Observer<BaseFragment> fragmentObserver;
    private final Observer<List<Filter>> filtersObserver;

    /**
     * Overwritten by every intercepted URL and read later by onFiltersResolved. Each filter
     * subscription keeps its own URL, so a second tap does not change an earlier lookup.
     */
    private UrlParsedData urlParsedData;
    /**
     * Like urlParsedData, this is replaced on every intercepted URL and is read by the
     * one-argument onFiltersResolved.
     */
    private Uri uri;

    public InterceptCustomWebViewClient(WebView webview, CustomWebViewFragment fragment, CustomWebViewPresenter customWebViewPresenter, ItemSyncManager itemSyncManager, LinkObservables linkObservables) {
        super(webview, fragment, customWebViewPresenter, itemSyncManager);

        this.linkObservables = linkObservables;

        // Built once; fragmentObserver is reused for every fragment lookup made by this client.
        fragmentObserver = RxUtils.getObserver(this::onFragmentResolved, this::onNoFragment);
        // This observer goes through the one-argument overload, which reads the uri and
        // urlParsedData fields when results arrive, not when the request was made.
        filtersObserver = RxUtils.getObserver(this::onFiltersResolved);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        uri = Uri.parse(url);

        urlParsedData = UrlUtils.parseUrl(uri);

        // For WEB_LINK and UNKNOWN, handled stays false, so the WebView loads the URL itself. Any
        // other type returns true, which stops the WebView from navigating while the app resolves
        // the link.
        switch (urlParsedData.getPromotionType()) {
            case WEB_LINK:
            case UNKNOWN:
                break;
            default:
                Observable<List<Filter>> filterObservable = linkObservables.getFilterObservable(uri, urlParsedData);

                // Local copies pin this tap's values, so a later tap that overwrites the fields
                // cannot change which link this lookup resolves.
                final Uri linkUri = uri;
                final UrlParsedData linkData = urlParsedData;
                Observer<List<Filter>> linkFiltersObserver = RxUtils.getObserver(filters -> onFiltersResolved(filters, linkUri, linkData));
                RxUtils.async(filterObservable)
                       .subscribe(linkFiltersObserver);

                handled = true;
                break;
        }

        return handled;
    }

    /**
     * Only NoFragmentAvailableException leads to the fallback page. Any other error, or the null
     * passed from onFragmentResolved, is ignored and nothing is shown.
     */
    final void onNoFragment(Throwable throwable) {
        if (throwable instanceof NoFragmentAvailableException) {
            NoFragmentAvailableException exception = (NoFragmentAvailableException) throwable;
            // The exception's URL has its deep-link scheme replaced with http before it is wrapped
            // in an UnknownWebPage.
            final String path = StringUtils.replaceDeepLinkSchemeNameWithHttp(exception.getUrl());

            BaseFragment cfr = CustomWebViewFragment.newInstance(new UnknownWebPage(false, false, path), true);
            BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) fragment.getActivity();

            swapFragment(cfr, baseShoppingActivity);
        }
    }

    final void onFragmentResolved(BaseFragment fragment) {
        // The qualified this.fragment is the inherited host fragment, not the parameter of the
        // same name.
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) InterceptCustomWebViewClient.this.fragment.getActivity();

        if (fragment != null) {
            swapFragment(fragment, baseShoppingActivity);
        } else {
            onNoFragment(null);
        }
    }

    private void swapFragment(BaseFragment baseFragment, BaseShoppingActivity baseShoppingActivity) {
        // getActivity returns null when the host fragment is not attached. In that case the
        // resolved fragment is dropped.
        if (baseShoppingActivity == null) {
            return;
        }
        baseShoppingActivity.newFragmentTransaction(baseFragment, null, true, true);
    }

    final void onFiltersResolved(List<Filter> filters) {
        onFiltersResolved(filters, uri, urlParsedData);
    }

    /**
     * If filters is null, the parsed data keeps whatever filters it already had. Otherwise they
     * are replaced by the FilterList set built from the list. The fragment lookup then uses the
     * updated data and reports to the shared fragmentObserver.
     */
    private void onFiltersResolved(List<Filter> filters, Uri uri, UrlParsedData urlParsedData) {
        if (filters != null) {
            HashSet<FilterList> filterListHashSet = FilterUtils.listFiltersToHashSetFilterLists(filters);
            urlParsedData.setFilters(filterListHashSet);
        }

        Observable<BaseFragment> fragmentObservable = linkObservables.getFragmentObservable(uri, urlParsedData);

        RxUtils.async(fragmentObservable)
               .subscribe(fragmentObserver);
    }

    /**
     * Holds the injected LinkObservables so that each create call only needs the per-view
     * arguments.
     */
    public static class Factory {
        private final LinkObservables linkObservables;

        @Inject
        public Factory(LinkObservables linkObservables) {
            this.linkObservables = linkObservables;
        }

        public InterceptCustomWebViewClient create(WebView webview, CustomWebViewFragment fragment, CustomWebViewPresenter customWebViewPresenter, ItemSyncManager itemSyncManager) {
            return new InterceptCustomWebViewClient(webview, fragment, customWebViewPresenter, itemSyncManager, linkObservables);
        }
    }
}
