/*
 * Presenter behind the product details fragment. It loads one product by part number, holds back
 * display behind a forced sign-in when required, and runs add-to-bag and add-to-wish-list
 * requests, reporting results through snackbars and analytics events. It also sets up the image
 * gallery with its snap helper and page indicators, the related-category tags, the recommendations
 * strip and the share intent. The loaded ProductDetails is shared state: it is set by onDataLoaded
 * and read by the bag, wish list, forced-login and related-category code. The currentImageIndex
 * value is shared between the gallery snap observer and gallery setup, and isSigningIn ties the
 * load result to the later onSuccess/onError callbacks. Approximate-price rates and customer care
 * contacts are pushed from country and currency LiveData observed in the constructor.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.categories.DetailsCategoryAdapter;
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter;
import com.dranelix.android.base.ui.adapter.product_recommendations.ProductRecommendationsAdapter;
import com.dranelix.android.base.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.android.apps.ui.view.GalleryPosition;
import com.dranelix.android.base.ui.view.GallerySnapHelper;
import com.dranelix.android.base.ui.view.SimpleSnapHelper;
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ApproxPriceUtils;
import com.dranelix.android.apps.utils.CategoryUtils;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Item;
import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.sdk.product.model.ProductSummary;
import com.obrario.wcs.user.model.User;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

import rx.Observer;

/**
 * Implements GalleryPosition so the GallerySnapHelper built in prepareRecyclerView, which receives
 * this presenter, can read the current image index through getCurrentPosition.
 */
public class ProductDetailsNewPresenter extends BasePresenter<ProductDetailsNewFragment> implements GalleryPosition {

    /**
     * Index of the first image. It is the starting gallery position, the value that skips the
     * restore scroll in prepareRecyclerView, and the indicator reset target when the colour
     * changes.
     */
    private static final int DEFAULT_IMAGE_INDEX = 0;

    private final ProductDetailsNewFlow.Factory productDetailsFlowFactory;
    private final UserChangedStateFlow userChangedStateFlow;
    private BagTransactionNewFlow.Factory bagTransactionFlowFactory;
    private WishListTransactionNewFlow.Factory wishListTransactionFlowFactory;
    /**
     * Replaced on every loadData call, together with productDetailsObserver.
     */
    private ProductDetailsNewFlow productDetailsFlow;
    private GetProductRecommendationsFlow.Factory productRecommendationsFactory;
    private Observer<ProductDetails> productDetailsObserver;
    /**
     * These observers are built once in the constructor and reused for every bag, wish list,
     * recommendation and user-change emission.
     */
    private Observer<BagTransaction> bagTransactionObserver;
    private Observer<String> wishListTransactionObserver;
    private Observer<List<ProductSummary>> productRecommendationsObserver;
    private Observer<User> userChangedObserver;

    /**
     * Latest product delivered by the details flow. It stays null until the first load and is only
     * set while the fragment is neither removing nor detached.
     */
    private ProductDetails productDetails;
    /**
     * Remembered so reloadOnReconnect can request the same product again.
     */
    private String partNumber;
    /**
     * Part number queued while the user signs in. onUserChanged consumes it and resets it to an
     * empty string rather than null, so the isEmpty check stops a second add.
     */
    private String addItemToWishListPending;

    /**
     * While true, onDataLoaded stores the details but neither shows them nor starts another
     * sign-in. onSuccess and onError clear it.
     */
    private boolean isSigningIn;
    private GallerySnapHelper gallerySnapHelper;
    /**
     * Kept across calls to prepareRecyclerView, so a rebuilt gallery restores both the indicator
     * selection and the scroll position.
     */
    private int currentImageIndex = DEFAULT_IMAGE_INDEX;
    private final AppSessionStore appSessionStore;
    private boolean isTablet;

    /**
     * Pair of the approximate-price currency ISO taken from the setting and the rate looked up for
     * the country's currency. The constructor's observers post into it.
     */
    private MutableLiveData<Pair<String, Float>> approxPriceRate = new MutableLiveData<>();

    private final LanguageNewAppSetting languageNewAppSetting;
    private final CountryNewAppSetting countryNewAppSetting;
    private final EnvironmentAppSetting environmentAppSetting;

