/*
 * Presents the shopping bag inside a drawer: an adapter loads the bag and reports back through the
 * loading-listener callbacks, and the presenter keeps a progress bar, an empty view and the item
 * list in step with a LoadingState. Observers built in the constructor are subscribed in
 * setupViews to total-price, account, country and language streams; connectivity changes arrive
 * through the base class. Each of these, plus sign-in and re-login results, funnels into
 * refreshData, which reloads the adapter and starts a re-login when the stored sign-in date no
 * longer counts as a valid login. Call setupViews, then prepareBagList, before anything that
 * reaches the views or the adapter.
 */
package com.dranelix.android.apps.ui.presenter.drawer.legacy;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiErrors;
import com.dranelix.android.apps.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.apps.ui.reactive.ui.GuestCheckoutReactiveUi;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.login.pojo.SignedStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

public class BagDrawerOldPresenter extends BasePresenter<BagDrawerOldFragment> implements ObservableDataLoadingListener<Product> {

    /**
     * Guards against subscribing reLoginFlow twice; set when a re-login starts, cleared when
     * onReLogin gets a non-null status or onReLoginError runs.
     */
    private boolean reLoginInProgress;

    /**
     * Starts true so that only a false-to-true transition in onConnectionStateChanged triggers a
     * refresh, not the first "connected" event.
     */
    private boolean currentIsConnected = true;

    /**
     * Mirrors the last state passed to setEmptyView, so callers can read what the drawer currently
     * shows.
     */
    private LoadingState lastBagState = LoadingState.LOADING;

    /**
     * Each value selects exactly one of the three views that setEmptyView makes visible.
     */
    public enum LoadingState {
        LOADING,
        EMPTY,
        LOADED_NOT_EMPTY
    }

    /**
     * Null until the first account event, so that event always counts as a change.
     */
    private Account currentAccount;
    /**
     * Country and language are seeded from settings in the constructor and serve as baselines for
     * the change handlers.
     */
    private Country currentCountry;
    private Language currentLanguage;
    private final BagItemOldAdapter.Factory bagAdapterFactory;
    /**
     * Created in prepareBagList; null before that, so refreshData and the loading callbacks depend
     * on prepareBagList having run.
     */
    private BagItemOldAdapter<BagDrawerOldFragment, BagDrawerOldPresenter> bagAdapter;
    private final ImageUrlFactory imageUrlFactory;

    private View emptyView;
    private View progressBar;
    private RecyclerView recyclerView;

    private final BagTotalPriceStateFlow bagTotalPriceStateFlow;
    private final BagLastSyncedAppSetting bagLastSyncedAppSetting;
    private final BagCountAppSetting bagCountAppSetting;
    private final SessionManager sessionManager;
    private final AccountChangedStateFlow accountChangedStateFlow;
    private final CountryChangedOldStateFlow countryChangedStateFlow;
    private final LanguageChangedStateFlow languageChangedStateFlow;
    private final ReLoginFlow reLoginFlow;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    /**
     * Observers are built once from method references and reused; the four state-flow observers
     * are subscribed in setupViews, reLoginObserver only when a re-login starts.
     */
    private Observer<BagTotalPriceAppSetting.BagTotalPrice> totalPriceObserver;
    private Observer<SignedStatus> reLoginObserver;
    private Observer<SignedStatus> loginObserver;

    private Observer<Language> languageChangedObserver;
    private Observer<Country> countryChangedObserver;
    /**
     * Last distinct total price received; startPurchaseWebViewIntent reads it for the checkout
     * event, so it must have been set by then.
     */
    private BagTotalPriceAppSetting.BagTotalPrice currentBagTotalPrice;

    private Observer<Account> accountChangedObserver;


