/*
 * Drives the legacy wish list screen by switching between a product grid, an empty view, an error
 * view, a sign-in prompt and an initial spinner. setupViews must run first, because setEmptyView
 * and prepareWishList use the views it stores; it also subscribes to account changes.
 * prepareWishList either starts a one-time re-login or builds the adapter, click handlers and
 * grid. The adapter then reports progress through the ObservableDataLoadingListener callbacks,
 * which choose the visible view through setEmptyView. The adapter's products survive state loss
 * through StateManager, keyed by stateId, and the Bundle carries only that id.
 */
package com.dranelix.android.apps.ui.presenter.wish_list.legacy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiErrors;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

public class WishListOldPresenter extends BasePresenter<WishListOldFragment> implements ObservableDataLoadingListener<Product> {
    /**
     * Zero means no StateManager slot has been allocated yet. onSaveState allocates it,
     * onRestoreState reads it back, and clearState releases it.
     */
    private long stateId;
    private WishListOldAdapter wishListAdapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private View errorView;
    private View signInView;
    private View loadingBar;
    private View initialProgressBarWrapper;
    private ProgressBar initialProgressBar;

    /**
     * The same key strings are shared by the StateManager entry and the Bundle entry.
     */
    private final String PRODUCTS = "PRODUCTS";
    private final String STATE_ID = "STATE_ID";
    /**
     * Restored products are held here until prepareWishList hands them to the adapter;
     * shouldRestore marks that they are still pending.
     */
    private List<ProductItem> products;
    private boolean shouldRestore;
    /**
     * Set on the first reLogin and never reset in this class, so the re-login dialog is shown at
     * most once per presenter.
     */
    private boolean reactFired;
    /**
     * Set to true when a load returns data for a different account than the current user;
     * keepLoadingBar() exposes it, and nothing in this class clears it.
     */
    private boolean keepLoadingBar;
    private final WishListOldAdapter.Factory wishListAdapterFactory;
    private final SessionManager sessionManager;
    private StateManager stateManager;

    private final AccountLastSignedAppSetting accountLastSignedAppSetting;

    private final AccountChangedStateFlow accountChangedStateFlow;
    private Observer<Account> accountChangedObserver;
    /**
     * True from the start of signIn until its dialog reports a result. While it is set, the
     * loading callbacks change no views and API errors are not logged.
     */
    private boolean isSigningIn;

    private ImageUrlFactory imageUrlFactory;

    private Brand brand;

    /**
     * The display states setEmptyView can choose between.
     */
    public enum LoadingState {
        IS_LOADING,
        IS_EMPTY,
        LOADED
    }

    public WishListOldPresenter(WishListOldFragment fragment, ConnectivityStateFlow connectivityStateFlow,
                                 Thread.UncaughtExceptionHandler uncaughtExceptionHandler, WishListOldAdapter.Factory wishListAdapterFactory,
                                 SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.wishListAdapterFactory = wishListAdapterFactory;
        this.sessionManager = sessionManager;
        this.stateManager = stateManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.accountChangedStateFlow = accountChangedStateFlow;

        this.imageUrlFactory = imageUrlFactory;
        this.brand = brand;

        // The observer is built once here, so setupViews subscribes this single instance that
        // forwards each emitted Account to onAccountChanged.
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
    }