    /**
     * Only Factory.create calls this. Observers are wired here, the user-change subscription
     * starts immediately, and country and currency LiveData are observed with the fragment as
     * lifecycle owner, so those callbacks stop when the fragment's lifecycle ends.
     */
    private ProductDetailsNewPresenter(ProductDetailsNewFragment fragment,
                                       Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                       ConnectivityStateFlow connectivityStateFlow,
                                       UserChangedStateFlow userChangedStateFlow,
                                       ProductDetailsNewFlow.Factory productDetailsPresenterFactory,
                                       BagTransactionNewFlow.Factory bagTransactionFactory,
                                       WishListTransactionNewFlow.Factory wishListTransactionFactory,
                                       GetProductRecommendationsFlow.Factory productRecommendationsFactory,
                                       CurrencyRatesRepository currencyRatesRepository,
                                       ApproxPriceAppSetting approxPriceAppSetting,
                                       AppSessionStore appSessionStore,
                                       CountryRepository.Factory countryRepositoryFactory,
                                       LanguageNewAppSetting languageNewAppSetting,
                                       CountryNewAppSetting countryNewAppSetting,
                                       EnvironmentAppSetting environmentAppSetting,
                                       @Named("isTablet") boolean isTablet) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.userChangedStateFlow = userChangedStateFlow;
        this.productDetailsFlowFactory = productDetailsPresenterFactory;
        this.bagTransactionFlowFactory = bagTransactionFactory;
        this.wishListTransactionFlowFactory = wishListTransactionFactory;
        this.productRecommendationsFactory = productRecommendationsFactory;
        this.appSessionStore = appSessionStore;
        this.isTablet = isTablet;

        this.languageNewAppSetting = languageNewAppSetting;
        this.countryNewAppSetting = countryNewAppSetting;
        this.environmentAppSetting = environmentAppSetting;

        // Each observer routes success and error to the matching private handlers below.
        this.bagTransactionObserver = RxUtils.getObserver(this::onProductAddedToBag, this::onAddToBagError);
        this.wishListTransactionObserver = RxUtils.getObserver(this::onProductAddedToWishList, this::onProductAddedToWishListError);
        this.productRecommendationsObserver = RxUtils.getObserver(this::onProductRecommendationsReceived, this::onProductRecommendationsError);
        this.userChangedObserver = RxUtils.getObserver(this::onUserChanged);

        // Adding the subscription to the inherited subscriptions collection lets the base
        // presenter manage it alongside its other subscriptions.
        subscriptions.add(userChangedStateFlow.subscribe(userChangedObserver, this.fragment));