    /**
     * Private; instances come only from Factory.create, one per fragment.
     */
    private BagDrawerOldPresenter(BagDrawerOldFragment bagDrawerFragment,
                                  ConnectivityStateFlow connectivityStateFlow,
                                  Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                  BagItemOldAdapter.Factory bagAdapterFactory,
                                  BagTotalPriceStateFlow bagTotalPriceStateFlow,
                                  BagLastSyncedAppSetting bagLastSyncedAppSetting,
                                  BagCountAppSetting bagCountAppSetting,
                                  CountryOldAppSetting countryOldAppSetting,
                                  LanguageOldAppSetting languageOldAppSetting,
                                  SessionManager sessionManager,
                                  AccountChangedStateFlow accountChangedStateFlow,
                                  CountryChangedOldStateFlow countryChangedStateFlow,
                                  LanguageChangedStateFlow languageChangedStateFlow,
                                  AccountLastSignedAppSetting accountLastSignedAppSetting,
                                  ReLoginFlow reLoginFlow,
                                  ImageUrlFactory imageUrlFactory) {
        super(bagDrawerFragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.bagAdapterFactory = bagAdapterFactory;
        this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
        this.bagCountAppSetting = bagCountAppSetting;
        this.currentCountry = countryOldAppSetting.get();
        this.currentLanguage = languageOldAppSetting.get();
        this.sessionManager = sessionManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.imageUrlFactory = imageUrlFactory;
        // Any login status, whatever its value, just triggers a data refresh.
        loginObserver = RxUtils.getObserver(this::onLoginStatus);

        this.reLoginFlow = reLoginFlow;
        reLoginObserver = RxUtils.getObserver(this::onReLogin, this::onReLoginError);

        this.bagTotalPriceStateFlow = bagTotalPriceStateFlow;
        totalPriceObserver = RxUtils.getObserver(this::onTotalPriceUpdate);

        this.accountChangedStateFlow = accountChangedStateFlow;
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);

        this.countryChangedStateFlow = countryChangedStateFlow;
        this.countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);

