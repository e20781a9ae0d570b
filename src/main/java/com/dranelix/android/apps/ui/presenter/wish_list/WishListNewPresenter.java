/*
 * Drives a wish-list screen: it binds the fragment's list, empty, error, sign-in and progress
 * views, loads the signed-in user's wish-list items through a sync flow into a recycler adapter,
 * and runs per-item remove and add-to-bag transactions. Observers built once in the constructor
 * receive every flow result. setupViews must run before any method that reads the adapter or
 * changes a view, because those methods use the stored view fields. setEmptyView decides which of
 * the list, empty, error or loading panels is visible. Adapter contents survive recreation through
 * the state manager under a generated id kept in the saved bundle, and most user actions also send
 * analytics events.
 */
package com.dranelix.android.apps.ui.presenter.wish_list;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.wish_list.WishListNewAdapter;
import com.dranelix.android.base.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncNewFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.OnWishListTransactionListener;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Product;
import com.obrario.sdk.product.model.Colour;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.Price;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.wcs.user.model.User;
import com.obrario.sdk.wishlist.model.WishListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rx.Observer;
import rx.Subscription;

/**
 * Presenter bound to a WishListNewFragment; the adapter is built with this presenter as its
 * transaction listener, so add-to-bag and remove taps arrive here by position.
 */
public class WishListNewPresenter extends BasePresenter<WishListNewFragment> implements OnWishListTransactionListener {

    /**
     * Key for the adapter's item list inside the state manager, scoped by stateId.
     */
    private static final String PRODUCTS = "PRODUCTS";
    /**
     * Bundle key that carries stateId across recreation, so the restored presenter finds the same
     * stored items.
     */
    private static final String STATE_ID = "state_id";

    private final UserChangedStateFlow userChangedStateFlow;
    private final WishListSyncNewFlow syncFlow;
    private final WishListTransactionNewFlow.Factory wishListTransactionFlowFactory;
    private final BagTransactionNewFlow.Factory bagTransactionFlowFactory;
    /**
     * Replaced on every remove request; only the most recent remove flow is held.
     */
    private WishListTransactionNewFlow wishListTransactionFlow;
    /**
     * Replaced on every add-to-bag request; only the most recent bag flow is held.
     */
    private BagTransactionNewFlow addToBagTransactionFlow;

    private RecyclerView recyclerView;
    private View emptyView;
    private View errorView;
    private View signInView;
    private View loadingBar;
    private View initialProgressBarWrapper;
    private ProgressBar initialProgressBar;

    /**
     * True from signIn until onSuccess or onError; while set, onDataLoaded drops results and
     * onDataLoading does not switch to the loading panel.
     */
    private boolean isSigningIn;

    /**
     * Created once and reused for every sync subscription, so each load reports to the same two
     * handlers.
     */
    private Observer<List<WishListItem>> syncObserver;
    private Observer<User> userChangedObserver;
    private Observer<String> removeTransactionObserver;
    private Observer<BagTransaction> addToBagTransactionObserver;

    /**
     * Boxed so that null means no connectivity report has arrived yet; onConnectionStateChanged
     * uses this to skip a reload on the first report.
     */
    private Boolean isConnected;
    private final StateManager stateManager;
    /**
     * Zero means no id has been generated yet; onSaveState creates one lazily, and onDestroy and
     * clearState clear stored state only when it is non-zero.
     */
    private long stateId;

    /**
     * Wires each flow's result type to its success and error handlers; the user-changed observer
     * has only a success handler.
     */
    public WishListNewPresenter(WishListNewFragment fragment, ConnectivityStateFlow connectivityStateFlow,
                                Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                UserChangedStateFlow userChangedStateFlow, WishListSyncNewFlow syncFlow,
                                WishListTransactionNewFlow.Factory wishListTransactionFlowFactory,
                                BagTransactionNewFlow.Factory bagTransactionFlowFactory,
                                StateManager stateManager) {
        super(fragment, connectivityStateFlow);
        this.syncFlow = syncFlow;
        syncObserver = RxUtils.getObserver(this::onDataLoaded, this::onDataLoadingApiError);
        this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
        this.bagTransactionFlowFactory = bagTransactionFlowFactory;
        this.userChangedStateFlow = userChangedStateFlow;
        this.userChangedObserver = RxUtils.getObserver(this::onUserChanged);
        this.removeTransactionObserver = RxUtils.getObserver(this::onRemoveTransactionResult, this::onRemoveTransactionError);
        this.addToBagTransactionObserver = RxUtils.getObserver(this::onAddTransactionResult, this::onAddTransactionError);
        this.stateManager = stateManager;
    }