        // Runs for every country emission and may receive a null country. In that case the approx
        // price branch posts nothing and customer care data is not set.
        countryRepositoryFactory.create().getPojoLiveData().observe(fragment, country -> {
            //Do approx price calculation
            if (ApplicationUtils.enableApproxPrice() && approxPriceAppSetting.get() != null) {
                // Requests fresh rates before observing, so the observer below receives the
                // reloaded list when it arrives.
                currencyRatesRepository.loadData();
                currencyRatesRepository.getPojoLiveData().observe(fragment, currencyRates -> {
                    // apply approx price conversion if needed
                    if (currencyRates != null && !currencyRates.isEmpty() &&
                            country != null && approxPriceAppSetting.get() != null &&
                            !approxPriceAppSetting.get().getIso().equalsIgnoreCase(country.getCurrencyIso())) {
                        // Only reached when the rates are non-empty and the setting's ISO differs
                        // case-insensitively from the country's currency. For example, a setting
                        // of "USD" with country currency "EUR" posts ("USD", rate for EUR), while
                        // "usd" against "USD" posts nothing.
                        Float rate = ApproxPriceUtils.INSTANCE.getRateForCurrency(currencyRates, country.getCurrencyIso());
                        // post rate and currency for which approx price should be displayed
                        approxPriceRate.postValue(new Pair<>(approxPriceAppSetting.get().getIso(), rate));
                    }
                });
            }
            // set up customer care phone/email
            if (country != null) {
                // A null phone or email is replaced with an empty string, so setCustomerCareData
                // always receives non-null values.
                String phone = country.getCustomerCarePhone() != null ? country.getCustomerCarePhone() : "";
                String email = country.getCustomerCareEmail() != null ? country.getCustomerCareEmail() : "";
                fragment.setCustomerCareData(email, phone);
            }
        });
    }

    /**
     * Exposed as read-only LiveData; only the constructor's observer posts into the backing field.
     */
    public LiveData<Pair<String, Float>> getApproxPriceRate() {
        return approxPriceRate;
    }

    /**
     * A null transaction, a null bag or an order quantity of zero all count as failure and show
     * the fail message. Only the success branch records the cart analytics event. Progress is
     * hidden in both branches before the snackbar appears.
     */
    private void onProductAddedToBag(BagTransaction bagTransaction) {
        Bag pojo = bagTransaction != null ? bagTransaction.getBag() : null;

        String message;
        if (pojo == null || pojo.getOrderQuantity() == 0) {
            L.d(this, "Bag returned empty after addToBag");

            message = fragment.getString(R.string.added_to_bag_fail);
        } else {
            message = fragment.getString(R.string.added_to_bag);

            AnalyticsUtilsNew.trackEvent(fragment.getContext(), "Adding_an_item_to_cart", "pdp", "add to cart", "button");
        }

        fragment.showAddToBagProgress(false);
        fragment.showSnackbar(message);
    }

    /**
     * Only ApiNewException errors show their message, through a snackbar on the fragment's root
     * view. Any other error just hides the progress indicator.
     */
    private void onAddToBagError(Throwable throwable) {
        if ((throwable instanceof ApiNewException)) {
            ApiNewException apiNewException = (ApiNewException) throwable;
            ApplicationUtils.showSnackbar(fragment.getRootView(), apiNewException.getMessage());
        }

        fragment.showAddToBagProgress(false);
    }

    /**
     * Also called from the error handler when the item already exists, so the existing wish list
     * item id is tracked and the user sees the normal added message. For the category argument,
     * the fragment's subcategory for the product wins, then the designer name, then an empty
     * string when no details are loaded. The price is amount divided by divisor, e.g. 12500 / 100
     * gives 125, or 0 when the fragment has no current price.
     */
    private void onProductAddedToWishList(String whishListItemId) {
        String message = fragment.getString(R.string.added_to_wish_list);
        fragment.showAddToWishListProgress(false);
        fragment.showSnackbar(message, true);

        FacebookUtils.getInstance().trackFacebookAddedToWishListEvent(
                whishListItemId,
                productDetails != null && ((ProductDetailsNewFragment) fragment).getSubCategory(productDetails.getCategories()) != null ? ((ProductDetailsNewFragment) fragment).getSubCategory(productDetails.getCategories()) : productDetails != null ? productDetails.getDesignerName() : "",
                fragment != null && fragment.getCurrentPrice() != null ? fragment.getCurrentPrice().getCurrency() : "",
                fragment != null && fragment.getCurrentPrice() != null ? fragment.getCurrentPrice().getAmount() / fragment.getCurrentPrice().getDivisor() : 0,
                productDetails != null ? productDetails.getName() : "");

        AnalyticsUtilsNew.trackEvent(fragment.getContext(), "Add_to_wishlist", "pdp", "add to wishlist", "ok");
    }

    /**
     * Each path ends with progress hidden: the limit and default cases hide it directly, and the
     * duplicate case hides it through onProductAddedToWishList.
     */
    private void onProductAddedToWishListError(Throwable throwable) {
        if ((throwable instanceof ApiNewException)) {
            ApiNewException apiNewException = (ApiNewException) throwable;
            switch (apiNewException.getErrorType()) {
                // wish list limit reached
                case 8:
                    fragment.showAddToWishListProgress(false);
                    fragment.showSnackbar(fragment.getString(R.string.wish_list_max_items_reached_error));
                    break;
                // item already in the wish list
                case 7:
                    // The id of the existing entry is read from the exception's extra parameters
                    // under this key and passed on as if the add had succeeded.
                    String existingWhishListItemId = (String) apiNewException.getExtraParameters().get("EXTRA_PARAMETER_WISH_LIST_ITEM_ID");
                    onProductAddedToWishList(existingWhishListItemId);
                    break;
                default:
                    fragment.showAddToWishListProgress(false);
                    fragment.showSnackbar(fragment.getString(R.string.wish_list_generic_error));
                    break;
            }
        } else {
            // Errors that are not ApiNewException are logged and shown as the generic error.
            L.e(this, throwable, "Item not added to wish list");
            fragment.showAddToWishListProgress(false);
            fragment.showSnackbar(fragment.getString(R.string.wish_list_generic_error));
        }
    }

    /**
     * Without connectivity it only shows a toast and returns, so no request is made and no
     * progress is shown. Otherwise it subscribes the shared bag observer to a new transaction
     * flow, shows progress, and logs the add to Answers and Facebook. It dereferences
     * productDetails, so a product must already have loaded.
     */
    public void addItemToBag(String partNumber) {
        if (!isConnected()) {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            return;
        }

        bagTransactionFlowFactory.create(partNumber,
                0).subscribe(bagTransactionObserver, fragment);
        fragment.showAddToBagProgress(true);

        AddToCartEvent addToCartEvent = new AddToCartEvent()
                .putItemId(partNumber)
                .putCustomAttribute("Origin", "Product page");

        // Currency.getInstance throws IllegalArgumentException for a code that isn't a valid ISO
        // 4217 currency.
        if (productDetails.getPrice() != null) {
            addToCartEvent = addToCartEvent
                    .putItemPrice(BigDecimal.valueOf(productDetails.getPrice().getAmount()))
                    .putCurrency(Currency.getInstance(productDetails.getPrice().getCurrency()));
        }

        Answers.getInstance().logAddToCart(addToCartEvent);

        // Category and price follow the same fallbacks as the wish list event: subcategory, then
        // designer name, and amount divided by divisor.
        FacebookUtils.getInstance().trackFacebookAddedToCartEvent(
                partNumber,
                productDetails != null && ((ProductDetailsNewFragment) fragment).getSubCategory(productDetails.getCategories()) != null ? ((ProductDetailsNewFragment) fragment).getSubCategory(productDetails.getCategories()) : productDetails.getDesignerName(),
                fragment != null && fragment.getCurrentPrice() != null ? fragment.getCurrentPrice().getCurrency() : "",
                fragment != null && fragment.getCurrentPrice() != null ? fragment.getCurrentPrice().getAmount() / fragment.getCurrentPrice().getDivisor() : 0,
                productDetails != null ? productDetails.getName() : "");
    }

    /**
     * Unlike addItemToBag there is no connectivity check here. The result arrives at
     * wishListTransactionObserver, whose handlers hide the progress shown below.
     */
    public void addItemToWishList(String partNumber) {
        wishListTransactionFlowFactory.create(0, partNumber).subscribe(wishListTransactionObserver,
                fragment);
        fragment.showAddToWishListProgress(true);
    }

    /**
     * Any user emission, not only a sign-in, replays the queued wish list add once.
     */
    private void onUserChanged(User user) {
        if (addItemToWishListPending != null && !addItemToWishListPending.isEmpty()) {
            this.addItemToWishList(addItemToWishListPending);
            addItemToWishListPending = "";
        }
    }

    /**
     * Builds a new observer and flow for each call and subscribes with the fragment. onLoading is
     * called after subscribing, so the fragment enters its loading state for this request.
     */
    public void loadData(String partNumber) {
        this.partNumber = partNumber;
        productDetailsObserver = RxUtils.getObserver(this::onDataLoaded,
                this::onDataLoadFailed);
        productDetailsFlow = productDetailsFlowFactory.create(partNumber);
        productDetailsFlow.subscribe(productDetailsObserver, fragment);
        fragment.onLoading();
    }

    /**
     * Set from outside while a sign-in is in progress, so a product that arrives meanwhile is
     * stored but not shown.
     */
    public void setSigningIn(boolean signingIn) {
        isSigningIn = signingIn;
    }

    public boolean isSigningIn() {
        return isSigningIn;
    }

    /**
     * False until details load; afterwards it reflects the loaded product's force-login flag.
     */
    public boolean isForceLogin() {
        return productDetails != null && productDetails.isForceLogIn();
    }

    /**
     * Results that arrive while the fragment is removing or detached are dropped entirely. A
     * forced-login product with no authenticated session sets isSigningIn, passes operation 2 to
     * the fragment and opens the login UI, and its details wait for onSuccess. Every other product
     * is shown at once.
     */
    private void onDataLoaded(ProductDetails productDetails) {
        if (!fragment.isRemoving() && !fragment.isDetached()) {
            this.productDetails = productDetails;
            if (!isSigningIn) {
                if (productDetails != null && productDetails.isForceLogIn() && !appSessionStore.isUserAuthenticated()) {
                    isSigningIn = true;
                    fragment.setSignInOperation(2);
                    ViewFactory.LoginReactiveUi.react(fragment, null);
                } else {
                    handleOpenDetails();
                }
            }
        }
    }

    /**
     * Does nothing when no product has loaded; inside the null check onLoaded always receives
     * true.
     */
    private void handleOpenDetails() {
        if (productDetails != null) {
            fragment.onLoaded(productDetails != null);
            fragment.setDetailsData(productDetails);
        }
    }

    /**
     * The throwable is not inspected; every failure leads to the same loading-error state.
     */
    private void onDataLoadFailed(Throwable throwable) {
        fragment.onLoadingError();
    }

    /**
     * Only forced-login products are shown here, because onDataLoaded held those back while the
     * user signed in.
     */
    public void onSuccess() {
        isSigningIn = false;

        if (isForceLogin()) {
            handleOpenDetails();
        }
    }

    /**
     * Only clears the flag, so a product held back for forced login stays unshown.
     */
    public void onError(ApiNewException apiNewException) {
        isSigningIn = false;
    }

    /**
     * Runs the base reconnect handling first, then reloads the last part number requested.
     */
    @Override
    public void reloadOnReconnect() {
        super.reloadOnReconnect();
        loadData(partNumber);
    }

    /**
     * Opens the same login UI used by forced login, or shows the connection toast when offline.
     */
    public void signIn() {
        if (isConnected()) {
            ViewFactory.LoginReactiveUi.react(fragment, null);
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Makes the gallery a horizontal list showing the first colour's images and attaches a
     * GallerySnapHelper. Snap positions then drive the indicator list and currentImageIndex. A
     * non-default currentImageIndex from an earlier setup is restored by scrolling the gallery to
     * it.
     */
    public void prepareRecyclerView(RecyclerView productGalleryRecyclerView, ProductDetails productDetails, RecyclerView recyclerView) {
        productGalleryRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));

        setGalleryAdapter(productGalleryRecyclerView, productDetails);

        gallerySnapHelper = new GallerySnapHelper(this, productGalleryRecyclerView);
        // RecyclerView's attachToRecyclerView on a SnapHelper throws IllegalStateException if an
        // OnFlingListener is already set, so a listener from an earlier call is cleared first.
        productGalleryRecyclerView.setOnFlingListener(null);
        gallerySnapHelper.attachToRecyclerView(productGalleryRecyclerView);

        // Casts the indicator adapter, which is set a few lines below, and records each snapped
        // position as the current image index.
        Observer<Integer> positionObserver = RxUtils.getObserver(integer -> {
            ((ProductGalleryIndicatorAdapter) recyclerView.getAdapter()).setSelectedIndicator(integer);
            currentImageIndex = integer;
        });

        gallerySnapHelper.subscribe(positionObserver);

        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The indicator count is the gallery's item count, or 0 when no gallery adapter was set,
        // which happens when the product has no colours.
        recyclerView.setAdapter(new ProductGalleryIndicatorAdapter(productGalleryRecyclerView.getAdapter() != null ? productGalleryRecyclerView.getAdapter().getItemCount() : 0, currentImageIndex));

        if (currentImageIndex != DEFAULT_IMAGE_INDEX) {
            productGalleryRecyclerView.scrollToPosition(currentImageIndex);
        }
    }

    /**
     * When the gallery's measured height exceeds the screen width or height, that measured height
     * is written into its layout params before the adapter is swapped. The gallery is then rebuilt
     * for the given colour. The indicator is reset to the first image only on request, and
     * currentImageIndex is left unchanged.
     */
    public void updateGallery(RecyclerView productGalleryRecyclerView, RecyclerView galleryIndicators, ProductDetails productDetails, String colour, boolean updateIndicatorsPosition) {
        if (productGalleryRecyclerView != null && (productGalleryRecyclerView.getHeight() > ViewUtils.getScreenWidth() || productGalleryRecyclerView.getHeight() > ViewUtils.getScreenHeight())) {
            productGalleryRecyclerView.getLayoutParams().height = productGalleryRecyclerView.getHeight();
        }

        setGalleryAdapter(productGalleryRecyclerView, productDetails, colour);

        if (updateIndicatorsPosition) {
            ((ProductGalleryIndicatorAdapter) galleryIndicators.getAdapter()).setSelectedIndicator(DEFAULT_IMAGE_INDEX);
        }
    }

    /**
     * Safe to call before prepareRecyclerView, because the snap helper is only created there.
     */
    public void clear() {
        if (gallerySnapHelper != null) {
            gallerySnapHelper.unSubscribe();
        }
    }

    /**
     * Uses the first colour's identifier. When the product has no colours, no adapter is set.
     */
    private void setGalleryAdapter(RecyclerView recycler, ProductDetails productDetails) {
        if (!productDetails.getColours().isEmpty()) {
            FilteredProductDetails pojo = new FilteredProductDetails(productDetails, productDetails.getColours().get(0).getIdentifier());
            setGalleryAdapter(recycler, pojo);
        }
    }

    private void setGalleryAdapter(RecyclerView recycler,
                                   ProductDetails productDetails, String colour) {

        FilteredProductDetails filteredProductDetails = new FilteredProductDetails(productDetails,
                colour);
        setGalleryAdapter(recycler, filteredProductDetails);

    }

    /**
     * Adapter item height comes from the recycler's current height, and ImageUtils selects the
     * images for its current width, so both depend on the recycler having been measured. A tap
     * opens the full-screen gallery at the tapped position for these filtered details.
     */
    private void setGalleryAdapter(RecyclerView recycler,
                                   FilteredProductDetails productDetails) {
        GalleryItemAdapter adapter = new GalleryItemAdapter<Image>(false, recycler.getHeight());
        List<Image> data = ImageUtils.getFinalImages(productDetails.getImages(),
                recycler.getWidth());

        adapter.setValues(data);
        recycler.setAdapter(adapter);

        RecyclerItemClick.add(recycler).setOnItemClickListener((view, position, v) -> onGalleryItemClick(position, new WeakReference<>(productDetails)));
    }

    /**
     * Starts the full-screen gallery for a result, with the tapped position and the filtered
     * details held by the weak reference.
     */
    private void onGalleryItemClick(int position, WeakReference<FilteredProductDetails> mPojo) {
        FullScreenNewGalleryActivity.startNewInstanceForResult(fragment, true, position, mPojo.get());
    }

    /**
     * Overrides the remembered index, so the next prepareRecyclerView scrolls there and selects
     * that indicator.
     */
    public void setCurrentGalleryImagePosition(int position) {
        this.currentImageIndex = position;
    }

    /**
     * Read by GallerySnapHelper through the GalleryPosition interface.
     */
    @Override
    public int getCurrentPosition() {
        return currentImageIndex;
    }


    public boolean isTablet() {
        return isTablet;
    }

    /**
     * Queues an add that onUserChanged performs on the next user emission.
     */
    public void setAddItemToWishListPending(String partNumber) {
        this.addItemToWishListPending = partNumber;
    }

    /**
     * Reads the loaded productDetails field. With at least one related category it fills a
     * horizontal tag list whose taps go to the fragment's onCategoryClick. The tag list and its
     * top border are always shown or hidden together.
     */
    public void prepareRelatedCategories(RecyclerView tagsRecyclerView, View tagsHeaderBorderTop) {
        List<Category> relatedCategories = CategoryUtils.filterRelatedCategories(productDetails);
        if (!relatedCategories.isEmpty()) {
            DetailsCategoryAdapter tagsAdapter = new DetailsCategoryAdapter(relatedCategories);
            tagsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            TagItemSpacingDecoration tagItemSpacingDecoration = new TagItemSpacingDecoration(fragment.getContext());
            tagsRecyclerView.addItemDecoration(tagItemSpacingDecoration);

            tagsRecyclerView.setAdapter(tagsAdapter);
            RecyclerItemClick.add(tagsRecyclerView)
                    .setOnItemClickListener((parent, position, v) -> ((ProductDetailsNewFragment) fragment)
                            .onCategoryClick(tagsAdapter.getItemAt(position)));

            tagsRecyclerView.setVisibility(View.VISIBLE);
            tagsHeaderBorderTop.setVisibility(View.VISIBLE);
        } else {
            tagsRecyclerView.setVisibility(View.GONE);
            tagsHeaderBorderTop.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the wrapper when the list is empty or the recycler is null. Otherwise it shows a
     * horizontal list with a SimpleSnapHelper, and taps open the tapped product.
     */
    public void prepareProductRecommendations(View productRecommendationWrapper, RecyclerView productRecommendationsRecycler, List<ProductSummary> receivedData) {
        if (!receivedData.isEmpty() && productRecommendationsRecycler != null) {
            RecyclerView.LayoutManager recyclerViewlayoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
            productRecommendationsRecycler.setLayoutManager(recyclerViewlayoutManager);
            ProductRecommendationsAdapter productRecommendationsAdapter = new ProductRecommendationsAdapter(receivedData, this::onProductRecommendationClick);

            productRecommendationsRecycler.setAdapter(productRecommendationsAdapter);

            SimpleSnapHelper snapHelper = new SimpleSnapHelper();
            snapHelper.attachToRecyclerView(productRecommendationsRecycler);

            productRecommendationWrapper.setVisibility(View.VISIBLE);
        } else {
            productRecommendationWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * The user id is sent only for an authenticated session; otherwise it is null.
     */
    public void getProductRecommendations(String widgetCode, String partNumber) {
        String userId = appSessionStore.isUserAuthenticated() ? appSessionStore.getUserId() : null;
        productRecommendationsFactory.create(widgetCode, partNumber, userId).subscribe(productRecommendationsObserver, fragment);
    }

    /**
     * An empty list is reported to the fragment the same way as a failed request.
     */
    private void onProductRecommendationsReceived(List<ProductSummary> receivedData) {
        if (receivedData.size() > 0) {
            ((ProductDetailsNewFragment) fragment).onRecommendationsReceived(receivedData);
        } else {
            fragment.onRecommendationsError();
        }
    }

    private void onProductRecommendationsError(Throwable throwable) {
        fragment.onRecommendationsError();
    }

    /**
     * Opens a new details fragment for the tapped summary, using its part number as the
     * transaction tag. It returns null as the value of the Kotlin Unit callback type the adapter
     * expects.
     */
    private Unit onProductRecommendationClick(ProductSummary ProductSummary) {
        if (ProductSummary != null) {
            String partNumber = ProductSummary.getPartNumber();
            ProductDetailsNewFragment productDetailsFragment = ProductDetailsNewFragment.newInstance(partNumber,
                    ProductSummary.getDesignerName());
            ((BaseShoppingActivity) fragment.getContext())
                    .newFragmentTransaction(productDetailsFragment, partNumber, true, true);
        }
        return null;
    }

    /**
     * With designer D, name N, price P and URL U, the text is "D\n\nN\nP\nU" and the subject is N.
     * Without a name, the N line is dropped and the subject comes from a string resource built
     * from D and the app name. The first image is loaded at 512 by 512, and the share starts
     * whether or not that load succeeds.
     */
    public void sharePartNumber(String designerName, String name, String formattedPrice, List<Image> images, String partNumber) {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) fragment.getActivity();

        AnalyticsUtils.getInstance().trackEvent(
                baseShoppingActivity.getCurrentFragment(),
                "Product page - share button selected",
                "PART_NUMBER", partNumber);
        final ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder
                .from(baseShoppingActivity)
                .setType("text/plain");

        String shareText;
        if (name != null && !name.isEmpty()) {
            shareText = designerName + "\n\n" +
                    name + "\n" + formattedPrice + "\n" +
                    UrlUtils.generatePartNumberUrl(partNumber, countryNewAppSetting.get(), environmentAppSetting.get());
            intentBuilder.setText(shareText);
            intentBuilder.setSubject(name);
        } else {
            shareText = designerName + "\n\n" + formattedPrice + "\n" +
                    UrlUtils.generatePartNumberUrl(partNumber, countryNewAppSetting.get(), environmentAppSetting.get());
            intentBuilder.setText(shareText);
            intentBuilder.setSubject(fragment.getString(R.string.product_details_share_subject, designerName, fragment.getString(R.string.app_name)));
        }

        // Only the first image is used, after ImageUtils.cleanImageUrl processes its URL.
        String imageUrl = images.isEmpty() ? "" : images.get(0).getUrl();
        imageUrl = ImageUtils.cleanImageUrl(imageUrl);
        Glide.with(fragment)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>(512, 512) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        launchSharePartNumberActivity(intentBuilder, bitmap, partNumber);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        launchSharePartNumberActivity(intentBuilder, null, partNumber);
                    }
                });
    }

    /**
     * Attaches the bitmap as a stream through a local share URI when it loaded, then builds a
     * chooser. The share is started only if some activity can resolve the chooser intent;
     * otherwise an error event is tracked instead. logShare is recorded in both cases.
     */
    private void launchSharePartNumberActivity(ShareCompat.IntentBuilder intentBuilder, Bitmap bitmap, String partNumber) {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) fragment.getActivity();
        if (bitmap != null) {
            intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(bitmap, fragment.getContext()));
        }
        Intent intent = intentBuilder.createChooserIntent();

        if (intent.resolveActivity(baseShoppingActivity.getPackageManager()) != null) {

            Item eventData = new Item();
            eventData.productInfo.productID = partNumber;
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "social share start", "social", "product page", "social", eventData);
            fragment.startActivity(intent);
        } else {
            Item eventData = new Item();
            eventData.productInfo.productID = partNumber;
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "error - share product", "error", "product page", "user experienced error", eventData);
        }

        Answers.getInstance().logShare(new ShareEvent());
    }

    /**
     * Injected holder of the presenter's dependencies. It builds one presenter per fragment
     * through create, which is the only caller of the private constructor.
     */
    public static class Factory extends BasePresenter.Factory<ProductDetailsNewFragment, ProductDetailsNewPresenter> {

        private final UserChangedStateFlow userChangedStateFlow;
        private final ProductDetailsNewFlow.Factory productDetailsFlowFactory;
        private final BagTransactionNewFlow.Factory bagTransactionFactory;
        private final WishListTransactionNewFlow.Factory wishListTransactionFactory;
        private final GetProductRecommendationsFlow.Factory productRecommendationsFactory;
        private final CurrencyRatesRepository currencyRatesRepository;
        private final ApproxPriceAppSetting approxPriceAppSetting;
        private final AppSessionStore sessionStore;
        private final CountryRepository.Factory countryRepositoryFactory;
        private final LanguageNewAppSetting languageNewAppSetting;
        private final CountryNewAppSetting countryNewAppSetting;
        private final EnvironmentAppSetting environmentAppSetting;
        private final boolean isTablet;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       UserChangedStateFlow userChangedStateFlow,
                       ProductDetailsNewFlow.Factory productDetailsFlowFactory,
                       BagTransactionNewFlow.Factory bagTransactionFactory,
                       WishListTransactionNewFlow.Factory wishListTransactionFactory,
                       GetProductRecommendationsFlow.Factory productRecommendationsFactory,
                       CurrencyRatesRepository currencyRatesRepository,
                       ApproxPriceAppSetting approxPriceAppSetting,
                       AppSessionStore sessionStore,
                       CountryRepository.Factory countryRepositoryFactory,
                       LanguageNewAppSetting languageNewAppSetting,
                       CountryNewAppSetting countryNewAppSetting,
                       EnvironmentAppSetting environmentAppSetting,
                       @Named("isTablet") boolean isTablet) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.userChangedStateFlow = userChangedStateFlow;
            this.productDetailsFlowFactory = productDetailsFlowFactory;
            this.bagTransactionFactory = bagTransactionFactory;
            this.wishListTransactionFactory = wishListTransactionFactory;
            this.productRecommendationsFactory = productRecommendationsFactory;
            this.currencyRatesRepository = currencyRatesRepository;
            this.approxPriceAppSetting = approxPriceAppSetting;
            this.sessionStore = sessionStore;
            this.countryRepositoryFactory = countryRepositoryFactory;
            this.languageNewAppSetting = languageNewAppSetting;
            this.countryNewAppSetting = countryNewAppSetting;
            this.environmentAppSetting = environmentAppSetting;
            this.isTablet = isTablet;
        }

        /**
         * Passes the fragment and every stored dependency, in constructor order, to a new
         * presenter.
         */
        @Override
        public ProductDetailsNewPresenter create(ProductDetailsNewFragment fragment) {
            return new ProductDetailsNewPresenter(fragment,
                    uncaughtExceptionHandler,
                    connectivityStateFlow,
                    userChangedStateFlow,
                    productDetailsFlowFactory,
                    bagTransactionFactory,
                    wishListTransactionFactory,
                    productRecommendationsFactory,
                    currencyRatesRepository,
                    approxPriceAppSetting,
                    sessionStore,
                    countryRepositoryFactory,
                    languageNewAppSetting,
                    countryNewAppSetting,
                    environmentAppSetting,
                    isTablet);
        }
    }
}