        this.languageChangedStateFlow = languageChangedStateFlow;
        this.languageChangedObserver = RxUtils.getObserver(this::onLanguageChanged);

    }

    /**
     * Stores the three views used by setEmptyView and subscribes the four state observers, passing
     * the fragment with each. Must run before prepareBagList, which shows the loading state on
     * these views.
     */
    public void setupViews(RecyclerView recyclerView, View emptyView, View progressBar) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        bagTotalPriceStateFlow.subscribe(totalPriceObserver, fragment);
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
        countryChangedStateFlow.subscribe(countryChangedObserver, fragment);
        languageChangedStateFlow.subscribe(languageChangedObserver, fragment);
    }

    public LoadingState getLastBagState() {
        return lastBagState;
    }

    /**
     * Creates the adapter with this presenter as its data-loading listener, so the adapter's loads
     * report to onDataLoading, onDataLoaded and onDataLoadingApiError. The hosting activity must
     * be a BaseActionBarActivity.
     */
    public void prepareBagList() {
        bagAdapter = bagAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this);
        bagAdapter.setDataLoadingListener(this);

        // The progress bar shows until the first load result switches to EMPTY or
        // LOADED_NOT_EMPTY.
        setEmptyView(LoadingState.LOADING);

        RecyclerItemClick.add(recyclerView)
                .setOnItemClickListener((recyclerView, position, view) -> onItemClick(position));
        RecyclerItemClick.add(recyclerView)
                .setOnItemLongClickListener((recyclerView, position, view) -> onItemLongClick(view, position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bagAdapter);
    }

    /**
     * Negative positions, such as a click on a view no longer bound to an item, are ignored. Null
     * items, vouchers and items without badges open nothing.
     */
    private void onItemClick(int position) {
        if (position >= 0) {
            ProductItem productItem = (ProductItem) bagAdapter.getItem(position);
            if (productItem != null && !productItem.isVoucher() && productItem.getBadges() != null) {
                int productId = productItem.getProductId();

                ArrayList<String> skusList = bagAdapter.getSkus(position);
                ArrayList<Integer> pidsList = bagAdapter.getPids(position);

                ProductDetailsOldFragment detailsFragment;

                // One SKU opens details for that product and SKU; with several SKUs, for example
                // an item carrying three, details open for the whole pid list with all three SKUs.
                if (skusList.size() == 1) {
                    detailsFragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), productItem.getDesignerName(), skusList.get(0));
                } else {
                    detailsFragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(pidsList), productItem.getDesignerName(), skusList);
                }

                BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                // The transaction is tagged with the product id as a string.
                activity.newFragmentTransaction(detailsFragment, Integer.toString(productId), true, true);

                Map<String, Object> params = new HashMap<>();
                params.put("Position", position);
                params.put("PID", productId);
                AnalyticsUtils.getInstance().trackEvent(this, "Bag item - item selected", params);
            }
        }
    }

    /**
     * Returns true only when a long press was handled; a negative position or a missing item
     * returns false and nothing loads. The item view must contain bag_item_image.
     */
    private boolean onItemLongClick(View view, int position) {
        if (position < 0) {
            return false;
        }
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

        ProductItem productItem = (ProductItem) bagAdapter.getItem(position);
        if (productItem == null) {
            return false;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.bag_item_image);

        // View type 2 marks an item that belongs to a set
        loadSecondaryImage(view, imageView, productItem, activity, bagAdapter.getItemViewType(position) == 2);

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Bag item - item long press");

        return true;
    }

    /**
     * Items without images pass an empty shot list rather than null.
     */
    private void loadSecondaryImage(View itemView, ImageView imageView, ProductItem productItem, BaseShoppingActivity activity, boolean isSet) {
        List shots = productItem.getImages() == null ? new ArrayList<>() : productItem.getImages().getShots();
        ImageUtils.loadSecondaryImage(itemView, imageView, productItem.getProductId(), shots, imageUrlFactory, isSet);
    }

    /**
     * Skips entirely while a re-login runs. For a signed-in user whose login is no longer valid it
     * starts a re-login and leaves the refresh to onReLogin; otherwise it refreshes at once.
     */
    public void updateSession() {
        if (isReLoginInProgress()) {
            return;
        }

        if (reLoginFlow != null && sessionManager.isSignedIn() && !LoginUtils.isLoginValid(accountLastSignedAppSetting.get())) {
            reLoginFlow.subscribe(reLoginObserver, fragment);
            setReLoginInProgress(true);
        } else {
            refreshData();
        }
    }

    /**
     * Notifies the fragment only when the price differs by equals from the last one, so repeated
     * identical emissions cause no redraw.
     */
    private void onTotalPriceUpdate(BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice) {
        if (currentBagTotalPrice == null || !currentBagTotalPrice.equals(bagTotalPrice)) {
            currentBagTotalPrice = bagTotalPrice;
            fragment.onTotalPriceUpdate(bagTotalPrice);
        }
    }

    /**
     * A different account clears the list and marks the state EMPTY without reloading;
     * setEmptyView is not called, so the three views' visibility is left as is, and the fragment
     * decides the empty view from the signed-in flag.
     */
    private void onAccountChanged(Account account) {
        if (currentAccount == null || !currentAccount.equals(account)) {
            lastBagState = LoadingState.EMPTY;
            fragment.showEmptyView(sessionManager.isSignedIn());

            currentAccount = account;

            bagAdapter.setValues(new ArrayList<>());
        }
    }

    /**
     * Refreshes before moving the baseline, so a repeated emission of the same country does
     * nothing. currentCountry comes from settings and must not be null.
     */
    private void onCountryChanged(Country country) {
        if (!currentCountry.equals(country)) {
            refreshData();
            currentCountry = country;
        }
    }

    /**
     * A new language also reloads, redraws the empty view and the toolbar, then becomes the
     * baseline.
     */
    private void onLanguageChanged(Language language) {
        if (!currentLanguage.equals(language)) {
            refreshData();
            fragment.showEmptyView(sessionManager.isSignedIn());
            fragment.updateToolbar();
            currentLanguage = language;
        }
    }

    private void onLoginStatus(SignedStatus status) {
        refreshData();
    }

    /**
     * A null status leaves the in-progress flag set, so no further re-login starts; any non-null
     * status clears it. Data refreshes in both cases.
     */
    private void onReLogin(SignedStatus status) {
        L.d(L.LogType.SESSION, fragment, "Session restored | status=" + status);
        setReLoginInProgress(status == null);
        refreshData();
    }

    /**
     * Clearing the flag without refreshing lets a later updateSession or refreshData try again.
     */
    private void onReLoginError(Throwable throwable) {
        L.d(L.LogType.SESSION, fragment, "Session not restored | throwable message = " + throwable.getMessage());
        setReLoginInProgress(false);
    }

    /**
     * Reloads only when connectivity returns after having been lost, using currentIsConnected as
     * the previous value.
     */
    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        super.onConnectionStateChanged(isConnected);
        fragment.showNetworkState(isConnected);

        if (isConnected && !currentIsConnected) {
            refreshData();
        }

        currentIsConnected = isConnected;
    }

    /**
     * Two separate checks: the adapter loads when the user is signed out or the session is still
     * valid, and, when online with a signed-in user whose login is not valid, a re-login starts
     * unless one is running. Both can happen in one call.
     */
    public void refreshData() {
        final Date lastSignedIn = accountLastSignedAppSetting.get();

        if (!sessionManager.isSignedIn() || LoginUtils.isSessionValid(lastSignedIn)) {
            bagAdapter.loadData();
        }

        if (isConnected()) {
            if (reLoginFlow != null && sessionManager.isSignedIn() && !LoginUtils.isLoginValid(lastSignedIn)) {
                if (!isReLoginInProgress()) {
                    reLoginFlow.subscribe(reLoginObserver, fragment);
                    setReLoginInProgress(true);
                }
            }
        } else {
            // Offline with a signed-in user, the last sync date is shown if one was stored.
            Date bagLastSynced = bagLastSyncedAppSetting.get();
            if (bagLastSynced != null && sessionManager.isSignedIn()) {
                fragment.showLastRefreshDate(bagLastSynced);
            }
        }
    }

    /**
     * With items already listed, loading shows in the toolbar; an empty list relies on the full
     * progress bar from setEmptyView instead.
     */
    @Override
    public void onDataLoading() {
        if (!bagAdapter.isEmpty()) {
            fragment.showToolbarProgressBar();
        }
    }

    /**
     * Zero items selects EMPTY, otherwise LOADED_NOT_EMPTY; setEmptyView also hides the toolbar
     * progress started in onDataLoading.
     */
    @Override
    public void onDataLoaded(Product product) {
        setEmptyView(product.getItems().size() == 0 ? LoadingState.EMPTY : LoadingState.LOADED_NOT_EMPTY);

        // Offline bags show the last sync date when one exists for a signed-in user, else the
        // network state; synced bags show the synced marker and a snackbar if any transaction
        // failed.
        if (product.getState().isOffline()) {
            L.d(this, "Bag offline");

            if (bagLastSyncedAppSetting.get() != null && sessionManager.isSignedIn()) {
                fragment.showLastRefreshDate(bagLastSyncedAppSetting.get());
            } else {
                fragment.showNetworkState(isConnected());
            }
        } else if (product.getState().isSynced()) {
            fragment.showBagSynced();

            if (!product.getFailedTransactions().isEmpty()) {
                showSnackBar(product.getFailedTransactions());
            }
        }

        // Orders the list after every successful load.
        bagAdapter.orderItemsList();
    }

    /**
     * Keeps already loaded items visible on an error; only an empty adapter switches to the empty
     * view.
     */
    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
        L.e(this, throwable, "Bag error: " + errorType.name());

        if (!bagAdapter.isEmpty()) {
            setEmptyView(LoadingState.LOADED_NOT_EMPTY);
        } else {
            setEmptyView(LoadingState.EMPTY);
        }

        fragment.showNetworkState(isConnected());
    }

    /**
     * Maps a child view back to its adapter position; needs setupViews to have stored the
     * RecyclerView.
     */
    public int getChildAdapterPosition(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    /**
     * A single generic message is shown however many transactions failed.
     */
    private void showSnackBar(List<Product.FailedTransaction> failedTransactions) {
        if (failedTransactions != null && !failedTransactions.isEmpty()) {
            ApplicationUtils.showSnackbar(fragment.getView(), R.string.added_to_bag_fail);
        }
    }

    /**
     * Offline shows a toast and stops. A signed-in user goes straight to purchase; a guest goes
     * through guest checkout, which gets loginObserver so a login also refreshes the bag, and
     * purchase opens only on success.
     */
    public void proceedToPurchase() {
        if (isConnected()) {
            if (sessionManager.isSignedIn()) {
                startPurchaseWebViewIntent();
            } else {
                new GuestCheckoutReactiveUi(fragment, loginObserver, new BaseDialogFragment.OnResultOldListener() {
                    @Override
                    public void onSuccess() {
                        startPurchaseWebViewIntent();
                    }

                    @Override
                    public void onError(ApiException e) {
                        L.d(this, "Not logged in");
                    }
                }).react();
            }
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, 0);
        }
    }

    /**
     * Drawers close and the page opens only when an intent was created, but both analytics calls
     * run either way.
     */
    private void startPurchaseWebViewIntent() {
        FragmentActivity context = fragment.getActivity();
        Intent activityIntent = WebViewIntentFactory.createWebViewIntent(context, WebPageType.PURCHASE);
        if (activityIntent != null) {
            // Close the drawer before opening the purchase page
            ((BaseShoppingActivity) fragment.getActivity()).closeDrawers();

            context.startActivity(activityIntent);
        }

        AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "proceed to purchase", "payment", "basket", "enter payment");

        // Track checkout start with Answers
        Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                .putTotalPrice(BigDecimal.valueOf(currentBagTotalPrice.getTotalPrice()))
                .putCurrency(Currency.getInstance(currentBagTotalPrice.getBagCurrencyCodeIso()))
                .putItemCount(bagCountAppSetting.get(0)));
    }

    /**
     * The bag refreshes after the login dialog whether it succeeds or fails; offline shows a toast
     * instead.
     */
    public void signIn() {
        if (isConnected()) {
            ViewFactory.LoginReactiveUi.react(fragment, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                    refreshData();
                }

                @Override
                public void onError(ApiException e) {
                    refreshData();
                }
            });
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, 0);
        }
    }

    private void setReLoginInProgress(boolean state) {
        this.reLoginInProgress = state;
    }

    private boolean isReLoginInProgress() {
        return this.reLoginInProgress;
    }

    /**
     * Records the state, makes exactly one of the three views visible, and always hides the
     * toolbar progress bar. Requires setupViews to have stored the views.
     */
    public void setEmptyView(LoadingState loadingState) {
        this.lastBagState = loadingState;

        switch (loadingState) {
            case LOADING:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case LOADED_NOT_EMPTY:
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
        fragment.hideToolbarProgressBar();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Injected holder for the presenter's dependencies; create builds a new presenter for each
     * fragment from them.
     */
    public static class Factory extends BasePresenter.Factory<BagDrawerOldFragment, BagDrawerOldPresenter> {

        private final BagItemOldAdapter.Factory bagAdapterFactory;
        private final BagTotalPriceStateFlow totalPriceStateFlow;
        private final BagLastSyncedAppSetting bagLastSyncedAppSetting;
        private BagCountAppSetting bagCountAppSetting;
        private CountryOldAppSetting countryOldAppSetting;
        private LanguageOldAppSetting languageOldAppSetting;
        private final SessionManager sessionManager;
        private final AccountChangedStateFlow accountChangedStateFlow;
        private final CountryChangedOldStateFlow countryChangedStateFlow;
        private final LanguageChangedStateFlow languageChangedStateFlow;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final ReLoginFlow reLoginFlow;
        private ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       BagItemOldAdapter.Factory bagAdapterFactory,
                       ConnectivityStateFlow connectivityStateFlow,
                       BagTotalPriceStateFlow totalPriceStateFlow,
                       BagLastSyncedAppSetting bagLastSyncedAppSetting,
                       BagCountAppSetting bagCountAppSetting,
                       CountryOldAppSetting countryOldAppSetting,
                       LanguageOldAppSetting languageOldAppSetting,
                       SessionManager sessionManager,
                       AccountChangedStateFlow accountChangedStateFlow,
                       CountryChangedOldStateFlow countryChangedStateFlow,
                       LanguageChangedStateFlow languageChangedStateFlow,
                       AccountLastSignedAppSetting accountLastSignedAppSetting,
                       ReLoginFlow reLoginFlow,
                       ImageUrlFactory imageUrlFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.bagAdapterFactory = bagAdapterFactory;
            this.totalPriceStateFlow = totalPriceStateFlow;
            this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
            this.bagCountAppSetting = bagCountAppSetting;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.sessionManager = sessionManager;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.countryChangedStateFlow = countryChangedStateFlow;
            this.languageChangedStateFlow = languageChangedStateFlow;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.reLoginFlow = reLoginFlow;
            this.imageUrlFactory = imageUrlFactory;
        }

        @Override
        public BagDrawerOldPresenter create(BagDrawerOldFragment fragment) {
            // Passes connectivityStateFlow before uncaughtExceptionHandler to match the presenter
            // constructor's parameter order.
            return new BagDrawerOldPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, bagAdapterFactory, totalPriceStateFlow, bagLastSyncedAppSetting, bagCountAppSetting, countryOldAppSetting, languageOldAppSetting, sessionManager, accountChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, accountLastSignedAppSetting, reLoginFlow, imageUrlFactory);
        }
    }
}