    /**
     * getAdapter returns null until this stores the recycler view. Installs an empty adapter,
     * attaches the removal observer, wires click and long-click handling, and subscribes to user
     * changes, adding that subscription to the subscriptions list.
     */
    public void setupViews(RecyclerView recyclerView, View emptyView, View errorView, View signInView, View loadingBar,
                           View initialProgressBarWrapper, ProgressBar initialProgressBar) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.signInView = signInView;
        this.loadingBar = loadingBar;

        this.initialProgressBarWrapper = initialProgressBarWrapper;
        this.initialProgressBar = initialProgressBar;

        // Starts with null data; items arrive later through setItems.
        recyclerView.setAdapter(new WishListNewAdapter(null, this));
        // Must follow setAdapter, because getAdapter reads the adapter back from the recycler
        // view.
        getAdapter().registerAdapterDataObserver(adapterObserver);
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((rView, position, view) -> onItemClick(position));
        RecyclerItemClick.add(recyclerView).setOnItemLongClickListener((rView, position, view) -> onItemLongClick(view, position));
        // Linear layout until prepareWishList swaps in a grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));

        Subscription userChangedSubscription = userChangedStateFlow.subscribe(userChangedObserver, fragment);
        subscriptions.add(userChangedSubscription);
    }

    /**
     * A copy of the current items goes to the state manager, and only the long id goes into the
     * bundle. With no adapter, an id may still be generated, but nothing is saved and the bundle
     * gets no id.
     */
    @Override
    public void onSaveState(final Bundle outState) {
        super.onSaveState(outState);

        if (stateId == 0) {
            stateId = stateManager.generateId();
        }

        if (getAdapter() != null) {
            // Wrapping the items in a new ArrayList stores a separate list, so later adds or
            // removes in the adapter don't alter the snapshot.
            stateManager.save(stateId, PRODUCTS, new ArrayList<>(getAdapter().getItems()));
            outState.putLong(STATE_ID, stateId);
        }

    }

    /**
     * Reuses the saved id when present; otherwise it takes a fresh one, under which nothing is
     * stored yet. Items are restored only if the adapter exists, so setupViews must have run
     * first.
     */
    @Override
    public void onRestoreState(final Bundle outState) {
        super.onRestoreState(outState);

        if (outState.containsKey(STATE_ID)) {
            stateId = outState.getLong(STATE_ID);
        } else {
            stateId = stateManager.generateId();
        }

        if (stateManager.get(stateId, PRODUCTS) != null && getAdapter() != null) {
            // The unchecked cast relies on onSaveState having stored a list of WishListItem under
            // PRODUCTS.
            getAdapter().setItems((List<WishListItem>) stateManager.get(stateId, PRODUCTS));
        }

    }

    /**
     * For a signed-in user, subscribes the sync observer and shows the loading panel; results
     * arrive in onDataLoaded or onDataLoadingApiError. Each call adds another subscription. A
     * signed-out user gets the empty panel at once, with no request.
     */
    private void loadData() {
        if (LegacyApiUtils.isUserAuthenticated()) {
            Subscription syncSubscription = syncFlow.subscribe((Observer) syncObserver, fragment);
            subscriptions.add(syncSubscription);
            setEmptyView(LoadingState.IS_LOADING);
            onDataLoading();
        } else {
            setEmptyView(LoadingState.IS_EMPTY);
        }
    }

    /**
     * Switches the recycler view to a grid whose column count comes from the product_list_columns
     * resource, then picks the first panel. Signed in and online starts a load with the initial
     * spinner visible. Signed in but offline shows the error panel. Signed out shows the empty
     * panel plus the sign-in prompt. onSuccess calls this again after login.
     */
    public void prepareWishList() {
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((recyclerView, position, view) -> onItemClick(position));
        RecyclerItemClick.add(recyclerView).setOnItemLongClickListener((recyclerView, position, view) -> onItemLongClick(view, position));
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), fragment.getResources().getInteger(R.integer.product_list_columns));
        recyclerView.setLayoutManager(layoutManager);
        // Setting the same adapter object again after the layout change keeps its items, and the
        // removal observer stays attached to it.
        recyclerView.setAdapter(getAdapter());

        if (LegacyApiUtils.isUserAuthenticated()) {
            if (isConnected()) {
                // This spinner being visible marks the load as the initial one; onUserChanged
                // checks it and starts no second load meanwhile.
                initialProgressBar.setVisibility(View.VISIBLE);
                setEmptyView(WishListNewPresenter.LoadingState.IS_LOADING);
                loadData();
            } else {
                setEmptyView(LoadingState.ERROR_LOADING);
            }
        } else {
            setEmptyView(WishListNewPresenter.LoadingState.IS_EMPTY);
            prepareSignInView();
        }
    }

    /**
     * With no user signed in and an adapter present, the list is cleared and the empty panel is
     * shown unless the initial loading wrapper is visible. Otherwise, for a non-null user, a fresh
     * load starts when the initial spinner is hidden. Example: signing in while the list shows and
     * the spinner is gone runs setEmptyView(IS_LOADING), then loadData.
     */
    private void onUserChanged(User user) {
        prepareSignInView();

        if (getAdapter() != null && !LegacyApiUtils.isUserAuthenticated()) {
            getAdapter().clearItems();
            boolean isNotInitialLoading = initialProgressBarWrapper != null && initialProgressBarWrapper.getVisibility() != View.VISIBLE;
            if (isNotInitialLoading) {
                setEmptyView(LoadingState.IS_EMPTY);
            }
        } else if (user != null && initialProgressBar != null && initialProgressBar.getVisibility() != View.VISIBLE) {
            setEmptyView(LoadingState.IS_LOADING);
            loadData();
        }
    }

    /**
     * The sign-in prompt is visible exactly when no user is authenticated.
     */
    private void prepareSignInView() {
        if (LegacyApiUtils.isUserAuthenticated()) {
            signInView.setVisibility(View.GONE);
        } else {
            signInView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list, empty, error and loading-wrapper views first, so exactly one of them ends
     * visible after each call. IS_EMPTY shows the error panel instead of the empty panel when a
     * user is signed in but offline. The loading bar and the sign-in view are left untouched.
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
                if (LegacyApiUtils.isUserAuthenticated() && !isConnected()) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;

            case LOADED:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case ERROR_LOADING:
                errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens product details for the tapped item, using the first SKU of the first colour as part
     * number and the designer name, or an empty string, as the designer. If the part number is
     * empty, a toast shows and nothing is tracked. Example: colour C1 whose first SKU is P1 opens
     * details for P1, with C1 passed as the second newFragmentTransaction argument.
     */
    private void onItemClick(int position) {

        WishListItem productItem = getAdapter().getItem(position);
        if (productItem != null) {
            ProductDetails itemDetails = productItem.getProductDetails();
            if (itemDetails != null) {

                String partNumber;

                // Each link of the chain is checked, so a null or empty level at any depth falls
                // back to an empty part number.
                if (itemDetails != null && itemDetails.getColours() != null && itemDetails.getColours().size() > 0 && itemDetails.getColours().get(0) != null && itemDetails.getColours().get(0).getSkus() != null && itemDetails.getColours().get(0).getSkus().size() > 0 && itemDetails.getColours().get(0).getSkus().get(0) != null) {
                    partNumber = itemDetails.getColours().get(0).getSkus().get(0).getPartNumber();
                } else {
                    partNumber = "";
                }

                String designer;
                if (itemDetails.getDesignerName() != null) {
                    designer = itemDetails.getDesignerName();
                } else {
                    designer = "";
                }
                if (StringUtils.isNullOrEmpty(partNumber)) {
                    ViewUtils.showToast(fragment.getActivity(), R.string.wish_list_item_error, Toast.LENGTH_SHORT);
                } else {
                    AbstractBaseFragment detailsFragment = ProductDetailsNewFragment.Companion.newInstance(partNumber, designer);
                    // Assumes the host activity is a BaseShoppingActivity; any other host makes
                    // this cast throw ClassCastException.
                    BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

                    activity.newFragmentTransaction(detailsFragment, itemDetails != null ? itemDetails.getColours() != null && !itemDetails.getColours().isEmpty() ? itemDetails.getColours().get(0).getPartNumber() : partNumber : partNumber, true, true);

                    Map<String, Object> params = new HashMap<>();
                    // Analytics records the adapter position and the SKU part number.
                    params.put("Position", position);
                    params.put("PartNumber", partNumber);
                    AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item selected", params);
                }

            }
        }
    }

    /**
     * Loads a secondary image into the row's image view from the first colour's images, picked for
     * the view's current width. Returning true consumes the long press.
     */
    private boolean onItemLongClick(View view, int position) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        WishListItem wishListItem = getAdapter().getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.wish_list_item_image);

        List<Colour> colours = wishListItem.getProductDetails().getColours();
        if(!colours.isEmpty() && !colours.get(0).getImages().isEmpty()) {
            List<Image> images = ImageUtils.getFinalImages(wishListItem.getProductDetails().getColours().get(0).getImages(), imageView.getWidth());
            ImageUtils.loadSecondaryImage(view, imageView, images);
        }

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Wish List - item long press");

        return true;
    }

    /**
     * Stored state is discarded only when the activity is gone or finishing, so a configuration
     * change keeps the snapshot for onRestoreState.
     */
    public void onDestroy() {
        if (getAdapter() != null) {
            getAdapter().clearItems();
        }

        if (stateManager != null && stateId != 0 && (fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
            this.stateManager.clear(stateId);
        }

    }

    /**
     * Unlike onDestroy, clears the stored snapshot whatever the activity's state, provided an id
     * was generated.
     */
    public void clearState() {
        if (stateManager != null && stateId != 0) {
            this.stateManager.clear(stateId);
        }
    }

    /**
     * Offline, only a toast is shown and isSigningIn stays unchanged. Online, the flag is set
     * before the login UI opens; onSuccess and onError are the only places that reset it.
     */
    public void signIn() {
        if (isConnected()) {
            isSigningIn = true;
            ViewFactory.LoginReactiveUi.react(fragment, null);
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Clears the flag first, so onDataLoaded does not drop the results of the load that
     * prepareWishList starts.
     */
    public void onSuccess() {
        isSigningIn = false;
        prepareWishList();
    }

    /**
     * Only resets the flag; the panels stay as they were.
     */
    public void onError(ApiNewException exception) {
        isSigningIn = false;
    }

    /**
     * Returns -1, the value of RecyclerView.NO_POSITION, when the recycler view hasn't been set
     * up.
     */
    public int getChildAdapterPosition(View view) {
        return recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(view);
    }

    /**
     * onRemoveTransactionResult neither hides the activity progress bar nor shows a message, so
     * after a successful remove both depend on this removal notification from the adapter.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            hideProgressBar();
            showSnackbar(R.string.wish_list_item_removed);
        }
    };


    /**
     * Reports the number of items now in the adapter; setupViews must have run, or getAdapter
     * returns null.
     */
    public void trackViewEvent() {
        Map<String, Object> params = new HashMap<>();
        params.put("Number of items", getAdapter().getItemCount());
        AnalyticsUtils.getInstance().trackEvent(this, "Wish List - viewed", params);
    }

    /**
     * Shows the loading panel only while the list is empty, so a reload keeps existing items
     * visible, and never during sign-in.
     */
    public void onDataLoading() {
        if(!isSigningIn && getAdapter().getItemCount() == 0) {
            setEmptyView(LoadingState.IS_LOADING);
        }
    }

    /**
     * Picks the panel from the result size, then replaces the adapter items and hides both
     * spinners. Example: an empty result gives IS_EMPTY, which still shows the error panel if the
     * signed-in user is offline. Results that arrive during sign-in are dropped.
     */
    public void onDataLoaded(List<WishListItem> products) {
        if (!isSigningIn) {
            fragment.trackViewEvent();
            if (products.size() == 0) {
                setEmptyView(LoadingState.IS_EMPTY);
            } else {
                setEmptyView(LoadingState.LOADED);
            }
            getAdapter().setItems(products);
            clearLoadingBars();
        }
    }

    /**
     * Clears any row's loading marker and shows the error panel even during sign-in. Spinners are
     * hidden only outside sign-in, and only an ApiNewException is logged.
     */
    public void onDataLoadingApiError(Throwable throwable) {
        getAdapter().setItemLoading(RecyclerView.NO_POSITION);
        setEmptyView(LoadingState.ERROR_LOADING);
        if(!isSigningIn) {
            clearLoadingBars();

            if (throwable instanceof ApiNewException) {
                L.e(this, throwable, "Wish List error: " + throwable.getMessage());
            }
        }
    }

    /**
     * Null until setupViews; the cast assumes the recycler view still holds this presenter's
     * adapter type.
     */
    public WishListNewAdapter getAdapter() {
        return recyclerView == null ? null : (WishListNewAdapter) recyclerView.getAdapter();
    }

    /**
     * Starts a bag transaction for the item's part number with the factory arguments 0, true, 1
     * and null. The activity spinner shows until onAddTransactionResult or onAddTransactionError
     * hides it. Analytics records how many days ago the item was added.
     */
    @Override
    public void onItemAddToBag(int position) {
        WishListItem productItem = getAdapter().getItem(position);
        if (productItem != null) {
            if (!isConnected()) {
                ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            } else {
                this.addToBagTransactionFlow = bagTransactionFlowFactory.create(productItem.getPartNumber(), 0, true, 1, null);
                addToBagTransactionFlow.subscribe(addToBagTransactionObserver, fragment);
                showProgressBar();

                Map<String, Object> params = new HashMap<>();

                String addedAt = productItem.getDateAdded();

                DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser();

                // -1 marks an unknown age. getProductDetailsCeddlObject records longevity only
                // above zero, so -1 and 0 days both leave it unset. Example: an item added three
                // days and some hours ago gives daysBetween 3.
                int lastClickedPIDLongevity = -1;

                if(addedAt != null) {
                    // ISODateTimeFormat.dateTimeParser accepts the ISO date-time forms.
                    // It throws IllegalArgumentException on any other format, which leaves -1.
                    try {
                        DateTime dateTime = dateTimeFormatter.parseDateTime(addedAt);
                        lastClickedPIDLongevity = Days.daysBetween(dateTime, DateTime.now()).getDays();
                    } catch (IllegalArgumentException ex) {
                        L.e(this, ex);
                    }
                }

                // Only the part number goes with this event.
                params.put("PID", productItem.getPartNumber());
                AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item add to bag selected", params);
                Answers.getInstance().logAddToCart(new AddToCartEvent()
                                .putItemId(productItem.getPartNumber())
                                .putCustomAttribute("Origin", "Wish List"));
                trackCeddlProductAddedToBag(productItem, lastClickedPIDLongevity);

                AnalyticsUtilsNew.trackEvent(fragment.getContext(),"Add_to_bag_on_Wishlist","wishlist","item","addtocart");

            }
        }
    }

    /**
     * Checks connectivity before looking up the item, unlike onItemAddToBag. Removes by wish-list
     * item id through a transaction flow, marks that row as loading and shows the spinner. The
     * outcome arrives in onRemoveTransactionResult or onRemoveTransactionError.
     */
    @Override
    public void onItemRemove(int position) {
        if (!isConnected()){
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        } else {
            WishListItem productItem = getAdapter().getItem(position);
            if (productItem != null) {
                wishListTransactionFlow = wishListTransactionFlowFactory.create(1, productItem.getWishListItemID());
                wishListTransactionFlow.subscribe(removeTransactionObserver, fragment);
                getAdapter().setItemLoading(position);
                showProgressBar();

                Map<String, Object> params = new HashMap<>();

                String addedAt = productItem.getDateAdded();

                DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser();

                // Same age as in onItemAddToBag: days since getDateAdded, or -1 when the date is
                // missing or fails to parse.
                int lastClickedPIDLongevity = -1;

                if(addedAt != null) {
                    try {
                        DateTime dateTime = dateTimeFormatter.parseDateTime(addedAt);
                        lastClickedPIDLongevity = Days.daysBetween(dateTime, DateTime.now()).getDays();
                    } catch (IllegalArgumentException ex) {
                        L.e(this, ex);
                    }
                }

                params.put("PID", productItem.getPartNumber());
                AnalyticsUtils.getInstance().trackEvent(this, "Wish List - item remove from wish list selected", params);
                trackCeddlProductRemovedFromWishList(productItem, lastClickedPIDLongevity);

                AnalyticsUtilsNew.trackEvent(fragment.getContext(),"Delete_button_on_Wishlist","wishlist","item","delete");
            }
        }
    }

    /**
     * The new state is stored after the reload check, so the check compares against the previous
     * report. Example: a first report of true only stores it, since the field was null; a later
     * false then true clears the adapter and reloads. A repeated true also reloads.
     */
    @Override
    public void onConnectionStateChanged(final Boolean isConnected) {

        super.onConnectionStateChanged(isConnected);
        // Reload only when connectivity comes back after a known previous state
        if ((this.isConnected != null &&  isConnected)) {
            // With the list cleared, onDataLoading sees zero items and shows the loading panel.
            getAdapter().clearItems();
            loadData();
        }

        this.isConnected = isConnected;

    }

    /**
     * Synchronized with onRemoveTransactionError, so the two never run at once on this presenter.
     * Resubscribes the sync observer so the list is fetched again and lands in onDataLoaded. The
     * empty check counts the items still in the adapter, before that fetch returns.
     */
    private synchronized void onRemoveTransactionResult(final String itemId) {
        getAdapter().setItemLoading(RecyclerView.NO_POSITION);

        subscriptions.add(syncFlow.subscribe((Observer) syncObserver, fragment));
        if (getAdapter().getItemCount() == 0){
            setEmptyView(LoadingState.IS_EMPTY);
        }
    }

    /**
     * Shows the throwable's own message and hides the spinner; no fetch follows, so the row stays
     * in the list.
     */
    private synchronized void onRemoveTransactionError(Throwable throwable) {
        getAdapter().setItemLoading(RecyclerView.NO_POSITION);
        showSnackbar(throwable.getMessage());
        hideProgressBar();
    }

    /**
     * Only gives feedback; the wish list is neither changed nor reloaded.
     */
    private void onAddTransactionResult(BagTransaction bagTransaction) {
        showSnackbar(R.string.wish_list_item_added_to_bag);
        hideProgressBar();
    }

    /**
     * Hides the spinner on every error, but shows a message only for ApiNewException, on the
     * fragment's root view rather than getView.
     */
    private void onAddTransactionError(Throwable throwable) {
        hideProgressBar();
        if (throwable instanceof ApiNewException) {
            ApiNewException exception = ((ApiNewException) throwable);
            ApplicationUtils.showSnackbar(fragment.getRootView(), exception.getMessage());
        }
    }

    /**
     * Shows a string resource on the fragment's view; the overload below takes text instead.
     */
    private void showSnackbar(int message) {
        ApplicationUtils.showSnackbar(fragment.getView(), message);
    }


    private void showSnackbar(String message) {
        ApplicationUtils.showSnackbar(fragment.getView(), message);
    }

    /**
     * Both bars must have been stored by setupViews.
     */
    public void clearLoadingBars(){
        initialProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the host activity is a BaseActionBarActivity; hideProgressBar follows
     * the same rule.
     */
    private void showProgressBar() {
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).showProgressBar();
        }
    }

    private void hideProgressBar() {
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) fragment.getActivity()).hideProgressBar();
        }
    }

    /**
     * Builds the analytics product and sends it with the add-to-cart labels passed below.
     */
    private void trackCeddlProductAddedToBag(WishListItem productItem, int lastClickedPIDLongevity){
        Product product = getProductDetailsCeddlObject(productItem, lastClickedPIDLongevity);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "add to cart", "ecommerce", "wishlist", "update cart", null, product);
    }

    private void trackCeddlProductRemovedFromWishList(WishListItem productItem, int lastClickedPIDLongevity){
        Product product = getProductDetailsCeddlObject(productItem, lastClickedPIDLongevity);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "remove from wishlist", "ecommerce", "wishlist", "update wishlist", null, product);
    }

    /**
     * Maps an item to the analytics product: part number as id, name, and designer (or an empty
     * string) as manufacturer. The full price is the was-amount when there is one, else the
     * current amount. Example: was 200, now 150 gives baseFullPrice from 200 and basePrice from
     * 150. Without a price, a new Price supplies its default values. Longevity is set only above
     * zero days.
     */
    private Product getProductDetailsCeddlObject(WishListItem productItem, int lastClickedPIDLongevity){
        Product product = new Product();
        if (productItem != null) {
            product.productInfo.productID = String.valueOf(productItem.getPartNumber());
            product.productInfo.productName = productItem.getProductDetails().getName();
            product.productInfo.manufacturer = productItem.getProductDetails().getDesignerName() != null ? productItem.getProductDetails().getDesignerName() : "";
        }

        Price productPrice;
        if (productItem.getProductDetails().getPrice() != null){
            productPrice = productItem.getProductDetails().getPrice();
        } else {
            productPrice = new Price();
        }
        if (productItem == null) {
            productPrice = null;
        }

        if (productPrice != null) {
            product.price.currency = productPrice.getCurrency();
            product.price.baseFullPrice = String.valueOf(productPrice.getWasAmount() != null ? productPrice.getWasAmount() : productPrice.getAmount());
            product.price.basePrice = String.valueOf(productPrice.getAmount());
        }

        if (lastClickedPIDLongevity > 0){
            product.attributes.longevity = String.valueOf(lastClickedPIDLongevity);
        }

        return product;
    }

    /**
     * Selects the panel for setEmptyView: loading wrapper, empty or offline message, the list, or
     * the error panel.
     */
    public enum LoadingState {
        IS_LOADING, IS_EMPTY, LOADED, ERROR_LOADING;
    }

    /**
     * Runs the base onPause and detaches the removal observer. Unregistering an observer that
     * isn't registered throws IllegalStateException, which is logged here, so a second call is
     * tolerated.
     */
    public void clearListeners() {
        super.onPause();
        WishListNewAdapter adapter = getAdapter();
        if (adapter != null) {
            try {
                getAdapter().unregisterAdapterDataObserver(adapterObserver);
            }
            catch (IllegalStateException ex) {
                L.e(this, ex);
            }
        }
    }

    /**
     * Holds the injected dependencies; create builds one presenter per fragment, passing the same
     * flows, flow factories and state manager each time.
     */
    public static class Factory extends BasePresenter.Factory<WishListNewFragment, WishListNewPresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private final UserChangedStateFlow userChangedStateFlow;
        private final WishListSyncNewFlow syncFlow;
        private final WishListTransactionNewFlow.Factory wishListTransactionFlowFactory;
        private final BagTransactionNewFlow.Factory bagTransactionFlowFactory;
        private final StateManager stateManager;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow,
                       UserChangedStateFlow userChangedStateFlow, WishListSyncNewFlow syncFlow,
                       WishListTransactionNewFlow.Factory wishListTransactionFlowFactory,
                       BagTransactionNewFlow.Factory bagTransactionFlowFactory, StateManager stateManager) {
            super(connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.userChangedStateFlow = userChangedStateFlow;
            this.syncFlow = syncFlow;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.bagTransactionFlowFactory = bagTransactionFlowFactory;
            this.stateManager = stateManager;
        }

        @Override
        public WishListNewPresenter create(WishListNewFragment fragment) {
            return new WishListNewPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, userChangedStateFlow,
                    syncFlow, wishListTransactionFlowFactory, bagTransactionFlowFactory, stateManager);
        }
    }
}
