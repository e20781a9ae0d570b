/*
 * Holds the state of a product details screen. It loads the product, country, currency rate,
 * recommendations and selected wish list, builds the section list through
 * productDetailsSectionFactory, and posts it as a ProductDetailsState on stateLiveData. Colour,
 * size, gallery, wish-list, designer-favourite and recent-products actions each take the current
 * Loaded list, pass it through a factory apply method and post a new Loaded list, so they act only
 * when the state is Loaded (placeholders included). Bag and wish-list requests post a loading
 * event and then a result event on transactionStateLiveData, while share and gallery-setup events
 * go to eventLiveData. Selections and retried transactions sit in stateStore's cached map, keyed
 * by event class, and analyticsItem plus pageTitle feed every tracker call.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.CTAPosition
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.designer.domain.UpdateDesignerPreferencesUseCase
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.DesignerUpdateResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ProductDetailsFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ProductDetailsSectionFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsColours
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesSpinner
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBag
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListPrimary
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionAuthenticationError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionLoading
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionSuccess
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ColourSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsState
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ProductDetailsState.Loaded
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ScrollToPosition
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SetupGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SetupGalleryRequired
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShareProduct
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SizeSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListLimitReachedError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListSelectionError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListSelectionSuccess
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListTransactionError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListTransactionLoading
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListTransactionSuccess
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.toProductSummary
import com.dranelix.api.client.core.env.Brand
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.domain.common.UseCaseResult.ErrorResult
import com.dranelix.domain.common.UseCaseResult.SuccessResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.currency.usecase.GetCurrencyRateUseCase
import com.dranelix.domain.extensions.getDesignerNameLabel
import com.dranelix.domain.extensions.getNameForAnalytics
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.domain.extensions.getShortDescription
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.productdetails.extensions.getInternationalSize
import com.dranelix.domain.productdetails.extensions.getLocalSize
import com.dranelix.android.base.utils.extensions.getOneSizeSku
import com.dranelix.android.base.utils.extensions.getOneSizeSkuPosition
import com.dranelix.android.base.utils.extensions.isOneSize
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import com.dranelix.domain.productdetails.usecase.GetProductDetailsUseCase
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase
import com.dranelix.domain.productdetails.usecase.GetSelectedWishListUseCase
import com.dranelix.domain.productdetails.usecase.UpdateSelectedWishListUseCase
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.AnalyticsListTrackingAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.MasterCategory
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import com.obrario.sdk.product.model.SkuSummary
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val brand: Brand,
    private val environmentManager: EnvironmentManager,
    private val productDetailsSectionFactory: ProductDetailsSectionFactory,
    internal val getProductDetailsUseCase: GetProductDetailsUseCase,
    internal val getCurrencyRateUseCase: GetCurrencyRateUseCase,
    internal val getCountryUseCase: GetCountryUseCase,
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    internal val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val updateSelectedWishListUseCase: UpdateSelectedWishListUseCase,
    private val getSelectedWishListUseCase: GetSelectedWishListUseCase,
    private val updateDesignerPreferencesUseCase: UpdateDesignerPreferencesUseCase,
    private val countryManager: CountryManager,
    private val userAppSetting: UserAppSetting,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val appSessionStore: AppSessionStore,
    private val tracker: ProductDetailsTracker,
    private val appTracker: TrackerFacade,
    private val isTablet: Boolean,
    private val optimizelyManagerActions: OptimizelyManagerActions,
    private val languageManager: LanguageManager,
    private val analyticsListTrackingAppSetting: AnalyticsListTrackingAppSetting,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        /**
         * Matches the -1 that indexOfFirst returns when there is no match, so
         * getSizeRecyclerPosition gives -1 both when the sizes section is missing and when the
         * state is not Loaded.
         */
        private const val DEFAULT_SIZE_RECYCLER_POSITION = -1
        /**
         * Passed to applySizeSelection when a colour change should leave no size selected.
         */
        private const val INVALID_POSITION = -1
    }

    /**
     * Stays null until the product loads, so the tracking methods that wrap their call in let send
     * nothing before then. After the load it is replaced by copies on colour and size changes.
     */
    private var analyticsItem: AnalyticsItem? = null
    /**
     * Taken from the first colour's forceLogin on each successful load and read only by
     * checkNeedsForceSignIn.
     */
    private var defaultColourForceLogin = false
    /**
     * Set only through setPageTitle, and sent as "" to every tracker call while it is null.
     */
    private var pageTitle: String? = null

    /**
     * This is a var and has no initializer, so init must assign it. getProductDetails copies it
     * when a load starts, so a later change only affects the next load.
     */
    var partNumber: String

    var variantPartNumber: String? = null

    var hasRecentlyViewedBeenTracked = false
    var designerName = ""
    var productTitle = ""
    /**
     * A non-blank value from the navigation arguments takes priority over any list name stored for
     * the product's part numbers.
     */
    private var analyticsListName: String?
    private val analyticsItemPosition: Int?
    var toolbarTitleAlpha = 0f

    /**
     * A set of item lists, so two events with equal item lists count as one and are tracked once.
     */
    private val trackedLists: MutableSet<List<AnalyticsItem>> = mutableSetOf()
    /**
     * Keyed by the index of a recommendations section in the loaded list. Filled on load and read
     * by trackViewItemList.
     */
    private val trackListEvents: MutableMap<Int, AnalyticsEvent> = mutableMapOf()

    /**
     * Its cached map, keyed by event class, holds SizeSelected, ColourSelected, ScrollToPosition,
     * SetupGalleryRequired and retried transactions for the other methods to read.
     */
    val stateStore = ProductDetailsStore()
    private val _stateLiveData = MutableLiveData<ProductDetailsState>()
    private val _transactionStateLiveData = SingleLiveEvent<ProductDetailsEvent>()
    private val _eventLiveData = SingleLiveEvent<ProductDetailsEvent>()

    val userFlow = userAppSetting.flow(true)

    init {
        // A missing part number becomes "" and is not rejected here, so a load would then request
        // the empty part number.
        partNumber = savedStateHandle.get<String>("PART_NUMBER") ?: ""
        variantPartNumber = savedStateHandle.get<String>("VARIANT_PART_NUMBER")
        analyticsListName = savedStateHandle.get<String>("ANALYTICS_LIST_NAME")
        analyticsItemPosition = savedStateHandle.get<Int>("ANALYTICS_LIST_ITEM_POSITION")
    }

    /**
     * The form the older ProductDetailsViewModelFactory calls: brand and tracker are used as given,
     * the older use cases and section factory stand aside for the current ones from the Hilt graph.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        brand: Brand,
        productDetailsFactory: ProductDetailsFactory,
        getProductDetailsUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetProductDetailsUseCase,
        getCurrencyRateUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCurrencyRateUseCase,
        getCountryUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase,
        addItemToBagUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToBagUseCase,
        addItemToWishListUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToWishListUseCase,
        getRecommendationsUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetRecommendationsUseCase,
        tracker: ProductDetailsTracker,
    ) : this(brand, tracker, EntryPointAccessors.fromApplication(NapApplication.getInstance(), Dependencies::class.java))

    /**
     * Passes a new, empty SavedStateHandle, so this path starts with partNumber "" and with null
     * for the variant, the list name and the item position, until a caller assigns them.
     */
    private constructor(brand: Brand, tracker: ProductDetailsTracker, dependencies: Dependencies) : this(
        brand, dependencies.environmentManager(), dependencies.productDetailsSectionFactory(),
        dependencies.getProductDetailsUseCase(), dependencies.getCurrencyRateUseCase(), dependencies.getCountryUseCase(),
        dependencies.addItemToBagUseCase(), dependencies.addItemToWishListUseCase(), dependencies.getRecommendationsUseCase(),
        dependencies.updateSelectedWishListUseCase(), dependencies.getSelectedWishListUseCase(),
        dependencies.updateDesignerPreferencesUseCase(), dependencies.countryManager(), dependencies.userAppSetting(),
        dependencies.recentProductsAppSetting(), dependencies.appSessionStore(), tracker, dependencies.appTracker(),
        dependencies.isTablet(), dependencies.optimizelyManagerActions(), dependencies.languageManager(),
        dependencies.analyticsListTrackingAppSetting(), SavedStateHandle(),
    )

    /** What the older factory does not hand over, from the application's Hilt graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun environmentManager(): EnvironmentManager
        fun productDetailsSectionFactory(): ProductDetailsSectionFactory
        fun getProductDetailsUseCase(): GetProductDetailsUseCase
        fun getCurrencyRateUseCase(): GetCurrencyRateUseCase
        fun getCountryUseCase(): GetCountryUseCase
        fun addItemToBagUseCase(): AddItemToBagUseCase
        fun addItemToWishListUseCase(): AddItemToWishListUseCase
        fun getRecommendationsUseCase(): GetRecommendationsUseCase
        fun updateSelectedWishListUseCase(): UpdateSelectedWishListUseCase
        fun getSelectedWishListUseCase(): GetSelectedWishListUseCase
        fun updateDesignerPreferencesUseCase(): UpdateDesignerPreferencesUseCase
        fun countryManager(): CountryManager
        fun userAppSetting(): UserAppSetting
        fun recentProductsAppSetting(): RecentProductsAppSetting
        fun appSessionStore(): AppSessionStore
        fun appTracker(): TrackerFacade
        /** Unnamed, as the application module provides it to the @Inject constructor. */
        fun isTablet(): Boolean
        fun optimizelyManagerActions(): OptimizelyManagerActions
        fun languageManager(): LanguageManager
        fun analyticsListTrackingAppSetting(): AnalyticsListTrackingAppSetting
    }

    /**
     * Carries share results and gallery setup, which are separate from both the page state and the
     * bag or wish-list transactions.
     */
    val eventLiveData: LiveData<ProductDetailsEvent>
        get() = _eventLiveData

    val stateLiveData: LiveData<ProductDetailsState>
        get() = _stateLiveData

    val transactionStateLiveData: LiveData<ProductDetailsEvent>
        get() = _transactionStateLiveData

    val pageType: PageTypes
        get() = PageTypes.ProductDetailsPage

    /**
     * Rebuilt on each read, so before a load it carries an empty product name, and afterwards the
     * title set in getProductDetails.
     */
    val screenName: ScreenNames
        get() = ScreenNames.ProductDetails(
            productName = productTitle,
            productPartNumber = partNumber,
        )

    /**
     * Read from the SizeSelected cached in stateStore, so it is "" until a size is cached and
     * again after onColourSelected removes it.
     */
    val selectedPartNumber: String
        get() = (stateStore.getCachedValues()[SizeSelected::class] as SizeSelected?)?.partNumber ?: ""

    /**
     * A fixed false, passed to the section factory on each load.
     */
    val usesFavouriteAnimation: Boolean
        get() = false

    private fun addProductToRecentlyViewed(details: ProductDetails) {
        recentProductsAppSetting.add(details.toProductSummary())
    }

    /**
     * Walks down the child chain and returns the deepest child's English label. For a category
     * with label "Clothing" whose only child has no label and no child, the result is "": the
     * child's value wins even when it is empty.
     */
    private fun getLatestChildLabel(category: MasterCategory): String = category.child?.let { getLatestChildLabel(it) }
        ?: category.labelEn ?: ""

    /**
     * Finds the first colours section and reads the identifier at the given index. It returns null
     * only when there is no such section or the colour has no identifier.
     */
    private fun getSelectedColour(list: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, selectedColourPosition: Int): String? =
        (list.firstOrNull { it is ProductDetailsColours } as? ProductDetailsColours)?.colours?.get(selectedColourPosition)?.identifier

    /**
     * The recycler section is used when it exists, otherwise the spinner section. Both look the
     * SKU up by the current analytics colour variant ("" when none) together with the size
     * position.
     */
    private fun getSkuForSize(list: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>, selectedSizePosition: Int): Sku? =
        if (list.firstOrNull { it is ProductDetailsSizesRecycler } != null) {
            (list.firstOrNull { it is ProductDetailsSizesRecycler } as? ProductDetailsSizesRecycler)?.getProductDetailsSku(analyticsItem?.colourVariant ?: "", selectedSizePosition)
        } else {
            (list.firstOrNull { it is ProductDetailsSizesSpinner } as? ProductDetailsSizesSpinner)?.getProductDetailsSku(analyticsItem?.colourVariant ?: "", selectedSizePosition)
        }

    /**
     * Only AUTHENTICATION_REQUIRED maps to the authentication event. Any other type, or a null
     * error, gives BagTransactionError carrying the error's string resource (null when there is no
     * error).
     */
    private fun handleBagError(e: ApiError?): ProductDetailsEvent = e?.apiErrorType.takeIf { it == ApiErrorType.AUTHENTICATION_REQUIRED }?.let {
        BagTransactionAuthenticationError
    } ?: BagTransactionError(e?.stringResource)

    /**
     * A SKU that is already on the wish list counts as success for the same wishListId, so the UI
     * responds as if the add had worked.
     */
    private fun handleWishListError(e: ApiError?, wishListId: Long?): ProductDetailsEvent = when (e?.apiErrorType) {
        ApiErrorType.WISH_LIST_SKU_ALREADY_EXISTS -> WishListTransactionSuccess(wishListId)
        ApiErrorType.WISH_LIST_MAX_ITEMS_REACHED -> WishListLimitReachedError
        else -> WishListTransactionError
    }

    /**
     * True only on a tablet in landscape. In that case the loaded list is passed through
     * applyGalleryColumn(false), and restoreGallery does the same.
     */
    private fun isMultiColumn(): Boolean = isTablet && ApplicationUtils.appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isPdpDesignerFavouriteEnabled(): Boolean {
        // The bundled resource value is the default, and the remote config key overrides it when
        // present.
        val default = ApplicationUtils.appContext.resources.getBoolean(R.bool.remote_pdp_designer_favourite)
        return RemoteConfigUtils.getBoolean(
            "pdp_designer_favourite",
            default,
        )
    }

    private fun isPdpMultipleWishListsEnabled(): Boolean {
        val default = ApplicationUtils.appContext.resources.getBoolean(R.bool.remote_pdp_multiple_wish_lists)
        val enabled = RemoteConfigUtils.getBoolean(
            "pdp_multiple_wish_lists",
            default,
        )
        // Both the remote flag and the local feature toggle must be on.
        return enabled && FeatureToggleUtils.enableMultipleWishLists()
    }

    /**
     * Rebuilds the current Loaded list with the new selection. When the state is not Loaded the
     * update is dropped.
     */
    private fun onWishListUpdated(summary: WishListSummary) {
        (_stateLiveData.value as? Loaded)?.let {
            val list = productDetailsSectionFactory.applyWishListSelection(
                details = it.details,
                selectedWishList = summary,
            )
            _stateLiveData.value = Loaded(list)
        }
    }

    /**
     * Sends nothing while analyticsItem is null, that is, before a successful load.
     */
    private fun trackAddToCart() {
        analyticsItem?.let {
            tracker.trackAddToCart(
                item = it,
                pageType = pageType.name,
                screenName = screenName.name,
                pageTitle = pageTitle ?: "",
            )
        }
    }

    private fun trackAddToWishList(position: CTAPosition) {
        analyticsItem?.let {
            tracker.trackAddToWishList(
                item = it,
                pageType = pageType.name,
                screenName = screenName.name,
                pageTitle = pageTitle ?: "",
                position = position.name,
            )
        }
    }

    /** @see BagTransactionLoading */
    fun addToBag(partNumber: String = selectedPartNumber) {
        // Posted synchronously, before the coroutine starts, so the UI can show progress straight
        // away. The default partNumber is evaluated at call time from the cached SizeSelected.
        _transactionStateLiveData.value = BagTransactionLoading
        viewModelScope.launch {
            // Clear the re-tried transaction from the store
            stateStore.getCachedValues().remove(AddItemToBag::class)

            // The retried AddItemToBag entry is removed before this call, so it is already gone
            // however the request ends.
            val result = addItemToBagUseCase(partNumber)
            _transactionStateLiveData.value = when (result) {
                is SuccessResult -> {
                    trackAddToCart()
                    BagTransactionSuccess
                }
                is ErrorResult -> handleBagError(result.apiError)
            }
        }
    }

    /** @see WishListTransactionLoading */
    fun addToWishList(partNumber: String = selectedPartNumber, wishListId: Long? = null) {
        // Mirrors addToBag, but the retried entry is only removed after the use case returns.
        _transactionStateLiveData.value = WishListTransactionLoading
        viewModelScope.launch {
            val result = addItemToWishListUseCase(partNumber, wishListId)

            /* Clear the retried transaction from the [stateStore] regardless of the result */
            stateStore.getCachedValues().remove(AddItemToWishListPrimary::class)

            _transactionStateLiveData.value = when (result) {
                is SuccessResult -> {
                    trackAddToWishList(CTAPosition.PDP)
                    // wishListId is echoed back unchanged and may be null when no specific list
                    // was chosen.
                    WishListTransactionSuccess(wishListId)
                }
                is ErrorResult -> handleWishListError(result.apiError, wishListId)
            }
        }
    }

    /**
     * With designer "D", name "Shirt" and url "u", the result is "D\nShirt\nu". A null or blank
     * name drops the middle line and gives "D\nu".
     */
    fun buildShareDescription(event: ShareProduct, url: String): String = event.name.takeIf { it.isNullOrBlank().not() }?.let {
        "${event.designerName}\n" +
            "$it\n" +
            url
    } ?: "${event.designerName}\n" +
        "$url"

    fun checkNeedsForceSignIn(): Boolean {
        // force login only while the default colour (position 0) is selected
        val colourSelected = stateStore.getCachedValues()[ColourSelected::class] as ColourSelected?
        val colourPos = colourSelected?.position
        // True when no colour is cached or the cached position is 0, that is, while the default
        // colour is shown. The variable name does not describe this.
        val hasColourBeenChanged = colourPos == null || colourPos == 0
        // For example, a cached ColourSelected at position 2 always gives false, while the default
        // colour gives true only when the first colour had forceLogin and the user is signed out.
        return hasColourBeenChanged && defaultColourForceLogin && !isUserAuthenticated()
    }

    /**
     * The result arrives asynchronously through the listeners. Each outcome posts exactly one
     * ShareEvent, with the short link on success and without a link on failure.
     */
    fun createDynamicLink(event: ShareProduct, prefix: String, iOSParam: String) {
        val domain = prefix
        val androidParams = DynamicLink.AndroidParameters.Builder().build()
        val iOSParams = DynamicLink.IosParameters.Builder(iOSParam).build()
        // setForcedRedirectEnabled(false) turns off the forced redirect behaviour when the link is
        // opened.
        val platformParameters = DynamicLink.NavigationInfoParameters.Builder()
            .setForcedRedirectEnabled(false)
            .build()
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(event.url))
            .setDomainUriPrefix(domain)
            .setAndroidParameters(androidParams)
            .setIosParameters(iOSParams)
            .setNavigationInfoParameters(platformParameters)
            .buildShortDynamicLink()
            .addOnSuccessListener {
                _eventLiveData.value = ShareEvent(event, it.shortLink.toString())
            }.addOnFailureListener {
                _eventLiveData.value = ShareEvent(event)
            }
    }

    fun getCountryIso() = countryManager.getCountryIso()

    /**
     * Empty when no user is stored or the user has no preferences.
     */
    fun getDesignerPreferences(): List<String> = userAppSetting.get()?.designerPreferences ?: emptyList()

    /**
     * The placeholders below are themselves Loaded, so a second call without forceReload made
     * while a load is running returns here at once.
     */
    fun getProductDetails(context: Context, forceReload: Boolean = false) {
        // The data has already been fetched
        if (!forceReload && _stateLiveData.value is Loaded) return

        // Shows placeholder sections straight away. In multi-column mode the gallery is hidden in
        // them.
        _stateLiveData.value = Loaded(
            productDetailsSectionFactory.createPlaceholders(
                isGalleryHidden = isMultiColumn(),
                isDesignerFavourite = isPdpDesignerFavouriteEnabled(),
            ),
        )

        viewModelScope.launch {
            // Copies the property so that the requests and the analytics list names all use the
            // part number that was current when the load started.
            val partNumber = partNumber

            // Product details and country are requested concurrently, and each of the later
            // requests waits only for the one it depends on.
            val productDetailsAsync = async { getProductDetailsUseCase(partNumber) }
            val countryAsync = async { getCountryUseCase() }

            // The product details result is needed before the recommendations request can be made
            val productDetailsResult = productDetailsAsync.await()
            // null when the details failed, and the recommendations then fall back to an empty
            // map.
            val recommendationsAsync = (productDetailsResult as? SuccessResult)?.let {
                async { getRecommendationsUseCase(partNumber) }
            }
            // The country result is needed before the converted price request can be made
            val countryResult = countryAsync.await()
            val country = (countryResult as? SuccessResult)?.value
            // Runs even when the country failed, in which case it is called with a null country.
            val approximatePriceAsync = async {
                getCurrencyRateUseCase(
                    country,
                )
            }

            val approximatePriceResult = approximatePriceAsync.await()
            val approximatePrice = (approximatePriceResult as? SuccessResult)?.value

            // Recommendations are only requested when the product details were loaded
            val recommendationsResult = recommendationsAsync?.await()

            val recommendations = (recommendationsResult as? SuccessResult)?.value ?: hashMapOf()

            // A synchronous read, and null on error.
            val wishList = getSelectedWishList()

            // Reset the current state to Loading before processing the update
            _stateLiveData.value = ProductDetailsState.Loading

            _stateLiveData.value = when (productDetailsResult) {
                is SuccessResult -> {
                    val productDetails = productDetailsResult.value

                    designerName = productDetails.getDesignerNameLabel() ?: ""
                    // Both fields feed screenName and the recommendation list names below.
                    productTitle = productDetails.getShortDescription(productDetails.getSelectedColour())

                    val list = productDetailsSectionFactory.create(
                        productDetails = productDetails,
                        context = context,
                        wishListSummary = wishList,
                        isWishListEnabled = isPdpMultipleWishListsEnabled(),
                        recommendations = recommendations,
                        designerPreferences = getDesignerPreferences(),
                        usesFavouriteAnimation = usesFavouriteAnimation,
                        isDesignerFavouriteEnabled = isPdpDesignerFavouriteEnabled(),
                        account = country,
                        pdpCheckoutShippingPriceInfo = approximatePrice,
                    )
                    // The item position from navigation defaults to 0.
                    analyticsItem = productDetails.convertToAnalyticsItem(
                        analyticsItemPosition
                            ?: 0,
                        brand,
                    )
                    // Collects each colour's part number followed by its SKUs' part numbers. For
                    // example, colour C1 with SKUs S1 and S2 gives [C1, S1, S2].
                    val items = mutableListOf<String>()

                    productDetails.colours.forEach { colour ->
                        items.add(colour.partNumber)
                        colour.skus.forEach {
                            items.add(it.partNumber)
                        }
                    }

                    var analyticsListValue = ""

                    // When several keys have a stored name, the last one in items wins. With S2
                    // stored as "search", the value becomes "search".
                    items.forEach { key ->
                        if ((analyticsListTrackingAppSetting.get()[key] as? String).isNotNullOrBlank()) {
                            analyticsListValue = analyticsListTrackingAppSetting.get()[key] as String
                        }
                    }

                    // The navigation list name overrides any stored one. With "wishlist" here, the
                    // value becomes "wishlist" whatever was stored.
                    if (analyticsListName.isNotNullOrBlank()) {
                        analyticsListValue = analyticsListName.orEmpty()
                    }

                    // Saves the chosen name under every colour and SKU part number, so opening any
                    // of these later finds it. A blank value saves nothing.
                    if (analyticsListValue.isNotNullOrBlank()) {
                        items.forEach { key -> analyticsListTrackingAppSetting.save(key, analyticsListValue) }
                    }
                    analyticsItem = productDetails.convertToAnalyticsItem(
                        analyticsItemPosition
                            ?: 0,
                        brand,
                    )

                    // Prepares one view-item-list event for each recommendation type that has
                    // items. The event is only sent later, through trackViewItemList.
                    recommendations.forEach { (type, skuSummaries) ->
                        val items = skuSummaries.mapIndexed { index, skuSummary -> skuSummary.convertToAnalyticsItem(index = index, isRecommendation = true) }
                        if (items.isNotEmpty()) {
                            // Underscores become spaces and the text is lowercased, so a type
                            // whose string form is "A_B" gives "a b".
                            val itemListName = type.toString().replace("_", " ").run {
                                ItemListName.Recommendation(
                                    type = lowercase(),
                                    designerName = designerName.lowercase(),
                                    productName = productDetails.getNameForAnalytics(),
                                    partNumber = partNumber,
                                ).name
                            }

                            // Events are keyed by the section's position in the list built above.
                            // A type that has no matching section is skipped.
                            val index = list.indexOfFirst { it is ProductDetailsRecommendations && it.key == type }

                            if (index != -1) {
                                val analyticsTrackItem = AnalyticsEvent.ViewItemList(
                                    items = items,
                                    listName = itemListName,
                                    position = null,
                                    positionOffset = null,
                                    screenName = screenName.name,
                                    pageType = pageType.name,
                                    pageTitle = pageTitle ?: "",
                                    listId = "",
                                    listItemId = "",
                                    listItemName = "",
                                )

                                trackListEvents[index] = analyticsTrackItem
                            }
                        }
                    }

                    updateOptimizelyCategoryAttribute(productDetails.masterCategory)
                    // Saves a summary of this product to the recent products setting when the
                    // country has recently viewed enabled.
                    if (isRecentlyViewedEnabled()) addProductToRecentlyViewed(productDetails)

                    // false when the product has no colours or forceLogin is null.
                    defaultColourForceLogin = productDetails.colours.firstOrNull()?.forceLogin.orFalse()

                    if (isMultiColumn()) {
                        ProductDetailsState.Loaded(
                            productDetailsSectionFactory.applyGalleryColumn(
                                details = list,
                                galleryColumn = false,
                            ),
                        )
                    } else {
                        ProductDetailsState.Loaded(list)
                    }
                }
                is ErrorResult -> ProductDetailsState.Error
            }
        }
    }

    fun getProductUrl(partNumber: String): String = UrlUtils.generatePartNumberUrl(
        partNumber,
        getCountryIso(),
        environmentManager.webViewBaseUrl,
        languageManager.getLanguageIsoOrDefault(),
    )

    /**
     * Reads from the currently shown sections, not from the load result. It returns an empty list
     * when the state is not Loaded or no section has the key.
     */
    fun getRecommendations(recommendation: Recommendations): List<SkuSummary> {
        (_stateLiveData.value as? Loaded)?.let { state ->
            return productDetailsSectionFactory.getRecommendations(state.details).firstOrNull {
                it.key == recommendation
            }?.recommendations ?: emptyList()
        }

        return emptyList()
    }

    fun getSelectedWishList(): WishListSummary? = when (val result = getSelectedWishListUseCase()) {
        is SuccessResult -> result.value
        is ErrorResult -> null
    }

    /**
     * indexOfFirst gives -1 when there is no recycler section, the same value as the not-Loaded
     * fallback.
     */
    fun getSizeRecyclerPosition(): Int = (_stateLiveData.value as? Loaded)?.details?.indexOfFirst {
        it is ProductDetailsSizesRecycler
    } ?: DEFAULT_SIZE_RECYCLER_POSITION

    fun getUseSkuSpinner(): Boolean = FeatureToggleUtils.useSkuSpinner()

    fun isConnected(): Boolean = ApplicationUtils.isConnected()

    fun isNewPriceUIEnabled(): Boolean = FeatureToggleUtils.isNewPriceUIEnabled()

    /**
     * Depends on the current country ISO, so the answer can change if the country changes.
     */
    fun isOmnibusEnabled(): Boolean = FeatureToggleUtils.isOmnibusEnabled(getCountryIso())

    /**
     * Looks at the size currently selected in the spinner or the recycler (which one follows the
     * toggle), treating a null selection as index 0. It then asks that size's colour whether it is
     * one size, and gives false when any step is missing.
     */
    fun isOneSize(): Boolean = (_stateLiveData.value as? Loaded)?.details?.let { details ->
        when (getUseSkuSpinner()) {
            true -> details.filterIsInstance<ProductDetailsSizesSpinner>().firstOrNull()?.selectedPosition.let { pos ->
                details.filterIsInstance<ProductDetailsSizesSpinner>().firstOrNull()?.sizes?.getOrNull(pos.orZero())?.colour
            }
            false -> details.filterIsInstance<ProductDetailsSizesRecycler>().firstOrNull()?.selectedPosition.let { pos ->
                details.filterIsInstance<ProductDetailsSizesRecycler>().firstOrNull()?.sizes?.getOrNull(pos.orZero())?.colour
            }
        }
    }?.isOneSize.orFalse()

    /**
     * false while no size is cached, since selectedPartNumber is then "".
     */
    fun isPartNumberValid(): Boolean = selectedPartNumber.isNotNullOrBlank()

    fun isRecentlyViewedEnabled(): Boolean = FeatureToggleUtils.isRecentlyViewedEnabled(getCountryIso())

    fun isUserAuthenticated(): Boolean = appSessionStore.isUserAuthenticated()

    fun onClearRecentProductsClick(position: Int) {
        // Clears the stored recent products whatever the state, but the section is only removed
        // from a Loaded list.
        recentProductsAppSetting.drop()
        (_stateLiveData.value as? Loaded)?.let { state ->
            val list = productDetailsSectionFactory.removeRecentProductsSection(state.details)

            _stateLiveData.value = Loaded(list)
        }
        // The scroll target is one before the given index, so position = 0 gives -1. It is cached in
        // stateStore rather than posted.
        val event = ScrollToPosition(position - 1)
        stateStore.getCachedValues()[event::class] = event
    }

    fun onColourSelected(selectedColourPosition: Int) {
        (_stateLiveData.value as? Loaded)?.let { state ->
            val details = state.details
            // isOneSize() on the next line reads the state before this colour change is posted, so
            // it reports on the previous colour's selected size.
            val colourSelectedItems = productDetailsSectionFactory.applyColourSelection(details, selectedColourPosition)
            val sizeSelectedItems = productDetailsSectionFactory.applySizeSelection(colourSelectedItems, if (isOneSize()) 0 else INVALID_POSITION)

            // Removing the cached size makes selectedPartNumber "" until a size is chosen again.
            stateStore.getCachedValues().remove(SizeSelected::class)

            // The label is read from the list as it was before the colour change, at index
            // selectedColourPosition, which must be within the colour list, or get throws.
            analyticsItem = analyticsItem?.copy(colourVariant = getSelectedColour(details, selectedColourPosition))

            // Posted after analyticsItem is updated, so observers that track on this change see
            // the new colour variant.
            _stateLiveData.value = Loaded(sizeSelectedItems)
        }
    }

    /**
     * Keeps the gallery position in the list so that a later rebuild restores it.
     */
    fun onGalleryPositionUpdated(position: Int) {
        (_stateLiveData.value as? Loaded)?.let { state ->
            val list = productDetailsSectionFactory.applyGalleryPosition(
                details = state.details,
                galleryPosition = position,
            )
            _stateLiveData.value = Loaded(list)
        }
    }

    fun onSizeSelected(selectedSizePosition: Int) {
        (_stateLiveData.value as? Loaded)?.let { state ->
            val list = productDetailsSectionFactory.applySizeSelection(state.details, selectedSizePosition)
            // Reads from the list as it was before the new selection is applied, using the colour
            // variant currently held in analyticsItem.
            val skuForSize = getSkuForSize(state.details, selectedSizePosition)
            // An empty or missing local size, and an empty or null international size, are each
            // recorded as "not available".
            analyticsItem = analyticsItem?.copy(
                size = skuForSize?.getLocalSize().orEmpty().ifEmpty { "not available" },
                sizeIntl = skuForSize?.getInternationalSize().takeIf { it.isNotNullOrEmpty() } ?: "not available",
            )

            // Runs even when analyticsItem is null, in which case null is passed on as the item.
            tracker.trackSelectSize(
                item = analyticsItem,
                pageType = pageType.name,
                screenName = screenName.name,
                pageTitle = pageTitle ?: "",
            )

            _stateLiveData.value = Loaded(list)
        }
    }

    /**
     * Calls getProductDetails without forceReload, so nothing reloads while the state is Loaded.
     * Only a non-Loaded state, such as Error, triggers a new fetch.
     */
    override fun reloadOnReconnect() {
        partNumber?.let {
            getProductDetails(ApplicationUtils.appContext)
        }
    }

    /**
     * forceReload bypasses the Loaded check and shows the placeholders again before fetching.
     */
    fun reloadProductDetails() {
        getProductDetails(ApplicationUtils.appContext, true)
    }

    /**
     * Starts gallery setup only when a SetupGalleryRequired is cached and the state is Loaded. The
     * returned list is the one passed in, not the stored state, with the gallery column turned off
     * in multi-column mode.
     */
    fun restoreGallery(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>): List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> {
        val state = _stateLiveData.value
        val isGallerySetupRequired = (stateStore.getCachedValues()[SetupGalleryRequired::class] as SetupGalleryRequired?) != null

        if (state is Loaded && isGallerySetupRequired) setupGallery()

        return if (isMultiColumn()) productDetailsSectionFactory.applyGalleryColumn(
            details = details,
            galleryColumn = false,
        )
        else details
    }

    /**
     * Returns without doing anything unless the currently selected size's colour is one size.
     */
    fun selectSingleSize() {
        if (!isOneSize()) return

        (_stateLiveData.value as? Loaded)?.let { state ->
            val colour = when (getUseSkuSpinner()) {
                true -> state.details.filterIsInstance<ProductDetailsSizesSpinner>().firstOrNull()?.selectedPosition.let { pos ->
                    state.details.filterIsInstance<ProductDetailsSizesSpinner>().firstOrNull()?.sizes?.getOrNull(pos.orZero())?.colour
                }
                false -> state.details.filterIsInstance<ProductDetailsSizesRecycler>().firstOrNull()?.selectedPosition.let { pos ->
                    state.details.filterIsInstance<ProductDetailsSizesRecycler>().firstOrNull()?.sizes?.getOrNull(pos.orZero())?.colour
                }
            }
            // Falls back to part number "" and position 0 when the colour or its one-size SKU is
            // missing.
            val oneSizePartNumber = colour?.getOneSizeSku()?.partNumber ?: ""
            val position = colour?.getOneSizeSkuPosition().orZero()

            val selected = SizeSelected(
                partNumber = oneSizePartNumber,
                index = position,
            )
            // onSizeSelected does not write to stateStore, so the SizeSelected cached next is what
            // gives addToBag its default part number.
            onSizeSelected(position)
            stateStore.getCachedValues()[selected::class] = selected
        }
    }

    /**
     * The use case is called synchronously. On success, the sections are rebuilt from the value it
     * returns, while the posted event carries the summary that was passed in.
     */
    fun setWishList(wishListSummary: WishListSummary) {
        val result = updateSelectedWishListUseCase(wishListSummary)

        _transactionStateLiveData.value = when (result) {
            is SuccessResult -> {
                onWishListUpdated(result.value)
                WishListSelectionSuccess(wishListSummary)
            }
            is ErrorResult -> {
                WishListSelectionError
            }
        }
    }

    /**
     * Marks the gallery items with the gallery column turned on and sends only those items in the
     * event. The posted page state is left as it is.
     */
    fun setupGallery() {
        (_stateLiveData.value as? Loaded)?.let { state ->
            val galleries = productDetailsSectionFactory.applyGalleryColumn(
                details = state.details,
                galleryColumn = true,
            ).filterIsInstance<ProductDetailsGallery>()

            _eventLiveData.value = SetupGallery(galleries)
        }
    }

    /**
     * Unlike most of the other tracking methods, this one runs before a load too, passing a null
     * item.
     */
    fun trackCustomEvent(
        name: String,
        bundle: Bundle? = null,
    ) {
        tracker.trackCustomEvent(
            item = analyticsItem,
            type = name,
            screenName = screenName.name,
            pageType = pageType.name,
            pageTitle = pageTitle ?: "",
            otherData = bundle,
        )
    }

    /**
     * Sends nothing before a load. It differs from trackRecommendationsClick only in the event
     * type string.
     */
    fun trackRecommendationsButtonDisplayed(contentType: String) {
        analyticsItem?.let {
            tracker.trackRecommendationsEvent(
                type = "view_pdp_image_cta",
                contentType = contentType,
                item = it,
                pageType = pageType.name,
                screenName = screenName.name,
                pageTitle = pageTitle ?: "",
            )
        }
    }

    fun trackRecommendationsClick(contentType: String) {
        analyticsItem?.let {
            tracker.trackRecommendationsEvent(
                type = "select_pdp_image_cta",
                contentType = contentType,
                item = it,
                pageType = pageType.name,
                screenName = screenName.name,
                pageTitle = pageTitle ?: "",
            )
        }
    }

    /**
     * Uses the item passed in rather than this screen's analyticsItem, so it can describe another
     * product.
     */
    fun trackSelectItem(analyticsItem: AnalyticsItem, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        tracker.trackSelectItem(
            item = analyticsItem,
            pageType = pageType.name,
            screenName = screenName.name,
            pageTitle = pageTitle ?: "",
            recommendations = recommendations,
            source = source,
        )
    }

    /**
     * The partNumber argument is sent separately from the item, whose own part number may differ.
     */
    fun trackShare(partNumber: String) {
        tracker.trackShare(
            item = analyticsItem,
            partNumber = partNumber,
            pageType = pageType.name,
            screenName = screenName.name,
            pageTitle = pageTitle ?: "",
        )
    }

    fun trackViewItem(analyticsItem: AnalyticsItem, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        tracker.trackViewItem(
            item = analyticsItem,
            pageType = pageType.name,
            screenName = screenName.name,
            pageTitle = pageTitle ?: "",
            recommendations = recommendations,
            source = source,
        )
    }

    /**
     * Does nothing when no event is stored for the index. Because trackedLists is a set and add
     * returns false for an equal list, each item list is sent at most once, even when it is
     * requested under another index.
     */
    fun trackViewItemList(index: Int) {
        val viewItemList = trackListEvents[index] as? AnalyticsEvent.ViewItemList

        if (viewItemList != null && trackedLists.add(viewItemList.items)) {
            trackedLists.add(viewItemList.items)
            appTracker.trackEvent(viewItemList)
        }
    }

    /**
     * pageTitle here is the parameter, not the field that setPageTitle sets.
     */
    fun updateFavouriteDesignerState(
        maintainAsFavourite: Boolean = false,
        pageTitle: String,
    ) {
        (_stateLiveData.value as? Loaded)?.let { state ->
            _stateLiveData.value = Loaded(
                productDetailsSectionFactory.updateDesignerFavourite(
                    details = state.details,
                    designerPreferenceState = DesignerPreferenceState.LOADING,
                ),
            )

            viewModelScope.launch {
                // Reads the designer from the details captured before the loading update, and uses
                // "" for each missing id or name.
                val showDesignerDescription = productDetailsSectionFactory.getShortDescription(state.details)

                val updateResult = updateDesignerPreferencesUseCase(
                    showDesignerDescription?.designerIdentifier ?: "",
                    showDesignerDescription?.designerName ?: "",
                    maintainAsFavourite = maintainAsFavourite,
                    pageType = pageType.name,
                    screenName = screenName.name,
                    pageTitle = pageTitle,
                )

                // The result is applied to the details captured before the loading state, which
                // replaces the loading list.
                _stateLiveData.value = Loaded(
                    productDetailsSectionFactory.updateDesignerFavourite(
                        details = state.details,
                        designerPreferenceState = (updateResult as SuccessResult<DesignerUpdateResult>).value.state,
                    ),
                )
            }
        }
    }

    /**
     * A null category, or one whose deepest label is missing, sets the product category attribute
     * to "".
     */
    fun updateOptimizelyCategoryAttribute(category: MasterCategory?) {
        optimizelyManagerActions.updateDefaultAttributes(
            attributes = mapOf(OptimizelyAttribute.PRODUCT_CATEGORY to category?.let { getLatestChildLabel(it) }.orEmpty()),
        )
    }

    /**
     * Every tracking call reads this value at the moment it is sent, so it should be set before
     * events fire.
     */
    fun setPageTitle(title: String?) {
        this.pageTitle = title
    }
}
