/*
 * Drives a legacy product details screen. It loads a product through a details flow, converts the
 * result into display data and pushes it into the fragment, then starts the fit-assistant lookup
 * and, once requested, two recommendation lists. For a product sold as a set, the first result
 * triggers a second load for the other part. The two passes share soldAsASet, setFirstPartData and
 * detailsData, which later feed the combined price, the set share and the two-item bag add.
 * Fragment actions (bag, wish list, share, gallery, size picks) become transactions, share intents
 * and analytics events that read this loaded state. loadData must run before most other calls,
 * because they read the identifier it stores.
 */
package com.dranelix.android.base.ui.presenter.product_details.legacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.models.AccountPersonalShopper;
import com.obrario.wcs.user.model.PersonalShopperDetails;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyImage;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyVideo;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.VideoGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.product.legacy.ProductGalleryItemOldConverter;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.model.converter.legacy.DetailsDataOldConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.base.ui.model.pojo.Tag;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.Item;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.pojo.product.BrandDesigner;
import com.dranelix.api.client.lad.pojo.product.Category;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Sku;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.android.base.utils.ConfigurationUtils;
import com.obrario.configuration.pojo.Message;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.obrario.fitanalytics.internal.FitAnalyticsCallbackWrapperImpl;
import com.obrario.fitanalytics.sdk.FitAnalyticsCallbackWrapper;
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser;
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory;
import com.obrario.fitanalytics.sdk.model.ShopInfo;
import com.obrario.fitanalytics.sdk.model.SizeRecommendation;
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult;
import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;

/**
 * Presenter bound to one ProductDetailsOldFragment and built by the Factory at the bottom. Account
 * and country are read once when it is constructed. onAccountChanged later replaces the account;
 * the country is never re-read.
 */
public class ProductDetailsOldPresenter extends BasePresenter<ProductDetailsOldFragment> {
    /**
     * Gallery positions here are 1-based. prepareGalleryFragment maps zero or negative indexes to
     * this value, and onGalleryItemClick subtracts one before opening the full-screen gallery.
     */
    private static final int DEFAULT_IMAGE_INDEX = 1;
    private final BagTransactionOldFlow.Factory bagTransactionFactory;
    private final WishListTransactionOldFlow.Factory wishListTransactionFactory;
    private final ProductDetailsOldFlow.Factory detailsFlowFactory;
    private RecommendationsModuleView productDetailsRecommendationsFirst;
    private RecommendationsModuleView productDetailsRecommendationsSecond;
    private View productDetailsRecommendationsLoading;
    /**
     * Most recent details emission. For a set, this holds the second part to arrive once both
     * passes have run. It is null before the first load and again after onDestroy.
     */
    private DetailsData detailsData;
    /**
     * Details of whichever set part arrived first. Assigned only on the first pass, while
     * soldAsASet is still null. Read for the combined price, the set share text and the two-part
     * bag add.
     */
    private DetailsData setFirstPartData;
    /**
     * Stored by loadData. Its first pid is the product id used almost everywhere. Once a set
     * loads, onDataLoaded overwrites both pids with the set's own ordering.
     */
    private ItemIdentifier itemIdentifier;
    private ProductDetailsOldFlow detailsFlow;
    /**
     * One observer serves every details subscription: the initial one, the set's second part and
     * reconnection retries. All of them therefore come back through onDataLoaded or
     * onDataLoadError.
     */
    private Observer<ProductDetailsOld> detailsObserver;
    /**
     * Holds only the subscription made in loadData, which onPause cancels.
     */
    private Subscription detailsSubscription;

    private ImageUrlFactory imageUrlFactory;
    private Brand brand;

    /**
     * The analytics fields below are captured during the one-time setup in onDataLoaded. The page
     * name and subcategory getters read them. They are not reset between loads.
     */
    private String analyticsDesignerName;
    private String analyticsProdDesc;
    private String analyticsProdClassification;
    private String analyticsProdType;
    private int analyticsPID;
    private boolean analyticsSoldOut;

    private GalleryFragment galleryFragment;
    /**
     * 1-based gallery page, kept in step by page-change callbacks and setGalleryPageIndex. Passed
     * to a new gallery fragment as its start page.
     */
    private int currentImageIndex = DEFAULT_IMAGE_INDEX;
    private Observer<Product> transactionBagObserver;
    private Observer<Product> transactionWishListObserver;
    private ProductGalleryItemOldConverter converter;
    /**
     * Product ids of the set's parts in the set's own order. Null when the product is not a set,
     * and again after clearState. In onDataLoaded, null marks the first pass of a set.
     */
    private List<Integer> soldAsASet;
    private Observer<Account> accountChangedObserver;
    private Account account;
    private Country country;
    /**
     * Set by onDataLoadError and cleared when data arrives or loadData starts. While true, a
     * reconnection resubscribes the details flow.
     */
    private boolean dataLoadFailed;

    private AccountChangedStateFlow accountChangedStateFlow;

    private FilterableUiFlowFactory filterableUiFlowFactory;
    /**
     * Set only when recommendations were requested offline. Once set, every later reconnection
     * shows the spinner and requests recommendations again.
     */
    private boolean recommendationsFailed;
    private LanguageOldAppSetting languageOldAppSetting;
    /**
     * Guards the one-time setup in onDataLoaded: details, share image, redirect message, analytics
     * fields, tags, spinner and fit lookup. clearState and onResume reset it, which lets the setup
     * run again.
     */
    private boolean firstItemData;
    private boolean isTablet;
    private SessionManager sessionManager;
    private ComponentsAppSetting componentsAppSetting;
    /**
     * Created on the first loadFitAnalyticsData call and reused for every later lookup.
     */
    private FitAnalyticsCallbackWrapper fitAnalytics;


    private ProductDetailsOldPresenter(ProductDetailsOldFragment fragment,
                                       ConnectivityStateFlow connectivityStateFlow,
                                       BagTransactionOldFlow.Factory transactionFactory,
                                       WishListTransactionOldFlow.Factory wishListTransactionFactory,
                                       ProductDetailsOldFlow.Factory detailsFlowFactory,
                                       ImageUrlFactory imageUrlFactory,
                                       Brand brand,
                                       AccountAppSetting accountAppSetting,
                                       CountryOldAppSetting countryOldAppSetting,
                                       AccountChangedStateFlow accountChangedStateFlow,
                                       FilterableUiFlowFactory filterableUiFlowFactory,
                                       LanguageOldAppSetting languageOldAppSetting,
                                       @Named("isTablet") boolean isTablet,
                                       SessionManager sessionManager,
                                       ComponentsAppSetting componentsAppSetting) {
        super(fragment, connectivityStateFlow);
        this.bagTransactionFactory = transactionFactory;
        this.wishListTransactionFactory = wishListTransactionFactory;
        this.detailsFlowFactory = detailsFlowFactory;
        this.imageUrlFactory = imageUrlFactory;
        this.brand = brand;
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.filterableUiFlowFactory = filterableUiFlowFactory;
        this.languageOldAppSetting = languageOldAppSetting;
        this.isTablet = isTablet;
        this.sessionManager = sessionManager;
        this.componentsAppSetting = componentsAppSetting;
        // Account and country are snapshots taken here. Later changes to those settings reach the
        // presenter only through onAccountChanged, which covers the account alone.
        account = accountAppSetting.get();
        country = countryOldAppSetting.get();
        converter = new ProductGalleryItemOldConverter();
        // The observers are built once so that every transaction and subscription reuses the same
        // instances.
        transactionBagObserver = RxUtils.getObserver(this::onBagTransactionFinished);
        transactionWishListObserver = RxUtils.getObserver(this::onWishListTransactionFinished);
        accountChangedObserver = RxUtils.getObserver(this::onAccountChanged);
        // Recommendation flows emit summaries together with filter metadata. Only the summaries
        // are wrapped into a SummariesResponse, and a null emission reaches the handler as null.
        // The outfit handler then does nothing, while the visual handler still reports that
        // loading finished.
        summariesRecommendationOutfitObserver = RxUtils.getObserver(metadata -> onRecommendationOutfitLoaded(metadata != null ? new SummariesResponse(metadata.getSummaries()) : null), this::onRecommendationOutfitError);
        summariesRecommendationVisualObserver = RxUtils.getObserver(metadata -> onRecommendationVisualLoaded(metadata != null ? new SummariesResponse(metadata.getSummaries()) : null), this::onRecommendationVisualError);
    }

