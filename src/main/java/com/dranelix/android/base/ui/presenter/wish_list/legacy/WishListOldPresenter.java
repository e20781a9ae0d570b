/*
 * Runs a wish list screen for a fragment: it decides whether the user must re-login, builds the
 * paging adapter, and switches between a loading spinner, an empty or error view and the product
 * grid. setupViews must run first, because every view field is null until then. It shows the
 * loading state and subscribes to account changes. prepareWishList then either starts reLogin,
 * whose success calls prepareWishList again, or creates the adapter and registers this presenter
 * as its loading listener. The adapter's callbacks (onDataLoading, onDataLoaded,
 * onDataLoadingApiError) drive setEmptyView. Across recreation, the adapter's items are stored in
 * StateManager under an id whose value is kept in the Bundle.
 */
package com.dranelix.android.base.ui.presenter.wish_list.legacy;

import javax.inject.Inject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.StateManager;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import rx.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WishListOldPresenter extends BasePresenter<WishListOldFragment> implements ObservableDataLoadingListener<Product> {

    /**
     * Key under which the adapter's product list is stored in StateManager for the current
     * stateId.
     */
    private final String PRODUCTS = "PRODUCTS";
    /**
     * Bundle key holding the StateManager id, so a restored presenter can find its saved products.
     */
    private final String STATE_ID = "STATE_ID";

    private final WishListOldAdapter.Factory wishListAdapterFactory;
    private final SessionManager sessionManager;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    /**
     * The three view fields below are assigned only in setupViews and stay null before it.
     */
    private ProgressBar initialProgressBar;
    private View initialProgressBarWrapper;
    private View errorView;

    /**
     * Selects which single view setEmptyView makes visible.
     */
    public enum LoadingState {
        IS_LOADING, IS_EMPTY, LOADED
    }

    private WishListOldAdapter<WishListOldFragment, WishListOldPresenter> wishListAdapter;
    private RecyclerView recyclerView;

    private View loadingBar;
    private View emptyView;
    private View signInView;
    /**
     * Products read back in onRestoreState; prepareWishList hands them to the adapter once.
     */
    private List<ProductItem> products;
    /**
     * Set to true when a response for another account forces a reload; read back through
     * keepLoadingBar().
     */
    private boolean keepLoadingBar;
    /**
     * Lets reLogin start its flow at most once, since nothing here resets it to false.
     */
    private boolean reactFired;
    /**
     * True only between a successful restore and the next prepareWishList, which then clears it.
     */
    private boolean shouldRestore;
    /**
     * Zero means no StateManager id has been assigned or restored yet.
     */
    private long stateId;
    private StateManager stateManager;
    private final AccountAppSetting accountAppSetting;
    private ImageUrlFactory imageUrlFactory;
    private Brand brand;
    private TrackerFacade appTracker;

    private Observer<Account> accountChangedObserver;

    private final AccountChangedStateFlow accountChangedStateFlow;

    private WishListOldPresenter(WishListOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, WishListOldAdapter.Factory wishListAdapterFactory, SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting, AccountAppSetting accountAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand, TrackerFacade appTracker) {
        super(fragment, connectivityStateFlow);
        this.wishListAdapterFactory = wishListAdapterFactory;
        this.sessionManager = sessionManager;
        this.stateManager = stateManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.accountAppSetting = accountAppSetting;
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.imageUrlFactory = imageUrlFactory;
        this.brand = brand;
        this.appTracker = appTracker;

        // Built once here and subscribed in setupViews, so each account change runs
        // onAccountChanged.
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
    }

    /**
     * Always refreshes the sign-in banner, but touches the list only when an adapter exists and
     * the user is now signed out. In that case it drops cached items. The adapter is also
     * unsubscribed and the empty state shown only if the initial progress wrapper is not visible,
     * so a sign-out during the first load leaves the spinner in place.
     */
    private void onAccountChanged(Account account) {
        prepareSignInView();

        // Null before prepareWishList builds the adapter and again after onDestroy.
        if (wishListAdapter != null) {
            if (!sessionManager.isSignedIn()) {
                wishListAdapter.clearCache();

                if (initialProgressBarWrapper != null && initialProgressBarWrapper.getVisibility() != View.VISIBLE) {
                    wishListAdapter.clearCache();
                    wishListAdapter.unsubscribe();
                    setEmptyView(LoadingState.IS_EMPTY);
                }
            }
        }
    }

    /**
     * Opens product details only when the item exists, the adapter does not mark it unavailable,
     * and the fragment reports it available on the current channel. Items the adapter marks
     * unavailable are ignored without a message; the channel check shows a toast.
     */
    private void onItemClick(int position) {
        ProductItem productItem = wishListAdapter.getPojo(position);
        if (productItem != null) {
            if (!wishListAdapter.isNotAvailable(productItem)) {
                if (fragment.isProductAvailableOnCurrentChannel(productItem)) {
                    int productID = productItem.getProductId();
                    String productName = productItem.getSku();
                    // This local `fragment` shadows the field, so the next statement uses
                    // this.fragment to reach the host activity.
                    ProductDetailsOldFragment fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productID), productItem.getDesignerName(), productName);
                    ((BaseShoppingActivity) this.fragment.getActivity()).newFragmentTransaction(fragment, Integer.toString(productID), true, true);
                } else {
                    // The local variable is out of scope here, so this is the presenter's fragment
                    // field.
                    ViewUtils.showToast(fragment.getActivity(), R.string.wish_list_item_unavailable_error, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Swaps the pressed item's image for a secondary shot and returns true to consume the long
     * click. When the item has no images, an empty URL list is passed instead of null.
     */
    private boolean onItemLongClick(View view, int position) {
        ProductItem productItem = wishListAdapter.getPojo(position);
        List<String> urls;

        ImageView wishListItemImage = (ImageView) view.findViewById(R.id.wish_list_item_image);

        if (productItem.getImages() == null) {
            urls = new ArrayList<String>();
        } else {
            urls = productItem.getImages().getShots();
        }

        ImageUtils.loadSecondaryImage(view, wishListItemImage, productItem.getProductId(), urls, imageUrlFactory, false);

        return true;
    }

    /**
     * When the account matches, it records a view event and picks the final state. The state is
     * empty only when the response has no items and either the adapter is empty too or the user is
     * signed out. Otherwise the grid is shown.
     */
    @Override
    public void onDataLoaded(Product result) {
        // The response belongs to a different account than the current one, so load again
        if (!WishListOldObservables.getAccountEmailOnRequest().equals(sessionManager.getCurrentUserEmail())) {
            setKeepLoadingBar(true);
            setEmptyView(LoadingState.IS_LOADING);
            fragment.reloadWishList();
        } else {
            fragment.trackViewEvent();
            // Example: a response with 0 items while the adapter already holds 3 and the user is
            // signed in gives LOADED, keeping the existing items visible.
            if ((result.getItems().size() == 0 && wishListAdapter.getItemCount() == 0) || (!sessionManager.isSignedIn() && result.getItems().size() == 0)) {
                setEmptyView(LoadingState.IS_EMPTY);
            } else {
                setEmptyView(LoadingState.LOADED);
            }
        }
    }

    /**
     * Shows the spinner only while the adapter holds nothing, so a further page load leaves a
     * filled grid on screen.
     */
    @Override
    public void onDataLoading() {
        if (wishListAdapter.getItemList().size() == 0) {
            setEmptyView(LoadingState.IS_LOADING);
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable error) {
        // Tests the items the adapter holds, so an error shows the empty state only when nothing
        // was loaded or restored.
        if (wishListAdapter == null || wishListAdapter.getItemCount() == 0) {
            setEmptyView(LoadingState.IS_EMPTY);
        }
        // The log records only the error type's name from ApiErrors, along with the throwable.
        L.e(this, error, "Wish List error: " + ApiErrors.getErrorType(error).name());
    }

    /**
     * Releases the adapter's listeners, values and subscription. Nulling it turns the later
     * null-checked calls (onAccountChanged, onSaveState, trackViewEvent) into no-ops.
     */
    @Override
    public void onDestroy() {
        if (wishListAdapter != null) {
            wishListAdapter.clearListeners();
            wishListAdapter.clearValues();
            wishListAdapter.unsubscribe();
            wishListAdapter = null;
        }
    }

    /**
     * Removes this screen's saved products; a zero stateId means nothing was ever saved.
     */
    public void clearState() {
        if (stateManager != null && stateId != 0) {
            stateManager.clear(stateId);
        }
    }

    /**
     * Reads the id from the Bundle when present. The lookup still runs without it, using the
     * current stateId. A stored list is kept and flagged for prepareWishList to apply.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        if (savedInstanceState.containsKey(STATE_ID)) {
            stateId = savedInstanceState.getLong(STATE_ID);
        }
        if (stateManager.get(stateId, PRODUCTS) != null) {
            // Unchecked cast; onSaveState stores this entry as an ArrayList of the adapter's
            // values.
            products = (List<ProductItem>) stateManager.get(stateId, PRODUCTS);
            shouldRestore = true;
        }
    }

    /**
     * Assigns a StateManager id on first save. It stores a snapshot of the adapter's values only
     * when there are any, and writes the id into the Bundle only then. An empty list therefore
     * leaves no STATE_ID to restore.
     */
    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        if (wishListAdapter != null) {
            if (stateId == 0) {
                stateId = stateManager.generateId();
            }
            if (wishListAdapter != null && wishListAdapter.getValues() != null && !wishListAdapter.getValues().isEmpty()) {
                // Copying into a new ArrayList gives a Serializable snapshot independent of the
                // adapter's list.
                stateManager.save(stateId, PRODUCTS, (Serializable) new ArrayList<>(wishListAdapter.getValues()));
                outState.putLong(STATE_ID, stateId);
            }
        }
    }

    /**
     * Requires setupViews to have run, since it uses initialProgressBar and recyclerView. When a
     * re-login is needed, nothing is built here; reLogin's success path calls this method again.
     */
    public void prepareWishList() {
        if (LoginUtils.needsToReLogin(accountLastSignedAppSetting.get())) {
            reLogin();
        } else {
            initialProgressBar.setVisibility(View.VISIBLE);
            wishListAdapter = wishListAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this, loadingBar, initialProgressBarWrapper);
            wishListAdapter.setDataLoadingListener(this);
            setEmptyView(LoadingState.IS_LOADING);

            // Routes a tap's adapter position to onItemClick.
            RecyclerItemClick.add(recyclerView).setOnItemClickListener((parent, position, view) -> onItemClick(position));

            // The long-click listener passes the tapped child view so onItemLongClick can find its
            // image.
            RecyclerItemClick.add(recyclerView).setOnItemLongClickListener((view, position, childView) -> onItemLongClick(childView, position));

            // The scroll listener is attached only for Brand.NAP.
            if (brand == Brand.NAP) {
                wishListAdapter.prepareScrollListener(recyclerView);
            }

            // Restored products go into the adapter before it is attached to the grid. The flag is
            // cleared so a later call does not apply them again.
            if (shouldRestore && products != null) {
                wishListAdapter.setValues(products);
                shouldRestore = false;
            }

            // The column count comes from the product_list_columns integer resource.
            GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), fragment.getResources().getInteger(R.integer.product_list_columns));
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(wishListAdapter);
        }
    }

    /**
     * The sign-in view is shown exactly when the session is signed out.
     */
    private void prepareSignInView() {
        if (sessionManager.isSignedIn()) {
            signInView.setVisibility(View.GONE);
        } else {
            signInView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a stored account, it opens the sign-in screen. Otherwise ReLoginOldReactiveUi runs:
     * success re-enters prepareWishList, which checks again. If a re-login is still needed,
     * reactFired stops a second attempt. Failure logs out and shows the sign-in and empty views.
     */
    private void reLogin() {
        if (!reactFired) {
            reactFired = true;
            if (accountAppSetting == null || accountAppSetting.get() == null) {
                signIn(WishListOldFragment.LOGIN_ACTIVITY_RESULT_CODE);
            } else {
                new ReLoginOldReactiveUi(fragment, new BaseDialogFragment.OnResultOldListener() {
                    @Override
                    public void onSuccess() {
                        L.d(this, "Successful re-login");
                        prepareWishList();
                    }

                    @Override
                    public void onError(ApiException error) {
                        L.d(this, "Failed to re-login");
                        appTracker.trackNonFatal(error);
                        sessionManager.logout();
                        prepareSignInView();
                        setEmptyView(LoadingState.IS_EMPTY);
                    }
                }).react();
            }
        }
    }

    /**
     * Returns null before prepareWishList creates the adapter or after onDestroy.
     */
    public WishListOldAdapter getAdapter() {
        return wishListAdapter;
    }

    /**
     * Maps an item view to its adapter position by delegating to the grid.
     */
    public int getChildAdapterPosition(View v) {
        return recyclerView.getChildAdapterPosition(v);
    }

    /**
     * Hides all four views and then shows at most one, so states never overlap. IS_EMPTY shows the
     * error view only when signed in and offline. Example: signed out and offline shows emptyView,
     * because the sign-in view covers that case.
     */
    public void setEmptyView(LoadingState loadingState) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        initialProgressBarWrapper.setVisibility(View.GONE);

        switch (loadingState) {
            case IS_LOADING:
                initialProgressBarWrapper.setVisibility(View.VISIBLE);
                break;

            case IS_EMPTY:
                if (sessionManager.isSignedIn() && !isConnected()) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;

            case LOADED:
                recyclerView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Reports the flag set by setKeepLoadingBar, which onDataLoaded sets to true before reloading.
     */
    public boolean keepLoadingBar() {
        return keepLoadingBar;
    }

    public void setKeepLoadingBar(boolean keepLoadingBar) {
        this.keepLoadingBar = keepLoadingBar;
    }

    /**
     * Must be called before prepareWishList or any setEmptyView call. The error icon view is
     * stored as errorView. It shows the loading state at once and ties the account-change
     * subscription to the fragment.
     */
    public void setupViews(RecyclerView recyclerView, View emptyView, View emptyViewErrorIcon, View signInView, View loadingBar, View initialProgressBarWrapper, ProgressBar initialProgressBar) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorView = emptyViewErrorIcon;
        this.signInView = signInView;
        this.loadingBar = loadingBar;
        this.initialProgressBarWrapper = initialProgressBarWrapper;
        this.initialProgressBar = initialProgressBar;

        setEmptyView(WishListOldPresenter.LoadingState.IS_LOADING);
        accountChangedStateFlow.subscribe(accountChangedObserver, this.fragment);
    }

    /**
     * Uses the fragment's login result code, the same one reLogin uses.
     */
    public void signIn() {
        signIn(WishListOldFragment.LOGIN_ACTIVITY_RESULT_CODE);
    }

    /**
     * Starts AccountActivity on its login view for a result under the given code. When offline, it
     * only shows a connection toast.
     */
    public void signIn(int activityResultCode) {
        if (isConnected()) {
            Intent signInActivity = new Intent(fragment.getContext(), AccountActivity.class);
            signInActivity.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW);

            fragment.startActivityForResult(signInActivity, activityResultCode);
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the adapter's current item count; nothing is sent before the adapter exists.
     */
    public void trackViewEvent() {
        if (wishListAdapter != null) {
            AnalyticsUtils.getInstance().trackEvent(this, "Wish List - viewed", "Number of items", wishListAdapter.getItemCount());
        }
    }

    /**
     * Holds the injected dependencies and builds a presenter per fragment through create, the only
     * way in since the constructor is private.
     */
    public static class Factory extends BasePresenter.Factory<WishListOldFragment, WishListOldPresenter> {

        private final WishListOldAdapter.Factory wishListAdapterFactory;
        private final SessionManager sessionManager;
        private final AccountLastSignedAppSetting accountLastSignedAppSetting;
        private final AccountAppSetting accountAppSetting;
        private final AccountChangedStateFlow accountChangedStateFlow;
        private final StateManager stateManager;
        private ImageUrlFactory imageUrlFactory;
        private Brand brand;
        private TrackerFacade appTracker;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, WishListOldAdapter.Factory wishListAdapterFactory, SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting, AccountAppSetting accountAppSetting, AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand, TrackerFacade appTracker) {
            super(connectivityStateFlow);
            this.wishListAdapterFactory = wishListAdapterFactory;
            this.sessionManager = sessionManager;
            this.accountLastSignedAppSetting = accountLastSignedAppSetting;
            this.accountAppSetting = accountAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.stateManager = stateManager;
            this.imageUrlFactory = imageUrlFactory;
            this.brand = brand;
            this.appTracker = appTracker;
        }

        @Override
        public WishListOldPresenter create(WishListOldFragment fragment) {
            // connectivityStateFlow is the field that BasePresenter.Factory keeps from the super
            // call.
            return new WishListOldPresenter(fragment, connectivityStateFlow, wishListAdapterFactory, sessionManager, accountLastSignedAppSetting, accountAppSetting, accountChangedStateFlow, stateManager, imageUrlFactory, brand, appTracker);
        }
    }
}
