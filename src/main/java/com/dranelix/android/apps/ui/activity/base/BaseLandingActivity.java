/*
 * Turns an incoming link URI from the launch intent, a later intent or a deferred app link into a
 * screen of the landing activity. handleDeepLinkingUri picks one of two paths: the legacy path
 * parses into UrlParsedData and looks up filters through linkObservables, while the other parses
 * into UrlNewParsedData and looks up facets through LinkNewObservables. On either path, a
 * promotion type that maps to a ViewType goes through processViewType, which switches a tab or
 * drawer or falls back to resolveLink. The async filter or facet result enriches the parsed data
 * and then requests a fragment, shown by onFragmentResolved or handled by onNoFragment. The scan
 * and edit flags from the intent live in fields, survive instance state, and are passed to the
 * fragment shown.
 */
package com.dranelix.android.apps.ui.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.applinks.AppLinkData;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.apps.core.rx.observable.link.LinkNewObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlNewParsedData;
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.base.ui.activity.SettingsActivity;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.DeepLinkingUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observer;

public abstract class BaseLandingActivity extends BaseFabContainingActivity {

    /**
     * Bundle keys for the scan and edit flags in saved state; FROM_EDIT_APP is also the intent
     * extra that handleEditFlag reads.
     */
    private static final String FROM_SCAN_APP = "FROM_SCAN_APP";
    private static final String FROM_EDIT_APP = "FROM_EDIT_APP";

    /**
     * Public key names; of these, only REQUIRES_CONSENT_CHECK is read in this class, in onResume.
     */
    public static final String PID = "PID";
    public static final String SKU = "SKU";
    public static final String SKUS = "SKUS";
    public static final String SET_TITLE = "SET_TITLE";
    public static final String ON_SALE = "ON_SALE";
    public static final String ITEM_IDENTIFIER = "ITEM_IDENTIFIER";
    public static final String FILTERS = "FILTERS";
    public static final String WITH_INTERCEPTS = "WITH_INTERCEPTS";
    public static final String WEBVIEW_TYPE = "WEBVIEW_TYPE";
    public static final String FRAGMENT_TITLE = "FRAGMENT_TITLE";
    public static final String FROM_EIP_EXCLUSIVE_REDIRECT = "FROM_EIP_EXCLUSIVE_REDIRECT";
    public static final String REQUIRES_CONSENT_CHECK = "REQUIRES_CONSENT_CHECK";
    public static final String IS_EIP_MESSAGE_VISIBLE = "IS_EIP_MESSAGE_VISIBLE";

    /**
     * Filled by the inject call in onCreate, which runs there before any link is handled.
     */
    @Inject LinkObservables linkObservables;

    /**
     * Filters and facets each lead to a fragment request through fragmentObserver. Errors from
     * both go to onFiltersError, which only logs, so a failed filter or facet lookup never
     * requests a fragment.
     */
    private final Observer<AbstractBaseFragment> fragmentObserver = RxUtils.getObserver(this::onFragmentResolved, this::onNoFragment);
    private final Observer<List<Filter>> filtersObserver = RxUtils.getObserver(this::onFiltersResolved, this::onFiltersError);
    private final Observer<HashMap<String, List<String>>> facetsObserver = RxUtils.getObserver(this::onFacetsReceived, this::onFiltersError);

    /**
     * Set only in onFiltersResolved on the legacy path; it stays null until a legacy lookup
     * succeeds.
     */
    private String campaignTracking;

    /**
     * The link being handled. The async callbacks read this field when they fire, not when they
     * were started, so a newer link stored here changes what a pending lookup uses.
     */
    private Uri uri;
    /**
     * Filled only by the legacy parse; urlNewParsedData is filled only by the other parse, and
     * either may be null until its path has run.
     */
    private UrlParsedData urlParsedData;
    private UrlNewParsedData urlNewParsedData;
    private boolean intentFromScan;
    private boolean intentFromEdit;

