/*
 * Runs the bag drawer. It fills a RecyclerView through a BagAdapter and subscribes to the bag,
 * bag-price, language, country and user flows. It turns their emissions and errors into calls on
 * the fragment and the adapter. Row and header actions reach the presenter through the listener
 * interfaces it implements. Each action starts a flow whose observer feeds back into
 * onBagReceived, onBagItemRemoveReceived or onBagError. Moving an item to the wish list is a chain
 * of two flows: an add to the wish list, then a remove from the bag. setupViews must run before
 * any observer fires, because nearly every callback casts bagRecyclerView's adapter to BagAdapter.
 */
package com.dranelix.android.apps.ui.presenter.drawer;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiError;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.persistence.database.room.entity.CountryEntity;
import com.dranelix.persistence.settings.BagPriceAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.bag.BagAdapter;
import com.dranelix.android.base.ui.flow.bag.BagOrderMessagesFlow;
import com.dranelix.android.base.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.bag.promotion.DeletePromotionFlow;
import com.dranelix.android.apps.ui.flow.bag.promotion.SetPromotionFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.BagPriceStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedNewStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.reactive.ui.LoginNewReactiveUi;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.android.apps.ui.view.OnBagTransactionListener;
import com.dranelix.android.apps.ui.view.OnCustomerCareClickListener;
import com.dranelix.android.apps.ui.view.OnDeletePromotionClickListener;
import com.dranelix.android.apps.ui.view.OnFocusChangeListener;
import com.dranelix.android.apps.ui.view.OnSetPromotionClickListener;
import com.dranelix.android.apps.ui.view.OnViewMoreClickListener;
import com.dranelix.android.apps.ui.view.ReturnsPeriodMessageListener;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Language;
import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.bag.model.OrderItem;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.wcs.user.model.User;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * The presenter is passed seven times into BagAdapter, once per implemented listener interface, so
 * every row callback ends up in this class.
 */