    public void setupViews(RecyclerView recyclerView, View emptyView, View errorView, View signInView, View loadingBar, View initialProgressBarWrapper, ProgressBar initialProgressBar) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.signInView = signInView;
        this.loadingBar = loadingBar;
        this.initialProgressBarWrapper = initialProgressBarWrapper;
        this.initialProgressBar = initialProgressBar;
        // Shows the spinner straight away, before any adapter exists, so the screen never starts
        // with a blank list.
        setEmptyView(LoadingState.IS_LOADING);

        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        if (wishListAdapter != null) {
            if (stateId == 0) {
                stateId = stateManager.generateId();
            }

            if (wishListAdapter != null && wishListAdapter.getValues() != null && !wishListAdapter.getValues().isEmpty()) {
                // Storing a clone rather than the adapter's live list keeps the saved snapshot
                // from following later adapter changes.
                stateManager.save(stateId, PRODUCTS, (Serializable) wishListAdapter.getValues().clone());
                outState.putLong(STATE_ID, stateId);
            }
        }
    }

    @Override
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);

        // Without the key, stateId keeps its current value (0 on a new presenter), and the lookup
        // below uses that id.
        if (outState.containsKey(STATE_ID)) {
            stateId = outState.getLong(STATE_ID);
        }

        // shouldRestore is set only when StateManager still holds products for the id;
        // prepareWishList consumes it.
        if (stateManager.get(stateId, PRODUCTS) != null) {
            products = (List<ProductItem>) stateManager.get(stateId, PRODUCTS);
            shouldRestore = true;
        }
    }

    public void prepareWishList() {
        // A signed-in user whose last sign-in fails LoginUtils.isLoginValid goes through reLogin,
        // which calls back into this method on success. Otherwise a new adapter is built on every
        // call.
        if (sessionManager.isSignedIn() && !LoginUtils.isLoginValid(accountLastSignedAppSetting.get())) {
            reLogin();
        } else {
            initialProgressBar.setVisibility(View.VISIBLE);
            wishListAdapter = wishListAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this, loadingBar, initialProgressBarWrapper);
            wishListAdapter.setDataLoadingListener(this);

            setEmptyView(LoadingState.IS_LOADING);

            // Clicks and long presses are resolved to adapter positions and routed to onItemClick
            // and onItemLongClick.
            RecyclerItemClick.add(recyclerView).setOnItemClickListener((recyclerView, position, view) -> onItemClick(position));

            RecyclerItemClick.add(recyclerView).setOnItemLongClickListener((recyclerView, position, view) -> onItemLongClick(view, position));

            if (brand == Brand.NAP) { // only load more products when scrolling for NAP
                wishListAdapter.prepareScrollListener(recyclerView);
            }

            // Restored items are applied once and the flag is cleared, so a later call, such as
            // after sign-in, does not re-apply the old list.
            if (shouldRestore && products != null) {
                wishListAdapter.setValues(products);
                shouldRestore = false;
            }

            // The number of grid columns comes from the product_list_columns integer resource.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), fragment.getResources().getInteger(R.integer.product_list_columns));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(wishListAdapter);
        }
    }

    private void reLogin() {
        if (!reactFired) {
            reactFired = true;
            new ReLoginOldReactiveUi(fragment, null, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                    prepareWishList();
                }

                @Override
                public void onError(ApiException apiException) {
                    // On failure the exception is only logged and the wish list is not prepared;
                    // because reactFired stays true, no further re-login is attempted.
                    Crashlytics.logException(apiException);
                }
            }).react();
        }
    }

    /**
     * The sign-in prompt is always updated. On sign-out with an adapter, its cache is cleared; if
     * the spinner wrapper is null or still visible, the method stops there. Otherwise the adapter
     * is unsubscribed and the empty state is shown. A sign-in changes nothing here beyond the
     * prompt.
     */
    private void onAccountChanged(Account account) {
        prepareSignInView();
        if (wishListAdapter != null) {
            if (!sessionManager.isSignedIn()) { //user signed out
                wishListAdapter.clearCache();
                if (initialProgressBarWrapper == null || initialProgressBarWrapper.getVisibility() == View.VISIBLE) {
                    return;
                }
                wishListAdapter.clearCache();
                wishListAdapter.unsubscribe();
                setEmptyView(LoadingState.IS_EMPTY);
            }
        }
    }

    private void prepareSignInView() {
        if (sessionManager.isSignedIn()) {
            signInView.setVisibility(View.GONE);
        } else {
            signInView.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyView(LoadingState state) {
        // Hiding all four views first leaves at most one of them visible afterwards; signInView is
        // managed separately by prepareSignInView.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        initialProgressBarWrapper.setVisibility(View.GONE);

        switch (state) {
            case IS_LOADING:
                initialProgressBarWrapper.setVisibility(View.VISIBLE);
                break;
            case IS_EMPTY:
                // Signed out, or signed in and online, gives the empty view; signed in and offline
                // gives the error view.
                if (!sessionManager.isSignedIn() || isConnected()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }
                break;
            case LOADED:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void onItemClick(int position) {
        ProductItem productItem = wishListAdapter.getItem(position);
        // Null or unavailable items ignore the tap. Items not offered on the current channel show
        // a toast instead of opening details.
        if (productItem == null || wishListAdapter.isNotAvailable(productItem)) {
            return;
        }

        if (!fragment.isProductAvailableOnCurrentChannel(productItem)) {
            ViewUtils.showToast(fragment.getActivity(), R.string.wish_list_item_error, Toast.LENGTH_SHORT);
        } else {

            int productId = productItem.getProductId();
            String sku = productItem.getSku();

            // This local named fragment shadows the field, which is why the next line uses
            // this.fragment for the host activity.
            ProductDetailsOldFragment fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), productItem.getDesignerName(), sku);
            BaseShoppingActivity activity = (BaseShoppingActivity) this.fragment.getActivity();
            // The product id string is passed as the transaction's tag.
            activity.newFragmentTransaction(fragment, Integer.toString(productId), true, true);

            Map<String, Object> data = new HashMap<>();
            data.put("Position", position);
            data.put("PID", productId);
            AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item selected", data);
        }
    }

    private boolean onItemLongClick(View view, int position) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        ProductItem productItem = wishListAdapter.getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.wish_list_item_image);
        // When an item has no images an empty shot list is passed, so the image loader still gets
        // a list.
        List shots = productItem.getImages() == null ? new ArrayList<>() : productItem.getImages().getShots();
        ImageUtils.loadSecondaryImage(view, imageView, productItem.getProductId(), shots, imageUrlFactory, false);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Wish List - item long press");
        // Returning true marks the long press as handled.
        return true;
    }

    public void onDestroy() {
        // Releases the adapter's listeners and values and drops the reference, so getAdapter
        // returns null afterwards.
        if (wishListAdapter != null) {
            wishListAdapter.clearListeners();
            wishListAdapter.clearValues();
            wishListAdapter = null;
        }
    }

    public void clearState() {
        // Only a slot that onSaveState actually allocated is cleared.
        if (stateManager != null && stateId != 0) {
            stateManager.clear(stateId);
        }
    }

    public void signIn() {
        // When offline, only a toast is shown and isSigningIn stays false.
        if (isConnected()) {
            isSigningIn = true;
            ViewFactory.LoginReactiveUi.react(fragment, new BaseDialogFragment.OnResultOldListener() {
                @Override
                public void onSuccess() {
                    isSigningIn = false;
                    // A successful sign-in runs prepareWishList again, which builds a new adapter
                    // for the new account.
                    prepareWishList();
                }

                @Override
                public void onError(ApiException apiException) {
                    isSigningIn = false;
                }
            });
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    public int getChildAdapterPosition(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    public void trackViewEvent() {
        if (wishListAdapter != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("Number of items", wishListAdapter.getItemCount());
            AnalyticsUtils.getInstance().trackEvent(this, "Wish List - viewed", data);
        }
    }

    @Override
    public void onDataLoading() {
        if (!isSigningIn) {
            // The spinner replaces the grid only when nothing is loaded yet, so later pages load
            // with the existing list still visible.
            if (wishListAdapter.getItemList().size() == 0) {
                setEmptyView(LoadingState.IS_LOADING);
            }
        }
    }

    @Override
    public void onDataLoaded(Product response) {
        if (!isSigningIn) {
            // If the account the request was made for differs from the current user, the response
            // is discarded: the loading bar is kept, the spinner is shown and the fragment
            // reloads.
            if (!WishListOldObservables.getAccountEmailOnRequest().equals(sessionManager.getCurrentUserEmail())) {
                setKeepLoadingBar(true);
                setEmptyView(LoadingState.IS_LOADING);
                fragment.reloadWishList();
            } else {
                fragment.trackViewEvent();

                // Empty is chosen when both the response and the adapter are empty, or when the
                // user is signed out and the response is empty. Example: signed in, the adapter
                // holds 10 items and the next page returns 0, so LOADED is chosen.
                if ((response.getItems().size() == 0 && wishListAdapter.getItemCount() == 0) || (!sessionManager.isSignedIn() && response.getItems().size() == 0)) {
                    setEmptyView(LoadingState.IS_EMPTY);
                } else {
                    setEmptyView(LoadingState.LOADED);
                }
            }
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        // Emptiness here is judged by the items the adapter holds. It also runs while
        // signing in; only the logging is muted.
        if (wishListAdapter.getItemCount() == 0) {
            setEmptyView(LoadingState.IS_EMPTY);
        }
        if (!isSigningIn) {
            ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
            // The log message names the error type that ApiErrors derives from the throwable.
            L.e(this, throwable, "Wish List error: " + errorType.name());
        }
    }

    public WishListOldAdapter getAdapter() {
        return wishListAdapter;
    }

    public void setKeepLoadingBar(boolean keepLoadingBar) {
        this.keepLoadingBar = keepLoadingBar;
    }

    public boolean keepLoadingBar() {
        return keepLoadingBar;
    }

    /**
     * Holds the presenter's shared dependencies; create builds a new presenter for each fragment
     * it is given.
     */
    public static class Factory extends BasePresenter.Factory<WishListOldFragment, WishListOldPresenter> {
        private final WishListOldAdapter.Factory wishListAdapterFactory;
        private final SessionManager sessionManager;
        private final StateManager stateManager;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final AccountChangedStateFlow accountChangedStateFlow;

        private ImageUrlFactory imageUrlFactory;

        private Brand brand;

        /**
         * Injected by Dagger; the handler and connectivity flow are passed to the base factory,
         * which makes them available to create.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow, WishListOldAdapter.Factory wishListAdapterFactory,
                       SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.wishListAdapterFactory = wishListAdapterFactory;
            this.sessionManager = sessionManager;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.stateManager = stateManager;
            this.imageUrlFactory = imageUrlFactory;
            this.brand = brand;
        }

        @Override
        public WishListOldPresenter create(WishListOldFragment fragment) {
            return new WishListOldPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler,
                    wishListAdapterFactory, sessionManager, accountLastSignedAppSetting, accountChangedStateFlow, stateManager, imageUrlFactory, brand);
        }
    }
}