    /**
     * A null argument, such as the one passed from onFragmentResolved, matches neither exception
     * type, so nothing is shown or logged.
     */
    private void onNoFragment(Throwable throwable) {
        if (throwable instanceof LinkObservables.NoFragmentAvailableException) {
            LinkObservables.NoFragmentAvailableException exception = (LinkObservables.NoFragmentAvailableException) throwable;
            ViewType exceptionViewType = exception.getViewType();

            // With no view type, the URL with its deep-link scheme replaced by http opens in a web
            // view fragment.
            if (exceptionViewType == null) {
                String path = StringUtils.replaceDeepLinkSchemeNameWithHttp(exception.getUrl());
                UnknownWebPage unknownWebPage = new UnknownWebPage(false, false, path);
                AbstractBaseFragment baseFragment = CustomWebViewFragment.newInstance(unknownWebPage, true);
                newFragmentTransaction(baseFragment, null, true, true);
            } else {
                // With a view type, the landing is reset to it and the new current fragment gets
                // the link; urlParsedData is null here unless a legacy parse ran.
                resetLandingFragment(exceptionViewType, null);
                getCurrentFragment().handleDeeplinking(exceptionViewType, urlParsedData);
            }
            L.e(this, exception, exception.getDescription());
        } else if (throwable instanceof LinkNewObservables.NoFragmentFoundException) {
            resetLandingFragment(null, null);
        }
    }

    /**
     * The flags are set after the transaction is started; a null fragment also fails the
     * instanceof check, so they are never set on null.
     */
    private void onFragmentResolved(AbstractBaseFragment fragment) {
        if (fragment != null) {
            newFragmentTransaction(fragment, null, true, true);
        } else {
            onNoFragment(null);
        }

        if (fragment instanceof AbstractBaseFragment) {
            fragment.setFromScan(intentFromScan);
            fragment.setFromEdit(intentFromEdit);
        }
    }

    /**
     * An empty map leaves the earlier facets in urlNewParsedData; either way a fragment is
     * requested for the current uri.
     */
    private void onFacetsReceived(HashMap<String, List<String>> facets) {
        if (!facets.isEmpty()) {
            urlNewParsedData.setFacets(facets);
        }
        RxUtils.async(LinkNewObservables.INSTANCE.getFragmentObservable(uri, urlNewParsedData, ""))
                .subscribe(fragmentObserver);
    }

    /**
     * Null filters keep whatever filters urlParsedData already had; otherwise the list is grouped
     * into a set of FilterList. For a uri ending in ?cm_mmc=spring, campaignTracking becomes
     * "spring".
     */
    private void onFiltersResolved(List<Filter> filters) {
        if (filters != null) {
            HashSet<FilterList> filterListHashSet = FilterUtils.listFiltersToHashSetFilterLists(filters);
            urlParsedData.setFilters(filterListHashSet);
        }

        if (uri != null) {
            campaignTracking = uri.getQueryParameter("cm_mmc");
        }
        RxUtils.async(linkObservables.getFragmentObservable(uri, urlParsedData))
                       .subscribe(fragmentObserver);
    }

    private void onFiltersError(Throwable throwable) {
        L.e(this, throwable);
    }

    public abstract void resetLandingFragment(ViewType fragmentToDisplay, Boolean executePendingTransactions);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NapApplication.getComponent().inject(this);

