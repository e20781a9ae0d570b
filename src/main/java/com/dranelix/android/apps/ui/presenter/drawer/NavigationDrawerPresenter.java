/*
 * Presents the navigation drawer for a NavigationDrawerFragment. It puts either a navigation
 * adapter or an account adapter on one ListView and sends each row click to a fragment callback or
 * to a local action such as sign in, sign out, register, copying a token, clearing the cache,
 * dumping logs or toggling Wi-Fi. The constructor builds one observer per stream.
 * onViewStateRestored subscribes the observers for account, user, country, language and sale
 * state, and each of those events calls refreshView, which redraws the header and re-attaches the
 * navigation adapter. prepareListViews must run before any method that touches the list, because
 * the list reference is null until then. LegacyApiUtils.useLegacyApi() decides whether the header
 * and account lookups read the legacy Account or the newer User. The nested Factory holds the
 * injected dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.drawer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.apps.ui.activity.LandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.UserFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.obrario.wcs.user.model.User;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;

/**
 * The inherited fragment field is the drawer fragment this presenter drives. Most calls go through
 * it: adapters need its activity, click callbacks go to it, and flow subscriptions receive it
 * alongside the observer.
 */
public class NavigationDrawerPresenter extends BasePresenter<NavigationDrawerFragment> {

    /**
     * The single drawer list shared by both modes. prepareNavigationListView and
     * prepareAccountListView each replace its adapter and click listener, so the last prepare call
     * decides which content is shown.
     */
    private ListView listView;

    /**
     * Called again on every prepare call, so each rebuild gets a fresh adapter for the current
     * activity instead of reusing an old one.
     */
    private NavigationDrawerAdapter.Factory navigationAdapterFactory;
    private AccountDrawerAdapter.Factory accountAdapterFactory;

    /**
     * Holds the legacy Account. isEip and the legacy header both read it fresh on each call rather
     * than caching it.
     */
    private final AccountAppSetting accountAppSetting;
    /**
     * Holds the newer User, read only by updateDrawerHeader on the non-legacy path.
     */
    private final UserAppSetting userAppSetting;
    /**
     * Used only on sign out, where it clears the local bag and wish list right after logout.
     */
    private final ItemSyncManager itemSyncManager;

    /**
     * Chooses the header format: Brand.MRP greets with title and last name, and every other brand
     * greets with first name.
     */
    private final Brand brand;

    /**
     * These four state flows, plus saleAvailableStateFlow, are subscribed in onViewStateRestored.
     * Each emission ends in refreshView.
     */
    private final AccountChangedStateFlow accountChangedStateFlow;
    private final UserChangedStateFlow userChangedStateFlow;
    private final CountryChangedOldStateFlow countryChangedStateFlow;
    private final LanguageChangedStateFlow languageChangedStateFlow;
    private final AppContextManager appContextManager;
    /**
     * This and the next two flows are one-shot lookups used only by the GET_ACCOUNT item;
     * getAccount picks which one to subscribe.
     */
    private final AccountFlow getAccountFlow;
    private final UserFlow getUserFlow;
    private final ReLoginFlow reLoginFlow;
    private final SaleAvailableStateFlow saleAvailableStateFlow;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    private final SessionManager sessionManager;
    private final SessionAppSetting sessionAppSetting;

    /**
     * The observers are created once in the constructor, so each subscribe call reuses the same
     * observer instance.
     */
    private Observer<Account> accountChangedObserver;
    private Observer<User> userChangedObserver;
    private Observer<Country> countryChangedObserver;
    private Observer<Language> languageChangedObserver;
    private Observer<Account> getAccountObserver;
    private Observer<User> getUserObserver;
    private Observer<SignedStatus> reLoginObserver;
    private Observer<Boolean> saleStateChangedObserver;