public class BagDrawerNewPresenter extends BasePresenter<BagDrawerNewFragment> implements OnBagTransactionListener,
        OnSetPromotionClickListener, OnDeletePromotionClickListener, OnCustomerCareClickListener,
        OnViewMoreClickListener, OnFocusChangeListener, ReturnsPeriodMessageListener {

    private final LanguageNewAppSetting languageNewAppSetting;
    private final BagOrderMessagesFlow.Factory bagFlowFactory;
    private final SetPromotionFlow.Factory setPromotionFlowFactory;
    private final DeletePromotionFlow.Factory deletePromotionFlow;

    private final BagTransactionNewFlow.Factory bagTransactionFlowFactory;
    private final CountryRepository.Factory countryRepositoryFactory;

    /**
     * These observers are built once in the constructor and reused for every subscription, so
     * repeated loads and transactions all report to the same handler methods.
     */
    private final Observer<Bag> bagObserver;
    /**
     * The two remove observers share onBagItemRemoveReceived and differ only in the action code, 1
     * for a plain removal and 2 for the second half of a move to the wish list; that code picks
     * the snackbar text.
     */
    private final Observer<BagTransaction> bagItemRemoveTransactionObserver;
    /**
     * Receives the part number once the wish list add has succeeded, which then starts the removal
     * from the bag.
     */
    private final Observer<String> bagItemMoveAddTransactionObserver;
    private final Observer<BagTransaction> bagItemMoveRemoveTransactionObserver;
    private final Observer<Bag> setPromotionObserver;
    private final Observer<Bag> deletePromotionObserver;

    /* State Flows */
    private final BagPriceStateFlow bagPriceStateFlow;
    private final WishListTransactionNewFlow.Factory wishListTransactionFlowFactory;
    /**
     * Emissions pass through onTotalPriceUpdate, which drops prices equal to the last one
     * forwarded.
     */
    private final Observer<BagPriceAppSetting.BagPrice> totalPriceObserver;

    private final LanguageChangedStateFlow languageChangedStateFlow;
    private Observer<Language> languageChangedObserver;
    private final CountryChangedNewStateFlow countryChangedStateFlow;
    private Observer<String> countryChangedObserver;
    private final UserChangedStateFlow userChangedStateFlow;
    private Observer<User> userChangedObserver;

    /**
     * Empty until setNaptchaToken stores a value; every promotion request built in setPromotion
     * carries the value held at that moment.
     */
    private String naptchaToken = "";

    private UiSafeObserver<Bag, BagDrawerNewFragment> setPromotionSafeObserver;

    /**
     * Part number of a move to the wish list that was deferred because the user was not signed in.
     * onBagReceived replays it once loginSuccessful is true and then resets it to an empty string.
     */
    private String addItemToWishListPendingPartNumber;

    private RecyclerView bagRecyclerView;
    /**
     * Becomes true on the first getCountry call so the country LiveData observer is registered
     * only once per presenter.
     */
    private boolean countryObserved;
    /**
     * Stays null until the country LiveData emits a non-null entity; customerCareClick does
     * nothing while it is null.
     */
    private CountryEntity country;
    private String customerCarePhone;
    private String customerCareEmail;

    /**
     * The last value seen from each state flow, null until the first emission; the change handlers
     * compare against them to ignore repeated values.
     */
    private BagPriceAppSetting.BagPrice currentBagPrice;
    private Language currentLanguage;
    private String currentCountry;
    private User currentUser;

    /**
     * Holds the promotion request in flight so resubmit can republish it; onPromotionAdded sets it
     * back to null.
     */
    private SetPromotionFlow setPromotionFlow;

    /**
     * Set by onSuccess and consumed, together with the pending part number, in the next
     * onBagReceived.
     */
    private boolean loginSuccessful;

    protected BagDrawerNewPresenter(BagDrawerNewFragment fragment, ConnectivityStateFlow connectivityStateFlow, LanguageNewAppSetting
                                            languageNewAppSetting, BagOrderMessagesFlow.Factory bagFlowFactory, BagTransactionNewFlow.Factory
                                            bagTransactionFlowFactory, BagPriceStateFlow bagPriceStateFlow, WishListTransactionNewFlow.Factory
                                            wishListTransactionFlowFactory, LanguageChangedStateFlow
                                            languageChangedStateFlow, CountryChangedNewStateFlow
                                            countryChangedStateFlow, UserChangedStateFlow userChangedStateFlow, SetPromotionFlow.Factory
                                            setPromotionFlowFactory, DeletePromotionFlow.Factory deletePromotionFlow, CountryRepository.Factory countryRepositoryFactory) {
        super(fragment, connectivityStateFlow);
        this.languageNewAppSetting = languageNewAppSetting;
        this.bagFlowFactory = bagFlowFactory;
        this.setPromotionFlowFactory = setPromotionFlowFactory;
        this.deletePromotionFlow = deletePromotionFlow;

        this.bagTransactionFlowFactory = bagTransactionFlowFactory;
        this.countryRepositoryFactory = countryRepositoryFactory;

        // The 1 and 2 passed below are the action codes that showSnackBar switches on.
        this.bagObserver = RxUtils.getObserver(this::onBagReceived, this::onBagError);
        this.bagItemRemoveTransactionObserver = RxUtils.getObserver(bagTransaction ->
                onBagItemRemoveReceived(bagTransaction, 1), this::onBagItemRemoveError);
        this.bagItemMoveAddTransactionObserver = RxUtils.getObserver(this::onBagItemMoveAddReceived,
                this::onBagItemMoveAddError);
        this.bagItemMoveRemoveTransactionObserver = RxUtils.getObserver(bagTransaction ->
                onBagItemRemoveReceived(bagTransaction, 2), this::onBagItemRemoveError);
        this.setPromotionObserver = RxUtils.getObserver(this::onPromotionAdded, this::onPromotionAddedBagError);
        this.deletePromotionObserver = RxUtils.getObserver(this::onPromotionDeleted, this::onPromotionDeletedBagError);
        this.bagPriceStateFlow = bagPriceStateFlow;
        this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
        this.totalPriceObserver = RxUtils.getObserver(this::onTotalPriceUpdate);
        this.languageChangedStateFlow = languageChangedStateFlow;
        this.languageChangedObserver = RxUtils.getObserver(this::onLanguageChanged);
        this.countryChangedStateFlow = countryChangedStateFlow;
        this.countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);
        this.userChangedStateFlow = userChangedStateFlow;
        this.userChangedObserver = RxUtils.getObserver(this::onUserChanged);
    }

    /**
     * Must be called before any data arrives, since every callback casts
     * bagRecyclerView.getAdapter() to BagAdapter and uses it without setting it again.
     */
    public void setupViews(RecyclerView bagRecyclerView) {
        this.bagRecyclerView = bagRecyclerView;
        bagRecyclerView.setAdapter(new BagAdapter(this, this, this, this, this, this, this));

        // Taps go to onItemClick and long presses to onItemLongClick, which always returns true.
        RecyclerItemClick.add(bagRecyclerView).setOnItemClickListener((recyclerView, position, view) ->
                onItemClick(position));
        RecyclerItemClick.add(bagRecyclerView).setOnItemLongClickListener((recyclerView, position, view) ->
                onItemLongClick(view, position));

        // Both overloads of requestChildRectangleOnScreen return false, so a child that requests
        // to be shown does not scroll the list.
        bagRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean
                    immediate) {
                // disable autoscroll
                return false;
            }

            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                         boolean immediate, boolean focusedChildVisible) {
                // disable autoscroll
                return false;
            }
        });

        // The country is observed before the bag load starts, so customer care data can reach the
        // adapter independently of the bag.
        getCountry();
        loadData();
    }

    /**
     * The first call registers a LiveData observer tied to the fragment's lifecycle. Each later
     * call only pushes the cached email and phone into the adapter again, which onBagReceived and
     * onBagItemRemoveReceived do after the adapter's data changes.
     */
    private void getCountry() {
        if (countryObserved) {
            if (country != null) {
                ((BagAdapter) bagRecyclerView.getAdapter()).setCustomerCareData(customerCareEmail, customerCarePhone);
            }
            return;
        }
        countryObserved = true;
        countryRepositoryFactory.create().getPojoLiveData().observe(fragment, country -> {
            if (country != null) {
                this.country = country;
                // A null phone or email becomes an empty string, so the adapter and the mailto or
                // tel URIs built in customerCareClick never receive null.
                this.customerCarePhone = country.getCustomerCarePhone() != null ? country.getCustomerCarePhone() :
                        "";
                this.customerCareEmail = country.getCustomerCareEmail() != null ? country.getCustomerCareEmail() :
                        "";
                ((BagAdapter) bagRecyclerView.getAdapter()).setCustomerCareData(customerCareEmail, customerCarePhone);
            }
        });
    }

    /**
     * Clears all held subscriptions before subscribing again, so calling it on reconnect replaces
     * the five subscriptions instead of adding duplicates. It also drops any transaction still in
     * flight.
     */
    private void loadData() {
        fragment.onLoading();
        subscriptions.clear();
        // create(false) loads the bag as it is; clearOrderMessages uses create(true) with the same
        // observer.
        subscriptions.add(bagFlowFactory.create(false).subscribe(bagObserver, fragment));
        subscriptions.add(bagPriceStateFlow.subscribe(totalPriceObserver, fragment));
        subscriptions.add(languageChangedStateFlow.subscribe(languageChangedObserver, fragment));
        subscriptions.add(countryChangedStateFlow.subscribe(countryChangedObserver, fragment));
        subscriptions.add(userChangedStateFlow.subscribe(userChangedObserver, fragment));
    }

    /**
     * After a reconnect the base class reloads first, then every flow is resubscribed through
     * loadData.
     */
    @Override
    public void reloadOnReconnect() {
        super.reloadOnReconnect();
        loadData();
    }

    /**
     * Common sink for a full bag from a load, a refresh, a login or a promotion change. onLoaded
     * receives whether the bag has any order items, so an empty bag gets false.
     */
    private void onBagReceived(Bag bag) {
        fragment.onLoaded(!bag.getOrderItems().isEmpty());
        fragment.onBagReceived(bag);
        BagAdapter bagAdapter = (BagAdapter) bagRecyclerView.getAdapter();
        bagAdapter.setItems(bag);
        // Completes a move deferred by sign-in. The row position is looked up again in the freshly
        // set items, because the position from the original tap may no longer match.
        if (loginSuccessful && StringUtils.isNotNullOrEmpty(addItemToWishListPendingPartNumber)) {
            onItemMoveToWishList(addItemToWishListPendingPartNumber, bagAdapter
                    .getOrderItemListPosition(addItemToWishListPendingPartNumber));
            addItemToWishListPendingPartNumber = "";
            loginSuccessful = false;
        }
        // Customer care data is pushed again after setItems, and then the list returns to its
        // first row.
        getCountry();
        scrollToTop();
    }

    /**
     * After the generic error handling, setHasPromotion lets the adapter refresh its promotion
     * state.
     */
    private void onPromotionAddedBagError(Throwable throwable) {
        onBagError(throwable);
        setHasPromotion();
    }

    private void onPromotionDeletedBagError(Throwable throwable) {
        onBagError(throwable);
        setHasPromotion();
    }

    /**
     * The null check keeps error paths working if they run before an adapter is attached.
     */
    private void setHasPromotion() {
        if (bagRecyclerView.getAdapter() != null) {
            ((BagAdapter) bagRecyclerView.getAdapter()).setHasPromotion();
        }
    }

    /**
     * Central error handler for bag, promotion and move flows. ApiNewException types choose the
     * message; any other throwable shows the generic error and is logged with the type name from
     * ApiErrors.
     */
    private void onBagError(Throwable throwable) {
        fragment.onLoadingError();
        if (throwable instanceof ApiNewException) {
            ApiNewException apiException = (ApiNewException) throwable;
            switch (apiException.getErrorType()) {
                // Reached from the move-to-wish-list chain when the wish list is full.
                case WISH_LIST_MAX_ITEMS_REACHED:
                    ApplicationUtils.showSnackbar(fragment.getView(),
                            fragment.getString(R.string.wish_list_max_items_reached_error));
                    break;
                case UNSPECIFIED:
                    showError();
                    break;
                // For promo code errors the exception's own message is shown as the snackbar text.
                case BAG_PROMO_CODE_DUPLICATED:
                case BAG_PROMO_CODE_INVALID:
                case BAG_PROMO_CODE_LIMIT_REACHED:
                case BAG_PROMO_CODE_UNAVAILABLE:
                    ApplicationUtils.showSnackbar(fragment.getView(), throwable.getMessage());
                    break;
                // The dialog is targeted at the fragment. setNaptchaToken and resubmit are the
                // presenter's entry points for retrying the held setPromotionFlow.
                case NAPTCHA_REQUIRED:
                    NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.Companion.newInstance();
                    naptchaDialogFragment.setTargetFragment(fragment, 0);
                    naptchaDialogFragment.show(fragment.getFragmentManager(), getClass().getSimpleName());
                    break;
                default:
                    showError();
                    break;
            }
        } else {
            showError();
            L.e(this, throwable, "Bag Error: " + ApiErrors.getErrorType(throwable).name());
        }
        // Whatever the error type, the adapter is told the transaction failed and both the toolbar
        // and promo progress indicators are hidden.
        if (bagRecyclerView.getAdapter() != null) {
            ((BagAdapter) bagRecyclerView.getAdapter()).onTransactionFailed();
        }
        fragment.hideToolbarProgressBar();
        showAddPromoProgress(false);
    }

    /**
     * Shows a toast only while the activity is alive and the bag drawer at Gravity.END is open;
     * otherwise errors stay silent. The connectivity state picks between the connection message
     * and the generic setup error.
     */
    private void showError() {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        if ((activity != null) && (!activity.isFinishing()) && (activity.getBagDrawerLayout().isDrawerOpen
                (Gravity.END))) {
            if (!isConnected()) {
                ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            } else {
                ViewUtils.showToast(fragment.getContext(), R.string.app_setup_error_open_landing_page, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Clearing setPromotionFlow first means a later resubmit has nothing to republish once the
     * code has been accepted.
     */
    private void onPromotionAdded(Bag bag) {
        setPromotionFlow = null;
        ApplicationUtils.showSnackbar(fragment.getView(), R.string.promotion_added);
        showAddPromoProgress(false);
        onBagReceived(bag);
    }

    private void onPromotionDeleted(Bag bag) {
        // An empty bag gets no removal snackbar, but its contents are still applied.
        if (!bag.getOrderItems().isEmpty()) {
            ApplicationUtils.showSnackbar(fragment.getView(), R.string.promotion_removed);
        }
        onBagReceived(bag);
    }

    /**
     * A removal that returns a bag updates only the order summary and drawer state in place. A
     * missing transaction or bag falls back to refreshData, which reloads the whole bag through
     * bagObserver.
     */
    private void onBagItemRemoveReceived(BagTransaction bagTransaction, int action) {
        if (bagTransaction != null) {
            BagAdapter bagAdapter = (BagAdapter) bagRecyclerView.getAdapter();
            // The row is removed before the summary update; on this path the full item list is not
            // replaced.
            bagAdapter.removeAdapterItem();
            showSnackBar(action);
            Bag bag = bagTransaction.getBag();
            if (bag != null) {
                bagAdapter.updateOrderSummary(bag);
                fragment.onBagReceived(bag);
                fragment.onLoaded(!bag.getOrderItems().isEmpty());
                getCountry();
                scrollToTop();
            } else {
                refreshData();
            }
        } else {
            refreshData();
        }
    }

    /**
     * After the shared error handling, the bag is fetched again so the rows match the server.
     */
    private void onBagItemRemoveError(Throwable throwable) {
        onBagError(throwable);
        refreshData();
        L.e(this, throwable, "Bag item not removed");
    }

    /**
     * Second step of a move: the wish list is reloaded, then the part is removed from the bag. The
     * subscription uses bagItemMoveRemoveTransactionObserver, so success reports action 2.
     */
    private void onBagItemMoveAddReceived(String partNumber) {
        reloadWishList();
        BagTransactionNewFlow removeTransactionFlow = bagTransactionFlowFactory.create(partNumber, 1);
        subscriptions.add(removeTransactionFlow.subscribe(bagItemMoveRemoveTransactionObserver, fragment));
        showToolbarProgressBar();
    }

    private void onBagItemMoveAddError(Throwable throwable) {
        // An item already in the wish list continues the move as if the add had succeeded. The value stored under
        // EXTRA_PARAMETER_WISH_LIST_ITEM_ID is passed on as the part number to remove.
        if (throwable instanceof ApiNewException && ((ApiNewException) throwable).getErrorType() == ApiError.WISH_LIST_SKU_ALREADY_EXISTS) {
            onBagItemMoveAddReceived((String) ((ApiNewException) throwable).getExtraParameters().get
                    ("EXTRA_PARAMETER_WISH_LIST_ITEM_ID"));
        } else {
            onBagError(throwable);
            L.e(this, throwable, "Bag item not moved to wish list");
        }
    }

    /**
     * Forwards a price only when it differs by equals from the last one. For example, two equal
     * emissions in a row reach the fragment once, and a third that differs is forwarded.
     */
    private void onTotalPriceUpdate(BagPriceAppSetting.BagPrice bagPrice) {
        if (currentBagPrice == null || !currentBagPrice.equals(bagPrice)) {
            currentBagPrice = bagPrice;
            fragment.onTotalPriceUpdate(bagPrice);
        }
    }

    /**
     * Negative positions are ignored. A row with an OrderItem opens product details; a row without
     * one whose view type is 2 clears the order messages instead.
     */
    private void onItemClick(int position) {
        if (position >= 0) {
            BagAdapter adapter = (BagAdapter) bagRecyclerView.getAdapter();
            OrderItem orderItem = adapter.getItem(position);
            if (orderItem != null) {
                ProductDetails productDetails = orderItem.getProductDetails();
                // Missing details or designer name fall back to an empty string.
                String designer = productDetails != null && productDetails.getDesignerName() != null
                        ? productDetails.getDesignerName() : "";
                String partNumber = "";
                // The part number comes from the first SKU of the first colour, and stays empty if
                // any link in that chain is null or empty.
                if (productDetails != null && productDetails.getColours() != null && productDetails.getColours()
                        .size() > 0 && productDetails.getColours().get(0) != null) {
                    if (productDetails.getColours().get(0).getSkus() != null && productDetails.getColours().get
                            (0).getSkus().size() > 0 && productDetails.getColours().get(0).getSkus()
                            .get(0) != null) {
                        partNumber = productDetails.getColours().get(0).getSkus().get(0).getPartNumber();
                    }
                }
                AbstractBaseFragment detailsFragment = ProductDetailsNewFragment.Companion.newInstance
                        (partNumber, designer);
                BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                // The transaction tag is the first colour's part number when a colour exists,
                // otherwise the SKU part number found above.
                activity.newFragmentTransaction(detailsFragment,
                        productDetails != null && productDetails.getColours() != null && !productDetails
                                .getColours().isEmpty() ? productDetails.getColours().get(0).getPartNumber() : partNumber, true, true);

            } else if (adapter.getItemViewType(position) == 2) {
                clearOrderMessages();
            }
        }
    }

    /**
     * Long pressing a row with an item swaps in a secondary image and sends an analytics event.
     * The method returns true even when the row has no item.
     */
    private boolean onItemLongClick(View view, int position) {
        OrderItem orderItem = ((BagAdapter) bagRecyclerView.getAdapter()).getItem(position);
        if (orderItem != null) {
            ImageView imageView = view.findViewById(R.id.bag_item_image);
            loadSecondaryImage(view, imageView, orderItem.getProductDetails());
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Bag item - item long press");
        }
        return true;
    }

    /**
     * Needs at least two raw images on the first colour. getFinalImages then filters them for the
     * image view's width, and the swap happens only if more than one image survives.
     */
    private void loadSecondaryImage(View view, ImageView imageView, ProductDetails productItem) {
        if (productItem != null && !productItem.getColours().isEmpty() && !(productItem.getColours().get(0).getImages()
                .size() <= 1)) {
            List<Image> images = ImageUtils.getFinalImages(productItem.getColours().get
                    (0).getImages(), imageView.getWidth());
            // load any available Next image
            if (!images.isEmpty() && images.size() > 1) {
                ImageUtils.loadSecondaryImage(view,imageView, images);
            }
        }
    }

    /**
     * Skipped when the fragment is null or being removed, since the progress bar belongs to the
     * fragment.
     */
    private void showToolbarProgressBar() {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.showToolbarProgressBar();
        }
    }

    /**
     * Offline, only a toast is shown and no request is sent. Otherwise the removal starts, the
     * tapped row shows progress, and the result arrives in onBagItemRemoveReceived with action 1.
     */
    @Override
    public void onItemRemove(String partNumber, int position) {
        if (!isConnected()) {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        } else {
            BagTransactionNewFlow removeTransactionFlow = bagTransactionFlowFactory.create(partNumber,
                    1);
            subscriptions.add(removeTransactionFlow.subscribe(bagItemRemoveTransactionObserver, fragment));
            showToolbarProgressBar();
            if (bagRecyclerView.getAdapter() != null) {
                ((BagAdapter) bagRecyclerView.getAdapter()).showItemTransactionProgress(position);
            }
            AnalyticsUtils.getInstance().trackEvent(this, "Bag item - remove from bag selected", "partNumber",
                    partNumber);
        }
    }

    /**
     * There are three outcomes. Offline shows a toast. A signed-out user starts sign-in, and the
     * part number is kept for replay after login. A signed-in user starts the add whose success
     * continues in onBagItemMoveAddReceived.
     */
    @Override
    public void onItemMoveToWishList(String partNumber, int position) {
        if (!isConnected()) {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        } else if (!LegacyApiUtils.isUserAuthenticated()) {
            signIn();
            // Only the part number is stored; the position is recomputed in onBagReceived after
            // login.
            addItemToWishListPendingPartNumber = partNumber;
        } else {
            WishListTransactionNewFlow addToWishListTransactionFlow = wishListTransactionFlowFactory.create
                    (0, partNumber);
            subscriptions.add(addToWishListTransactionFlow.subscribe(bagItemMoveAddTransactionObserver, fragment));
            showToolbarProgressBar();
            if (bagRecyclerView.getAdapter() != null) {
                ((BagAdapter) bagRecyclerView.getAdapter()).showItemTransactionProgress(position);
            }
            AnalyticsUtils.getInstance().trackEvent(this, "Bag item - move to wish list selected", "partNumber",
                    partNumber);
        }
    }

    // action 1: item removed from bag, action 2: item moved from bag to wish list
    private void showSnackBar(int action) {
        switch (action) {
            case 1:
                L.d(L.LogType.SYNC, this, "Item removed from bag");
                ApplicationUtils.showSnackbar(fragment.getView(), R.string.bag_item_removed);
                break;
            case 2:
                L.d(L.LogType.SYNC, this, "Item moved from bag to wish list");
                // The snackbar's action button opens the wish list fragment and records an
                // analytics event.
                ApplicationUtils.showSnackbarWithAction(fragment.getView(), R.string.bag_item_moved_to_wish_list,
                        R.string.button_view, (view) -> {
                    BaseShoppingActivity
                            activity = (BaseShoppingActivity) fragment.getActivity();
                    activity.newFragmentTransaction(WishListNewFragment.newInstance(),
                            WishListNewFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                    AnalyticsUtils.getInstance().trackEvent(
                            activity.getCurrentFragment(), "Bag Drawer - view wish list snack button selected");
                });

                break;
            default:
                break;
        }
    }

    /**
     * The first emission only records a baseline. A later, different language refreshes the bag
     * and the toolbar before storing the new value.
     */
    private void onLanguageChanged(Language language) {
        if (currentLanguage == null) {
            currentLanguage = language;
        } else if (!currentLanguage.equals(language)) {
            refreshData();
            fragment.updateToolbar();
            currentLanguage = language;
        }
    }

    /**
     * Stores the latest country ISO code, which getReturnsPeriodMessage reads.
     */
    private void onCountryChanged(String countryIso) {
        if (currentCountry == null || !currentCountry.equals(countryIso)) {
            currentCountry = countryIso;
        }
    }

    /**
     * The first non-null user after null triggers a reload. Any other change, including to null or
     * a repeated null, clears the adapter's items and shows loading without fetching. For example,
     * null then U1 refreshes; U1 then U2 only clears.
     */
    private void onUserChanged(User user) {
        if (currentUser == null && user != null) {
            fragment.onLoading();
            refreshData();
            currentUser = user;
        } else if (currentUser == null || !currentUser.equals(user)) {
            ((BagAdapter) bagRecyclerView.getAdapter()).setItems(null);
            fragment.onLoading();
            currentUser = user;
        }
    }

    /**
     * Public api
     **/
    public void refreshData() {
        // Online, a new bag subscription is added next to the existing ones and the toolbar shows
        // progress. Offline, a loading error is shown only when the current bag price has a
        // last-synced time.
        if (isConnected()) {
            subscriptions.add(bagFlowFactory.create(false).subscribe(bagObserver, fragment));
            showToolbarProgressBar();
        } else if (currentBagPrice.getLastSynced() != null) {
            fragment.onLoadingError();
        }
    }

    /**
     * Does nothing until setupViews has stored the list.
     */
    public void scrollToTop() {
        if (bagRecyclerView != null) {
            bagRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Same as refreshData but requests the bag with order messages cleared; offline it also shows
     * a connection toast.
     */
    public void clearOrderMessages() {
        if (isConnected()) {
            subscriptions.add(bagFlowFactory.create(true).subscribe(bagObserver, fragment));
            showToolbarProgressBar();
        } else if (currentBagPrice.getLastSynced() != null) {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            fragment.onLoadingError();
        }
    }

    /**
     * Returns the last-synced time of the most recent bag price forwarded by onTotalPriceUpdate.
     */
    public Date getLastSynced() {
        return currentBagPrice.getLastSynced();
    }

    /**
     * The wish list is reloaded only when the host activity is a BaseShoppingActivity.
     */
    private void reloadWishList() {
        if (fragment.getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) fragment.getActivity()).reloadWishList();
        }
    }

    /**
     * Offline, only a toast is shown and no login UI is started.
     */
    public void signIn() {
        if (isConnected()) {
            new LoginNewReactiveUi(fragment, null, false, null).react();
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The flag is set before refreshData, so the bag emission that follows sees it and replays any
     * pending move.
     */
    public void onSuccess() {
        loginSuccessful = true;
        refreshData();
        reloadWishList();
    }

    /**
     * A failed login still refreshes the bag; the pending part number stays stored.
     */
    public void onError(ApiNewException exception) {
        refreshData();
    }

    /**
     * Clears every subscription held in subscriptions.
     */
    public void onDestroy() {
        subscriptions.clear();
    }

    /**
     * Injected holder of the presenter's dependencies that builds one presenter for each fragment
     * passed to create.
     */
    public static class Factory extends BasePresenter.Factory<BagDrawerNewFragment, BagDrawerNewPresenter> {
        private final LanguageNewAppSetting languageNewAppSetting;
        private final BagOrderMessagesFlow.Factory bagFlowFactory;
        private final BagTransactionNewFlow.Factory bagTransactionFlowFactory;
        private final BagPriceStateFlow bagPriceStateFlow;
        private final WishListTransactionNewFlow.Factory wishListTransactionFlowFactory;
        private final CountryChangedNewStateFlow countryChangedStateFlow;
        private final LanguageChangedStateFlow languageChangedStateFlow;
        private final UserChangedStateFlow userChangedStateFlow;
        private final SetPromotionFlow.Factory setPromotionFlow;
        private final DeletePromotionFlow.Factory deletePromotionFlow;
        private final CountryRepository.Factory countryRepositoryFactory;

        @Inject
        public Factory(ConnectivityStateFlow
                connectivityStateFlow, LanguageNewAppSetting languageNewAppSetting, BagOrderMessagesFlow.Factory bagFlowFactory, BagTransactionNewFlow.Factory bagTransactionFlowFactory, BagPriceStateFlow bagPriceStateFlow, WishListTransactionNewFlow.Factory wishListTransactionFlowFactory, LanguageChangedStateFlow languageChangedStateFlow, CountryChangedNewStateFlow countryChangedStateFlow, UserChangedStateFlow userChangedStateFlow, SetPromotionFlow.Factory setPromotionFlow, DeletePromotionFlow.Factory deletePromotionFlow, CountryRepository.Factory countryRepositoryFactory) {
            super(connectivityStateFlow);
            this.languageNewAppSetting = languageNewAppSetting;
            this.bagFlowFactory = bagFlowFactory;
            this.bagTransactionFlowFactory = bagTransactionFlowFactory;
            this.bagPriceStateFlow = bagPriceStateFlow;
            this.wishListTransactionFlowFactory = wishListTransactionFlowFactory;
            this.countryChangedStateFlow = countryChangedStateFlow;
            this.languageChangedStateFlow = languageChangedStateFlow;
            this.userChangedStateFlow = userChangedStateFlow;
            this.setPromotionFlow = setPromotionFlow;
            this.deletePromotionFlow = deletePromotionFlow;
            this.countryRepositoryFactory = countryRepositoryFactory;
        }

       /**
        * The argument order must follow the presenter constructor's parameter order.
        */
       @Override
       public BagDrawerNewPresenter create(BagDrawerNewFragment fragment) {
            return new BagDrawerNewPresenter(fragment, connectivityStateFlow,
                    languageNewAppSetting, bagFlowFactory, bagTransactionFlowFactory, bagPriceStateFlow, wishListTransactionFlowFactory,
                    languageChangedStateFlow, countryChangedStateFlow, userChangedStateFlow, setPromotionFlow, deletePromotionFlow, countryRepositoryFactory);
        }
    }

    /**
     * Each call builds a new SetPromotionFlow. The observer is wrapped in a UiSafeObserver bound
     * to the fragment and attached before the promotion is published. This flow is not added to
     * subscriptions, so loadData and onDestroy do not clear it.
     */
    @Override
    public void setPromotion(String promoCode) {
        ApplicationUtils.hideKeyboard(fragment.getView(), fragment.getActivity());
        setPromotionSafeObserver = new UiSafeObserver<>(setPromotionObserver, fragment);
        setPromotionFlow = setPromotionFlowFactory.create();
        setPromotionFlow.subscribe(() -> setPromotionSafeObserver);
        // The request carries the current naptchaToken, which is empty until setNaptchaToken has
        // been called.
        setPromotionFlow.publish(() -> new SetPromotionFlow.Promotion(promoCode, naptchaToken));
        showToolbarProgressBar();
        showAddPromoProgress(true);
    }

    /**
     * The result goes to onPromotionDeleted or onPromotionDeletedBagError.
     */
    @Override
    public void deletePromotion(String promoCode) {
        DeletePromotionFlow promotionFlow = deletePromotionFlow.create(promoCode);
        subscriptions.add(promotionFlow.subscribe(deletePromotionObserver, fragment));
        showToolbarProgressBar();
    }

    public void setNaptchaToken(String naptchaToken) {
        this.naptchaToken = naptchaToken;
    }

    /**
     * Republishes the last promotion request when one is held. If none is held, because of an
     * earlier success or no request at all, nothing happens.
     */
    public void resubmit() {
        if (isConnected()) {
            if (setPromotionFlow != null) {
                setPromotionFlow.republish();
            }
        } else {
            ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }
    /**
     * Does nothing until a country has been loaded. Email opens an ACTION_VIEW mailto URI; if no
     * activity handles it, the address is copied to the clipboard. Phone opens the dialer when
     * calls are possible, otherwise the number is copied. Either fallback shows a toast.
     */
    @Override
    public void customerCareClick(boolean isEmail) {
        if (country != null) {
            if (isEmail) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(fragment.getString(R.string.mailto_prefix) + customerCareEmail);
                intent.setData(data);
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e){
                    ClipboardManager clipboard = (ClipboardManager)
                            fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(fragment.getString(R.string.email_us), customerCareEmail);
                    clipboard.setPrimaryClip(clip);
                    ViewUtils.showToast(fragment.getActivity(), R.string.email_copied, Toast.LENGTH_SHORT);
                }
            } else {
                if (ApplicationUtils.canMakePhoneCalls()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(fragment.getString(R.string.tel_prefix) + customerCarePhone));
                    fragment.startActivity(intent);
                } else {
                    ClipboardManager clipboard = (ClipboardManager)
                            fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(fragment.getString(R.string.customer_care_number),
                            customerCarePhone);
                    clipboard.setPrimaryClip(clip);
                    ViewUtils.showToast(fragment.getActivity(), R.string.phone_number_copied, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Opens the help screen; the host activity must be a BaseActionBarActivity for the cast to
     * succeed.
     */
    @Override
    public void viewMoreClicked() {
        ViewFactory.openHelpFragment((BaseActionBarActivity) fragment.getActivity());
    }

    /**
     * The keyboard is hidden when a field loses focus; gaining focus does nothing.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ApplicationUtils.hideKeyboard(view, fragment.getActivity());
        }
    }

    /**
     * The null check lets error handling call this safely even before an adapter is attached.
     */
    public void showAddPromoProgress(boolean showProgress) {
        if (bagRecyclerView.getAdapter() != null) {
            ((BagAdapter) bagRecyclerView.getAdapter()).showAddPromoProgress(showProgress);
        }
    }

    /**
     * Built from the country ISO last stored by onCountryChanged, which is null until the first
     * emission.
     */
    @Override
    public String getReturnsPeriodMessage() {
        return StringUtils.getBagReturnsPeriodMessage(currentCountry);
    }
}