        // The deferred app link arrives through a callback on a background thread, so it is handed
        // to the main thread, and it can replace uri after the intent's own link has been handled.
        if (ApplicationUtils.enableFacebook()) {
            AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
                if (appLinkData != null) {
                    runOnUiThread(() -> {
                        uri = appLinkData.getTargetUri();
                        handleDeepLinkingUri(uri);
                    });
                }
            });
        }

        final Intent intent = getIntent();
        // The push tracking runs after the link is handled because it reads the urlParsedData and
        // uri set by this step.
        uri = intent.getData();
        handleDeepLinkingUri(uri);
        handleCeddlDeeplinkingNotification(intent);
        handleScanFlag(intent);
        handleEditFlag(intent);

        // We handle the URI inline, so remove it from the Intent.
        getIntent().setData(null);

        // Only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            NotificationUtils.getInstance().updateNotificationPreferences();
            AbandonedBagManager.updateAbandonedBagManager();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        retrieveCredentialsAndLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*
        When the Intent asks for it and the user is authenticated, the consents are checked once
        and the flag in the Intent is cleared.
         */
        if (LegacyApiUtils.isUserAuthenticated() && getIntent().getBooleanExtra(REQUIRES_CONSENT_CHECK, false)) {
            getIntent().putExtra(REQUIRES_CONSENT_CHECK, false);
            NapApplication.checkConsents();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FROM_SCAN_APP, intentFromScan);
        outState.putBoolean(FROM_EDIT_APP, intentFromEdit);
    }

    /**
     * The flags are restored before super so the current fragment gets them; the instanceof check
     * also fails when there is no current fragment.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            intentFromScan = savedInstanceState.getBoolean(FROM_SCAN_APP);
            intentFromEdit = savedInstanceState.getBoolean(FROM_EDIT_APP);
        }
        if (getCurrentFragment() instanceof AbstractBaseFragment) {
            getCurrentFragment().setFromScan(intentFromScan);
            getCurrentFragment().setFromEdit(intentFromEdit);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Unlike onCreate, the intent's data is not cleared here, and uri is replaced even when the
     * new intent has no data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        skipClearEventsCacheSetting.save(true);
        uri = intent.getData();
        handleDeepLinkingUri(uri);
        handleCeddlDeeplinkingNotification(intent);
        handleScanFlag(intent);
        handleEditFlag(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing true to resetLandingFragment asks it to execute pending transactions, after a
        // successful return from settings.
        if (requestCode == SettingsActivity.RESET_LANDING_REQUEST_CODE && resultCode == RESULT_OK) {
            resetLandingFragment(null, true);
        }
    }

    /**
     * A missing extra reads as false, so each intent overwrites the flag set by the previous one.
     * This flag uses the "fromScan" extra, while the edit flag uses FROM_EDIT_APP.
     */
    private void handleScanFlag(final Intent intent) {
        intentFromScan = intent.getBooleanExtra("fromScan", false);

        if (intentFromScan) {
            AnalyticsUtils.getInstance().trackEvent(this, "Deeplink triggered - from Scan Porter app");
        }
    }

    private void handleEditFlag(final Intent intent) {
        intentFromEdit = intent.getBooleanExtra(FROM_EDIT_APP, false);
    }

    /**
     * A null uri is ignored. The field is only taken when it is still unset, so a link passed in
     * from outside is parsed but later lookups may read the older uri. The path is chosen by
     * useLegacyApi on every call.
     */
    public void handleDeepLinkingUri(Uri uri) {
        if (uri != null) {
            if (this.uri == null) {
                this.uri = uri;
            }

            if (LegacyApiUtils.useLegacyApi()) {
                handleLegacyDeepLinking(uri);
            } else {
                handleDeepLinking(uri);
                AnalyticsUtilsNew.saveTrackingParams(uri);
            }
        }
    }

    /**
     * Without a mapped view type, the facets are fetched for the uri passed in, not the field.
     */
    private void handleDeepLinking(Uri uri) {
        urlNewParsedData = DeepLinkingUtils.parseUrl(uri);

        final ViewType viewType = UrlUtils.convertToViewType(urlNewParsedData.getPromotionType());

        if (viewType != null) {
            processViewType(viewType);
        } else {
            RxUtils.async(LinkNewObservables.INSTANCE.getFacetsObservable(uri))
                    .subscribe(facetsObserver);
        }
    }

    /**
     * The analytics event is sent in both branches, after the parse has filled urlParsedData.
     */
    private void handleLegacyDeepLinking(final Uri uri) {
        urlParsedData = UrlUtils.parseUrl(uri);

        final ViewType viewType = UrlUtils.convertToViewType(urlParsedData.getPromotionType());

        if (viewType != null) {
            processViewType(viewType);
        } else {
            RxUtils.async(linkObservables.getFilterObservable(uri, urlParsedData))
                           .subscribe(filtersObserver);
        }

        deepLinkAnalytics();
    }

    /**
     * Called from both paths. The lookups go through resolveLink; the PORTER_CATEGORY tab switch
     * needs urlParsedData, which only the legacy path fills.
     */
    private void processViewType(final ViewType viewType) {
        // A ViewType not listed here does nothing, so such links start no lookup.
        switch (viewType) {
            case SALE:
            case WHATS_NEW:
                resolveLink();
                break;
            case DESIGNERS:
            case CATEGORIES:
            case JOURNAL:
            case PORTER:
                // Tab types only move the pager when the current fragment supports it; otherwise
                // the link is resolved into a new fragment.
                if (getCurrentFragment() instanceof UpdateViewPagerPosition) {
                    ((UpdateViewPagerPosition) getCurrentFragment()).updateViewPagerPosition(viewType);
                } else {
                    resolveLink();
                }
                break;
            case PORTER_CATEGORY:
                // Needs legacy parse data with arguments and a pager fragment: the pager moves to
                // PORTER first, then the fragment gets the category link. On the other path
                // urlParsedData is usually null, so this resolves the link.
                if (urlParsedData != null && getCurrentFragment() instanceof UpdateViewPagerPosition
                        && !urlParsedData.getArguments().isEmpty()) {
                    ((UpdateViewPagerPosition) getCurrentFragment()).updateViewPagerPosition(ViewType.PORTER);
                    getCurrentFragment().handleDeeplinking(ViewType.PORTER_CATEGORY, urlParsedData);
                } else {
                    resolveLink();
                }
                break;
            case BAG:
                openBagDrawer();
                break;
            case ACCOUNT_DETAILS:
                // A signed-in user gets the account details entry selected; others get the account
                // view. The drawer opens in both cases.
                if (LegacyApiUtils.isUserAuthenticated()) {
                    getNavigationDrawerFragment().setSelection(ViewType.ACCOUNT_DETAILS);
                } else {
                    getNavigationDrawerFragment().showAccountView();
                }
                openNavDrawer();
                break;
        }
    }

    /**
     * Resolves the link with the data of the path that parsed it: its filters and urlParsedData
     * on the legacy path, its facets and urlNewParsedData on the new one.
     */
    private void resolveLink() {
        // Both calls use the uri field rather than a uri passed in, so the lookup follows the
        // latest link stored there.
        if (LegacyApiUtils.useLegacyApi()) {
            RxUtils.async(linkObservables.getFilterObservable(uri, urlParsedData)).subscribe(filtersObserver);
        } else {
            RxUtils.async(LinkNewObservables.INSTANCE.getFacetsObservable(uri)).subscribe(facetsObserver);
        }
    }

    /**
     * Reads urlParsedData without a null check, so it must run after the legacy parse.
     */
    private void deepLinkAnalytics() {
        final Map<String, Object> params = new HashMap<>();
        params.put("type", urlParsedData.getPromotionType());
        params.put("arguments", urlParsedData.getArguments());

        AnalyticsUtils.getInstance().trackEvent(this, "Deeplink triggered", params);
    }

    public String getCampaignTracking() {
        return campaignTracking;
    }

    /**
     * Tracks only when the "fromPush" extra is present and true. Web link, video, popup sale and
     * advertising types count as opened in a web view, any other type as opened in the app, and
     * missing parse data as opened in the app with an empty URL.
     */
    private void handleCeddlDeeplinkingNotification(Intent intent) {
        if (intent != null && intent.hasExtra("fromPush")) {
            boolean deeplinkingFromPush = intent.getBooleanExtra("fromPush", false);
            if (deeplinkingFromPush) {
                if (urlParsedData != null && urlParsedData.getPromotionType() != null) {
                    // Stays empty when no uri is stored, giving an empty URL to the tracking call.
                    String url = "";
                    if (uri != null) {
                        url = uri.toString();
                    }
                    switch (urlParsedData.getPromotionType()) {
                        case WEB_LINK:
                        case VIDEO_LINK:
                        case POPUP_SALE:
                        case ADVERTISING:
                            trackCeddlDeeplinkingNotificationInWebview(url);
                            break;
                        default:
                            trackCeddlDeeplinkingNotificationInApp(url);
                            break;
                    }
                } else {
                    trackCeddlDeeplinkingNotificationInApp();
                }
            }
        }
    }

    private void trackCeddlDeeplinkingNotificationInApp() {
        trackCeddlDeeplinkingNotificationInApp("");
    }

    public Attributes getExtraPageAttributes(String url) {
        Attributes attributes = new Attributes();
        if (url != null && !url.isEmpty()) {
            Pattern p = Pattern.compile("cm_mmc=([^&]+)");
            Matcher m = p.matcher(url);
            attributes.externalCampaign = m.find() ? m.group(1) : "";
        }
        return attributes;
    }

    /**
     * Both tracking methods send the same event and differ only in the final page label.
     */
    private void trackCeddlDeeplinkingNotificationInApp(String url) {
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "push deep link - opened", "app - push deep link", url,
                "page opened in app", getExtraPageAttributes(url));
    }

    private void trackCeddlDeeplinkingNotificationInWebview(String url) {
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "push deep link - opened", "app - push deep link", url,
                "page opened in webview", getExtraPageAttributes(url));
    }

}
