/*
 * Drives a WebView page that depends on app state: before each load it seeds cookies, checks
 * login, builds an absolute URL, then either loads it or restores a saved WebView state.
 * currentPage is the shared state, set by setCurrentPage and the login paths and read by
 * loadWebView and the login callbacks. handleOnResume subscribes to account, user and connectivity
 * flows, and each change reloads through loadWebView, though a connection change only reloads
 * while an error is showing. Pages that need login go through a login dialog, a one-time re-login
 * or a session cookie check first. The nested Factory builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.webview.legacy;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.base.BaseWebViewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;

public class CustomWebViewPresenter extends BaseWebViewPresenter<CustomWebViewFragment> implements BaseDialogFragment.OnResultNewListener {

    private final WebPageUrlFactory urlFactory;
    private final SessionManager sessionManager;
    private final ConnectivityStateFlow connectivityStateFlow;
    private final AccountChangedStateFlow accountChangedStateFlow;
    private final UserChangedStateFlow userChangedStateFlow;
    private final CookieInitialiser cookieInitialiser;
    private final ItemSyncManager itemSyncManager;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;

    private BagCountAppSetting bagCountAppSetting;
    private BagTotalPriceAppSetting bagTotalPriceAppSetting;
    private LinkObservables linkObservables;
    private boolean isTablet;

    private WebPage currentPage;
    /**
     * Set when the re-login dialog starts and never reset in this class, so re-login runs at most
     * once per presenter.
     */
    private boolean reactFired;
    /**
     * Bundle passed with setCurrentPage; when it records a finished, error-free load, loadSite
     * restores the WebView from it instead of loading the URL.
     */
    private Bundle savedInstanceState;
    private Observer<SignedStatus> loginStateChangedObserver;
    private Observer<User> newLoginStateChangedObserver;
    private Observer<Boolean> networkConnectionObserver;
    private Observer<Account> accountChangedObserver;

    CustomWebViewPresenter(CustomWebViewFragment fragment,
                           WebPageUrlFactory urlFactory,
                           SessionManager sessionManager,
                           ConnectivityStateFlow connectivityStateFlow,
                           AccountChangedStateFlow accountChangedStateFlow,
                           UserChangedStateFlow userChangedStateFlow,
                           Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                           CookieInitialiser cookieInitialiser,
                           ItemSyncManager itemSyncManager,
                           AccountLastSignedAppSetting accountLastSignedAppSetting,
                           BagCountAppSetting bagCountAppSetting,
                           BagTotalPriceAppSetting bagTotalPriceAppSetting,
                           LinkObservables linkObservables,
                           boolean isTablet,
                           LanguageOldAppSetting languageOldAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.urlFactory = urlFactory;
        this.sessionManager = sessionManager;
        this.connectivityStateFlow = connectivityStateFlow;
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.userChangedStateFlow = userChangedStateFlow;
        this.cookieInitialiser = cookieInitialiser;
        this.itemSyncManager = itemSyncManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.bagCountAppSetting = bagCountAppSetting;
        this.bagTotalPriceAppSetting = bagTotalPriceAppSetting;
        this.linkObservables = linkObservables;
        this.isTablet = isTablet;
        this.languageOldAppSetting = languageOldAppSetting;

        // Default page until setCurrentPage or a login path replaces it.
        currentPage = WebPageType.HOME;
        // Both login observers end in loadWebView through the two overloads, one taking the old
        // SignedStatus and one the new User model.
        loginStateChangedObserver = RxUtils.getObserver(this::onLoginStateChanged);
        newLoginStateChangedObserver = RxUtils.getObserver(this::onLoginStateChanged);
        networkConnectionObserver = RxUtils.getObserver(this::onConnectionStateChanged);
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component injection into this presenter happens here, after construction, so anything it
        // injects is not yet available in the constructor.
        NapApplication.getComponent().inject(this);
    }

    public void prepareWebView(WebView webView, ProgressBar progressBar, View errorView) {
        super.prepareWebView(webView, progressBar, errorView, linkObservables, isTablet);
        // The host activity must be a BaseActionBarActivity or this cast throws.
        View toolbarView = ((BaseActionBarActivity) fragment.getActivity()).getToolbarView();
        ViewUtils.addElevationOnView(toolbarView);
    }


    private void loadWebView() {
        // Example: a current page whose URL contains customerorders makes isMyOrdersPage true,
        // which changes which device cookie initialise sets for the MRP brand.
        boolean isMyOrdersPage = currentPage != null && urlFactory.getUrl(currentPage).contains("customerorders");
        // Cookies are written before loadSite so that the first request already carries them.
        cookieInitialiser.initialise(isMyOrdersPage);
        // The error and fully-loaded flags are reset before loading, since loadSite and later
        // reconnects read them.
        setShowingError(false);
        setFullyLoaded(false);
        loadSite(currentPage);
    }

    private void onLoginStateChanged(final SignedStatus oldSignedStatus) {
        loadWebView();
    }

    private void onLoginStateChanged(final User user) {
        loadWebView();
    }

    private void onAccountChanged(Account account){
        loadWebView();
    }



    @Override
    protected void onConnectionStateChanged(final Boolean isConnected) {
        // A regained connection reloads only while the error view is up, so a page that loaded
        // fine is not reloaded.
        if (isConnected && showingError) {
            loadWebView();
        }
    }

    /**
     * Each subscription is tied to the fragment; loginStateChangedObserver is not subscribed here
     * and is only handed to the login UIs.
     */
    public void handleOnResume() {
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
        userChangedStateFlow.subscribe(newLoginStateChangedObserver, fragment);
        connectivityStateFlow.subscribe(networkConnectionObserver, fragment);
    }

    public void clearCookies() {
        cookieInitialiser.clearCookies();
    }

    /**
     * Only stores the values; nothing loads until loadSite or loadWebView runs.
     */
    public void setCurrentPage(WebPage page, Bundle savedInstanceState) {
        this.currentPage = page;
        this.savedInstanceState = savedInstanceState;
    }

    public void loadSite(WebPage page) {
        // No connection or a null page shows the error view instead of loading.
        if (isConnected() && page != null) {
            // Checks run in order: not signed in opens login, an invalid last sign-in opens
            // re-login, and a session cookie that cannot be transferred shows a toast. Each
            // returns without loading; the login success callbacks call loadSite again.
            if (page.requiresLogin()) {
                if (!sessionManager.isSignedIn()) {
                    login(page);
                    return;
                } else if (!LoginUtils.isLoginValid(accountLastSignedAppSetting.get())) {
                    reLogin(page);
                    return;
                } else if (!cookieInitialiser.checkLoginCookieTransferred()) {
                    L.showToast("Could not log user in");
                    return;
                }
            }
            String url = urlFactory.getUrl(page);
            Resources resources = fragment.getResources();
            // Relative URLs get a base from resources, the dev base only in debug builds with
            // use_dev_webapp on; any URL containing http anywhere is left unchanged.
            if (!url.contains("http")) {
                if (ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_webapp)) {
                    url = resources.getString(R.string.webapp_dev_url) + url;
                } else {
                    url = resources.getString(R.string.webapp_url) + url;
                }
            }

            L.showToast("Loading " + url);
            // A fresh load happens with no saved state, a saved error, or a page not fully loaded;
            // a missing fully_loaded key reads as false and so also forces a fresh load.
            if (savedInstanceState == null || savedInstanceState.getBoolean("showing_error") || !savedInstanceState.getBoolean("fully_loaded")) {
                // With help sections enabled an anchor is appended: URLs containing
                // Terms-and-Conditions get #help-content, all others #help-details-container.
                if (NapApplication.getInstance().getResources().getBoolean(R.bool.use_help_sections)) {
                    if (url.contains("Terms-and-Conditions")) {
                        url += "#help-content";
                    } else {
                        url += "#help-details-container";
                    }
                }
                webView.loadUrl(url);
            } else {
                webView.restoreState(savedInstanceState);
            }
            // Runs for both the fresh load and the restored state.
            loadingPage();
        } else {
            showError();
        }
    }

    private void reLogin(WebPage page) {
        // The page is stored first so the success callback reloads the right one.
        currentPage = page;
        if (!reactFired) {
            reactFired = true;
            new ReLoginOldReactiveUi(fragment, loginStateChangedObserver, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                    L.d(this, "Successful re-login");
                    loadSite(currentPage);
                }

                @Override
                public void onError(ApiException e) {
                    L.d(this, "Failed to re-login");
                    Crashlytics.logException(e);
                    // A failed re-login is logged to Crashlytics and closes the hosting activity.
                    fragment.getActivity().finish();
                }
            }).react();
        }
    }

    private void login(WebPage page) {
        // The page is stored so that onSuccess, here or in the presenter's own listener, reloads
        // it after login.
        currentPage = page;
        ViewFactory.LoginReactiveUi.react(fragment,loginStateChangedObserver, newLoginStateChangedObserver, new BaseDialogFragment.OnResultOldListener() {

            @Override
            public void onSuccess() {
                L.d(this, "Successful login");
                loadSite(currentPage);
            }

            @Override
            public void onError(ApiException exception) {
                L.d(this, "Failed to login");
                // Only an UNSPECIFIED error closes the activity; any other error leaves the screen
                // open without loading the page.
                if (exception.type == ApiException.ErrorType.UNSPECIFIED) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    public ItemSyncManager getItemSyncManager() {
        return itemSyncManager;
    }

    public int getBagCount() {
        // Returns 0 when no bag count setting was supplied.
        return bagCountAppSetting != null ?  bagCountAppSetting.get(0) : 0;
    }

    public BagTotalPriceAppSetting.BagTotalPrice getBagTotalPrice() {
        // Returns null when no bag total setting was supplied, so callers must handle null.
        return bagTotalPriceAppSetting != null ? bagTotalPriceAppSetting.get() : null;
    }

    /**
     * Holds the injected dependencies and passes them unchanged to each presenter it creates; the
     * tablet flag is the one bound by name.
     */
    public static class Factory extends BasePresenter.Factory<CustomWebViewFragment, CustomWebViewPresenter> {

        private final ConnectivityStateFlow connectivityStateFlow;
        private final SessionManager sessionManager;
        private final AccountChangedStateFlow accountChangedStateFlow;
        private final UserChangedStateFlow userChangedStateFlow;
        private final WebPageUrlFactory urlFactory;
        private final CookieInitialiser cookieInitialiser;
        private final ItemSyncManager itemSyncManager;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final BagCountAppSetting bagCountAppSetting;
        private final BagTotalPriceAppSetting bagTotalPriceAppSetting;
        private final LinkObservables linkObservables;
        private final boolean isTablet;
        private final LanguageOldAppSetting languageOldAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       SessionManager sessionManager,
                       AccountChangedStateFlow accountChangedStateFlow,
                       UserChangedStateFlow userChangedStateFlow,
                       WebPageUrlFactory urlFactory,
                       CookieInitialiser cookieInitialiser,
                       ItemSyncManager itemSyncManager,
                       AccountLastSignedAppSetting accountLastSignedAppSetting,
                       BagCountAppSetting bagCountAppSetting,
                       BagTotalPriceAppSetting bagTotalPriceAppSetting,
                       LinkObservables linkObservables,
                       @Named("isTablet") boolean isTablet,
                       LanguageOldAppSetting languageOldAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.connectivityStateFlow = connectivityStateFlow;
            this.sessionManager = sessionManager;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.userChangedStateFlow = userChangedStateFlow;
            this.urlFactory = urlFactory;
            this.cookieInitialiser = cookieInitialiser;
            this.itemSyncManager = itemSyncManager;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.bagCountAppSetting = bagCountAppSetting;
            this.bagTotalPriceAppSetting = bagTotalPriceAppSetting;
            this.linkObservables = linkObservables;
            this.isTablet = isTablet;
            this.languageOldAppSetting = languageOldAppSetting;
        }

        @Override
        public CustomWebViewPresenter create(CustomWebViewFragment fragment) {
            // uncaughtExceptionHandler is not declared here; it is inherited from
            // BasePresenter.Factory, which received it through super.
            return new CustomWebViewPresenter(fragment, urlFactory, sessionManager, connectivityStateFlow, accountChangedStateFlow, userChangedStateFlow, uncaughtExceptionHandler, cookieInitialiser, itemSyncManager, accountLastSignedAppSetting, bagCountAppSetting, bagTotalPriceAppSetting, linkObservables, isTablet, languageOldAppSetting);
        }
    }

    @Override
    public void onSuccess() {
        L.d(this, "Successful login");
        loadSite(currentPage);
    }

    @Override
    public void onError(ApiNewException exception) {
        L.d(this, "Failed to login");
        // Only error type 1 closes the activity; any other type leaves it open without loading.
        if (exception.getErrorType() == 1) {
            fragment.getActivity().finish();
        }
    }
}
