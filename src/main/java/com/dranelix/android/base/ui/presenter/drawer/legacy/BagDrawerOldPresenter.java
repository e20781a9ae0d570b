/*
 * Shows the shopping bag inside a drawer. It builds the bag list adapter and switches the list,
 * empty view, progress bar, purchase button and login area between loading, empty and filled
 * states. It listens to total price, account, country, language and connectivity streams, and
 * reloads the bag when country or language change or the connection comes back. Loading goes
 * through refreshData, which asks the adapter to load and, when the saved sign-in date calls for
 * it, starts a re-login flow. The adapter reports back through the ObservableDataLoadingListener
 * callbacks. setupViews must run before prepareBagList, and prepareBagList must run before
 * anything that touches the adapter, because the stored views and the adapter are used without
 * null checks. Starting a purchase opens a web view or the login screen and records a checkout
 * event built from the bag items.
 */
package com.dranelix.android.base.ui.presenter.drawer.legacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ConfigurationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.settings.BagContentAppSetting;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.obrario.configuration.pojo.Message;

import rx.Observer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Caches the current country, language, account, total price and connection state so that stream
 * events are acted on only when they differ from the cached value. Instances come only from the
 * nested Factory because the constructor is private.
 */
public class BagDrawerOldPresenter extends BasePresenter<BagDrawerOldFragment> implements ObservableDataLoadingListener<Product> {

    /**
     * Request code used when proceedToPurchase starts the login screen through the fragment, so
     * the login result is delivered to the fragment under this code.
     */
    public static final int LOGIN_REQUEST_CODE = 1;
    /**
     * Request code for the purchase web view. It is started on the activity, not on the fragment,
     * so that result arrives at the activity.
     */
    public static final int PURCHASE_PATH_STARTED = 2;
    private final BagItemOldAdapter.Factory bagAdapterFactory;
    private final BagTotalPriceStateFlow bagTotalPriceStateFlow;
    private final BagLastSyncedAppSetting bagLastSyncedAppSetting;
    private final BagCountAppSetting bagCountAppSetting;
    private final ComponentsAppSetting componentsAppSetting;
    private final SessionManager sessionManager;
    private final AccountChangedStateFlow accountChangedStateFlow;
    private final CountryChangedOldStateFlow countryChangedStateFlow;
    private final LanguageChangedStateFlow languageChangedStateFlow;
    /**
     * These four observers are built once in the constructor and are subscribed only in
     * setupViews.
     */
    private final Observer<BagTotalPriceAppSetting.BagTotalPrice> totalPriceObserver;
    private final Observer<Account> accountChangedObserver;
    private final Observer<Country> countryChangedObserver;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    private final AccountAppSetting accountAppSetting;
    private final Observer<Language> languageChangedObserver;
    private final ReLoginFlow reLoginFlow;
    private final ImageUrlFactory imageUrlFactory;
    /**
     * Created in setBagList and replaced on each later call. It stays null until prepareBagList
     * has run, and most handlers below dereference it directly.
     */
    private BagItemOldAdapter<BagDrawerOldFragment, BagDrawerOldPresenter> bagAdapter;
    private RecyclerView recyclerView;
    private Country currentCountry;
    private Language currentLanguage;
    private View emptyView;
    private View progressBar;
    private View purchaseButton;
    private View loginWrapper;
    /**
     * The last total price forwarded to the fragment. It is null until the first price event, so
     * the checkout tracking paths depend on that event having arrived.
     */
    private BagTotalPriceAppSetting.BagTotalPrice currentBagTotalPrice;
    private Observer<SignedStatus> reLoginObserver;
    /**
     * Set by the first reLogin call and never cleared in this class, so the dialog-based re-login
     * in reLogin runs at most once per presenter.
     */
    private boolean reactFired;
    /**
     * Stops the re-login flow from being subscribed twice. It is set when the flow is subscribed
     * and cleared by an error or by a non-null status.
     */
    private boolean reLoginInProgress;
    /**
     * Starts as true, so a first connectivity event that reports connected does not count as a
     * reconnect. Only a change from false to true triggers a refresh.
     */
    private boolean currentIsConnected = true;
    /**
     * Mirrors the state last passed to setEmptyView. onAccountChanged also sets it to EMPTY
     * directly. Callers read it through getLastBagState.
     */
    private LoadingState lastBagState = LoadingState.LOADING;
    private Account currentAccount;
    private TrackerFacade appTracker;
    private BagContentAppSetting bagContentAppSetting;

