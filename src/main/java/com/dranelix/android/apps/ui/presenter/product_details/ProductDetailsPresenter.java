/*
 * Drives a product details screen. loadData starts the product details flow, the account-change
 * flow and, when needed, an exchange-rate flow, and their callbacks push the price, sizes, tags,
 * recommendations and analytics data into the fragment. A product sold as a set is loaded in two
 * passes: the first details result starts a load of the other part through the same observer, and
 * the second result adds the two prices together. Gallery, share, bag and wish-list actions from
 * the fragment become transaction flows, share intents and analytics events. loadData must run
 * first, because most other methods read itemIdentifier.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.ShareCompat;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.base.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.apps.ui.flow.country.ExchangeRatesFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionFlow;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.model.converter.DetailsDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsDataPrice;
import com.dranelix.android.base.ui.model.pojo.Tag;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.product_list.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApproxPriceUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.apps.utils.PriceFormatter;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.Item;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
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

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;

/**
 * Presenter for a ProductDetailsFragment, built per fragment by the nested Factory. It keeps the
 * last loaded DetailsData, the set state and the analytics values as fields, so the callbacks and
 * user actions below all read the same copy.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsFragment> {

    /**
     * Starting gallery page. prepareGalleryFragment also uses 1 as the floor for any page index
     * that is zero or negative.
     */
    private static final int DEFAULT_IMAGE_INDEX = 1;

    private final BagTransactionFlow.Factory bagTransactionFactory;
    private final WishListTransactionFlow.Factory wishListTransactionFactory;
    private final ProductDetailsFlow.Factory detailsFlowFactory;

    /**
     * Created in loadData and reused for the second part of a set and for retries after a
     * reconnect, so every details result goes to onDataLoaded or onDataLoadError.
     */
    private Observer<ProductDetails> detailsObserver;

    /**
     * Mirrors the gallery's current page. It is updated from page-change callbacks and from
     * setGalleryPageIndex, and getCurrentGalleryImageIndex reads it back.
     */
    private int currentImageIndex = DEFAULT_IMAGE_INDEX;

    private ImageUrlFactory imageUrlFactory;
    private Brand brand;

    private Observer<Product> transactionBagObserver;
    private Observer<Product> transactionWishListObserver;

    /**
     * Set when the details flow reports an error and cleared on success. onConnectionStateChanged
     * resubscribes only while this is true.
     */
    private boolean dataLoadFailed;
    private GalleryFragment galleryFragment;
    private Account account;
    private Country country;
    private LanguageAppSetting languageAppSetting;

    private ProductDetailsFlow detailsFlow;

    /**
     * Stays null until a set-badged product loads. A non-null value marks that the first part has
     * arrived, so the next details result is handled as the second part.
     */
    private List<Integer> soldAsASet;
    /**
     * Details of the set part that loaded first. Its price is added to the second part's price,
     * and its product id is the first id in a set share.
     */
    private DetailsData setFirstPartData;
    private DetailsData detailsData;

    /**
     * Analytics values filled once, from the first details result. They stay null (or zero for the
     * PID) until then, and getPageName and the sub-category getters return them as they are.
     */
    private String analyticsDesignerName;
    private String analyticsProdDesc;
    private String analyticsProdClassification;
    private String analyticsProdType;
    /**
     * Marked true only when a product is neither visible nor EIP-exclusive. getPageType then
     * reports the sold-out page type.
     */
    private int analyticsPID;
    private boolean analyticsSoldOut;

    private RecommendationsModuleView productDetailsRecommendationsFirst;
    private RecommendationsModuleView productDetailsRecommendationsSecond;

    private AccountChangedStateFlow accountChangedStateFlow;
    private FilterableUiFlowFactory filterableUiFlowFactory;
    private Observer<Account> accountChangedObserver;
    private boolean isTablet;

    private final Observer<SummariesResponse> summariesRecommendationOutfitObserver;
    private final Observer<SummariesResponse> summariesRecommendationVisualObserver;

    private ExchangeRatesFlow.Factory exchangeRatesFlowFactory;
    private Observer<Map<String, Float>> exchangeRatesObserver;
    private String deviceCurrencyCode;
    /**
     * Guards the one-time setup in onDataLoaded: header data, share image, tags and recommendation
     * loads run for the first details result only, not for the second part of a set.
     */
    private boolean firstItemData;
    /**
     * Product price and exchange rate arrive from separate flows in either order. Each arrival
     * calls setApproxPrice, which waits until both are present.
     */
    private Price price;
    private Float rate;
    private ItemIdentifier itemIdentifier;

    /**
     * Private, so presenters are made only through Factory.create. The observers are built once
     * here and reused by every subscription, and the account, country and device currency are read
     * from settings once, at construction.
     */
    private ProductDetailsPresenter(
            ProductDetailsFragment view,
            ConnectivityStateFlow connectivityStateFlow,
            BagTransactionFlow.Factory transactionFactory,
            WishListTransactionFlow.Factory wishListTransactionFactory,
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
            ProductDetailsFlow.Factory detailsFlowFactory,
            ImageUrlFactory imageUrlFactory,
            Brand brand,
            AccountAppSetting accountAppSetting,
            CountryAppSetting countryAppSetting,
            ApproxPriceAppSetting approxPriceAppSetting,
            AccountChangedStateFlow accountChangedStateFlow,
            FilterableUiFlowFactory filterableUiFlowFactory,
            ExchangeRatesFlow.Factory exchangeRatesFlowFactory,
            LanguageAppSetting languageAppSetting,
            @Named("isTablet") boolean isTablet
    ) {
        super(view, uncaughtExceptionHandler, connectivityStateFlow);
        this.bagTransactionFactory = transactionFactory;
        this.wishListTransactionFactory = wishListTransactionFactory;
        this.detailsFlowFactory = detailsFlowFactory;
        this.imageUrlFactory = imageUrlFactory;
        this.brand = brand;
        this.accountChangedStateFlow = accountChangedStateFlow;
        this.filterableUiFlowFactory = filterableUiFlowFactory;
        this.exchangeRatesFlowFactory = exchangeRatesFlowFactory;
        // Each RxUtils observer forwards a value to the matching handler. The casts match the
        // element type of the flow the observer is later subscribed to.
        transactionBagObserver = RxUtils.getObserver(o -> onBagTransactionFinished((Product) o));
        transactionWishListObserver = RxUtils.getObserver(o -> onWishListTransactionFinished((Product) o));
        accountChangedObserver = RxUtils.getObserver(o -> onAccountChanged((Account) o));
        summariesRecommendationOutfitObserver = RxUtils.getObserver(o -> onRecommendationOutfitLoaded((SummariesResponse) o),
                o -> onRecommendationOutfitError((Throwable) o));
        summariesRecommendationVisualObserver = RxUtils.getObserver(o -> onRecommendationVisualLoaded((SummariesResponse) o),
                o -> onRecommendationVisualError((Throwable) o));


        account = accountAppSetting.get();
        country = countryAppSetting.get();
        // The device currency is null when no approx-price setting is stored. loadData then skips
        // the exchange-rate request, and setApproxPrice never shows a converted price.
        deviceCurrencyCode = approxPriceAppSetting.get() != null ? approxPriceAppSetting.get().getIso() : null;
        this.languageAppSetting = languageAppSetting;
        this.isTablet = isTablet;
    }


    /**
     * Entry point for a product. It stores the identifier, starts loading the first product id and
     * listens for account changes. Every subscription passes the fragment, tying the flows to that
     * fragment.
     */
    public void loadData(ItemIdentifier itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
        dataLoadFailed = false;
        detailsObserver = RxUtils.getObserver(o -> onDataLoaded((ProductDetails) o), o -> onDataLoadError((Throwable) o));
        detailsFlow = detailsFlowFactory.create(itemIdentifier.getFirstPid());
        // The detailsFlow field is kept so onConnectionStateChanged can resubscribe it after a
        // failure. For a set, onDataLoaded later replaces it with the flow for the other part.
        detailsFlow.subscribe(detailsObserver, fragment);

        accountChangedStateFlow.subscribe(accountChangedObserver, fragment);

        try {
            // Rates are fetched only when approximate prices are enabled, a device currency
            // exists, and it differs from the country currency. For example, device "USD" and
            // country "EUR" fetch USD-based rates, while "EUR" and "EUR" skip the request.
            if (ApproxPriceUtils.getInstance().isApproxPriceEnabled() && deviceCurrencyCode != null && !deviceCurrencyCode.equals(country.getCurrencyIso())) {
                exchangeRatesObserver = RxUtils.getObserver(o -> onRatesLoaded((Map<String, Float>) o));
                exchangeRatesFlowFactory.create(deviceCurrencyCode).subscribe(exchangeRatesObserver, fragment);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from building or subscribing to the rate flow is logged
            // to Crashlytics and not rethrown, so the details load started above carries on
            // without an approximate price.
            Crashlytics.logException(e);
        }
    }

    void onRatesLoaded(Map<String, Float> map){
        // The map is keyed by currency code, and the country's currency picks the rate. If that
        // key is missing, rate stays null and setApproxPrice shows nothing.
        rate = map.get(country.getCurrencyIso());
        setApproxPrice();
    }

    private void setApproxPrice() {
        // Non-short-circuit & still gives the right result here, because each operand is only a
        // null check. All three values must be set before the fragment gets a converted price.
        boolean dataloaded = price != null & rate != null & deviceCurrencyCode != null;
        if (dataloaded)
            fragment.setApproximatePrice(PriceFormatter.convertPrice(this.price, rate, deviceCurrencyCode));
    }

    public void prepareSizeHelpView(View sizeHelpButtonText) {
        // The size-help control is shown only for Brand.MRP. Other brands leave the view's
        // visibility as it was.
        if (brand == Brand.MRP) {
            sizeHelpButtonText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before recommendation results arrive, because the recommendation callbacks
     * call populate on these two views.
     */
    public void prepareRecommendationView(RecommendationsModuleView productDetailsRecommendationsFirst, RecommendationsModuleView productDetailsRecommendationsSecond) {
        this.productDetailsRecommendationsFirst = productDetailsRecommendationsFirst;
        this.productDetailsRecommendationsSecond = productDetailsRecommendationsSecond;
    }

    /**
     * Needs itemIdentifier, so it must follow loadData. A saved page index of 0 or less becomes 1:
     * for example 0 gives 1 and 3 stays 3. Set identifiers get the set gallery; others get the
     * single-product gallery.
     */
    public void prepareGalleryFragment(ViewGroup placeHolder, int galleryPageIndex) {
        currentImageIndex = galleryPageIndex <= 0 ? 1 : galleryPageIndex;
        if (itemIdentifier.isSet()) {
            galleryFragment = GalleryFragment.newProductSetInstance(
                    itemIdentifier,
                    false,
                    false,
                    currentImageIndex,
                    (index, item) -> onGalleryItemClick(index, (BaseGalleryItem) item),
                    pageIndex -> onGalleryPageChange(pageIndex)
            );
        } else {
            galleryFragment = GalleryFragment.newProductInstance(
                    itemIdentifier,
                    false,
                    false,
                    currentImageIndex,
                    (index, item) -> onGalleryItemClick(index, (BaseGalleryItem) item),
                    pageIndex -> onGalleryPageChange(pageIndex)
            );
        }

        // Adds the gallery as a child of the presenter's fragment inside the given placeholder.
        galleryFragment.addToParentFragment(placeHolder, fragment);
    }

    /**
     * The fragment may be gone when the error arrives, so the UI call is null-guarded. The failure
     * flag is still set so a later reconnect can retry.
     */
    void onDataLoadError(Throwable throwable) {
        if (fragment != null) {
            fragment.onDataLoadError(throwable);
        }
        dataLoadFailed = true;
    }

    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        super.onConnectionStateChanged(isConnected);
        // Retries only after a failed load. The same flow and observer are reused, so for a set
        // this reloads whichever part was requested last.
        if (isConnected && dataLoadFailed) {
            if (detailsFlow != null && detailsObserver != null) {
                detailsFlow.subscribe(detailsObserver, fragment);
            }

        }
    }

    /**
     * Lets the fragment move the gallery to a page, for example when returning from the
     * full-screen gallery. The page is stored even if the gallery fragment does not exist yet.
     */
    public void setGalleryPageIndex(int galleryPageIndex) {
        currentImageIndex = galleryPageIndex;
        if (galleryFragment != null) {
            galleryFragment.setCurrentPageIndex(galleryPageIndex);
        }
    }

    /**
     * Clears the set state and the first-result flag, so a later load is handled as a fresh
     * product with no leftover set part.
     */
    public void onDestroy() {
        galleryFragment = null;
        soldAsASet = null;
        detailsData = null;
        firstItemData = false;
    }

    void onGalleryItemClick(int itemPosition, BaseGalleryItem item) {
        // Opens the full-screen gallery for a result, starting at the tapped position, with the
        // same identifier so it shows the same images.
        FullScreenGalleryActivity.startNewInstanceForResult(fragment, true, itemPosition, itemIdentifier);

        trackCeddlImages("full screen");
    }

    void onGalleryPageChange(int pageIndex) {
        currentImageIndex = pageIndex;
        if (galleryFragment != null) {
            galleryFragment.setCurrentPagePosition(pageIndex);
            // The page number replaces the ## marker: for example page 2 is tracked as "image 2
            // viewed". Nothing is tracked while the gallery fragment is null.
            trackCeddlImages("image ## viewed".replace("##", String.valueOf(pageIndex)));
        }
    }

    private boolean isPromotionalProduct() {
        // The promotional map comes from the fragment for the current brand, and it is checked for
        // a key equal to the boxed first product id.
        Map<?, ?> promotionalProducts = fragment.getPromotionalProducts(brand);
        int productId = itemIdentifier.getFirstPid();
        return promotionalProducts.containsKey(productId);
    }

    public boolean isEipExclusive() {
        // True only when the app's has_eip flag is set and the loaded product is EIP-visible but
        // not visible in general. Before any details load, detailsData is null and this returns
        // false.
        return fragment.getResources().getBoolean(R.bool.has_eip) ? detailsData != null && detailsData.isEIPVisible() && !detailsData.isVisible() : false;
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * Combines product exclusivity with the current account class. onDataLoaded and
     * onAccountChanged use it to decide whether the add-to-bag button is enabled.
     */
    private boolean isNonEIPUserOnEIPProductPage() {
        return isEipExclusive() && !isEip();
    }

    public boolean isEip() {
        // A missing account counts as non-EIP.
        return account != null && account.getAccountClass().isEip();
    }

    public String getAccountName() {
        // Returns an empty string, not null, when no account is stored.
        String userName = "";
        if (account != null) {
            userName = account.getFirstName();
        }
        return userName;
    }

    /**
     * Handles every details result: the first product, the second part of a set, and retries.
     * Price and availability handling runs on each call, while the one-time setup is guarded by
     * firstItemData.
     */
    void onDataLoaded(ProductDetails productDetails) {
        dataLoadFailed = false;
        detailsData = productDetails.getDetailsData();
        DisplayDetailsData displayDetailsData = DetailsDataConverter.convert(productDetails);
        DisplayDetailsDataPrice displayDetailsPrice = displayDetailsData.getDisplayPrice();
        // The price is stored before setApproxPrice, so if the rates arrived earlier, the
        // approximate price shows right away.
        this.price = productDetails.getDetailsData().getPrice();
        setApproxPrice();
        // Only disables the button. Enabling it again happens in onAccountChanged, when the
        // account changes.
        if (isNonEIPUserOnEIPProductPage()) {
            fragment.enableAddToBagButton(false);
        }
        // A product that is not visible and not EIP-exclusive is shown as unavailable. Sizes,
        // prices, the set flow and the returns and promotion flags are all skipped for it.
        if (!detailsData.isVisible() && !isEipExclusive()) {
            // PRODUCT NOT AVAILABLE
            fragment.setProductNotVisible();
            analyticsSoldOut = true;
        } else {
            // First pass of a set. It saves this part, takes the set's product id list, and loads
            // the first listed id that differs from the current product. That second load comes
            // back into this same method.
            if (detailsData.getBadges().contains(Badge.SOLD_AS_A_SET)) {
                // LOAD SET
                if (soldAsASet == null) {
                    setFirstPartData = detailsData;
                    soldAsASet = detailsData.getSoldAsASet().getProductIds();
                    for (int pid : soldAsASet) {
                        if (pid != detailsData.getProductId()) {
                            detailsFlow = detailsFlowFactory.create(pid);
                            detailsFlow.subscribe(detailsObserver, fragment);
                            // Only one other part is requested. With ids [10, 11, 12] and current
                            // id 10, only 11 is loaded.
                            break;
                        }
                    }
                    fragment.setupSoldAsASetViews();
                } else {
                    // Second pass of a set. The two parts' amounts and original amounts are added,
                    // for example 200 + 300 = 500, and the total is shown as the set price and fed
                    // to the approximate price.
                    Price price = detailsData.getPrice();
                    price.setAmount(setFirstPartData.getPrice().getAmount() + detailsData.getPrice().getAmount());
                    price.setOriginalAmount(setFirstPartData.getPrice().getOriginalAmount() + detailsData.getPrice().getOriginalAmount());
                    fragment.updateSetTotalPrice(DetailsDataConverter.formatDisplayPrice(price));
                    setApproxPrice();
                }
                ((ProductDetailsFragment) fragment).updateSetSizeView(displayDetailsData, soldAsASet, imageUrlFactory);
            } else {
                fragment.setDetailsDataPrice(displayDetailsPrice);
                ((ProductDetailsFragment) fragment).setupSizeView(displayDetailsData.getSkuList());
            }

            if (detailsData.isNonReturnable()) {
                fragment.setProductNonReturnable();
            }

            if (isPromotionalProduct()) {
                fragment.setPromotionalProduct();
            }
        }

        // After a set has loaded, the identifier is rewritten to the set's listed order. Later
        // calls to getProductId and the gallery therefore use the set's first id, not always the
        // product the screen was opened with.
        if (soldAsASet != null) {
            if (soldAsASet.size() > 0) {
                itemIdentifier.setFirstPid(soldAsASet.get(0));
            }
            if (soldAsASet.size() > 1) {
                itemIdentifier.setSecondPid(soldAsASet.get(1));
            }
        }

        // The one-time setup runs on the first result, which for a set is the first part. Header,
        // share image, analytics names and recommendations all describe that part.
        if (!firstItemData) {
            firstItemData = true;
            fragment.setDetailsData(displayDetailsData);
            fragment.setupShareImageView(getProductId(), imageUrlFactory);

            analyticsDesignerName = displayDetailsData.getDesigner();
            analyticsProdDesc = displayDetailsData.getName();
            // Classification and type come from the first top-level category and its first child.
            // They stay null when those lists are empty.
            if (detailsData.getCategoryList().size() > 0) {
                analyticsProdClassification = detailsData.getCategoryList().get(0).getName();
                if (detailsData.getCategoryList().get(0).getChildren().size() > 0) {
                    analyticsProdType = detailsData.getCategoryList().get(0).getChildren().get(0).getName();
                }
            }
            analyticsPID = displayDetailsData.getProductId();

            // A LinkedHashMap keyed by URL key keeps the insertion order (designer, then the first
            // top-level category, then its children, then grandchildren) and drops later tags
            // whose URL key is already present.
            HashMap<String, Tag> tags = new LinkedHashMap<>();
            BrandDesigner brandDesigner = productDetails.getDetailsData().getBrandDesigner();
            Tag designerTag = new Tag(Tag.TagType.DESIGNER, brandDesigner.getBrandDesignerId(), brandDesigner.getName(), brandDesigner.getUrlKey());
            tags.put(designerTag.getUrlKey(), designerTag);

            List<Category> categoryList = productDetails.getDetailsData().getCategoryList();
            // May show the returns warning before the tags are built. It searches the whole
            // category tree, not only the first branch used for tags.
            verifyElectronicsCategories(categoryList);

            if (categoryList.size() > 0) {
                Category categoryFirst = categoryList.get(0);
                if (!tags.containsKey(categoryFirst.getUrlKey()))
                    tags.put(categoryFirst.getUrlKey(), new Tag(Tag.TagType.CATEGORY, categoryFirst.getCategoryId(), categoryFirst.getName(), categoryFirst.getUrlKey()));

                List<Category> categorySecond = categoryFirst.getChildren();

                for (Category category : categorySecond) {
                    if (!tags.containsKey(category.getUrlKey()))
                        tags.put(category.getUrlKey(), new Tag(Tag.TagType.CATEGORY, category.getCategoryId(), category.getName(), category.getUrlKey()));
                }

                // Only two levels below the first top-level category are added. Deeper categories
                // do not become tags.
                for (Category category : categorySecond) {
                    for (Category cat : category.getChildren()) {
                        if (!tags.containsKey(cat.getUrlKey()))
                            tags.put(cat.getUrlKey(), new Tag(Tag.TagType.CATEGORY, cat.getCategoryId(), cat.getName(), cat.getUrlKey()));
                    }
                }
            }

            ((ProductDetailsFragment) fragment).tagsLoaded(new ArrayList<>(tags.values()));

            // Both recommendation flows are started once per product, for the first loaded product
            // id. Their results arrive in the recommendation callbacks below.
            filterableUiFlowFactory.createRecommendationOutfitFlow(displayDetailsData.getProductId(), false, itemIdentifier).subscribe(summariesRecommendationOutfitObserver, fragment);
            filterableUiFlowFactory.createRecommendationVisualFlow(displayDetailsData.getProductId()).subscribe(summariesRecommendationVisualObserver, fragment);
        }


        // The page view is tracked on every details result, so a set reports it once per part,
        // using the analytics name fields set on the first pass.
        AnalyticsUtils.getInstance().trackCeddlPage(this, getPageName());
    }

    private void verifyElectronicsCategories(List<Category> categoryList) {
        // Controlled by a boolean resource. Each configured category name found anywhere in the
        // tree calls showElectronicsReturnsMessage, so two matching names call it twice.
        if (fragment.getResources().getBoolean(R.bool.show_returns_warning)) {
            List<String> categories = Arrays.asList(fragment.getResources().getStringArray(R.array.returns_warning_category));
            for (String category : categories) {
                if (hasCategory(category, categoryList)) {
                    fragment.showElectronicsReturnsMessage();
                }
            }
        }
    }

    /**
     * Depth-first search that matches names without regard to case. It returns true at the first
     * match at any depth, and false for an empty list or when no node matches. For example "Audio"
     * under "Electronics" is found on the second level.
     */
    private boolean hasCategory(String category, List<Category> categories) {
        boolean has = true;
        for (Category cat : categories) {
            List<Category> categoriesChild = cat.getChildren();
            if (cat.getName().equalsIgnoreCase(category) || (categoriesChild != null && categoriesChild.size() > 0 && hasCategory(category, categoriesChild))) {
                return has;
            }
        }
        has = false;
        return has;
    }

    public int getCurrentGalleryImageIndex() {
        return currentImageIndex;
    }

    void onRecommendationOutfitLoaded(SummariesResponse summariesResponse) {
        // The fragment is told about the result before the checks, so it is notified even when the
        // response is empty or the fragment is leaving.
        fragment.onRecommendationsLoaded();
        // Nothing is populated for a null or empty response, or when the fragment is being removed
        // or is detached. The view then keeps its previous visibility.
        if ((summariesResponse == null) || (summariesResponse.getSummaries().isEmpty()) || fragment.isRemoving() || fragment.isDetached())
            return;

        // The outfit results go into the first module view, set in prepareRecommendationView,
        // together with the current first product id.
        productDetailsRecommendationsFirst.populate(ProductDetailsTabFragment.RecommendationType.RECOMMENDATION_OUTFIT, summariesResponse, (BaseFragment) fragment, imageUrlFactory, itemIdentifier, getProductId());
        productDetailsRecommendationsFirst.setVisibility(View.VISIBLE);

    }

    /**
     * Recommendation errors are only logged. The details screen stays usable without them.
     */
    void onRecommendationOutfitError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    void onRecommendationVisualLoaded(SummariesResponse summariesResponse) {
        fragment.onRecommendationsLoaded();
        // Unlike the outfit callback, this one checks only for a null or empty response, not the
        // fragment's state.
        if ((summariesResponse == null) || (summariesResponse.getSummaries().isEmpty()))
            return;

        productDetailsRecommendationsSecond.populate(ProductDetailsTabFragment.RecommendationType.RECOMMENDATION_VISUAL, summariesResponse, (BaseFragment) fragment, imageUrlFactory, itemIdentifier, getProductId());
        productDetailsRecommendationsSecond.setVisibility(View.VISIBLE);
    }

    void onRecommendationVisualError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public String getPageName() {
        // The page name is built from a string resource with the designer, product name and PID.
        // Before the first details result these are null and zero.
        return fragment.getString(R.string.product_details_ceddl_page_name, analyticsDesignerName, analyticsProdDesc, analyticsPID);
    }

    @Override
    public String getPageType() {
        // Picks the sold-out page type only after onDataLoaded has found the product unavailable.
        return analyticsSoldOut ? "product details page - sold out" : "product details page";
    }

    @Override
    public String getPrimaryCategory() {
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

    /**
     * An empty item list is only logged. The confirmation below still runs.
     */
    void onBagTransactionFinished(Product product) {
        if (product.getItems().isEmpty()) {
            L.d(this, "Returned bag is empty after transaction");
        }

        if (fragment != null) {
            // The first argument selects the bag button (true) or the wish-list button (false),
            // matching addToBag and addToWishList. Here, false stops that button's progress state.
            fragment.showButtonProgress(true, false);
            String message;
            // Any failed transaction in the result switches to the failure message. A partial
            // failure from a two-item set add shows the failure message.
            if (product.getFailedTransactions().size() == 0) {
                message = fragment.getString(R.string.added_to_bag);
            } else {
                message = fragment.getString(R.string.added_to_bag_fail);
            }
            fragment.showSnackbar(true, message);
        }
    }

    void onWishListTransactionFinished(Product product) {
        if (product.getItems().isEmpty()) {
            L.d(this, "Returned wish list is empty after transaction");
        }
        // Unlike the bag callback, this reads the fragment without a null check and always shows
        // the success message.
        fragment.showButtonProgress(false, false);
        fragment.showSnackbar(false, fragment.getString(R.string.added_to_wish_list));
    }

    void onAccountChanged(Account account) {
        // A null account always triggers a refresh. Otherwise the UI updates only when the new
        // account differs from the stored one by equals.
        if (account == null || !account.equals(this.account)) {
            this.account = account;
            fragment.updatePersonalShopperVisibility();
            // Re-evaluates the add-to-bag button against the new account, which can re-enable it
            // after an EIP user signs in.
            fragment.enableAddToBagButton(!isNonEIPUserOnEIPProductPage());
            fragment.setEIPMessage();
        }
    }

    /**
     * Builds a plain-text share with designer, description, price and product link, then loads the
     * product image at 512x512. The chooser opens only when that image is ready.
     */
    public void sharePid(String designer, String description, String priceString, int pid) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", pid);
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity).setType("text/plain");

        intentBuilder.setText(designer + "\n\n" + description + "\n" + priceString
                + "\n" + UrlUtils.generatePidUrl(pid));
        intentBuilder.setSubject(description);

        // The image URL uses getProductId, the first id of the identifier, not the pid parameter.
        // The pid is used only for the text link and analytics.
        Glide.with(fragment).load(ImageUtils.getImageUrl(imageUrlFactory, getProductId())).asBitmap().into(new SimpleTarget<Bitmap>(512, 512) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                launchSharePidActivity(intentBuilder, resource, pid);
            }
        });
    }

    public void sharePidsFromSet(String designer, String description, String priceString) {
        // Reads both saved parts without null checks, so this is meant only after both passes of a
        // set have loaded.
        final int firstPid = setFirstPartData.getProductId();
        final int secondPid = detailsData.getProductId();
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", firstPid);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - share button selected", "PID", secondPid);

        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity).setType("text/plain");
        String displayPrice = "";
        // The second part's own price is derived by subtracting the first part's price from
        // detailsData's price. For example 500 - 200 = 300. The currency and divisor come from
        // detailsData.
        if (detailsData != null && detailsData.getPrice() != null && setFirstPartData != null && setFirstPartData.getPrice() != null) {
            int priceAmount = detailsData.getPrice().getAmount() - setFirstPartData.getPrice().getAmount();
            Price price = new Price();
            price.setAmount(priceAmount);
            price.setOriginalAmount(detailsData.getPrice().getOriginalAmount() - setFirstPartData.getPrice().getOriginalAmount());
            price.setCurrency(detailsData.getPrice().getCurrency());
            price.setDivisor(detailsData.getPrice().getDivisor());

            displayPrice = "\n" + DetailsDataConverter.formatDisplayPrice(price).getPrice();
        }


        // The share text lists the first part's given strings, then the second part's name, its
        // derived price and the link for the second product id.
        intentBuilder.setText(designer + "\n\n" + description + "\n" + priceString +
                "\n\n" + detailsData.getName() + displayPrice + "\n" + UrlUtils.generatePidUrl(secondPid));
        intentBuilder.setSubject(description + " [" + fragment.getString(R.string.badge_sold_as_a_set).toUpperCase() + "]");

        // The set image is tried first. If it fails, the listener below falls back to the single
        // product image, and both paths open the same chooser.
        Glide.with(fragment).load(ImageUtils.getImageSetUrl(imageUrlFactory, getProductId())).asBitmap().into(new SimpleTarget<Bitmap>(512, 512) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                launchShareSetActivity(intentBuilder, resource, firstPid, secondPid);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                Glide.with(fragment).load(ImageUtils.getImageUrl(imageUrlFactory, getProductId())).asBitmap().into(new SimpleTarget<Bitmap>(512, 512) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        launchShareSetActivity(intentBuilder, resource, firstPid, secondPid);
                    }
                });
            }
        });

    }

    /**
     * Attaches the saved bitmap, then opens the chooser only if some activity can handle it.
     * Either way, a share-start or share-error analytics event is sent for the pid.
     */
    private void launchSharePidActivity(ShareCompat.IntentBuilder intentBuilder, Bitmap resource, int pid) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        intentBuilder.setStream(getLocalBitmapUri(resource));

        Intent shareIntent = intentBuilder.createChooserIntent();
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
        // The Answers share event is logged in both branches, including when no share target
        // exists.
        Answers.getInstance().logShare(new ShareEvent());
    }

    /**
     * Same as the single-product launch, but each analytics event is sent twice: once for each
     * product id of the set.
     */
    private void launchShareSetActivity(ShareCompat.IntentBuilder intentBuilder, Bitmap resource, int firstPid, int secondPid) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        intentBuilder.setStream(getLocalBitmapUri(resource));

        Intent shareIntent = intentBuilder.createChooserIntent();
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            Item item = new Item();
            item.productInfo.productID = String.valueOf(firstPid);
            AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "social share start", "social", "product page", "social", item);

            // The same Item object is reused, with only the product id changed between the two
            // events.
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
     * Writes the bitmap as a PNG named with the current time into the app's external Pictures
     * directory and returns a file Uri. On IOException the error is printed and null is returned.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {

            File file = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");

            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * A null sku adds nothing and records only a failed-add analytics event. Otherwise the item is
     * built from the loaded details data, and the wish-list button shows progress until
     * onWishListTransactionFinished.
     */
    public void addToWishList(Sku sku) {
        if (sku != null) {
            ProductItem productItem = ProductItem.from(detailsData, sku, ProductItem.ItemType.WISH_LIST);
            wishListTransactionFactory.create(WishListTransactionAction.ADD, productItem).subscribe(transactionWishListObserver, fragment);
            fragment.showButtonProgress(false, true);
            trackCeddlProductAddToWishList(sku);
            addToAnalytics("Product page - add to wish list button selected", sku);
        } else {
            trackCeddlProductAddToWishListFailed(sku);
        }
    }

    public void addToBag(Sku sku) {
        // A null or out-of-stock sku does nothing here. The fragment reports those cases through
        // addToBagNoSize and addToBagOutOfStock.
        if (sku != null && sku.getStockLevel() != StockLevel.OUT_OF_STOCK) {
            ProductItem productItem = ProductItem.from(detailsData, sku, ProductItem.ItemType.BAG);
            bagTransactionFactory.create(BagTransactionAction.ADD, productItem).subscribe(transactionBagObserver, fragment);
            fragment.showButtonProgress(true, true);
            trackCeddlProductAddToBag(sku);
            addToAnalytics("Product page - add to bag button selected", sku);
            // Answers receives the raw integer price amount, turned into a BigDecimal, and the
            // currency from the price's currency code.
            Answers.getInstance().logAddToCart(new AddToCartEvent().putItemId(Integer.toString(productItem.getProductId())).putCurrency(Currency.getInstance(productItem.getPrice().getCurrency())).putItemPrice(BigDecimal.valueOf(productItem.getPrice().getAmount())).putCustomAttribute("Origin", "Product page"));
        }
    }

    /**
     * Adds the two parts of a set as one transaction. Lists with fewer than two entries are
     * ignored, and entries past the second are not used.
     */
    public void addToBag(List<Sku> skuList) {
        if (skuList.size() < 2)
            return;

        // True only when offline and the fragment exists. Then the bag progress is cleared and a
        // connection error is shown instead of sending the transaction.
        if (!(isConnected() || fragment == null)) {
            fragment.showButtonProgress(true, false);
            fragment.showSnackbar(true, fragment.getString(R.string.error_check_connection));
            return;
        }

        // One missing or out-of-stock size stops the whole add silently, so neither part is added.
        for (Sku sku : skuList) {
            if (sku == null || sku.getStockLevel() == StockLevel.OUT_OF_STOCK)
                return;
        }

        // Both items are built from detailsData, the part that loaded last, with one sku each.
        ProductItem productItem = ProductItem.from(detailsData, skuList.get(0), ProductItem.ItemType.BAG);
        ProductItem productPairItem = ProductItem.from(detailsData, skuList.get(1), ProductItem.ItemType.BAG);
        bagTransactionFactory.create(BagTransactionAction.ADD, productItem, productPairItem).subscribe(transactionBagObserver, fragment);
        fragment.showButtonProgress(true, true);
        addToAnalytics("Product page - add to bag button selected", skuList.get(0));
        addToAnalytics("Product page - add to bag button selected", skuList.get(1));
        Answers.getInstance().logAddToCart(new AddToCartEvent().putItemId(Integer.toString(productItem.getProductId())).putCustomAttribute("Origin", "Product page LINKED"));
    }

    private void addToAnalytics(String event, Sku sku) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        Map<String, Object> params = new HashMap<>();
        // The PID recorded is always the identifier's first id, even when the sku belongs to the
        // second part of a set.
        params.put("PID", itemIdentifier.getFirstPid());
        params.put("Size", sku.getDisplaySize());
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), event, params);
    }

    public int getProductId() {
        return itemIdentifier.getFirstPid();
    }

    public Country getCountry() {
        return country;
    }

    /**
     * The Product type used here is the CEDDL analytics object, not the API Product. The quantity
     * is fixed at "1" because each add sends one sku.
     */
    private void trackCeddlProductAddToBag(Sku sku) {
        Attributes attributes = new Attributes();
        attributes.position = "all";
        attributes.pageNum = "upsell component";

        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData(sku);
        product.quantity = "1";

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "add to cart", "ecommerce", "product page", "update cart", attributes, product);
    }

    /**
     * The sku id is null when no sku is given, so the event still records the error.
     */
    private void trackCeddlProductAddToBagOutOfStock(Sku sku) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to cart - out of stock", "error", "product page", "user experienced error", null, product);
    }

    private void trackCeddlProductAddToBagNoSize(Sku sku) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to cart - no size selected", "error", "product page", "user experienced error", null, product);
    }

    private void trackCeddlProductAddToWishList(Sku sku) {
        Attributes attributes = new Attributes();
        attributes.position = "all";
        attributes.pageNum = "upsell component";

        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData(sku);

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "add to wishlist", "ecommerce", "product page", "update wishlist", attributes, product);
    }

    private void trackCeddlProductAddToWishListNoSize(Sku sku) {
        Attributes attributes = new Attributes();
        attributes.errorDetails = "cannot add to wishlist - size not selected";

        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - cannot add to wishlist - size not selected", "error - cannot add to wishlist", "product page", "user experienced error", attributes, product);
    }

    private void trackCeddlProductAddToWishListFailed(Sku sku) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - failed add to wishlist", "error - cannot add to wishlist", "product page", "user experienced error", null, product);
    }

    /**
     * Reads the stock level from the sku directly, so a null sku throws here, unlike the other
     * tracking helpers.
     */
    public void trackCeddlSizeSelected(Sku sku) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData(sku);
        Attributes attributes = new Attributes();
        attributes.stockLevel = sku.getStockLevel();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "size selection", "ecommerce", null, null, attributes, product);
    }

    public void trackCeddlSizeHelpSelected() {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "size and fitting guide", "ecommerce", null, "open window", null, product);
    }

    public void trackCeddlImages(String subCategory1) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "browse product images", "ecommerce", subCategory1, "view imagery", null, product);
    }

    public void recommendationTabClicked(String tabName) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "recommendation tab clicked", "ecommerce", tabName, null, null, product);

    }

    /**
     * Builds the analytics product from whatever is loaded. With no identifier or details yet, the
     * id, name, price and stock fields stay unset. The manufacturer always comes from the fragment
     * title.
     */
    public com.dranelix.android.apps.utils.ceddl.objects.Product getProductCeddlData() {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = new com.dranelix.android.apps.utils.ceddl.objects.Product();
        product.productInfo.productID = itemIdentifier != null ? String.valueOf(itemIdentifier.getFirstPid()) : null;
        product.productInfo.productName = detailsData != null ? detailsData.getName() : null;
        product.productInfo.manufacturer = fragment.getTitle();

        Price price = null;
        if (detailsData != null) {
            price = detailsData.getPrice();
        }
        if (price != null) {
            product.price.currency = price.getCurrency();
            product.price.baseFullPrice = String.valueOf(price.getOriginalAmount());
            product.price.basePrice = String.valueOf(price.getAmount());
        }

        if (detailsData != null) {
            // The stock value is derived from the product's badges through the price object's
            // helper.
            product.attributes.stock = product.price.getCeddlStockLevel(detailsData.getBadges());
        }
        return product;
    }

    /**
     * Same data as the base method, with the sku id added when a sku is given.
     */
    private com.dranelix.android.apps.utils.ceddl.objects.Product getProductCeddlData(Sku sku) {
        com.dranelix.android.apps.utils.ceddl.objects.Product product = getProductCeddlData();
        product.productInfo.sku = sku != null ? sku.getSkuId() : null;
        return product;
    }

    /**
     * Injected factory holding the shared dependencies, so each ProductDetailsFragment gets its
     * own presenter through create.
     */
    public static class Factory extends BasePresenter.Factory<ProductDetailsFragment, ProductDetailsPresenter> {

        private final BagTransactionFlow.Factory transactionFactory;
        private final WishListTransactionFlow.Factory wishListTransactionFactory;
        private final ProductDetailsFlow.Factory detailsFlowFactory;
        private ImageUrlFactory imageUrlFactory;
        private Brand brand;
        private AccountAppSetting accountAppSetting;
        private CountryAppSetting countryAppSetting;
        private ApproxPriceAppSetting approxPriceAppSetting;
        private AccountChangedStateFlow accountChangedStateFlow;
        private FilterableUiFlowFactory filterableUiFlowFactory;
        private ExchangeRatesFlow.Factory exchangeRatesFlowFactory;
        private LanguageAppSetting languageAppSetting;
        private boolean isTablet;

        @Inject
        public Factory(
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                BagTransactionFlow.Factory transactionFactory,
                WishListTransactionFlow.Factory wishListTransactionFactory,
                ProductDetailsFlow.Factory detailsFlowFactory,
                ConnectivityStateFlow connectivityStateFlow,
                ImageUrlFactory imageUrlFactory,
                Brand brand,
                AccountAppSetting accountAppSetting,
                CountryAppSetting countryAppSetting,
                ApproxPriceAppSetting approxPriceAppSetting,
                AccountChangedStateFlow accountChangedStateFlow,
                FilterableUiFlowFactory filterableUiFlowFactory,
                ExchangeRatesFlow.Factory exchangeRatesFlowFactory, LanguageAppSetting languageAppSetting,
                @Named("isTablet") boolean isTablet) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.transactionFactory = transactionFactory;
            this.wishListTransactionFactory = wishListTransactionFactory;
            this.detailsFlowFactory = detailsFlowFactory;
            this.imageUrlFactory = imageUrlFactory;
            this.brand = brand;
            this.accountAppSetting = accountAppSetting;
            this.countryAppSetting = countryAppSetting;
            this.approxPriceAppSetting = approxPriceAppSetting;
            this.accountChangedStateFlow = accountChangedStateFlow;
            this.filterableUiFlowFactory = filterableUiFlowFactory;
            this.exchangeRatesFlowFactory = exchangeRatesFlowFactory;
            this.languageAppSetting = languageAppSetting;
            this.isTablet = isTablet;
        }

        @Override
        public ProductDetailsPresenter create(ProductDetailsFragment view) {
            return new ProductDetailsPresenter(
                    view,
                    connectivityStateFlow,
                    transactionFactory,
                    wishListTransactionFactory,
                    uncaughtExceptionHandler,
                    detailsFlowFactory,
                    imageUrlFactory,
                    brand,
                    accountAppSetting,
                    countryAppSetting,
                    approxPriceAppSetting,
                    accountChangedStateFlow,
                    filterableUiFlowFactory,
                    exchangeRatesFlowFactory,
                    languageAppSetting,
                    isTablet);
        }
    }

    public LanguageAppSetting getLanguageAppSetting() {
        return languageAppSetting;
    }

    /**
     * Only records analytics for an add-to-bag attempt on an out-of-stock size. No transaction is
     * started.
     */
    public void addToBagOutOfStock(Sku sku) {
        trackCeddlProductAddToBagOutOfStock(sku);
    }

    /**
     * Only records analytics when add to bag is tapped with no size chosen. The sku may be null.
     */
    public void addToBagNoSize(Sku sku) {
        trackCeddlProductAddToBagNoSize(sku);
    }

    /**
     * Only records the wish-list no-size error event, with the sku id when present.
     */
    public void addToWishListNoSize(Sku sku) {
        trackCeddlProductAddToWishListNoSize(sku);
    }

    /**
     * Set from the injected isTablet flag at construction and never changed.
     */
    public boolean isTablet() {
        return isTablet;
    }
}