    /**
     * Private, so presenters are built only through Factory.create, which passes the injected
     * dependencies in this order.
     */
    private NavigationDrawerPresenter(NavigationDrawerFragment fragment,
                                      ConnectivityStateFlow connectivityStateFlow,
                                      Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                      NavigationDrawerAdapter.Factory navigationAdapterFactory,
                                      AccountDrawerAdapter.Factory accountAdapterFactory,
                                      AccountAppSetting accountAppSetting,
                                      UserAppSetting userAppSetting,
                                      ItemSyncManager itemSyncManager,
                                      Brand brand,
                                      AccountChangedStateFlow accountChangedStateFlow,
                                      UserChangedStateFlow userChangedStateFlow,
                                      CountryChangedOldStateFlow countryChangedStateFlow,
                                      LanguageChangedStateFlow languageChangedStateFlow,
                                      AppContextManager appContextManager,
                                      AccountFlow getAccountFlow,
                                      UserFlow userFlow,
                                      ReLoginFlow reLoginFlow,
                                      SaleAvailableStateFlow saleAvailableStateFlow,
                                      AccountLastSignedAppSetting accountLastSignedAppSetting,
                                      SessionManager sessionManager,
                                      SessionAppSetting sessionAppSetting) {
        // The base constructor takes the exception handler before the connectivity flow, the
        // reverse of this constructor's own parameter order.
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.navigationAdapterFactory = navigationAdapterFactory;
        this.accountAdapterFactory = accountAdapterFactory;

        this.accountAppSetting = accountAppSetting;
        this.userAppSetting = userAppSetting;

        this.itemSyncManager = itemSyncManager;

        this.brand = brand;

        this.accountChangedStateFlow = accountChangedStateFlow;
        this.userChangedStateFlow = userChangedStateFlow;
        this.countryChangedStateFlow = countryChangedStateFlow;
        this.languageChangedStateFlow = languageChangedStateFlow;
        this.appContextManager = appContextManager;
        this.getAccountFlow = getAccountFlow;
        this.getUserFlow = userFlow;
        this.reLoginFlow = reLoginFlow;
        this.saleAvailableStateFlow = saleAvailableStateFlow;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.sessionManager = sessionManager;
        this.sessionAppSetting = sessionAppSetting;
        // RxUtils.getObserver wraps each handler method reference into an rx Observer. The
        // handlers run on emission and use the fragment, so they assume it is still attached.
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
        userChangedObserver = RxUtils.getObserver(this::onUserChanged);
        countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);
        languageChangedObserver = RxUtils.getObserver(this::onLanguageChanged);
        getAccountObserver = RxUtils.getObserver(this::onGetAccount);
        getUserObserver = RxUtils.getObserver(this::onGetUser);
        // Only the re-login observer gets an explicit error callback, so a failed session restore
        // is logged by onReloginError.
        reLoginObserver = RxUtils.getObserver(this::onReLogin, this::onReloginError);
        saleStateChangedObserver = RxUtils.getObserver(this::onSaleStateChanged);
    }

    /**
     * Subscribes the five state streams whose emissions redraw the drawer. The country, user,
     * account and sale handlers ignore the emitted value and only call refreshView. The language
     * handler may also change the app locale.
     */
    public void onViewStateRestored() {
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
        userChangedStateFlow.subscribe(userChangedObserver, fragment);
        countryChangedStateFlow.subscribe(countryChangedObserver, fragment);
        languageChangedStateFlow.subscribe(languageChangedObserver, fragment);
        saleAvailableStateFlow.subscribe(saleStateChangedObserver, fragment);
    }

    /**
     * Must be called before every other method that uses listView. Single-choice mode lets one
     * drawer row show as checked, and updateDrawerSelection(null) clears that check for rows that
     * cannot stay selected.
     */
    public void prepareListViews(ListView listView) {
        this.listView = listView;
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Runs on every refreshView, so any state change rebuilds the navigation adapter and
     * re-registers both listeners. The activity cast requires the host to be a
     * BaseActionBarActivity.
     */
    public void prepareNavigationListView() {
        listView.setAdapter(navigationAdapterFactory.create((BaseActionBarActivity) fragment.getActivity()));
        // assigning listener to list view
        listView.setOnItemClickListener((parent, view, position, id) -> {

            // The row object is read from the list at the clicked position. A null result skips
            // the whole dispatch, including the selection reset below.
            final NavigationDrawerItem drawerItem = (NavigationDrawerItem) listView.getItemAtPosition(position);

            if (drawerItem != null) {
                switch (drawerItem.getViewType()) {
                    case ACCOUNT_DETAILS:
                        ((NavigationDrawerFragment) fragment).onAccountDetailsButtonClick();
                        break;

                    case ACCOUNT_ADDRESS_BOOK:
                        ((NavigationDrawerFragment) fragment).onAddressBookButtonClick();
                        break;

                    case MY_ORDERS:
                        ((NavigationDrawerFragment) fragment).onMyOrdersButtonClick();
                        break;

                    case ACCOUNT_WALLET:
                        ((NavigationDrawerFragment) fragment).onWalletButtonClick();
                        break;
                    case ACCOUNT_PRIVACY_SETTINGS:
                        ((NavigationDrawerFragment) fragment).onAccountPrivacySettingsClick();
                        break;

                    case SETTINGS:
                        ((NavigationDrawerFragment) fragment).onSettingsButtonClick();
                        break;

                    case FEEDBACK:
                        ((NavigationDrawerFragment) fragment).onFeedbackButtonClick();
                        break;

                    case HELP:
                        ((NavigationDrawerFragment) fragment).onHelpButtonClick();
                        break;

                    case SCAN:
                        ((NavigationDrawerFragment) fragment).onScanButtonClick();
                        break;

                    case SUBSCRIBE_PORTER:
                        ((NavigationDrawerFragment) fragment).onSubscribePorterButtonClick();
                        break;

                    case WISH_LIST:
                        ((NavigationDrawerFragment) fragment).onWishListButtonClick();
                        break;

                    // The three shop rows share one callback, which gets the view type so it can
                    // tell which one was tapped.
                    case SHOP_NAP:
                    case SHOP_MRP:
                    case SHOP_TON:
                        ((NavigationDrawerFragment) fragment).onShopOtherButtonClick(drawerItem.getViewType());
                        break;

                    case EIP_PREVIEW:
                        ((NavigationDrawerFragment) fragment).onEIPPreviewButtonClick();
                        break;
                    case SALE:
                        ((NavigationDrawerFragment) fragment).onSaleButtonClick();
                        break;

                    case STYLE_COUNCIL:
                        ((NavigationDrawerFragment) fragment).onStyleCouncilClick();
                        break;

                    // All landing-tab rows go to one callback with their view type, which the
                    // fragment uses to open the matching tab.
                    case FEATURED:
                    case JOURNAL:
                    case EDITORIAL:
                    case PORTER:
                    case WHATS_NEW:
                    case CATEGORIES:
                    case DESIGNERS:
                        ((NavigationDrawerFragment) fragment).onLandingTabClick(drawerItem.getViewType());
                        break;

                    // Any view type not handled above only shows a diagnostic toast, for example
                    // "Drawer item 5 clicked" for position 5.
                    default:
                        L.showToast("Drawer item " + position + " clicked");
                        break;
                }

                // Runs after the handler: a row that cannot stay highlighted, such as one that
                // opens another screen, clears the drawer selection so no stale check remains.
                if (!drawerItem.isSelectable()) {
                    ((NavigationDrawerFragment) fragment).updateDrawerSelection(null);
                }
            }
        });

        // Long-press actions exist only in debug builds. The fragment's return value tells the
        // list whether the press was consumed; other row types fall through and return false.
        if (ApplicationUtils.isDebug()) {
            listView.setOnItemLongClickListener((adapterView, view, position, id) -> {
                final NavigationDrawerItem drawerItem = (NavigationDrawerItem) listView.getItemAtPosition(position);
                if (drawerItem != null) {
                    switch (drawerItem.getViewType()) {
                        case ACCOUNT_DETAILS:
                            return ((NavigationDrawerFragment) fragment).onAccountDetailsButtonLongClick();

                        case ACCOUNT_ADDRESS_BOOK:
                            return ((NavigationDrawerFragment) fragment).onAddressBookButtonLongClick();

                        case MY_ORDERS:
                            return ((NavigationDrawerFragment) fragment).onMyOrdersButtonLongClick();

                        case ACCOUNT_WALLET:
                            return ((NavigationDrawerFragment) fragment).onWalletButtonLongClick();
                    }
                }
                return false;
            });
        }

        // When the host is a shopping activity, the fragment is told the view type of the current
        // screen so the drawer can mark the matching row. This runs on each rebuild, so the
        // selection follows the visible screen.
        if (fragment.getActivity() instanceof BaseShoppingActivity) {
            fragment.onFragmentReplaced(((BaseActionBarActivity) fragment.getActivity()).getCurrentFragment().getViewType());
        }
    }

    /**
     * Casts the host to BaseShoppingActivity with no instanceof check, unlike the navigation path.
     * The captured activity supplies the current fragment used as the analytics context for the
     * sign-in, register and sign-out events.
     */
    public void prepareAccountListView() {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

        listView.setAdapter(accountAdapterFactory.create((BaseActionBarActivity) fragment.getActivity()));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final NavigationDrawerItem drawerItem = (NavigationDrawerItem) listView.getItemAtPosition(position);

            if (drawerItem != null) {
                switch (drawerItem.getViewType()) {
                    // A plain click copies the FCM token to the clipboard; the long-press handler
                    // below shares it instead.
                    case FCM:
                        getFcmToken(false);
                        break;

                    case UBERTOKEN:
                        getUbertoken(false);
                        break;

                    case SIGN_IN:
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - sign in button selected");
                        signIn();
                        break;

                    case REGISTER:
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - register button selected");
                        AnalyticsUtils.getInstance().trackCeddlEvent(activity.getCurrentFragment(), "selected register", "registration", "app - register", "navigation");
                        register();
                        break;

                    case ACCOUNT_PASSWORD_RECOVERY:
                        ((NavigationDrawerFragment) fragment).onForgottenPasswordButtonClick();
                        break;

                    // The analytics events are recorded before logout, while the current fragment
                    // and page name still describe the signed-in screen.
                    case SIGN_OUT:
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - sign out button selected");
                        AnalyticsUtils.getInstance().trackCeddlEvent(activity.getCurrentFragment(), "sign out", "sign in", "app - sign in", "navigation");
                        AnalyticsUtilsNew.trackEvent(activity, "logout", AnalyticsUtilsNew.getCurrentPageName(activity.getCurrentFragment()),
                                "logout", "ok");

                        // isEip reads the account setting here, before appContextManager.logout is
                        // called. If the user is EIP and an EIP-exclusive product page is on the
                        // back stack, the drawer first redirects to the landing page.
                        if (isEip() && hasEIPExclusivePagesOnFragmentStack()) {
                            ((NavigationDrawerFragment) fragment).redirectToLandingPage();
                        }

                        if (activity != null) {
                            // Smart Lock is disabled on the activity before logout runs.
                            activity.disableSmartLock(true);
                        }
                        // After the session-level logout, the bag and wish list are cleared
                        // through itemSyncManager so no items from the previous user remain.
                        appContextManager.logout();
                        itemSyncManager.clearBag();
                        itemSyncManager.clearWishList();
                        break;

                    case CLEAR_CACHE:
                        // Passes true as clearCache's isUiTest argument; the language-change path
                        // passes false.
                        clearCache(true);
                        break;

                    case APP_SETUP:
                        launchAppSetup();
                        break;
                    case GET_ACCOUNT:
                        getAccount();
                        break;

                    case WIFI_TOGGLE:
                        toggleWifi();
                        break;

                    case DUMP_LOGS:
                        dumpLogs();
                        break;

                    case ABBA_CHECK:
                        forceAbbaCheck();
                        break;

                    default:
                        L.showToast("Drawer item " + position + " clicked");
                        break;
                }

                if (!drawerItem.isSelectable()) {
                    ((NavigationDrawerFragment) fragment).updateDrawerSelection(null);
                }
            }
        });

        // Long press in debug or beta builds shares the FCM token or ubertoken through a chooser.
        // Only those two types return true; every other row returns false so the press is not
        // consumed.
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            listView.setOnItemLongClickListener((adapterView, view, i, l) -> {
                final NavigationDrawerItem drawerItem = (NavigationDrawerItem) listView.getItemAtPosition(i);

                if (drawerItem != null) {
                    switch (drawerItem.getViewType()) {
                        case FCM:
                            getFcmToken(true);
                            break;

                        case UBERTOKEN:
                            getUbertoken(true);
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Looks through the fragments the drawer's FragmentManager reports and returns true at the
     * first product-details or product-list fragment flagged as EIP-exclusive. The loop variable
     * hides the presenter's own fragment field inside the loop.
     */
    private boolean hasEIPExclusivePagesOnFragmentStack() {
        List<Fragment> fragmentList = fragment.getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ProductDetailsOldFragment && (((ProductDetailsOldFragment) fragment).isEIPExclusive())) {
                return true;
            } else if (fragment instanceof ProductListOldFragment && (((ProductListOldFragment) fragment).isEIPExclusive())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens BlockingActivity with the BLOCKING_TYPE extra set to 4, started from the drawer
     * fragment.
     */
    private void launchAppSetup() {
        Intent intent = new Intent(fragment.getActivity(), BlockingActivity.class);
        intent.putExtra("BLOCKING_TYPE", 4);
        fragment.startActivity(intent);
    }

    /**
     * Shows the login UI only when isConnected() reports a connection; otherwise a short
     * connection-error toast is shown. After a successful login the wish list is reloaded, but
     * only if the host is a shopping activity.
     */
    private void signIn() {
        if (isConnected()) {
            ViewFactory.LoginReactiveUi.react(fragment, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                    if (((NavigationDrawerFragment) fragment).getActivity() instanceof BaseShoppingActivity) {
                        ((BaseShoppingActivity) ((NavigationDrawerFragment) fragment).getActivity()).reloadWishList();
                    }
                }

                @Override
                public void onError(ApiException apiException) {

                }
            });
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Checks each level for null, so a missing account or a missing account class gives false
     * instead of throwing. The setting is read up to three times in one call.
     */
    public boolean isEip() {
        return accountAppSetting.get() != null && accountAppSetting.get().getAccountClass() != null && accountAppSetting.get().getAccountClass().isEip();
    }

    /**
     * Public, and guarded by the same connectivity check as signIn. The result listener takes no
     * action on success or error.
     */
    public void register() {
        if (isConnected()) {
            ViewFactory.RegisterReactiveUi.react(fragment, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(ApiException apiException) {

                }
            });
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * isUiTest is passed straight to appContextManager.clearCache. The host is then cast to
     * LandingActivity and its landing fragment is reset, so callers must run inside a
     * LandingActivity.
     */
    private void clearCache(boolean isUiTest) {
        appContextManager.clearCache(isUiTest);
        ((LandingActivity) fragment.getActivity()).resetLandingFragment(null, true);
    }

    /**
     * Reads the ubertoken from the session setting. With share true it builds a text/plain chooser
     * and starts it only when resolveActivity finds a handler, so nothing happens without a
     * receiver. With share false it copies the token to the clipboard and shows a toast with the
     * token text.
     */
    private void getUbertoken(boolean share) {
        String ubertoken = sessionAppSetting.get().getUberToken();

        if (share) {
            // share via intent
            ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(fragment.getActivity())
                    .setType("text/plain");
            intentBuilder.setText(ubertoken);
            intentBuilder.setSubject("UBERTOKEN");
            Intent shareIntent = intentBuilder.createChooserIntent();
            if (shareIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                fragment.startActivity(shareIntent);
            }
        } else {
            // Set clipboard
            ClipboardManager clipboard = (ClipboardManager) fragment.getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService can return null. The clipboard write is skipped in that case, but
            // the toast below still appears.
            if (clipboard != null) {
                ClipData clipData = ClipData.newPlainText("UBERTOKEN", ubertoken);
                clipboard.setPrimaryClip(clipData);
            }

            // Feedback
            Toast.makeText(fragment.getContext(), "Ubertoken copied to clipboard\n\n" + ubertoken, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Same share-or-copy behaviour as getUbertoken, but the value is the instance token from
     * FirebaseInstanceId, with the subject "FCM token" and the clip label "FCM".
     */
    private void getFcmToken(boolean share) {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        if (share) {
            // share via intent
            ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(fragment.getActivity())
                    .setType("text/plain");
            intentBuilder.setText(fcmToken);
            intentBuilder.setSubject("FCM token");
            Intent shareIntent = intentBuilder.createChooserIntent();
            if (shareIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                fragment.startActivity(shareIntent);
            }
        } else {
            // Set clipboard
            ClipboardManager clipboard = (ClipboardManager) fragment.getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = ClipData.newPlainText("FCM", fcmToken);
                clipboard.setPrimaryClip(clipData);
            }

            // Feedback
            Toast.makeText(fragment.getContext(), "FCM token copied to clipboard\n\n" + fcmToken, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Picks one of three lookups. A re-login runs when reLoginFlow exists, the legacy API is on, a
     * session is signed in and the last-signed login is no longer valid. Otherwise the legacy API
     * uses AccountFlow and the newer API uses UserFlow. For example, legacy on, signed in and
     * login still valid leads to AccountFlow.
     */
    private void getAccount() {
        if (reLoginFlow != null && LegacyApiUtils.useLegacyApi() && sessionManager.isSignedIn() && (!LoginUtils.isLoginValid(accountLastSignedAppSetting.get()))) {
            reLoginFlow.subscribe(reLoginObserver, fragment);
        } else if (LegacyApiUtils.useLegacyApi())
            getAccountFlow.subscribe(getAccountObserver, fragment);//Old accounts api
        else {
            getUserFlow.subscribe(getUserObserver, fragment);
        }
    }

    /**
     * Reads the current Wi-Fi state through the application context and requests the opposite
     * state, so each tap flips it once.
     */
    private void toggleWifi() {
        WifiManager wifiManager = (WifiManager) NapApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiEnabled = wifiManager.isWifiEnabled();
        wifiManager.setWifiEnabled(!isWifiEnabled);
    }

    /**
     * Builds the file name as "logs_" plus System.currentTimeMillis() plus ".txt" in the external
     * cache directory. It runs logcat with -d, which dumps the buffer and exits, and -f, which
     * names the output file, then waits for the process to end before sharing the file.
     */
    private void dumpLogs() {
        String filename = "logs_" + System.currentTimeMillis() + ".txt";
        File outputFile = new File(fragment.getContext().getExternalCacheDir(), filename);
        try {
            Runtime.getRuntime()
                    .exec("logcat -df " + outputFile.getAbsolutePath()).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            ViewUtils.showToast(fragment.getActivity(), "Unable to dump logs", Toast.LENGTH_SHORT);
        }

        //Create the intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");

        // The FileProvider authority comes from the file_provider string resource and must match
        // the provider declared for the app. The read-grant flag lets the receiving app open the
        // content URI.
        Uri logUri = FileProvider.getUriForFile(fragment.getContext(),
                fragment.getContext().getResources().getString(R.string.file_provider), outputFile);

        intent.putExtra(Intent.EXTRA_STREAM, logUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ViewUtils.showToast(fragment.getActivity(), "Logs saved into: " + fragment.getContext().getExternalCacheDir() +
                "/" + filename, Toast.LENGTH_LONG);
        // The send intent is started directly, not through a chooser, after a long toast shows
        // where the file was written.
        fragment.startActivity(intent);
    }

    /**
     * Creates a fresh AbandonedBagNotificationService object and calls checkForAbandonedBag on it
     * directly, from the drawer's own call.
     */
    private void forceAbbaCheck() {
        AbandonedBagNotificationService abandonedBagNotificationService = new AbandonedBagNotificationService();
        abandonedBagNotificationService.checkForAbandonedBag();
    }

    /**
     * Result of the legacy GET_ACCOUNT lookup: shows the account email, or the literal text "BUG"
     * when the flow emits null.
     */
    private void onGetAccount(Account account) {
        if (account != null) {
            ViewUtils.showToast(fragment.getActivity(), "Account - " + account.getEmail(), Toast.LENGTH_SHORT);
        } else {
            ViewUtils.showToast(fragment.getActivity(), "BUG", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same feedback for the UserFlow path, built with Toast.makeText instead of ViewUtils.
     */
    private void onGetUser(User user) {
        if (user != null) {
            Toast.makeText(fragment.getActivity(), "Account - " + user.getEmail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), "BUG", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the restored session under the SESSION log type and shows the SignedStatus in a toast.
     */
    private void onReLogin(SignedStatus status) {
        L.d(L.LogType.SESSION, fragment, "Session restored | status=" + status);
        ViewUtils.showToast(fragment.getActivity(), "Status - " + status, Toast.LENGTH_SHORT);
    }

    /**
     * Only logs the failure message under SESSION; the user sees no toast.
     */
    private void onReloginError(Throwable throwable) {
        L.d(L.LogType.SESSION, fragment, "Session not restored | throwable message = " + throwable.getMessage());
    }

    /**
     * Each of these four handlers ignores its payload and redraws the header and navigation list
     * from the current settings.
     */
    private void onAccountChanged(Account account) {
        refreshView();
    }

    private void onUserChanged(User user) {
        refreshView();
    }

    private void onCountryChanged(Country country) {
        refreshView();
    }

    private void onSaleStateChanged(boolean isSaleOn) {
        refreshView();
    }

    /**
     * With the newer API a language change only triggers a redraw. With the legacy API the app
     * acts only when the chosen ISO code differs from the current resource locale; for example,
     * "fr" while resources are in "en" updates the locale, clears the cache, redraws and shows a
     * success toast. A matching code does nothing.
     */
    private void onLanguageChanged(Language language) {
        if (!LegacyApiUtils.useLegacyApi()) {
            refreshView();
        } else {
            String currentIso = fragment.getResources().getConfiguration().locale.getLanguage();

            if (!language.iso.equals(currentIso)) {
                // a different language was selected:
                // let's update our app resources locale
                Locale locale = new Locale(language.iso);
                Resources res = fragment.getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;
                // Updates the fragment's Resources configuration and then the application-wide
                // configuration, so later string lookups use the new locale.
                res.updateConfiguration(conf, dm);

                NapApplication.updateConfiguration(locale);

                // and clear the cache to re-fetch data using the right locale
                clearCache(false);

                // refresh the view
                refreshView();

                // toast!
                ViewUtils.showToast(fragment.getContext(), R.string.change_language_success, Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * Always ends with the navigation adapter, so calling this while the account list is shown
     * switches the list back to navigation. Needs listView to be set first.
     */
    public void refreshView() {
        if (LegacyApiUtils.useLegacyApi()) {
            updateDrawerHeaderLegacy();
        } else {
            updateDrawerHeader();
        }
        prepareNavigationListView();
    }

    /**
     * Selecting position 0 scrolls the list back to its first row.
     */
    public void resetScrollPosition() {
        listView.setSelection(0);
    }

    /**
     * Builds the legacy greeting from the stored Account. For Brand.MRP the format argument is a
     * newline plus title and last name, for example title "Dr" and last name "Grey" give "\nDr
     * Grey". Other brands pass the first name. With no account, the header shows the sign-in
     * string.
     */
    private void updateDrawerHeaderLegacy() {
        Account account = accountAppSetting.get();
        if (account != null) {
            if (brand == Brand.MRP) {
                String title = account.getTitle();
                String lastName = account.getLastName();
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, "\n" + title + " " + lastName));
            } else {
                String firstName = account.getFirstName();
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, firstName));
            }
        } else {
            fragment.setHeroSection(fragment.getString(R.string.sign_in));
        }
    }

    /**
     * Same greeting rules as updateDrawerHeaderLegacy, but read from the stored User on the
     * non-legacy path.
     */
    private void updateDrawerHeader() {
        User user = userAppSetting.get();
        if (user != null) {
            if (brand == Brand.MRP) {
                String title = user.getTitle();
                String lastName = user.getLastName();
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, "\n" + title + " " + lastName));
            } else {
                String firstName = user.getFirstName();
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, firstName));
            }
        } else {
            fragment.setHeroSection(fragment.getString(R.string.sign_in));
        }
    }

    /*getters*/
    public Brand getBrand() {
        return brand;
    }

    /**
     * Holds one set of injected dependencies and turns them into a new presenter for each fragment
     * passed to create. connectivityStateFlow and uncaughtExceptionHandler, used in create, come
     * from BasePresenter.Factory through the super call.
     */
    public static class Factory extends BasePresenter.Factory<NavigationDrawerFragment, NavigationDrawerPresenter> {

        private final NavigationDrawerAdapter.Factory navigationAdapterFactory;
        private final AccountDrawerAdapter.Factory accountAdapterFactory;

        private final AccountAppSetting accountAppSetting;
        private final UserAppSetting userAppSetting;
        private final ItemSyncManager itemSyncManager;

        private final Brand brand;

        private final AccountChangedStateFlow accountChangedStateFlow;
        private final UserChangedStateFlow userChangedStateFlow;
        private final CountryChangedOldStateFlow countryChangedStateFlow;
        private final LanguageChangedStateFlow languageChangedStateFlow;
        private final AppContextManager appContextManager;
        private final AccountFlow getAccountFlow;
        private final UserFlow getUserFlow;
        private final ReLoginFlow reLoginFlow;
        private final SaleAvailableStateFlow saleAvailableStateFlow;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final SessionManager sessionManager;
        private final SessionAppSetting sessionAppSetting;

        /**
         * The javax.inject annotation marks this constructor for the injector, which supplies
         * every argument.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       NavigationDrawerAdapter.Factory navigationAdapterFactory,
                       AccountDrawerAdapter.Factory accountAdapterFactory,
                       AccountAppSetting accountAppSetting,
                       UserAppSetting userAppSetting,
                       ItemSyncManager itemSyncManager,
                       Brand brand,
                       AccountChangedStateFlow accountChangedStateFlow,
                       UserChangedStateFlow userChangedStateFlow,
                       CountryChangedOldStateFlow countryChangedStateFlow,
                       LanguageChangedStateFlow languageChangedStateFlow,
                       AppContextManager appContextManager,
                       AccountFlow getAccountFlow,
                       UserFlow userFlow,
                       ReLoginFlow reLoginFlow,
                       SaleAvailableStateFlow saleAvailableStateFlow,
                       AccountLastSignedAppSetting accountLastSignedAppSetting,
                       SessionManager sessionManager,
                       SessionAppSetting sessionAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);

            this.navigationAdapterFactory = navigationAdapterFactory;
            this.accountAdapterFactory = accountAdapterFactory;

            this.accountAppSetting = accountAppSetting;
            this.userAppSetting = userAppSetting;

            this.itemSyncManager = itemSyncManager;

            this.brand = brand;

            this.accountChangedStateFlow = accountChangedStateFlow;
            this.userChangedStateFlow = userChangedStateFlow;
            this.countryChangedStateFlow = countryChangedStateFlow;
            this.languageChangedStateFlow = languageChangedStateFlow;
            this.appContextManager = appContextManager;
            this.getAccountFlow = getAccountFlow;
            this.getUserFlow = userFlow;
            this.reLoginFlow = reLoginFlow;
            this.saleAvailableStateFlow = saleAvailableStateFlow;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.sessionManager = sessionManager;
            this.sessionAppSetting = sessionAppSetting;
        }

        /**
         * Every presenter built here shares the same dependency instances held by this factory;
         * only the fragment differs per call.
         */
        @Override
        public NavigationDrawerPresenter create(NavigationDrawerFragment fragment) {
            return new NavigationDrawerPresenter(fragment,
                    connectivityStateFlow,
                    uncaughtExceptionHandler,
                    navigationAdapterFactory,
                    accountAdapterFactory,
                    accountAppSetting,
                    userAppSetting,
                    itemSyncManager,
                    brand,
                    accountChangedStateFlow,
                    userChangedStateFlow,
                    countryChangedStateFlow,
                    languageChangedStateFlow,
                    appContextManager,
                    getAccountFlow,
                    getUserFlow,
                    reLoginFlow,
                    saleAvailableStateFlow,
                    accountLastSignedAppSetting,
                    sessionManager,
                    sessionAppSetting);
        }
    }
}