    /**
     * Takes snapshots of the stored country and language, which the change handlers compare
     * against. It also wraps each handler method in an observer so the streams can be subscribed
     * to later.
     */
    private BagDrawerOldPresenter(BagDrawerOldFragment fragment,
                                  ConnectivityStateFlow connectivityStateFlow,
                                  BagItemOldAdapter.Factory bagAdapterFactory,
                                  BagTotalPriceStateFlow bagTotalPriceStateFlow,
                                  BagLastSyncedAppSetting bagLastSyncedAppSetting,
                                  BagCountAppSetting bagCountAppSetting,
                                  CountryOldAppSetting countryOldAppSetting,
                                  LanguageOldAppSetting languageOldAppSetting,
                                  ComponentsAppSetting componentsAppSetting,
                                  SessionManager sessionManager,
                                  AccountChangedStateFlow accountChangedStateFlow,
                                  CountryChangedOldStateFlow countryChangedOldStateFlow,
                                  LanguageChangedStateFlow languageChangedStateFlow,
                                  AccountLastSignedAppSetting accountLastSignedAppSetting,
                                  AccountAppSetting accountAppSetting,
                                  ReLoginFlow reLoginFlow,
                                  ImageUrlFactory imageUrlFactory,
                                  TrackerFacade appTracker,
                                  BagContentAppSetting bagContentAppSetting) {
        super(fragment, connectivityStateFlow);
        this.bagAdapterFactory = bagAdapterFactory;
        this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
        this.bagCountAppSetting = bagCountAppSetting;
        this.currentCountry = countryOldAppSetting.get();
        this.currentLanguage = languageOldAppSetting.get();
        this.componentsAppSetting = componentsAppSetting;
        this.sessionManager = sessionManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.accountAppSetting = accountAppSetting;
        this.imageUrlFactory = imageUrlFactory;
        this.reLoginFlow = reLoginFlow;
        this.reLoginObserver = RxUtils.getObserver(this::onReLogin, this::onReLoginError);
        this.bagTotalPriceStateFlow = bagTotalPriceStateFlow;
        this.totalPriceObserver = RxUtils.getObserver(this::onTotalPriceUpdate);
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
        this.countryChangedStateFlow = countryChangedOldStateFlow;
        this.countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);
        this.languageChangedStateFlow = languageChangedStateFlow;
        this.languageChangedObserver = RxUtils.getObserver(this::onLanguageChanged);
        this.appTracker = appTracker;
        this.bagContentAppSetting = bagContentAppSetting;
    }

    /**
     * Uses the parent of the given view, so callers pass a view nested directly inside a bag row,
     * and the parent is expected to be the row attached to the list.
     */
    public int getChildAdapterPosition(View view) {
        return recyclerView.getChildAdapterPosition((View) view.getParent());
    }

    /**
     * The three display states that setEmptyView applies to the drawer views.
     */
    public enum LoadingState {
        LOADING,
        EMPTY,
        LOADED_NOT_EMPTY
    }

    /**
     * A null status keeps the in-progress flag set and a non-null status clears it. refreshData
     * runs in both cases, but while the flag is still set it cannot subscribe the flow again.
     */
    private void onReLogin(SignedStatus signedStatus) {
        L.d(L.LogType.SESSION, fragment, "Session restored | status=" + signedStatus);
        setReLoginInProgress(signedStatus == null);
        refreshData();
    }

    /**
     * Only clears the flag, so the next refreshData or updateSession may try again. No reload
     * happens here.
     */
    private void onReLoginError(Throwable throwable) {
        L.d(L.LogType.SESSION, fragment, "Session not restored | throwable message = " + throwable.getMessage());
        setReLoginInProgress(false);
    }

    private void onTotalPriceUpdate(BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice) {

        // The first price is always forwarded. After that a price is forwarded only when equals
        // reports a difference, which keeps repeated emissions of the same total from updating the
        // fragment.
        if (currentBagTotalPrice == null || !currentBagTotalPrice.equals(bagTotalPrice)) {
            currentBagTotalPrice = bagTotalPrice;
            fragment.onTotalPriceUpdate(bagTotalPrice);
        }
    }

    private void onLanguageChanged(Language language) {
        // Compares against the snapshot, which is replaced only after the refresh and the toolbar
        // update. An equal language does nothing.
        boolean languageChanged = !currentLanguage.equals(language);

        if (languageChanged) {
            refreshData();
            fragment.showEmptyView(sessionManager.isSignedIn());
            fragment.updateToolbar();
            currentLanguage = language;
        }
    }

    private void onCountryChanged(Country country) {
        // Same pattern as the language handler: refresh first, then store the new country. An
        // equal country is ignored.
        boolean countryChanged = !currentCountry.equals(country);

        if (countryChanged) {
            refreshData();
            currentCountry = country;
        }
    }

    private void onAccountChanged(Account account) {

        // Because currentAccount starts as null, the first event always counts as a change,
        // including a null account.
        if (currentAccount == null || !currentAccount.equals(account)) {
            // Sets the state field directly instead of calling setEmptyView, so the list views are
            // not toggled here, and the fragment's own empty view handles the display.
            lastBagState = LoadingState.EMPTY;
            fragment.showEmptyView(sessionManager.isSignedIn());
            currentAccount = account;

            // Only a sign-out (null account) clears the list. A different non-null account keeps
            // the old items until the next load.
            if (account == null) {
                bagAdapter.setValues(new ArrayList<>());
            }
        }
    }

    @Override
    protected void onConnectionStateChanged(Boolean connected) {
        super.onConnectionStateChanged(connected);
        fragment.showNetworkState(connected);

        // Refreshes only on a reconnect. For example, a sequence of false then true refreshes
        // once, while true then true does not refresh.
        if (connected && !currentIsConnected) {
            refreshData();
        }

        currentIsConnected = connected;
    }

    private void onItemClick(int clickedPosition) {

        // A negative position, such as a click that resolves to no adapter position, is ignored.
        if (clickedPosition < 0) {
            return;
        }

        ProductItem item = (ProductItem) bagAdapter.getItem(clickedPosition);

        // Vouchers and items without a badge list do not open product details.
        if (item == null || item.isVoucher() || item.getBadges() == null) {
            return;
        }

        int clickedPid = item.getProductId();
        // SKUs and product ids for the clicked position come from the adapter, and together they
        // decide which details screen is built.
        ArrayList<String> skus = bagAdapter.getSkus(clickedPosition);
        ArrayList<Integer> pids = bagAdapter.getPids(clickedPosition);

        ProductDetailsOldFragment fragment;

        // With exactly one SKU, the details screen is keyed on the clicked product id with that
        // SKU. Otherwise it gets the whole id list and SKU list.
        if (skus.size() == 1) {
            fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(clickedPid), item.getDesignerName(), skus.get(0));
        } else {
            fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(pids), item.getDesignerName(), skus);
        }

        // The transaction is skipped when the fragment is detached or its activity is finishing.
        // The clicked product id, as a string, is used as the fragment tag.
        BaseShoppingActivity activity = (BaseShoppingActivity) this.fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.newFragmentTransaction(fragment, Integer.toString(clickedPid), true, true);
        }
    }

    /**
     * A long press swaps the row image for a secondary shot. Adapter view type 2 is treated as a
     * voucher row.
     */
    private void onItemLongClick(View itemView, int clickedPosition) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

        ProductItem item = (ProductItem) bagAdapter.getItem(clickedPosition);
        if (item == null) {
            return;
        }
        ImageView mainImageView = itemView.findViewById(R.id.bag_item_image);
        boolean isVoucher = bagAdapter.getItemViewType(clickedPosition) == 2;
        loadSecondaryImage(itemView, mainImageView, item, isVoucher);
    }

    private void loadSecondaryImage(View view, ImageView mainImageView, ProductItem item, boolean isVoucher) {
        // An item with no images passes an empty shot list rather than null.
        List shots = item.getImages() == null ? new ArrayList<>() : item.getImages().getShots();
        ImageUtils.loadSecondaryImage(view, mainImageView, item.getProductId(), shots, imageUrlFactory, isVoucher);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * When offline, only a toast is shown. When signed in, the purchase web view opens directly.
     * Otherwise the login screen opens with the guest option enabled, and its result goes back to
     * the fragment under LOGIN_REQUEST_CODE.
     */
    public void proceedToPurchase() {

        if (isConnected()) {
            if (sessionManager.isSignedIn()) {
                startPurchaseWebViewIntent();
            } else {
                Intent intent = new Intent(fragment.getContext(), AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW);
                intent.putExtra("SHOW_PROCEED_AS_GUEST", true);
                fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
            }
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Records the same start-checkout event as startPurchaseWebViewIntent, including saving the
     * formatted bag first. There is no null check or try block here, so it needs a total price to
     * have arrived already.
     */
    public void onCheckoutCancelledStarted() {
        BigDecimal amount = BigDecimal.valueOf(currentBagTotalPrice.getTotalPrice());
        String formattedBagCartDetails = getBagDetails();
        bagContentAppSetting.save(formattedBagCartDetails);
        appTracker.trackStartCheckout(currentCountry.getCountryIso(), "0", bagCountAppSetting.get(0), amount, currentBagTotalPrice.getBagCurrencyCodeIso(), formattedBagCartDetails);
    }

    /**
     * Builds the item summary used for tracking. Each priced item becomes {id: P, item_price:
     * amount / divisor, quantity: Q}, and List.toString wraps the entries in brackets separated by
     * commas. For example, product 42 with amount 12500, divisor 100 and quantity 1 gives one
     * entry with item_price 125. An empty bag gives [].
     */
    private String getBagDetails() {

        List<String> bagItems = new ArrayList<>();

        for (Object item : bagAdapter.getItemList()) {
            ProductItem productItem = (ProductItem) item;

            // Null rows and rows without a price are left out of the summary instead of failing
            // the whole string.
            if (productItem == null || productItem.getPrice() == null) {
                continue;
            }
            bagItems.add("{id: " + productItem.getProductId() + ", " +
                    "item_price: " + productItem.getPrice().getAmount() / productItem.getPrice().getDivisor() + ", " +
                    "quantity: " + productItem.getQuantity() + "}");
        }

        return bagItems.toString();
    }

    /**
     * Returns true as soon as any row carries the PRE_ORDER badge. An empty bag returns false.
     */
    private boolean isPreOrder() {
        for (int i = 0; i < bagAdapter.getItemCount(); i++) {
            ProductItem productItem = (ProductItem) bagAdapter.getItem(i);

            if (productItem.getBadges() != null && productItem.getBadges().contains(Badge.PRE_ORDER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the pre-order bag message for the current country in the component configuration,
     * with null components treated as an empty list. It then picks the copy for the language's
     * eventIso. setEmptyView uses iso for the plain bag message instead.
     */
    public void handlePreOrder() {
        List componentList = componentsAppSetting.get() != null ? componentsAppSetting.get() : new ArrayList<>();
        String countryCode = currentCountry.getCountryIso();
        String languageIso = currentLanguage.eventIso;

        Message message = ConfigurationUtils.INSTANCE.getMessage(componentList, countryCode, ConfigurationUtils.MessageSection.MESSAGE_PRE_ORDER_BAG);
        Map<String, String> messageClientCopyMap = message != null ? message.getCopy() : new HashMap<String, String>();

        String messageText = ConfigurationUtils.findByLanguageOrDefault(messageClientCopyMap, languageIso);
        // The message view is shown only when a message exists and its chosen text is non-empty.
        // Otherwise it is hidden.
        if (message != null && !messageText.isEmpty()) {
            fragment.showMessageView(messageText, message.getType(), message.getUrl());
        } else {
            fragment.hideMessageView();
        }
    }

    /**
     * If the factory returns no intent, nothing is launched, but the tracking below is still
     * attempted. When an intent exists, the drawers close before the activity starts.
     */
    public void startPurchaseWebViewIntent() {
        FragmentActivity context = fragment.getActivity();
        Intent intent = WebViewIntentFactory.createWebViewIntent(context, WebPageType.PURCHASE);

        if (intent != null) {
            ((BaseShoppingActivity) fragment.getActivity()).closeDrawers();
            context.startActivityForResult(intent, PURCHASE_PATH_STARTED);
        }

        // Tracking runs only when a price with a currency code is known. Any exception is logged
        // and reported as non-fatal, so the checkout that has already started is not interrupted.
        if (currentBagTotalPrice != null && bagCountAppSetting != null && StringUtils.isNotNullOrEmpty(currentBagTotalPrice.getBagCurrencyCodeIso())) {
            try {
                BigDecimal amount = BigDecimal.valueOf(currentBagTotalPrice.getTotalPrice());
                String formattedBagCartDetails = getBagDetails();
                bagContentAppSetting.save(formattedBagCartDetails);
                appTracker.trackStartCheckout(currentCountry.getCountryIso(), "0", bagCountAppSetting.get(0), amount, currentBagTotalPrice.getBagCurrencyCodeIso(), formattedBagCartDetails);
            } catch (Exception e) {
                L.d(this, e.getMessage());
                appTracker.trackNonFatal(e);
            }
        }
    }

    /**
     * Stores the views that setEmptyView toggles and subscribes the four state streams, passing
     * the fragment with each one. Each call adds new subscriptions, so it is meant to run once per
     * presenter.
     */
    public void setupViews(RecyclerView recyclerView, View emptyView, View progressBar, View purchaseButton, View loginWrapper) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.purchaseButton = purchaseButton;
        this.loginWrapper = loginWrapper;

        subscriptions.add(bagTotalPriceStateFlow.subscribe(totalPriceObserver, fragment));
        subscriptions.add(accountChangedStateFlow.subscribe(accountChangedObserver, fragment));
        subscriptions.add(countryChangedStateFlow.subscribe(countryChangedObserver, fragment));
        subscriptions.add(languageChangedStateFlow.subscribe(languageChangedObserver, fragment));
    }

    private boolean isReLoginInProgress() {
        return reLoginInProgress;
    }

    /**
     * Loads the bag unless the user is authenticated and needsToLogin is true for the last sign-in
     * date. When online, it may also subscribe the re-login flow. When offline, it shows the last
     * sync date for an authenticated user.
     */
    public void refreshData() {
        Date lastSigned = accountLastSignedAppSetting.get();

        if (!LoginUtils.isUserAuthenticated() || !LoginUtils.needsToLogin(lastSigned)) {
            bagAdapter.loadData();
        }

        if (isConnected()) {
            // Starts re-login only when no re-login is already running, and marks one as running
            // straight after subscribing so later calls skip it.
            if (reLoginFlow != null && !isReLoginInProgress() && LoginUtils.needsToReLogin(lastSigned)) {
                subscriptions.add(reLoginFlow.subscribe(reLoginObserver, fragment));
                setReLoginInProgress(true);
            }
        } else {
            if (bagLastSyncedAppSetting.get() != null && LoginUtils.isUserAuthenticated()) {
                fragment.showLastRefreshDate(bagLastSyncedAppSetting.get());
            }
        }
    }

    /**
     * Does nothing while a re-login is running. Otherwise it either starts re-login or reloads.
     * Unlike refreshData, it does not check connectivity before subscribing the flow.
     */
    public void updateSession() {
        if (!isReLoginInProgress()) {
            if (reLoginFlow != null && LoginUtils.needsToReLogin(accountLastSignedAppSetting.get())) {
                subscriptions.add(reLoginFlow.subscribe(reLoginObserver, fragment));
                setReLoginInProgress(true);
            } else {
                refreshData();
            }
        }
    }

    /**
     * When re-login is needed, it triggers the one-time reLogin and builds the adapter only if the
     * list has none yet. Otherwise it always builds a fresh adapter, replacing any previous one.
     */
    public void prepareBagList() {
        Date lastSigned = accountLastSignedAppSetting.get();

        if (LoginUtils.needsToReLogin(lastSigned)) {
            reLogin();

            if (recyclerView.getAdapter() == null) {
                setBagList();
            }
        } else {
            setBagList();
        }
    }

    private void setBagList() {
        // The adapter gets this presenter both as its owner and as its data-loading listener, so
        // load results come back to the onData callbacks below.
        bagAdapter = bagAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this);
        bagAdapter.setDataLoadingListener(this);
        // Switches to LOADING before the adapter is attached, which hides the list and shows the
        // progress bar until onDataLoaded or an error changes the state.
        setEmptyView(LoadingState.LOADING);

        RecyclerItemClick.add(recyclerView).setOnItemClickListener((parent, position, v) -> onItemClick(position));
        RecyclerItemClick.add(recyclerView).setOnItemLongClickListener((parent, position, itemView) -> onItemLongClick(itemView, position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bagAdapter);
    }

    public LoadingState getLastBagState() {
        return lastBagState;
    }

    private void setReLoginInProgress(boolean inProgress) {
        reLoginInProgress = inProgress;
    }

    /**
     * Only the first call does anything. With a stored account, it shows the re-login UI: an error
     * logs the user out and shows the empty state, and success reloads the bag. Without a stored
     * account, it opens the login screen.
     */
    private void reLogin() {
        if (reactFired) {
            return;
        }

        reactFired = true;

        if (accountAppSetting != null && accountAppSetting.get() != null) {
            new ReLoginOldReactiveUi(fragment, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onError(ApiException exception) {
                    L.d(this, "Failed to re-login");
                    appTracker.trackNonFatal(exception);
                    sessionManager.logout();
                    setEmptyView(LoadingState.EMPTY);
                }

                @Override
                public void onSuccess() {
                    L.d(this, "Successful re-login");
                    refreshData();
                }
            }).react();
        } else {
            signIn();
        }
    }

    /**
     * Opens the login screen without asking for a result and without the guest option, unlike
     * proceedToPurchase. When offline, it shows a toast instead.
     */
    public void signIn() {
        if (isConnected()) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                Intent intent = new Intent(fragment.getActivity(), AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW);
                activity.startActivity(intent);
            }
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDataLoading() {

        // The toolbar spinner appears only when items are already shown. On a first load, the
        // full-screen progress bar from the LOADING state covers it.
        if (!bagAdapter.isEmpty()) {
            fragment.showToolbarProgressBar();
        }
    }

    @Override
    public void onDataLoaded(Product product) {
        // Zero items gives EMPTY and any other count gives LOADED_NOT_EMPTY. This runs before the
        // status handling below so the views are in place first.
        setEmptyView(product.getItems().size() == 0 ? LoadingState.EMPTY : LoadingState.LOADED_NOT_EMPTY);

        // An offline result shows the last sync date when one is stored and the user is signed in,
        // and otherwise shows the network state.
        if (product.getState().isOffline()) {
            L.d(this, "Bag offline");

            if (bagLastSyncedAppSetting.get() != null && sessionManager.isSignedIn()) {
                fragment.showLastRefreshDate(bagLastSyncedAppSetting.get());
            } else {
                fragment.showNetworkState(isConnected());
            }
        } else if (product.getState().isSynced()) {
            fragment.showBagSynced();

            // A synced result that has failed transactions triggers one generic snackbar.
            if (!product.getFailedTransactions().isEmpty()) {
                showSnackBar(product.getFailedTransactions());
            }
        }

        // Items are ordered after the state is set. The pre-order check then runs last, so its
        // message show or hide overrides the bag message that setEmptyView chose.
        bagAdapter.orderItemsList();

        if (isPreOrder()) {
            handlePreOrder();
        }
    }

    private void showSnackBar(List<Product.FailedTransaction> failedTransactions) {
        if (failedTransactions != null && !failedTransactions.isEmpty()) {
            // The snackbar uses one fixed text, whatever the number of failed transactions.
            ApplicationUtils.showSnackbar(fragment.getView(), R.string.added_to_bag_fail);
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        L.e(this, throwable, "Bag error: " + ApiErrors.getErrorType(throwable).name());

        // On an API error, rows that are already shown stay visible and only an empty list
        // switches to the empty state.
        if (!bagAdapter.isEmpty()) {
            setEmptyView(LoadingState.LOADED_NOT_EMPTY);
        } else {
            setEmptyView(LoadingState.EMPTY);
        }

        fragment.showNetworkState(isConnected());
    }

    /**
     * Records the state, then sets the visibility of each view. The toolbar progress bar is hidden
     * for every state, including LOADING.
     */
    public void setEmptyView(LoadingState loadingState) {
        lastBagState = loadingState;

        switch (loadingState) {
            // LOADING leaves the purchase button and login area as they were.
            case LOADING:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            // EMPTY hides everything except the empty view, including the purchase button and the
            // login area.
            case EMPTY:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                purchaseButton.setVisibility(View.GONE);
                loginWrapper.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case LOADED_NOT_EMPTY:
                emptyView.setVisibility(View.GONE);
                purchaseButton.setVisibility(View.VISIBLE);
                loginWrapper.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // The filled state also looks up the bag message for the current country and
                // language iso. A missing component list is treated as empty.
                List componentList = componentsAppSetting.get() != null ? componentsAppSetting.get() : new ArrayList<>();
                String countryCode = currentCountry.getCountryIso();

                Message message = ConfigurationUtils.INSTANCE.getMessage(componentList, countryCode, ConfigurationUtils.MessageSection.MESSAGE_BAG);
                Map<String, String> messageClientCopyMap = message != null ? message.getCopy() : new HashMap<String, String>();

                String messageText = ConfigurationUtils.findByLanguageOrDefault(messageClientCopyMap, currentLanguage.iso);
                // The message is shown only when it exists and its text is non-empty. Otherwise
                // the message view is hidden.
                if (message != null && !messageText.isEmpty()) {
                    fragment.showMessageView(messageText, message.getType(), message.getUrl());
                } else {
                    fragment.hideMessageView();
                }

                break;
        }

        fragment.hideToolbarProgressBar();
    }

    /**
     * Injected holder of the presenter's dependencies. Each create call builds one presenter for
     * one fragment, and that presenter reads the stored country and language at that moment.
     */
    public static class Factory extends BasePresenter.Factory<BagDrawerOldFragment, BagDrawerOldPresenter> {

        private final BagItemOldAdapter.Factory bagAdapterFactory;
        private final BagTotalPriceStateFlow totalPriceStateFlow;
        private final BagLastSyncedAppSetting bagLastSyncedAppSetting;
        private final BagCountAppSetting bagCountAppSetting;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ComponentsAppSetting componentsAppSetting;
        private final SessionManager sessionManager;
        private final AccountChangedStateFlow accountChangedStateFlow;
        private final CountryChangedOldStateFlow countryChangedStateFlow;
        private final LanguageChangedStateFlow languageChangedStateFlow;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final AccountAppSetting accountAppSetting;
        private final ReLoginFlow reLoginFlow;
        private ImageUrlFactory imageUrlFactory;
        private TrackerFacade appTracker;
        private BagContentAppSetting bagContentAppSetting;


        /**
         * The connectivity stream goes to the base factory, which makes it available as
         * connectivityStateFlow for create.
         */
        @Inject
        public Factory(BagItemOldAdapter.Factory bagAdapterFactory,
                       ConnectivityStateFlow connectivityStateFlow,
                       BagTotalPriceStateFlow totalPriceStateFlow,
                       BagLastSyncedAppSetting bagLastSyncedAppSetting,
                       BagCountAppSetting bagCountAppSetting,
                       CountryOldAppSetting countryOldAppSetting,
                       LanguageOldAppSetting languageOldAppSetting,
                       ComponentsAppSetting componentsAppSetting,
                       SessionManager sessionManager,
                       AccountChangedStateFlow accountChangedStateFlow,
                       CountryChangedOldStateFlow countryChangedOldStateFlow,
                       LanguageChangedStateFlow languageChangedStateFlow,
                       AccountLastSignedAppSetting accountLastSignedAppSetting,
                       AccountAppSetting accountAppSetting,
                       ReLoginFlow reLoginFlow,
                       ImageUrlFactory imageUrlFactory,
                       TrackerFacade appTracker,
                       BagContentAppSetting bagContentAppSetting) {
            super(connectivityStateFlow);
            this.bagAdapterFactory = bagAdapterFactory;
            this.totalPriceStateFlow = totalPriceStateFlow;
            this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
            this.bagCountAppSetting = bagCountAppSetting;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.componentsAppSetting = componentsAppSetting;
            this.sessionManager = sessionManager;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.countryChangedStateFlow = countryChangedOldStateFlow;
            this.languageChangedStateFlow = languageChangedStateFlow;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.accountAppSetting = accountAppSetting;

            this.reLoginFlow = reLoginFlow;
            this.imageUrlFactory = imageUrlFactory;
            this.appTracker = appTracker;
            this.bagContentAppSetting = bagContentAppSetting;
        }

        /**
         * Passes every held dependency to the private constructor in its parameter order. The
         * country and language settings are passed as settings, not as values.
         */
        @Override
        public BagDrawerOldPresenter create(BagDrawerOldFragment fragment) {

            return new BagDrawerOldPresenter(
                    fragment,
                    connectivityStateFlow,
                    bagAdapterFactory,
                    totalPriceStateFlow,
                    bagLastSyncedAppSetting,
                    bagCountAppSetting,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    componentsAppSetting,
                    sessionManager,
                    accountChangedStateFlow,
                    countryChangedStateFlow,
                    languageChangedStateFlow,
                    accountLastSignedAppSetting,
                    accountAppSetting,
                    reLoginFlow,
                    imageUrlFactory,
                    appTracker,
                    bagContentAppSetting);
        }
    }
}