    /**
     * Starts loading the identifier's first pid and listens for account changes. Both
     * subscriptions pass the fragment along with the observer. Results arrive in onDataLoaded or
     * onDataLoadError.
     */
    public void loadData(ItemIdentifier identifier) {
        this.itemIdentifier = identifier;
        // Clearing the flag first stops a failure from an earlier product triggering a reload when
        // connectivity returns.
        dataLoadFailed = false;
        detailsObserver = RxUtils.getObserver(this::onDataLoaded, this::onDataLoadError);
        // For a set, this first pid names only one part; onDataLoaded requests the other.
        detailsFlow = detailsFlowFactory.create(identifier.getFirstPid());
        detailsSubscription = detailsFlow.subscribe(detailsObserver, fragment);
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);
    }

    public void prepareSizeHelpView(final View sizeHelpButtonText, final View sizeHelpWrapper) {
        // Only the MRP brand shows size help. For any other brand the views keep whatever
        // visibility the layout gave them.
        if (brand == Brand.MRP) {
            sizeHelpButtonText.setVisibility(View.VISIBLE);
            sizeHelpWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A signed-in customer is known to the fit service by e-mail address; anyone else is a guest.
     */
    public FitAnalyticsUser getFitAnalyticsUser() {
        return account != null && account.getEmail() != null ? new FitAnalyticsUser.LoggedIn(account.getEmail()) : FitAnalyticsUser.Guest.INSTANCE;
    }

    private ShopInfo getFitAnalyticsShopInfo() {
        // The language ISO and the country ISO identify the shop to the fit service. The third
        // argument is passed as null.
        return new ShopInfo(languageOldAppSetting.get().getIso(), country.getCountryIso(), null);
    }

    /**
     * Asks the fit service whether it knows the product and, if so, for the customer's sizes. A
     * customer without a profile is offered the assistant; an unknown product or a failed call
     * hides it.
     */
    public void loadFitAnalyticsData(int productId) {
        final FitAnalyticsUser user = getFitAnalyticsUser();
        final ShopInfo shopInfo = getFitAnalyticsShopInfo();
        final String pid = String.valueOf(productId);
        // The wrapper runs its work on the IO dispatcher and answers through the callbacks below.
        // Building it lazily means a presenter that never looks up a product never creates it.
        if (fitAnalytics == null) {
            fitAnalytics = new FitAnalyticsCallbackWrapperImpl(FitAnalyticsFactory.getInstance(), Dispatchers.getIO());
        }
        // Two calls run in sequence. Sizes are requested only after the support check answers with
        // a success holding true, and both calls use the same user, pid and shop info.
        fitAnalytics.checkProductSupported(user, pid, shopInfo, supported -> {
            // Each callback returns early when the presenter has no fragment, since the answers
            // arrive later and the fragment is touched right after.
            if (fragment == null) {
                return;
            }
            // Anything other than a success whose value is Boolean.TRUE hides the assistant. That
            // includes failure results and a success holding null.
            if (!(supported instanceof FitAnalyticsResult.SuccessResult) || !Boolean.TRUE.equals(((FitAnalyticsResult.SuccessResult<Boolean>) supported).getValue())) {
                fragment.hideFitAssistant();
                return;
            }
            fitAnalytics.getSizeRecommendations(user, null, pid, shopInfo, result -> {
                if (fragment == null) {
                    return;
                }
                if (result instanceof FitAnalyticsResult.SuccessResult) {
                    onFitAssistantRecommendationsUpdated(((FitAnalyticsResult.SuccessResult<List<SizeRecommendation>>) result).getValue());
                } else if (result == FitAnalyticsResult.UserProfileNotFound.INSTANCE) {
                    fragment.showFitAssistantLaunchButton(pid, shopInfo);
                } else {
                    fragment.hideFitAssistant();
                }
            });
        });
    }

    /**
     * Shows the best size the fit assistant found, or that it found none.
     */
    public void onFitAssistantRecommendationsUpdated(List<SizeRecommendation> recommendations) {
        // A non-empty list goes to the recommendation view; null or empty goes to the
        // no-recommendations label. The pid and shop info are recomputed from current state rather
        // than taken from the lookup.
        if (recommendations != null && !recommendations.isEmpty()) {
            fragment.showFitAssistantRecommendation(recommendations, String.valueOf(getProductId()), getFitAnalyticsShopInfo());
        } else {
            // Null is replaced by an empty list, so the fragment never receives null on this path.
            fragment.showFitAssistantNoRecommendationsLabel(recommendations != null ? recommendations : new ArrayList<>(), String.valueOf(getProductId()), getFitAnalyticsShopInfo());
        }
    }

    /**
     * True when no size of the loaded product is in stock.
     */
    public boolean isItemSoldOut() {
        // Before any details load, the product counts as available. An empty sku list counts as
        // sold out, because the loop never finds an in-stock size and falls through to true.
        if (detailsData == null) {
            return false;
        }
        for (Sku sku : detailsData.getSkuList()) {
            if (sku.getStockLevel() != StockLevel.OUT_OF_STOCK) {
                return false;
            }
        }
        return true;
    }

    public void prepareRecommendationView(RecommendationsModuleView productDetailsRecommendationsFirst,
            RecommendationsModuleView productDetailsRecommendationsSecond,
            View productDetailsRecommendationsLoading) {
        // These views must be supplied before details arrive. onDataLoaded and loadRecommendations
        // change the loading view's visibility, and the recommendation handlers fill the two
        // modules.
        this.productDetailsRecommendationsFirst = productDetailsRecommendationsFirst;
        this.productDetailsRecommendationsSecond = productDetailsRecommendationsSecond;
        this.productDetailsRecommendationsLoading = productDetailsRecommendationsLoading;
    }

    public void prepareGalleryFragment(final ViewGroup placeHolder, final int defaultIndex) {
        // Indexes are 1-based, so 0 or a negative value becomes 1. For example, 0 gives page 1 and
        // 3 stays 3.
        currentImageIndex = defaultIndex <= 0 ? 1 : defaultIndex;
        // The set variant and the single-product variant take the same arguments. Only the
        // identifier's isSet decides which one is used. loadData must have stored the identifier
        // first.
        if (itemIdentifier.isSet()) {
            galleryFragment = GalleryFragment.newProductSetInstance(itemIdentifier,
                    false,
                    false,
                    currentImageIndex,
                    this::onGalleryItemClick,
                    this::onGalleryPageChange);
        } else {
            galleryFragment = GalleryFragment.newLegacyProductInstance(itemIdentifier,
                    false,
                    false,
                    currentImageIndex,
                    this::onGalleryItemClick,
                    this::onGalleryPageChange);
        }
        // The gallery is nested under the presenter's fragment inside the given placeholder.
        galleryFragment.addToParentFragment(placeHolder, fragment);
    }


    private void onDataLoadError(Throwable throwable) {
        // The fragment is told first; the flag is set even when no fragment is present, so a later
        // reconnection can still retry.
        if (fragment != null) {
            fragment.onDataLoadError(throwable);
        }
        dataLoadFailed = true;
    }

    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        // The base handling runs first. Then, on reconnection, whatever failed is retried: the
        // details load and the offline recommendations request.
        super.onConnectionStateChanged(isConnected);
        if (isConnected) {
            if (dataLoadFailed) {
                if (detailsFlow != null && detailsObserver != null) {
                    // Resubscribes the flow from the last create call. For a set past its first
                    // pass, that is the second part's flow. This subscription is not stored in
                    // detailsSubscription, so onPause does not cancel it.
                    detailsFlow.subscribe(detailsObserver, fragment);
                }
            }
            if (recommendationsFailed) {
                // The spinner comes back before the request. If the device drops offline again,
                // loadRecommendations hides it.
                productDetailsRecommendationsLoading.setVisibility(View.VISIBLE);
                loadRecommendations();
            }
        }
    }

    public void setGalleryPageIndex(int position) {
        // The index is kept even when there is no gallery yet, so a gallery built later starts on
        // this page.
        currentImageIndex = position;
        if (galleryFragment != null) {
            galleryFragment.setCurrentPageIndex(currentImageIndex);
        }
    }

    public void clearGallery() {
        // Runs the gallery fragment's onDestroy but keeps the reference; the presenter's own
        // onDestroy drops it.
        if (galleryFragment != null) {
            galleryFragment.onDestroy();
        }
    }

    public void clearState() {
        // Prepares for a fresh load. A null soldAsASet makes the next set emission start at its
        // first pass, and a false firstItemData repeats the one-time setup.
        soldAsASet = null;
        firstItemData = false;
        currentImageIndex = DEFAULT_IMAGE_INDEX;
        // Also moves an existing gallery back to page 1.
        setGalleryPageIndex(DEFAULT_IMAGE_INDEX);
    }

    @Override
    public void onResume() {
        // Once a gallery exists, resuming clears the first-load flag. The next details emission
        // then repeats the one-time setup, including tags, the redirect message and the fit
        // lookup.
        if (firstItemData && galleryFragment != null) {
            firstItemData = false;
        }
    }

    @Override
    public void onPause() {
        // Only the subscription from loadData is cancelled. The set's second-part and retry
        // subscriptions go to the flow with the fragment and are not tracked here.
        if (detailsSubscription != null && !detailsSubscription.isUnsubscribed()) {
            detailsSubscription.unsubscribe();
            detailsSubscription = null;
        }
    }

    public void onDestroy() {
        // Dropping detailsData makes the sold-out, EIP and analytics helpers fall back to their
        // no-data answers.
        detailsData = null;
        galleryFragment = null;
    }

    private void onGalleryItemClick(int position, BaseGalleryItem baseGalleryItem) {
        // Rebuilds gallery items from the current detailsData. Old image items become legacy
        // images, and old video items become legacy videos that carry the details. Items of any
        // other kind are dropped.
        final List<BaseGalleryOldItem> galleryOldItems = converter.from(new ProductDetailsOld(detailsData, null));
        final ArrayList<GalleryLegacyItem> items = new ArrayList<>(galleryOldItems.size());
        for (BaseGalleryOldItem item : galleryOldItems) {
            if (item instanceof ImageGalleryOldItem) {
                items.add(new GalleryLegacyImage(((ImageGalleryOldItem) item).getImageUrl()));
            } else if (item instanceof VideoGalleryOldItem) {
                items.add(new GalleryLegacyVideo(((VideoGalleryOldItem) item).getVideoUrl(), ((VideoGalleryOldItem) item).getImageUrl(), detailsData));
            }
        }
        // The gallery reports 1-based positions, while the full-screen screen takes position - 1.
        // For example, tapping page 2 opens index 1.
        FullScreenGalleryActivity.startNewInstanceForResult(fragment, true, position - 1, items);
        trackCeddlImages("full screen");
    }

    private void onGalleryPageChange(int position) {
        // The index is stored even without a gallery, but the page sync and the tracking need one.
        currentImageIndex = position;
        if (galleryFragment != null){
            galleryFragment.setCurrentPagePosition(position);
            // The event label carries the page number, so page 3 gives "image 3 viewed".
            trackCeddlImages("image ## viewed".replace("##", String.valueOf(position)));
        }
    }

    private boolean isPromotionalProduct() {
        // Looks the first pid up among the fragment's promotional products for the brand. Any
        // non-null entry counts as promotional.
        return fragment.getPromotionalProducts(brand).get(itemIdentifier.getFirstPid()) != null;
    }

    public boolean isEipExclusive() {
        // EIP-exclusive means the resource flag enables EIP, the product is visible to EIP
        // customers and it is hidden from general view. With no details loaded, it is false.
        return fragment.getResources().getBoolean(R.bool.has_eip) && detailsData != null && detailsData.isEIPVisible() && !detailsData.isVisible();
    }

    public Brand getBrand() {
        return brand;
    }

    private boolean isNonEIPUserOnEIPProductPage() {
        // True only for an EIP-exclusive product viewed by a non-EIP account or by no account at
        // all.
        return isEipExclusive() && !isEip();
    }

    public boolean isEip() {
        // No signed-in account counts as non-EIP.
        return account != null && account.getAccountClass().isEip();
    }

    public String getAccountName() {
        // Returns an empty string when nobody is signed in.
        return account != null ? account.getFirstName() : "";
    }

    /**
     * Handles every details emission: the first one, a set's second part, and any retry. The
     * visibility and set branches update price and sizes on each emission. The block guarded by
     * firstItemData runs once per fresh state, and page tracking runs every time.
     */
    private void onDataLoaded(ProductDetailsOld productDetails) {
        dataLoadFailed = false;
        // Overwritten on each emission, so after a set's second pass detailsData holds the second
        // part.
        detailsData = productDetails.getDetailsData();
        final DisplayDetailsData displayDetailsData = DetailsDataOldConverter.convert(productDetails);
        DisplayDetailsPrice displayPrice = displayDetailsData.getDisplayPrice();
        // Only disabling happens here. onAccountChanged sets the button from the same check in
        // both directions.
        if (isNonEIPUserOnEIPProductPage()){
            fragment.enableAddToBagButton(false);
        }
        // A product hidden from general view that is not EIP-exclusive is marked not visible and
        // counted as sold out for the page type. Price, sizes, the set logic and the returns and
        // promotion flags are then skipped.
        if (!detailsData.isVisible() && !isEipExclusive()) {
            fragment.setProductNotVisible();
            analyticsSoldOut = true;
        } else {
            // Within a set, soldAsASet marks the pass: null means this emission is the first part
            // to arrive.
            if (detailsData.getBadges().contains(Badge.SOLD_AS_A_SET)) {
                if (soldAsASet == null) {
                    setFirstPartData = detailsData;
                    soldAsASet = detailsData.getSoldAsASet().getProductIds();
                    // Requests the first id in the set list that differs from the loaded product.
                    // Loading 12 from a set [12, 34] requests 34, and loading 34 requests 12. The
                    // new flow replaces detailsFlow and reuses detailsObserver, so its result
                    // returns here.
                    for (int pid : soldAsASet) {
                        if (pid != detailsData.getProductId()) {
                            detailsFlow = detailsFlowFactory.create(pid);
                            detailsFlow.subscribe(detailsObserver, fragment);
                            break;
                        }
                    }
                    fragment.setupSoldAsASetViews();
                } else {
                    // Second pass of a set: detailsData now holds the other part. Both parts'
                    // amounts are added and the sum is written into a new Price with
                    // detailsData's currency and divisor. For example, parts of 100 and 50 give
                    // 150. detailsData keeps the second part's own 50.
                    Price combinedPrice = new Price();
                    combinedPrice.setCurrency(detailsData.getPrice().getCurrency());
                    combinedPrice.setDivisor(detailsData.getPrice().getDivisor());
                    combinedPrice.setAmount(setFirstPartData.getPrice().getAmount() + detailsData.getPrice().getAmount());
                    combinedPrice.setOriginalAmount(setFirstPartData.getPrice().getOriginalAmount() + detailsData.getPrice().getOriginalAmount());
                    DisplayDetailsPrice price = DetailsDataOldConverter.formatDisplayPrice(combinedPrice);
                    fragment.updateSetTotalPrice(price);
                }
                // Runs on both passes, so the fragment gets each part's sizes along with the set's
                // ids and the image factory.
                fragment.updateSetSizeView(displayDetailsData, soldAsASet, imageUrlFactory);
            } else {
                // A product outside any set gets its own price and size list directly.
                fragment.setDetailsPrice(displayPrice);
                fragment.setupSizeView(displayDetailsData.getSkuList());
            }
            // The non-returnable and promotional marks are applied on every visible emission,
            // including each part of a set.
            if (detailsData.isNonReturnable()) {
                fragment.setProductNonReturnable();
            }
            if (isPromotionalProduct()) {
                fragment.setPromotionalProduct();
            }
        }

        // Rewrites the identifier into the set's order, whichever part arrived first. For a set
        // [12, 34] loaded from 34, the first pid becomes 12 and the second 34. From then on,
        // getProductId returns 12.
        if (soldAsASet != null) {
            if (soldAsASet.size() > 0) {
                itemIdentifier.setFirstPid(soldAsASet.get(0));
            }
            if (soldAsASet.size() > 1) {
                itemIdentifier.setSecondPid(soldAsASet.get(1));
            }
        }
        // One-time setup for this fresh state. Later emissions, such as a set's second part, skip
        // it, so the details, share image and analytics fields come from the first part to arrive.
        if (!firstItemData) {
            firstItemData = true;
            fragment.setDetailsData(displayDetailsData);
            fragment.setupShareImageView(getProductId(), imageUrlFactory);
            showRedirectMessage();

            analyticsDesignerName = displayDetailsData.getDesigner();
            analyticsProdDesc = displayDetailsData.getName();
            // Classification is the first category's name, and type is the name of that category's
            // first child. With no categories, both keep their previous values.
            if (detailsData.getCategoryList().size() > 0) {
                analyticsProdClassification = detailsData.getCategoryList().get(0).getName();
                if (detailsData.getCategoryList().get(0).getChildren().size() > 0) {
                    analyticsProdType = detailsData.getCategoryList().get(0).getChildren().get(0).getName();
                }
            }
            analyticsPID = displayDetailsData.getProductId();

            // Tags keep insertion order: the designer first, then categories.
            fragment.tagsLoaded(new ArrayList<>(getTags(productDetails).values()));
            // Shows the recommendations spinner. The requests themselves start only when
            // loadRecommendations is called.
            productDetailsRecommendationsLoading.setVisibility(View.VISIBLE);
            // The size assistant shows only when the fit service knows the product.
            if (ApplicationUtils.isFitAnalyticsEnabled()) {
                loadFitAnalyticsData(getProductId());
            }
        }
        // Page tracking runs on every emission and uses the analytics fields captured on the first
        // one.
        AnalyticsUtils.getInstance().trackCeddlPage(this, getPageName());
    }

    /**
     * Built in the constructor and reused by every loadRecommendations call, including the retries
     * on reconnection.
     */
    private final Observer<SummariesAndFilterMetadata> summariesRecommendationOutfitObserver;
    private final Observer<SummariesAndFilterMetadata> summariesRecommendationVisualObserver;

    /**
     * Requests outfit and visual recommendations for the current product id, each through its own
     * observer. Offline, it marks the failure, hides the spinner and shows a connection message,
     * so the next reconnection retries.
     */
    public void loadRecommendations() {
        if (isConnected()) {
            // The outfit flow also receives the identifier, which onDataLoaded may have rewritten
            // into set order.
            filterableUiFlowFactory.createRecommendationOutfitFlow(getProductId(), false, itemIdentifier)
                    .subscribe(summariesRecommendationOutfitObserver, fragment);
            filterableUiFlowFactory.createRecommendationVisualFlow(getProductId())
                    .subscribe(summariesRecommendationVisualObserver, fragment);
        } else {
            recommendationsFailed = true;
            productDetailsRecommendationsLoading.setVisibility(View.GONE);
            fragment.showSnackbar(true, fragment.getString(R.string.error_check_connection));
        }
    }

    /**
     * Builds tags keyed by url key, so any later entry whose key is already present is skipped.
     * The order is the designer, the first top-level category, that category's children, then
     * their children. Other top-level categories are ignored. At least one category is needed,
     * because the first one is read directly.
     */
    private HashMap<String, Tag> getTags(ProductDetailsOld productDetails) {
        // Declared as a HashMap but built as a LinkedHashMap, so the fragment receives the tags in
        // insertion order.
        final HashMap<String, Tag> tags = new LinkedHashMap<>();
        final BrandDesigner brandDesigner = productDetails.getDetailsData().getBrandDesigner();
        final Tag designerTag = new Tag(Tag.TagType.DESIGNER, brandDesigner.getBrandDesignerId(), brandDesigner.getName(), brandDesigner.getUrlKey());
        tags.put(designerTag.getUrlKey(), designerTag);

        List<Category> categoryList = productDetails.getDetailsData().getCategoryList();

        // As a side effect, this also decides whether the electronics returns message shows.
        verifyElectronicsCategories(categoryList);

        final Category categoryFirst = categoryList.get(0);

        if (!tags.containsKey(categoryFirst.getUrlKey())) {
            tags.put(categoryFirst.getUrlKey(), new Tag(Tag.TagType.CATEGORY, categoryFirst.getCategoryId(), categoryFirst.getName(), categoryFirst.getUrlKey()));
        }

        final List<Category> categorySecond = categoryFirst.getChildren();
        for (Category category : categorySecond) {
            if (!tags.containsKey(category.getUrlKey())) {
                tags.put(category.getUrlKey(), new Tag(Tag.TagType.CATEGORY, category.getCategoryId(), category.getName(), category.getUrlKey()));
            }
        }

        // A second pass over the children adds the grandchildren, so every second-level tag comes
        // before any third-level one. For example, A > [B > [D], C] yields A, B, C, D.
        for (Category categoryThird : categorySecond) {
            List<Category> categoryList1 = categoryThird.getChildren();
            for (Category category : categoryList1) {
                if (!tags.containsKey(category.getUrlKey())) {
                    tags.put(category.getUrlKey(), new Tag(Tag.TagType.CATEGORY, category.getCategoryId(), category.getName(), category.getUrlKey()));
                }
            }
        }

        return tags;
    }

    private void verifyElectronicsCategories(List<Category> categoryList) {
        // With the resource flag on, the message shows when any configured category name appears
        // anywhere in the category tree, compared ignoring case. With the flag off it is always
        // hidden.
        if (fragment.getResources().getBoolean(R.bool.show_returns_warning)) {
            List<String> categories = Arrays.asList(fragment.getResources().getStringArray(R.array.returns_warning_category));
            boolean electronicsMessageShow = false;
            for (String category : categories) {
                if (hasCategory(category, categoryList)) {
                    electronicsMessageShow = true;
                }
            }
            fragment.showElectronicsReturnsMessage(electronicsMessageShow);
        } else {
            fragment.showElectronicsReturnsMessage(false);
        }
    }

    public boolean showNonReturnable() {
        // With no fragment, a fragment being removed, or no categories loaded, the answer is true.
        if (fragment == null || fragment.isRemoving() || detailsData == null || detailsData.getCategoryList() == null || detailsData.getCategoryList().isEmpty()) {
            return true;
        }
        // Collects the children of every top-level category; only this second level is checked
        // against the channel's ignore list.
        final List<Category> secondLevelCategories = new ArrayList<>();
        for (int i = 0; i < detailsData.getCategoryList().size(); i++) {
            secondLevelCategories.addAll(detailsData.getCategoryList().get(i).getChildren());
        }
        // Each channel has its own ignore list of category ids. Channels other than INTL, AM and
        // APAC return true.
        switch (country.getChannel()) {
            case INTL:
                return isCategoryId(fragment.getResources().getIntArray(R.array.ignore_returns_warning_category_ids_intl), secondLevelCategories);
            case AM:
                return isCategoryId(fragment.getResources().getIntArray(R.array.ignore_returns_warning_category_ids_am), secondLevelCategories);
            case APAC:
                return isCategoryId(fragment.getResources().getIntArray(R.array.ignore_returns_warning_category_ids_apac), secondLevelCategories);
            default:
                return true;
        }
    }

    /**
     * Returns false when any category id appears in the ignore list, and true otherwise, including
     * for an empty category list. For example, ignore ids [5, 9] against categories 3 and 9 give
     * false.
     */
    private boolean isCategoryId(int[] ignoreCategoryIds, List<Category> categories) {
        boolean returnWarningIsShown = true;
        for (Category category : categories) {
            for (int ignoreCategoryId : ignoreCategoryIds) {
                if (category.getCategoryId() == ignoreCategoryId) {
                    returnWarningIsShown = false;
                }
            }
        }
        return returnWarningIsShown;
    }

    /**
     * Depth-first search by name, ignoring case, through each category and then its children. It
     * stops at the first match; null or empty child lists end a branch.
     */
    private boolean hasCategory(String category, List<Category> categories) {
        boolean has = false;
        for (Category c : categories) {
            List<Category> childrens = c.getChildren();
            if (c.getName().equalsIgnoreCase(category)) {
                has = true;
                break;
            }
            if (childrens != null) {
                if (childrens.size() > 0) {
                    if (hasCategory(category, childrens)) {
                        has = true;
                        break;
                    }
                }
            }
        }
        return has;
    }

    public int getCurrentGalleryImageIndex() {
        return currentImageIndex;
    }

    private void onRecommendationOutfitLoaded(SummariesResponse summariesResponse) {
        // The first module is filled only for a live fragment and a non-empty response. Only then
        // is the fragment told that recommendations loaded.
        if (fragment != null && !fragment.isRemoving() && summariesResponse != null && !summariesResponse.getSummaries().isEmpty() && !fragment.isRemoving() && !fragment.isDetached()) {
            fragment.onRecommendationsLoaded();
            productDetailsRecommendationsFirst.populate(ProductDetailsTabFragment.RecommendationType.RECOMMENDATION_OUTFIT,
                    summariesResponse, fragment, imageUrlFactory, itemIdentifier, getProductId());
            productDetailsRecommendationsFirst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failures are only logged to Crashlytics. They do not set recommendationsFailed, so a
     * reconnection does not retry them.
     */
    private void onRecommendationOutfitError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    private void onRecommendationVisualLoaded(SummariesResponse summariesResponse) {
        // For a live fragment, loading is reported even when the response is null or empty. The
        // second module is filled only when summaries exist.
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onRecommendationsLoaded();
            if (summariesResponse != null && !summariesResponse.getSummaries().isEmpty() && !fragment.isRemoving() && !fragment.isDetached()) {
                productDetailsRecommendationsSecond.populate(ProductDetailsTabFragment.RecommendationType.RECOMMENDATION_VISUAL,
                        summariesResponse, fragment, imageUrlFactory, itemIdentifier, getProductId());

                productDetailsRecommendationsSecond.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onRecommendationVisualError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public String getPageName() {
        // Fills the page-name format with the designer, the product name and the pid captured on
        // the first load. Before that load they are null, null and 0.
        return fragment.getString(R.string.product_details_ceddl_page_name,
                analyticsDesignerName,
                analyticsProdDesc,
                analyticsPID);
    }

    @Override
    public String getPageType() {
        // analyticsSoldOut becomes true only on the not-visible branch of onDataLoaded and is
        // never reset.
        return analyticsSoldOut ? "product details page - sold out" : "product details page";
    }

    @Override
    public String getPrimaryCategory() {
        // The primary category and the first subcategory are fixed. The remaining subcategories
        // are the designer, classification and type captured on the first load.
        return "ecommerce";
    }

    @Override
    public String getSubCategory1() {
        return "product page";
    }

    @Override
    public String getSubCategory2() {
        return analyticsDesignerName;
    }

    @Override
    public String getSubCategory3() {
        return analyticsProdClassification;
    }

    @Override
    public String getSubCategory4() {
        return analyticsProdType;
    }

    private void onBagTransactionFinished(Product products) {
        // An empty bag after the transaction is only logged; the user still sees a message below.
        if (products.getItems().isEmpty()) {
            L.d(this, "Returned bag is empty after transaction");
        }

        if (fragment != null) {
            // Ends the bag button's progress. The message reports success only when no transaction
            // failed, and otherwise reports a failed add.
            fragment.showButtonProgress(true, false);
            final String message;
            if (products.getFailedTransactions().size() == 0) {
                message = fragment.getString(R.string.added_to_bag);
            } else {
                message = fragment.getString(R.string.added_to_bag_fail);
            }
            fragment.showSnackbar(true, message);
        }
    }

    private void onWishListTransactionFinished(Product products) {
        // The message does not depend on the returned items or on failed transactions.
        if (products.getItems().isEmpty()) {
            L.d(this, "Returned wish list is empty after transaction");
        }

        fragment.showButtonProgress(false, false);
        fragment.showSnackbar(false, fragment.getString(R.string.added_to_wish_list));
    }

    private void onAccountChanged(Account account){
        // Acts on a null account or on one not equal to the stored account; an equal account is
        // ignored. The stored account is replaced before the fragment re-reads personal shopper
        // visibility, the add-to-bag state and the EIP message.
        if (account == null || !account.equals(this.account)){
            this.account = account;
            fragment.updatePersonalShopperVisibility();
            fragment.enableAddToBagButton(!isNonEIPUserOnEIPProductPage());
            fragment.setEIPMessage();
        }
    }

    public void sharePid(final String designer, final String description, final String price, final int pid) {
        // Tracks the share, then builds a plain-text share whose text and subject are set up
        // front. The chooser opens later, from the image callbacks.
        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", pid);

        final ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain");

        // The text lists the designer, a blank line, the description, the price and the product
        // link on separate lines.
        intentBuilder.setText(designer + "\n\n" + description + "\n" + price + "\n" + UrlUtils.generatePidUrl(pid));
        intentBuilder.setSubject(description);

        // The share sheet opens once the product image is fetched at 512x512, or without it when
        // the fetch fails. The text and subject are prepared before the image arrives.
        Glide.with(fragment).asBitmap()
                .load(ImageUtils.getImageUrl(imageUrlFactory, getProductId()))
                .into(new SimpleTarget<Bitmap>(512, 512) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        launchSharePidActivity(intentBuilder, resource, pid);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        launchSharePidActivity(intentBuilder, null, pid);
                    }
                });
    }

    /**
     * Shares both parts of a set. The text adds the second part's name, its own price and its
     * link, and the subject carries the upper-cased "sold as a set" label. Both parts must have
     * loaded, because setFirstPartData and detailsData are read directly.
     */
    public void sharePidsFromSet(String designer, String description, String price) {
        // firstPid is the part that arrived first and secondPid the one that arrived second. Each
        // gets its own share event.
        final int firstPid = setFirstPartData.getProductId(), secondPid = detailsData.getProductId();
        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", firstPid);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", secondPid);

        final ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity).setType("text/plain");

        // The second part's price line stays empty unless both parts have a price.
        String secondPidDisplayPrice = "";
        if (detailsData != null && detailsData.getPrice() != null && setFirstPartData != null && setFirstPartData.getPrice() != null) {
            // detailsData's price is the second part's own price. Currency and divisor are taken
            // from the second part.
            int amount = detailsData.getPrice().getAmount();
            Price formatPrice = new Price();
            formatPrice.setAmount(amount);
            formatPrice.setOriginalAmount(detailsData.getPrice().getOriginalAmount());
            formatPrice.setCurrency(detailsData.getPrice().getCurrency());
            formatPrice.setDivisor(detailsData.getPrice().getDivisor());
            secondPidDisplayPrice = "\n" + DetailsDataOldConverter.formatDisplayPrice(formatPrice).getPrice();
        }

        // The link at the end points at the second part only. The first part's details come
        // through the designer, description and price arguments.
        intentBuilder.setText(designer + "\n\n" + description + "\n" + price + "\n\n" + detailsData.getName() + secondPidDisplayPrice + "\n" + UrlUtils.generatePidUrl(secondPid));
        intentBuilder.setSubject(description + " [" + fragment.getString(R.string.badge_sold_as_a_set).toUpperCase() + "]");

        // The set image is tried first. If it fails, the single product image is fetched instead,
        // and the chooser opens only when that fallback loads.
        Glide.with(fragment)
                .asBitmap()
                .load(ImageUtils.getImageSetUrl(imageUrlFactory, getProductId()))
                .into(new SimpleTarget<Bitmap>(512, 512) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        launchShareSetActivity(intentBuilder, resource, firstPid, secondPid);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Glide.with(fragment).asBitmap()
                                .load(ImageUtils.getImageUrl(imageUrlFactory, getProductId()))
                                .into(new SimpleTarget<Bitmap>(512, 512) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        launchShareSetActivity(intentBuilder, resource, firstPid, secondPid);
                                    }
                                });
                    }
                });
    }

    private void launchSharePidActivity(ShareCompat.IntentBuilder intentBuilder, Bitmap resource, int pid) {
        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        // The image is attached only when one arrived. The text share still opens after a failed
        // fetch.
        if (resource != null) {
            intentBuilder.setStream(getLocalBitmapUri(resource));
        }

        Intent shareIntent = intentBuilder.createChooserIntent();
        // The chooser starts only when some activity can handle it. Otherwise a share error is
        // tracked. The Answers share event is logged in both cases.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            Item item = new Item();
            item.productInfo.productID = String.valueOf(pid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "social share start", "social", "product page", "social", item);
            fragment.startActivity(shareIntent);
        } else {
            Item item = new Item();
            item.productInfo.productID = String.valueOf(pid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "error - share product", "error", "product page", "user experienced error", item);
        }
        Answers.getInstance().logShare(new ShareEvent());
    }

    private void launchShareSetActivity(ShareCompat.IntentBuilder intentBuilder, Bitmap resource, int firstPid, int secondPid) {
        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        // The bitmap is always attached here, since both set paths arrive with a loaded image.
        intentBuilder.setStream(getLocalBitmapUri(resource));
        Intent shareIntent = intentBuilder.createChooserIntent();
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            Item item = new Item();
            item.productInfo.productID = String.valueOf(firstPid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "social share start", "social", "product page", "social", item);
            // The same Item is reused: its id is switched to the second pid after the first event
            // has been sent.
            item.productInfo.productID = String.valueOf(secondPid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "social share start", "social", "product page", "social", item);
            fragment.startActivity(shareIntent);
        } else {
            Item item = new Item();
            item.productInfo.productID = String.valueOf(firstPid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "error - share product", "error", "product page", "user experienced error", item);
            item.productInfo.productID = String.valueOf(secondPid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "error - share product", "error", "product page", "user experienced error", item);
        }
        Answers.getInstance().logShare(new ShareEvent());
    }

    /**
     * Writes the bitmap as a PNG file in the app's external pictures directory and returns a
     * content URI from the FileProvider. On an IO error it returns null, and the share then goes
     * out without a stream.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The millisecond timestamp in the name gives each share its own file.
            File file =  new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality argument of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            Context context = fragment.getContext();
            // The provider authority is the application package name followed by ".fileprovider".
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public void addToWishList(Sku sku) {
        // With a sku, builds a wish-list item from detailsData, starts the transaction, shows
        // progress and records three analytics events. A null sku only records the failed-add
        // event.
        if (sku != null) {
            ProductItem item = ProductItem.from(detailsData, sku, ProductItem.ItemType.WISH_LIST);
            wishListTransactionFactory.create(WishListTransactionAction.ADD, item).subscribe(transactionWishListObserver, fragment);
            fragment.showButtonProgress(false, true);
            trackCeddlProductAddToWishList(sku);
            addToAnalytics("Product page - add to wish list button selected", sku);

            AnalyticsUtilsNew.trackEvent(fragment.getContext(),
                    "Add_to_wishlist",
                    "pdp",
                    "add to wishlist",
                    "ok");

        } else {
            // The sku is null on this branch, so the event carries no sku id.
            trackCeddlProductAddToWishListFailed(sku);
        }
    }

    public void addToBag(Sku sku) {
        // A null or out-of-stock sku is ignored here, with no transaction and no tracking.
        if (sku != null && sku.getStockLevel() != StockLevel.OUT_OF_STOCK) {
            ProductItem item = ProductItem.from(detailsData, sku, ProductItem.ItemType.BAG);
            bagTransactionFactory.create(BagTransactionAction.ADD, item).subscribe(transactionBagObserver, fragment);
            fragment.showButtonProgress(true, true);
            trackCeddlProductAddToBag(sku);
            addToAnalytics("Product page - add to bag button selected", sku);
            // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO
            // 4217 currency. The item price goes in as its raw integer amount.
            Answers.getInstance().logAddToCart(
                    new AddToCartEvent()
                            .putItemId(Integer.toString(item.getProductId()))
                            .putCurrency(Currency.getInstance(item.getPrice().getCurrency()))
                            .putItemPrice(BigDecimal.valueOf(item.getPrice().getAmount()))
                            .putCustomAttribute("Origin", "Product page")
            );
            AnalyticsUtilsNew.trackEvent(fragment.getContext(),
                    "Adding_an_item_to_cart",
                    "pdp",
                    "add to cart",
                    "button");
        }
    }

    public void addToBag(List<Sku> sku) {
        // Adds both parts of a set in one transaction. It needs at least two skus, and a null or
        // out-of-stock sku among them stops the whole add.
        if (sku.size() >= 2) {
            if (isConnected() || fragment == null) {
                for (Sku justSku : sku) {
                    if (justSku == null || justSku.getStockLevel() == StockLevel.OUT_OF_STOCK) {
                        return;
                    }
                }
                // Each bag item is built from its own part's data, paired with the sku for that
                // part: index 0 is the set's first id (the top selector), whichever part loaded
                // first. They are sent in a single transaction.
                DetailsData topPart = setFirstPartData.getProductId() == soldAsASet.get(0) ? setFirstPartData : detailsData;
                ProductItem firstPid = ProductItem.from(topPart, sku.get(0), ProductItem.ItemType.BAG);
                // For a set [12, 34] where 34 arrived first, topPart is detailsData (12) and pairs
                // with sku 0, while setFirstPartData (34) pairs with sku 1.
                ProductItem secondPid = ProductItem.from(topPart == detailsData ? setFirstPartData : detailsData, sku.get(1), ProductItem.ItemType.BAG);

                bagTransactionFactory.create(BagTransactionAction.ADD, firstPid, secondPid).subscribe(transactionBagObserver, fragment);
                fragment.showButtonProgress(true, true);

                // Both events carry itemIdentifier's first pid, so each one names the set's first
                // id with its own size.
                addToAnalytics("Product page - add to bag button selected", sku.get(0));
                addToAnalytics("Product page - add to bag button selected", sku.get(1));

                // Only the first part's id goes to Answers; no currency or price is attached.
                Answers.getInstance().logAddToCart(
                        new AddToCartEvent()
                                .putItemId(Integer.toString(firstPid.getProductId()))
                                .putCustomAttribute("Origin", "Product page LINKED")
                );
            } else {
                // Offline, the button's progress ends and a connection message is shown.
                fragment.showButtonProgress(true, false);
                fragment.showSnackbar(true, fragment.getString(R.string.error_check_connection));
            }
        }
    }

    private void addToAnalytics(String event, Sku sku) {
        // Sends the event to the activity's current fragment with the first pid and the sku's
        // display size.
        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        Map<String, Object> params = new HashMap<>();
        params.put("PID", itemIdentifier.getFirstPid());
        params.put("Size", sku.getDisplaySize());
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), event, params);
    }

    public int getProductId() {
        // After a set loads, this is the set's first id, which is not always the part that arrived
        // first.
        return itemIdentifier.getFirstPid();
    }

    public Country getCountry() {
        return country;
    }

    /**
     * The signed-in customer's own personal shopper from the session, or null when they have none.
     */
    public AccountPersonalShopper getAccountPersonalShopper() {
        // Read from the application session store on every call, not cached in the presenter.
        PersonalShopperDetails details = NapApplication.getComponent().getAppSessionStore().getUserPersonalShopper();
        return details == null ? null : new AccountPersonalShopper(details.getName(), details.getPhone(), details.getEmail());
    }

    /**
     * The configured product-page message of the country (the unbuyable one for a product hidden from
     * general view); a message naming the shop to buy from instead is shown, any other hides it.
     */
    private void showRedirectMessage() {
        // A missing components setting is treated as an empty list.
        List components = componentsAppSetting.get() != null ? componentsAppSetting.get() : new ArrayList<>();
        // Visible products use the buyable message section and hidden ones the unbuyable section,
        // looked up for the country ISO.
        Message message = ConfigurationUtils.INSTANCE.getMessage(components, country.getCountryIso(), detailsData.isVisible()
                ? ConfigurationUtils.MessageSection.MESSAGE_PDP_BUYABLE : ConfigurationUtils.MessageSection.MESSAGE_PDP_UNBUYABLE);
        // The text comes from the message copy for the current language ISO; with no message it is
        // empty.
        String text = message != null ? ConfigurationUtils.findByLanguageOrDefault(message.getCopy(), languageOldAppSetting.get().getIso()) : "";
        // Shown only when a message exists, names a shop to buy from and has non-empty text;
        // otherwise it is hidden.
        if (message != null && message.getShopFrom() != null && !text.isEmpty()) {
            fragment.showRedirectMessage(message, text);
        } else {
            fragment.hideRedirectMessage();
        }
    }

    /**
     * The redirect message names the shop to buy from instead; the change-country screen takes
     * the customer there.
     */
    public void onRedirect(String shopFrom) {
        // The change-country screen opens only when the host activity is a BaseActionBarActivity;
        // other hosts see nothing.
        if (fragment.getActivity() instanceof BaseActionBarActivity) {
            ViewFactory.ChangeCountry.show((BaseActionBarActivity) fragment.getActivity());
        }
    }

    private void trackCeddlProductAddToBag(Sku sku) {
        // The add-to-cart event carries the loaded product data, the sku and a quantity fixed at
        // "1".
        Attributes attributes = new Attributes();
        attributes.position = "all";
        attributes.pageNum = "upsell component";
        com.dranelix.objects.Product product = getProductCeddlData(sku);
        product.quantity = "1";
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "add to cart", "ecommerce", "product page", "update cart", attributes, product);
    }

    /**
     * Out-of-stock and no-size errors carry only the sku id, or null when there is no sku.
     */
    private void trackCeddlProductAddToBagOutOfStock(Sku sku) {
        com.dranelix.objects.Product product = new com.dranelix.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to cart - out of stock", "error", "product page", "user experienced error", null, product);
    }

    private void trackCeddlProductAddToBagNoSize(Sku sku) {
        com.dranelix.objects.Product product = new com.dranelix.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to cart - no size selected", "error", "product page", "user experienced error", null, product);
    }

    private void trackCeddlProductAddToWishList(Sku sku) {
        Attributes attributes = new Attributes();
        attributes.position = "all";
        attributes.pageNum = "upsell component";
        com.dranelix.objects.Product product = getProductCeddlData(sku);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "add to wishlist", "ecommerce", "product page", "update wishlist", attributes, product);
    }

    /**
     * The no-size wish-list error also puts its reason into the attributes' error details.
     */
    private void trackCeddlProductAddToWishListNoSize(Sku sku) {
        Attributes attributes = new Attributes();
        attributes.errorDetails = "cannot add to wishlist - size not selected";
        com.dranelix.objects.Product product = new com.dranelix.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to wishlist - size not selected", "error - cannot add to wishlist", "product page", "user experienced error", attributes, product);
    }

    /**
     * Sent when addToWishList gets no sku, so the sku id here is always null.
     */
    private void trackCeddlProductAddToWishListFailed(Sku sku) {
        com.dranelix.objects.Product product = new com.dranelix.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - failed add to wishlist", "error - cannot add to wishlist", "product page", "user experienced error", null, product);
    }

    public void trackCeddlSizeSelected(Sku sku) {
        com.dranelix.objects.Product product = getProductCeddlData(sku);
        Attributes attributes = new Attributes();
        // The sku must not be null, because its stock level is read directly.
        attributes.stockLevel = sku.getStockLevel();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "size selection", "ecommerce", null, null, attributes, product);
    }

    public void trackCeddlSizeHelpSelected() {
        // The size guide, image and recommendation-tab events share the product data built without
        // a sku.
        com.dranelix.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "size and fitting guide", "ecommerce", null, "open window", null, product);
    }

    public void trackCeddlImages(String position) {
        com.dranelix.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "browse product images", "ecommerce", position, "view imagery", null, product);
    }

    public void recommendationTabClicked(String position) {
        com.dranelix.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "recommendation tab clicked", "ecommerce", position, null, null, product);
    }

    /**
     * Builds the analytics product from whatever has loaded. The id comes from the identifier,
     * name and prices from detailsData, and the manufacturer from the fragment title. Fields stay
     * null when nothing has loaded.
     */
    public com.dranelix.objects.Product getProductCeddlData() {
        com.dranelix.objects.Product product = new com.dranelix.objects.Product();
        product.productInfo.productID = itemIdentifier != null ? String.valueOf(itemIdentifier.getFirstPid()) : null;
        product.productInfo.productName = detailsData != null ? detailsData.getName() : null;
        product.productInfo.manufacturer = fragment.getTitle();
        Price price = detailsData != null ? detailsData.getPrice() : null;
        if (price != null) {
            product.price.currency = price.getCurrency();
            // Full and current prices are the raw integer amounts written as strings.
            product.price.baseFullPrice = String.valueOf(price.getOriginalAmount());
            product.price.basePrice = String.valueOf(price.getAmount());
        }
        // Stock is derived from the product badges, which are null before any load.
        product.attributes.stock = product.price.getCeddlStockLevel(detailsData != null ? detailsData.getBadges() : null);
        return product;
    }

    private com.dranelix.objects.Product getProductCeddlData(Sku sku) {
        // Adds the sku id and replaces the badge-based stock with the sku's own stock level in
        // lower case.
        com.dranelix.objects.Product product = getProductCeddlData();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        if (sku != null) {
            product.attributes.stock = sku.getStockLevel().toString().toLowerCase();
        }
        return product;
    }

    public LanguageOldAppSetting getLanguageOldAppSetting() {
        return languageOldAppSetting;
    }

    /**
     * These three entry points only record analytics; nothing is added to the bag or wish list.
     */
    public void addToBagOutOfStock(Sku sku) {
        trackCeddlProductAddToBagOutOfStock(sku);
    }

    public void addToBagNoSize(Sku sku) {
        trackCeddlProductAddToBagNoSize(sku);
    }

    public void addToWishListNoSize(Sku sku) {
        trackCeddlProductAddToWishListNoSize(sku);
    }

    public boolean isTablet() {
        return isTablet;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }


    /**
     * Holds the injected dependencies and builds a new presenter for each fragment passed to
     * create.
     */
    public static class Factory extends BasePresenter.Factory<ProductDetailsOldFragment, ProductDetailsOldPresenter> {
        private final BagTransactionOldFlow.Factory transactionFactory;
        private final WishListTransactionOldFlow.Factory wishListTransactionFactory;
        private final ProductDetailsOldFlow.Factory detailsFlowFactory;
        private ImageUrlFactory imageUrlFactory;
        private Brand brand;
        private AccountAppSetting accountAppSetting;
        private CountryOldAppSetting countryOldAppSetting;
        private AccountChangedStateFlow accountChangedStateFlow;
        private FilterableUiFlowFactory filterableUiFlowFactory;
        private LanguageOldAppSetting languageOldAppSetting;
        private boolean isTablet;
        private SessionManager sessionManager;
        private ComponentsAppSetting componentsAppSetting;

        /**
         * The injected settings and flows after sessionManager, but for the components (the
         * configured messages), belong to the newer details screen; this legacy presenter takes
         * them (its committed factory passes them) and uses none.
         */
        @Inject
        public Factory(BagTransactionOldFlow.Factory transactionFactory,
                       WishListTransactionOldFlow.Factory wishListTransactionFactory,
                       ProductDetailsOldFlow.Factory detailsFlowFactory,
                       ConnectivityStateFlow connectivityStateFlow,
                       ImageUrlFactory imageUrlFactory,
                       Brand brand,
                       AccountAppSetting accountAppSetting,
                       CountryOldAppSetting countryOldAppSetting,
                       AccountChangedStateFlow accountChangedStateFlow,
                       FilterableUiFlowFactory filterableUiFlowFactory,
                       LanguageOldAppSetting languageOldAppSetting,
                       @Named("isTablet") boolean isTablet,
                       SessionManager sessionManager,
                       ApproxPriceNewAppSetting approxPriceNewAppSetting,
                       CurrencyRatesRepository currencyRatesRepository,
                       UserRedirectCountryAppSetting userRedirectCountryAppSetting,
                       UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
                       ComponentsAppSetting componentsAppSetting,
                       CountryManager countryManager,
                       ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory,
                       TrackerFacade appTracker) {
            // The connectivity flow goes to the base factory, and create reads it from there.
            super(connectivityStateFlow);
            this.transactionFactory = transactionFactory;
            this.wishListTransactionFactory = wishListTransactionFactory;
            this.detailsFlowFactory = detailsFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
            this.brand = brand;
            this.accountAppSetting = accountAppSetting;
            this.countryOldAppSetting = countryOldAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.filterableUiFlowFactory = filterableUiFlowFactory;
            this.languageOldAppSetting = languageOldAppSetting;
            this.isTablet = isTablet;
            this.sessionManager = sessionManager;
            this.componentsAppSetting = componentsAppSetting;
        }

        @Override
        public ProductDetailsOldPresenter create(ProductDetailsOldFragment fragment) {
            // Every call builds a fresh presenter over the same collaborators. Account and country
            // are read from their settings at that moment.
            return new ProductDetailsOldPresenter(fragment,
                    connectivityStateFlow,
                    transactionFactory,
                    wishListTransactionFactory,
                    detailsFlowFactory,
                    imageUrlFactory,
                    brand,
                    accountAppSetting,
                    countryOldAppSetting,
                    accountChangedStateFlow,
                    filterableUiFlowFactory,
                    languageOldAppSetting,
                    isTablet,
                    sessionManager,
                    componentsAppSetting);
        }
    }
}
