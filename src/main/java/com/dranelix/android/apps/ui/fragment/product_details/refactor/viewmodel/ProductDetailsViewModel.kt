/*
 * Runs the product details page. It loads the product, country, currency rate, recommendations,
 * selected wish list and loyalty tier, and turns them into a list of sections through
 * ProductDetailsSectionFactory. That list is published as a ProductDetailsState on stateLiveData.
 * Later user actions (colour, size, gallery, wish list, designer favourite) take the current
 * Loaded list, rewrite it through the factory and publish the result. Bag and wish list outcomes
 * go out on transactionStateLiveData, and share and gallery setup go out on eventLiveData.
 * stateStore holds selections such as SizeSelected, which selectedPartNumber reads, and
 * analyticsItem is built on load and then refined by colour and size choices before each tracking
 * call.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.viewmodel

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
import com.dranelix.analytics.models.product.SelectPDPColourParams
import com.dranelix.analytics.models.product.ViewPDPImageParams
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.apps.ui.designer.domain.UpdateDesignerPreferencesUseCase
import com.dranelix.android.apps.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.apps.ui.designer.model.DesignerUpdateResult
import com.dranelix.android.apps.ui.fragment.product_details.refactor.item.ProductDetailsSectionFactory
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsColours
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsShortDescription
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsSizesSpinner
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.AddItemToBag
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.AddItemToWishListPrimary
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.BagTransactionAuthenticationError
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.BagTransactionError
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.BagTransactionLoading
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.BagTransactionSuccess
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ColourSelected
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ProductDetailsEvent
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ProductDetailsState
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ScrollToPosition
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.SetupGallery
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.SetupGalleryRequired
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ShareEvent
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.ShareProduct
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.SizeSelected
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListLimitReachedError
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListSelectionError
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListSelectionSuccess
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListTransactionError
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListTransactionLoading
import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.WishListTransactionSuccess
import com.dranelix.android.apps.ui.livedata.SingleLiveEvent
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.apps.utils.UrlUtils
import com.dranelix.android.apps.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.apps.utils.extensions.toProductSummary
import com.dranelix.api.client.core.env.Brand
import com.dranelix.common.L
import com.dranelix.common.extensions.isNotNullOrBlank
import com.dranelix.common.extensions.isNotNullOrEmpty
import com.dranelix.common.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.common.utils.RemoteConfigUtils
import com.dranelix.data.network.errors.ApiError
import com.dranelix.data.network.errors.ApiErrorType
import com.dranelix.data.persistence.environment.EnvironmentManager
import com.dranelix.data.persistence.models.AnalyticsItem
import com.dranelix.data.persistence.models.WishListSummary
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.data.persistence.settings.AnalyticsListTrackingAppSetting
import com.dranelix.data.persistence.settings.RecentProductsAppSetting
import com.dranelix.data.persistence.settings.UserAppSetting
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.currency.usecase.GetCurrencyRateUseCase
import com.dranelix.domain.extensions.getDesignerNameLabel
import com.dranelix.domain.extensions.getNameForAnalytics
import com.dranelix.domain.extensions.getSelectedColour
import com.dranelix.domain.extensions.getShortDescription
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.productdetails.extensions.getInternationalSize
import com.dranelix.domain.productdetails.extensions.getLocalSize
import com.dranelix.domain.productdetails.extensions.getOneSizeSku
import com.dranelix.domain.productdetails.extensions.getOneSizeSkuPosition
import com.dranelix.domain.productdetails.extensions.isOneSize
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import com.dranelix.domain.productdetails.usecase.GetProductDetailsUseCase
import com.dranelix.domain.productdetails.usecase.GetProductPromotionPropertiesUseCase
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase
import com.dranelix.domain.productdetails.usecase.GetSelectedWishListUseCase
import com.dranelix.domain.productdetails.usecase.UpdateSelectedWishListUseCase
import com.dranelix.domain.user.usecase.GetUserLoyaltyTierUseCase
import com.dranelix.domain.utils.Recommendations
import com.obrario.wcs.model.MasterCategory
import com.obrario.wcs.model.ProductDetails
import com.obrario.wcs.model.Sku
import com.obrario.wcs.model.SkuSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel. It implements TrackerFacade by handing both members to appTracker.
 * isTablet is combined with the current orientation to decide whether the gallery is laid out as a
 * separate column.
 */
@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val brand: Brand,
    private val environmentManager: EnvironmentManager,
    private val productDetailsSectionFactory: ProductDetailsSectionFactory,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val getProductPromotionPropertiesUseCase: GetProductPromotionPropertiesUseCase,
    private val getCurrencyRateUseCase: GetCurrencyRateUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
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
    private val getUserLoyaltyTierUseCase: GetUserLoyaltyTierUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), TrackerFacade {
    // Variables
    var partNumber = savedStateHandle.get<String>("PART_NUMBER").orEmpty()
    // Read from saved state but not used by any member of this class.
    var variantPartNumber = savedStateHandle.get<String>("VARIANT_PART_NUMBER")
    // Both are empty until a load succeeds. productTitle feeds screenName, so any event tracked
    // before then carries an empty title.
    var designerName = ""
    var productTitle = ""
    // Taken from the first colour's forceLogin after each successful load. It is false when the
    // product has no colours.
    private var defaultColourForceLogin = false
    private var pageTitle: String? = null
    // Comes from navigation arguments. When it is not blank it overrides any list name stored for
    // the product's part numbers.
    private var analyticsListName: String? = savedStateHandle["ANALYTICS_LIST_NAME"]
    // A null position is tracked as 0.
    private val analyticsItemPosition: Int? = savedStateHandle["ANALYTICS_LIST_ITEM_POSITION"]
    // Holds item lists already sent as ViewItemList events. Entries are compared by list equality,
    // so two lists with the same items count as one.
    private val trackedLists = mutableSetOf<List<AnalyticsItem>>()
    // Keyed by the index of a recommendations section in the built item list. getProductDetails
    // fills it and trackViewItemList reads it.
    private val trackListEvents = mutableMapOf<Int, AnalyticsEvent>()

    // Kept on the ViewModel, which outlives the fragment's views across configuration changes. The
    // shown code never changes it.
    var toolbarTitleAlpha = 0.0f
    var hasRecentlyViewedBeenTracked = false

    // Livedata
    val stateStore = ProductDetailsStore()
    // Holds the current section list. Handlers that rewrite sections only act on a
    // ProductDetailsState.Loaded value.
    private val _stateLiveData = MutableLiveData<ProductDetailsState>()
    // Bag and wish list outcomes are published here. Each request first publishes its Loading
    // event synchronously, then publishes the final event from the coroutine.
    private val _transactionStateLiveData = SingleLiveEvent<ProductDetailsEvent>()
    private val _eventLiveData = SingleLiveEvent<ProductDetailsEvent>()
    // Null until a load succeeds. Every tracking helper that needs it does nothing while it is
    // null.
    private var analyticsItem: AnalyticsItem? = null
    val userFlow = userAppSetting.flow(isUpdate = true)

    // Final overrides, so subclasses cannot route events anywhere other than appTracker.
    override final fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    override final fun getUriTrackingParamValue(): String = appTracker.getUriTrackingParamValue()

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    // True only when the selected colour is absent or at position 0, the first colour requires
    // login, and the user is not signed in. For example, with no ColourSelected entry, forceLogin
    // true and an anonymous user, it returns true; selecting colour position 1 makes it false.
    fun checkNeedsForceSignIn(): Boolean {
        val selectedColour = stateStore[ColourSelected::class]?.position

        return (selectedColour == null || selectedColour == 0) && defaultColourForceLogin && !isUserAuthenticated()
    }

    fun isUserAuthenticated(): Boolean {
        return appSessionStore.isUserAuthenticated()
    }

    // The default partNumber is read from selectedPartNumber at call time. It is therefore empty
    // until a SizeSelected entry is stored by a size choice or by selectSingleSize.
    fun addToBag(
        partNumber: String = selectedPartNumber,
        screenName: ScreenNames,
        englishLocalisedErrorMessage: ((String?) -> Unit)? = null,
    ) {
        _transactionStateLiveData.value = BagTransactionLoading

        viewModelScope.launch {
            // Clears the AddItemToBag entry from stateStore before the request is made.
            stateStore.remove<AddItemToBag>()
            val bagResult =
                addItemToBagUseCase(partNumber, screenName = screenName, englishLocalisedErrorMessage = englishLocalisedErrorMessage)
            val event = if (bagResult is UseCaseResult.SuccessResult) {
                trackAddToCart()

                BagTransactionSuccess
            } else {
                // The exhaustive when over UseCaseResult further down has only these two branches,
                // so anything that is not a success is an ErrorResult here.
                val apiError = (bagResult as UseCaseResult.ErrorResult).apiError
                handleBagError(apiError)
            }

            _transactionStateLiveData.value = event
        }
    }

    // wishListId is passed to the use case and echoed back in WishListTransactionSuccess, so the
    // observer can tell which list received the item.
    fun addToWishList(
        partNumber: String = selectedPartNumber,
        wishListId: Long? = null,
        englishLocalisedErrorMessage: ((String?) -> Unit)? = null,
    ) {
        _transactionStateLiveData.value = WishListTransactionLoading

        viewModelScope.launch {
            val addToWishListResult =
                addItemToWishListUseCase(partNumber, wishListId = wishListId, screenName = screenName, englishLocalisedErrorMessage = englishLocalisedErrorMessage)

            // Unlike addToBag, the AddItemToWishListPrimary entry is removed only after the
            // request has completed.
            stateStore.remove<AddItemToWishListPrimary>()

            val event = if (addToWishListResult is UseCaseResult.SuccessResult) {
                trackAddToWishList(CTAPosition.PDP)
                WishListTransactionSuccess(wishListId)
            } else {
                val apiError = (addToWishListResult as UseCaseResult.ErrorResult).apiError
                handleWishListError(apiError, wishListId)
            }

            _transactionStateLiveData.value = event
        }
    }

    // Returns early if the state is already Loaded and forceReload is false. The placeholders
    // below are also published as Loaded, so a second call made while the first is still running
    // returns without starting a new load.
    fun getProductDetails(context: Context, forceReload: Boolean = false) {
        val state = _stateLiveData.value
        if (!forceReload && state is ProductDetailsState.Loaded) return

        // Placeholders are laid out for the current column mode and designer-favourite flag, so
        // the skeleton matches the final layout.
        val placeholderSections = productDetailsSectionFactory.createPlaceholders(isMultiColumn(), isPdpDesignerFavouriteEnabled())

        _stateLiveData.value = ProductDetailsState.Loaded(placeholderSections)
        viewModelScope.launch {
            // Product details and country are fetched at the same time. Everything else waits for
            // the product result.
            val productDetailsDeferred = async { getProductDetailsUseCase(partNumber) }
            val getCountryDeferred = async { getCountryUseCase() }

            val productDetailsResult = productDetailsDeferred.await()
            // Promotions are only requested when the details succeeded. They run in parallel with
            // the remaining steps and are awaited just before the sections are built.
            val productPromotionsDeferred = requestProductPromotionsForEachColour(
                if (productDetailsResult is UseCaseResult.SuccessResult) productDetailsResult.value else null,
            )

            // When loading the details failed, no recommendations request is made and the deferred
            // stays null.
            val recommendationsDeferred = if (productDetailsResult is UseCaseResult.SuccessResult) {
                async { getRecommendationsUseCase(partNumber) }
            } else {
                null
            }

            val getCountryResult = when (val countryResult = getCountryDeferred.await()) {
                is UseCaseResult.SuccessResult -> countryResult.value
                is UseCaseResult.ErrorResult -> null
            }

            // The currency rate needs the country, so it starts only after the country result is
            // known. A failed country lookup passes null into the use case.
            val getApproximatePriceDeferred = async { getCurrencyRateUseCase(getCountryResult) }
            val approximatePriceResult = when (val priceResult = getApproximatePriceDeferred.await()) {
                is UseCaseResult.SuccessResult -> priceResult.value
                is UseCaseResult.ErrorResult -> null
            }

            val recommendationUseCaseResult = recommendationsDeferred?.await()
            val recommendations: HashMap<Recommendations, List<SkuSummary>> = when (recommendationUseCaseResult) {
                is UseCaseResult.SuccessResult -> recommendationUseCaseResult.value
                else -> hashMapOf()
            }
            // Both the wish list lookup and the loyalty tier lookup are suspending or plain calls
            // made in sequence, after the parallel requests have finished.
            val wishList = getSelectedWishList()

            val userLoyaltyTier = getUserLoyaltyTierUseCase()

            // The placeholder Loaded list is replaced by Loading before either Error or the real
            // sections are published.
            _stateLiveData.value = ProductDetailsState.Loading

            // The product result decides success. A failed country, rate, recommendations or
            // promotions call only leaves that value null or empty.
            if (productDetailsResult !is UseCaseResult.SuccessResult) {
                _stateLiveData.value = ProductDetailsState.Error
                return@launch
            }

            val productDetails = productDetailsResult.value
            designerName = productDetails.getDesignerNameLabel().orEmpty()
            productTitle =
                productDetails.getShortDescription(productDetails.getSelectedColour())

            // A null deferred, when details failed, and a null result both end up as an empty
            // promotions list.
            val productPromotionsResult = productPromotionsDeferred?.await()

            val items = productDetailsSectionFactory.create(
                    productDetails = productDetails,
                    context = context,
                    selectedWishList = wishList,
                    isMultipleWishListEnabled = isPdpMultipleWishListsEnabled(),
                    recommendations = recommendations,
                    designerPreferences = designerPreferences,
                    usesFavouriteAnimation = usesFavouriteAnimation,
                    isPdpDesignerFavouriteEnabled = isPdpDesignerFavouriteEnabled(),
                    productPromotions = productPromotionsResult.orEmpty(),
                    currencyRate = getCountryResult,
                    approximatePrice = approximatePriceResult,
                    loyaltyTier = userLoyaltyTier,
                )

            // Built with the navigation position, or 0 when no position was passed.
            analyticsItem = productDetails.convertToAnalyticsItem(position = analyticsItemPosition ?: 0, brand = brand, false)

            // Collects every colour's part number followed by each of its SKU part numbers. For
            // example, 2 colours with 3 SKUs each give 8 entries.
            val skuPartNumbers = mutableListOf<String>()

            productDetails.colours.forEach { colour ->
                skuPartNumbers.add(colour.partNumber)
                colour.skus.forEach { sku ->
                    skuPartNumbers.add(sku.partNumber)
                }
            }

            // A list name passed in wins over one stored for any of the product's part numbers
            var analyticsListNameWriteThrough = ""

            // Among the stored names, the one found for the last part number in this order
            // overwrites earlier matches.
            skuPartNumbers.forEach { partNumber ->
                if ((analyticsListTrackingAppSetting.get()[partNumber] as? String).isNotNullOrBlank()) {
                    analyticsListNameWriteThrough = analyticsListTrackingAppSetting.get()[partNumber] as String
                }
            }

            if (analyticsListName.isNotNullOrBlank()) {
                analyticsListNameWriteThrough = analyticsListName.orEmpty()
            }

            // The chosen name is written back under every colour and SKU part number, so opening
            // any variant later finds it.
            if (analyticsListNameWriteThrough.isNotNullOrBlank())
                skuPartNumbers.forEach { partNumber -> analyticsListTrackingAppSetting.save(partNumber, analyticsListNameWriteThrough) }

            analyticsItem = productDetails.convertToAnalyticsItem(position = analyticsItemPosition ?: 0, brand = brand, false)

            // Each category with at least one item becomes a ViewItemList event. Its name comes
            // from the enum text with underscores turned into spaces and lowercased, so A_B
            // becomes "a b".
            recommendations.forEach { (category, skuSummaries) ->
                val viewItemListCategory = skuSummaries.mapIndexed { position, item -> item.convertToAnalyticsItem(position = position, true) }

                if (viewItemListCategory.isNotEmpty()) {
                    val listName = ItemListName.Recommendation(category.toString().replace("_", " ").lowercase(), designerName.lowercase(), productDetails.getNameForAnalytics(), partNumber).name
                    // The event is keyed by the index of the matching recommendations section. A
                    // category with no section gives -1 and is dropped.
                    val key = items.indexOfFirst { it is ProductDetailsRecommendations && it.key == category }
                    if (key != -1) {
                        trackListEvents[key] = AnalyticsEvent.ViewItemList(
                            viewItemListCategory,
                            listName,
                            null,
                            null,
                            screenName.name,
                            pageType.name,
                            pageTitle.orEmpty(),
                            "",
                            "",
                            "",
                        )
                    }
                }
            }

            // Sets the Optimizely product category attribute to the deepest child label of the
            // master category.
            updateOptimizelyCategoryAttribute(productDetails.masterCategory)

            if (isRecentlyViewedEnabled()) addProductToRecentlyViewed(productDetails)

            // Only the first colour's forceLogin counts, which matches checkNeedsForceSignIn
            // treating position 0 or no selection as the default colour.
            defaultColourForceLogin = productDetails.colours.firstOrNull()?.forceLogin ?: false

            // In multi-column mode the gallery is rearranged without emitting the setup event.
            // setupGallery does that separately when asked.
            val updatedItems = if (isMultiColumn()) {
                val newPositionItems = productDetailsSectionFactory.applyGalleryColumn(items, setupGallery = false)
                ProductDetailsState.Loaded(newPositionItems)
            } else {
                ProductDetailsState.Loaded(items)
            }

            _stateLiveData.value = updatedItems
        }
    }

    // Declared as a CoroutineScope extension so that async runs as a child of the caller's launch.
    // It returns a null Deferred when there are no details to price.
    private fun CoroutineScope.requestProductPromotionsForEachColour(productDetails: ProductDetails?) =
        if (productDetails != null) {
            async { getProductPromotionPropertiesUseCase(productDetails) }
        } else {
            L.d(this, "requestPromotionForProduct(): 💥 productDetails is null")
            null
        }

    // With designer "D", name "N" and url "u", the result is "D\nN\nu". A null or blank name drops
    // its line and gives "D\nu".
    fun buildShareDescription(event: ShareProduct, url: String): String {
        return if (event.name.isNullOrBlank()) {
            "${event.designerName}\n$url"
        } else {
            "${event.designerName}\n${event.name}\n$url"
        }
    }

    // Builds a short Firebase Dynamic Link asynchronously. On success the ShareEvent carries the
    // short link; on failure it carries only the original event, so sharing still goes ahead.
    fun createDynamicLink(
        event: ShareProduct,
        prefix: String,
        iOSParam: String,
    ) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(event.url))
            .setDomainUriPrefix(prefix)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setIosParameters(DynamicLink.IosParameters.Builder(iOSParam).build())
            .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(false).build())
            .buildShortDynamicLink()
            .addOnSuccessListener { result ->
                _eventLiveData.value = ShareEvent(event, result.shortLink.toString())
            }
            .addOnFailureListener {
                _eventLiveData.value = ShareEvent(event)
            }
    }

    // Builds the product URL from the part number, current country, web view base URL and
    // language, so it follows environment and locale changes.
    fun getProductUrl(partNumber: String): String {
        return UrlUtils.generatePartNumberUrl(partNumber, countryIso, environmentManager.webViewBaseUrl, languageManager.getLanguageIsoOrDefault())
    }

    // Returns an empty list when the page is not Loaded or no section has the requested key. The
    // cast assumes the factory's getRecommendations yields only ProductDetailsRecommendations
    // items.
    fun getRecommendations(recommendation: Recommendations): List<SkuSummary> {
        val state = _stateLiveData.value

        if (state !is ProductDetailsState.Loaded) return emptyList()

        return (productDetailsSectionFactory.getRecommendations(state.details)
            .firstOrNull { (it as ProductDetailsRecommendations).key == recommendation } as ProductDetailsRecommendations?)
            ?.recommendations
            .orEmpty()
    }

    // Returns -1 when the page is not Loaded. It also returns -1 when no size recycler section
    // exists, because indexOfFirst gives -1.
    fun getSizeRecyclerPosition(): Int {
        val state = _stateLiveData.value as? ProductDetailsState.Loaded ?: return -1
        return state.details?.indexOfFirst { it is ProductDetailsSizesRecycler }
            ?: return -1
    }

    // Only returns a wish list that supportsAddition(). A failed lookup and a list that cannot
    // take items both give null.
    fun getSelectedWishList(): WishListSummary? {
        val getSelectedWishListResult = getSelectedWishListUseCase()

        return when (getSelectedWishListResult) {
            is UseCaseResult.SuccessResult -> {
                val wishListSummary = getSelectedWishListResult.value
                if (wishListSummary.supportsAddition()) wishListSummary else null
            }
            is UseCaseResult.ErrorResult -> null
        }
    }

    // Looks at the colour of the currently selected size entry, from the spinner or the recycler
    // depending on the feature toggle. It is false when the page is not Loaded, the section is
    // missing, or selectedPosition is out of range, since getOrNull gives null.
    fun isOneSize(): Boolean {
        val state = _stateLiveData.value as? ProductDetailsState.Loaded ?: return false
        val colour = if (useSkuSpinner) {
            state.details.filterIsInstance<ProductDetailsSizesSpinner>().firstOrNull()?.let { sizes ->
                sizes.sizes?.getOrNull(sizes.selectedPosition)?.colour
            }
        } else {
            state.details.filterIsInstance<ProductDetailsSizesRecycler>().firstOrNull()?.let { sizes ->
                sizes.sizes?.getOrNull(sizes.selectedPosition)?.colour
            }
        }
        return colour?.isOneSize() ?: false
    }

    fun isPartNumberValid(): Boolean {
        return selectedPartNumber.isNotNullOrBlank()
    }

    // Clears stored recent products and removes their section if the page is Loaded. It always
    // stores a ScrollToPosition one above the clicked position, for example 5 becomes 4.
    fun onClearRecentProductsClick(innerItemPosition: Int) {
        recentProductsAppSetting.drop()

        val state = _stateLiveData.value

        if (state is ProductDetailsState.Loaded) {
            val items = productDetailsSectionFactory.removeRecentProductsSection(state.details)

            _stateLiveData.value = ProductDetailsState.Loaded(items)
        }

        val scrollTo = ScrollToPosition(innerItemPosition - 1)

        stateStore[scrollTo::class] = scrollTo
    }

    // Applies the colour to the current list, then sets the size selection to 0 for a one-size
    // product or to INVALID_POSITION otherwise. isOneSize reads _stateLiveData, which still holds
    // the list from before this colour change.
    fun onColourSelected(selectedColourPosition: Int) {
        val state = _stateLiveData.value

        if (state !is ProductDetailsState.Loaded) return

        val colourSelectedItems = productDetailsSectionFactory.applyColourSelection(state.details, selectedColourPosition)

        val selectedSkuSize = if (isOneSize()) 0 else INVALID_POSITION

        val oneSizePosition = productDetailsSectionFactory.applySizeSelection(colourSelectedItems, selectedSkuSize)

        // Removing SizeSelected makes selectedPartNumber empty until a size is chosen again, so a
        // default addToBag after a colour change has no part number.
        stateStore.remove<SizeSelected>()

        // The colour label is read from the list as it was before the change and becomes the
        // analytics colour variant.
        analyticsItem = analyticsItem?.copy(colourVariant = getSelectedColour(state.details, selectedColourPosition))
        _stateLiveData.value = ProductDetailsState.Loaded(oneSizePosition)
        analyticsItem?.let {
            trackSelectPDPColour(it)
        }
    }

    // Stores the new gallery position when the page is Loaded. The image view is tracked whenever
    // analyticsItem exists, even if the page is not Loaded.
    fun onGalleryPositionUpdated(positionEvent: Int) {
        val state = _stateLiveData.value

        if (state is ProductDetailsState.Loaded) {
            val updatedPositions = productDetailsSectionFactory.applyGalleryPosition(state.details, positionEvent)

            _stateLiveData.value = ProductDetailsState.Loaded(updatedPositions)
        }

        analyticsItem?.let {
            trackViewPDPImageEvent(it)
        }
    }

    // Updates analyticsItem with the selected SKU's local and international sizes, using "not
    // available" for missing values, then tracks the size selection before publishing the updated
    // list.
    fun onSizeSelected(selectedSizePosition: Int) {
        val state = _stateLiveData.value

        if (state !is ProductDetailsState.Loaded) return

        val positionUpdatedItems = productDetailsSectionFactory.applySizeSelection(state.details, selectedSizePosition)

        // The SKU is looked up in the list before the size update, keyed by the colour variant
        // currently in analyticsItem.
        val sku = getSkuForSize(state.details, selectedSizePosition)

        analyticsItem = analyticsItem?.copy(
            size = sku?.getLocalSize()
                .orEmpty()
                .ifEmpty { "not available" },
            internationalSize = if (sku?.getInternationalSize().isNotNullOrEmpty()) {
                sku?.getInternationalSize()
            } else {
                "not available"
            },
        )
        tracker.trackSelectSize(analyticsItem, pageType.name, screenName.name, pageTitle ?: "")

        _stateLiveData.value = ProductDetailsState.Loaded(positionUpdatedItems)
    }

    // Uses a non-forced load, so it only loads again when the state is not already Loaded, for
    // example after Error.
    override fun reloadOnReconnect() {
        partNumber?.let {
            getProductDetails(ApplicationUtils.appContext)
        }
    }

    // A forced load always rebuilds, even when the page is already Loaded.
    fun reloadProductDetails() {
        getProductDetails(ApplicationUtils.appContext, true)
    }

    // Emits the gallery setup event only when the page is Loaded and stateStore holds a
    // SetupGalleryRequired entry. It returns the given details reshaped for the gallery column in
    // multi-column mode, or unchanged otherwise.
    fun restoreGallery(details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>)
        : List<ProductDetailsItem<ViewHolderListener<SectionEvents>>> {
        val state = _stateLiveData.value
        val setupGallery = stateStore[SetupGalleryRequired::class] != null

        if (state is ProductDetailsState.Loaded && setupGallery) setupGallery()

        return if (isMultiColumn()) productDetailsSectionFactory.applyGalleryColumn(details, false) else details
    }

    // Only acts for one-size products on a Loaded page. It selects the colour's one-size SKU,
    // routes that position through onSizeSelected for state and tracking, and then stores
    // SizeSelected so that selectedPartNumber returns its part number.
    fun selectSingleSize() {
        if (!isOneSize()) return

        val state = _stateLiveData.value as? ProductDetailsState.Loaded ?: return

        if (useSkuSpinner) {
            val sizeSpinnerItem = state.details
                .filterIsInstance<ProductDetailsSizesSpinner>()
                .firstOrNull()
            // A missing section or a missing selection falls back to position 0, and a missing
            // colour gives an empty part number and position 0.
            val position = sizeSpinnerItem?.selectedPosition ?: 0
            val colour = sizeSpinnerItem?.sizes
                ?.getOrNull(position)
                ?.colour
            val sizeSelection = SizeSelected(
                partNumber = colour?.getOneSizeSku()?.partNumber.orEmpty(),
                position = colour?.getOneSizeSkuPosition() ?: 0,
            )
            onSizeSelected(sizeSelection.position)
            stateStore[sizeSelection::class] = sizeSelection
        } else {
            val sizeRecyclerItem = state.details
                .filterIsInstance<ProductDetailsSizesRecycler>()
                .firstOrNull()
            val position = sizeRecyclerItem?.selectedPosition ?: 0
            val colour = sizeRecyclerItem?.sizes
                ?.getOrNull(position)
                ?.colour
            val sizeSelection = SizeSelected(
                partNumber = colour?.getOneSizeSku()?.partNumber.orEmpty(),
                position = colour?.getOneSizeSkuPosition() ?: 0,
            )
            onSizeSelected(sizeSelection.position)
            stateStore[sizeSelection::class] = sizeSelection
        }
    }

    // Runs synchronously. On success it marks the chosen list in the sections before publishing
    // WishListSelectionSuccess; on failure the sections are left unchanged.
    fun setWishList(wishListSummary: WishListSummary) {
        _transactionStateLiveData.value = when (updateSelectedWishListUseCase(wishListSummary)) {
            is UseCaseResult.SuccessResult -> {
                onWishListUpdated(wishListSummary)
                WishListSelectionSuccess(wishListSummary)
            }
            is UseCaseResult.ErrorResult -> {
                WishListSelectionError
            }
        }
    }

    // Applies the gallery column only to pick out the gallery items for the SetupGallery event.
    // The state itself is not changed here.
    fun setupGallery() {
        val state = _stateLiveData.value

        if (state is ProductDetailsState.Loaded) {
            val galleries = productDetailsSectionFactory.applyGalleryColumn(state.details, setupGallery = true)
                .filterIsInstance<ProductDetailsGallery>()

            _eventLiveData.value = SetupGallery(galleries)
        }
    }

    // A null pageTitle is tracked as an empty string here and in the other tracking methods below.
    fun trackCustomEvent(name: String, bundle: Bundle? = null) {
        tracker.trackCustomEvent(analyticsItem, name, pageType.name, screenName.name, pageTitle ?: "", bundle)
    }

    // Does nothing until a load has produced analyticsItem.
    fun trackRecommendationsClick(contentType: String) {
        analyticsItem?.let {
            tracker.trackRecommendationsEvent("select_pdp_image_cta", contentType, it, pageType.name, screenName.name, pageTitle ?: "")
        }
    }

    fun trackShare(partNumber: String) {
        tracker.trackShare(analyticsItem, partNumber, pageType.name, screenName.name, pageTitle ?: "")
    }

    // Sends the stored ViewItemList for a section key only the first time its item list is seen,
    // because add returns false for a list already in trackedLists. Keys with no stored event are
    // ignored.
    fun trackViewItemList(key: Int) {
        val trackViewItemListEvent = trackListEvents[key]
        val cast = trackViewItemListEvent as? AnalyticsEvent.ViewItemList
        if (cast != null && trackedLists.add(cast.items)) {
            trackedLists.add(cast.items)
            appTracker.trackEvent(cast)
        }
    }

    fun trackSelectItem(analyticsItem: AnalyticsItem, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        tracker.trackSelectItem(analyticsItem, pageType.name, screenName.name, pageTitle ?: "", recommendations, source)
    }

    fun trackViewItem(analyticsItem: AnalyticsItem, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        tracker.trackViewItem(analyticsItem, pageType.name, screenName.name, pageTitle ?: "", recommendations, source)
    }

    fun trackSelectLoyaltyDiscoverMore() {
        tracker.trackSelectLoyaltyDiscoverMore(pageType.name, screenName.name, pageTitle ?: "")
    }

    // Shows LOADING on the designer control at once. It then publishes the use case's resulting
    // favourite state, or puts back the list captured before LOADING when the update fails. Both
    // paths start from that captured list, so section changes made while the request runs are
    // replaced.
    fun updateFavouriteDesignerState(maintainAsFavourite: Boolean = false, pageTitle: String) {
        val state = _stateLiveData.value as? ProductDetailsState.Loaded ?: return

        _stateLiveData.value = ProductDetailsState.Loaded(
            productDetailsSectionFactory.updateDesignerFavourite(state.details, DesignerPreferenceState.LOADING),
        )

        viewModelScope.launch {
            val shortDescription: ProductDetailsShortDescription.ShortDescription? =
                productDetailsSectionFactory.getShortDescription(state.details)
            // Missing short-description data sends an empty identifier and name to the use case.
            // These locals hide the class properties with the same names.
            val designerIdentifier = shortDescription?.designerIdentifier ?: ""
            val designerName = shortDescription?.designerName ?: ""
            val updateResult =
                updateDesignerPreferencesUseCase(
                    designerIdentifier = designerIdentifier,
                    designerName = designerName,
                    maintainAsFavourite = maintainAsFavourite,
                    screenName = screenName.name,
                    pageType = pageType.name,
                    pageTitle = pageTitle,
                )

            _stateLiveData.value = when (updateResult) {
                is UseCaseResult.SuccessResult -> ProductDetailsState.Loaded(
                    productDetailsSectionFactory.updateDesignerFavourite(state.details, updateResult.value.state),
                )
                is UseCaseResult.ErrorResult -> state
            }
        }
    }

    // This helper and the tracking helpers below do nothing when analyticsItem is null.
    private fun trackAddToWishList(position: CTAPosition) {
        analyticsItem?.let {
            tracker.trackAddToWishList(it, pageType.name, screenName.name, pageTitle ?: "", position.name)
        }
    }

    private fun trackAddToCart() {
        analyticsItem?.let {
            tracker.trackAddToCart(it, pageType.name, screenName.name, pageTitle ?: "")
        }
    }

    // Reports the item's id, name, designer and the colour variant set just before this call.
    private fun trackSelectPDPColour(analyticsItem: AnalyticsItem) {
        trackEvent(
            AnalyticsEvent.SelectPDPColour(
                selectPDPColourParams = SelectPDPColourParams(
                    itemId = analyticsItem.id,
                    itemName = analyticsItem.name,
                    itemBrand = analyticsItem.designer,
                    itemVariant = analyticsItem.colourVariant,
                ),
                screenName = screenName.name,
                pageType = pageType.name,
                pageTitle = pageTitle ?: "",
            ),
        )
    }

    private fun trackViewPDPImageEvent(analyticsItem: AnalyticsItem) {
        trackEvent(
            AnalyticsEvent.ViewPDPImage(
                viewPDPImageParams = ViewPDPImageParams(
                    itemId = analyticsItem.id,
                    itemName = analyticsItem.name,
                    itemBrand = analyticsItem.designer,
                ),
                screenName = screenName.name,
                pageType = pageType.name,
                pageTitle = pageTitle ?: "",
            ),
        )
    }

    // Does nothing when the page is not Loaded, so a wish list selection made during a load is not
    // reflected in the sections.
    private fun onWishListUpdated(wishListSummary: WishListSummary) {
        val state = _stateLiveData.value as? ProductDetailsState.Loaded ?: return

        val updatedWishListItems =
            productDetailsSectionFactory.applyWishListSelection(state.details, wishListSummary)

        _stateLiveData.value = ProductDetailsState.Loaded(updatedWishListItems)
    }

    // Read from the user setting on every access, with an empty list when there is no user or no
    // preferences.
    val designerPreferences: List<String>
        get() = userAppSetting.get()?.designerPreferences.orEmpty()

    // An authentication error gets its own event so the screen can ask the user to sign in. Any
    // other error, including a null apiError, carries its string resource or null.
    private fun handleBagError(apiError: ApiError?): ProductDetailsEvent = when {
        apiError?.apiErrorType == ApiErrorType.AUTHENTICATION_REQUIRED -> BagTransactionAuthenticationError
        else -> BagTransactionError(apiError?.stringResource)
    }

    // An item that is already in the wish list is reported as success. A null apiError or any
    // other type becomes WishListTransactionError.
    private fun handleWishListError(apiError: ApiError?, wishListId: Long?): ProductDetailsEvent = when (apiError?.apiErrorType) {
        ApiErrorType.WISH_LIST_SKU_ALREADY_EXISTS -> WishListTransactionSuccess(wishListId)
        ApiErrorType.WISH_LIST_MAX_ITEMS_REACHED -> WishListLimitReachedError
        else -> WishListTransactionError
    }

    // Returns the label of the colour at the given position in the first colours section, or null
    // when there is no such section.
    private fun getSelectedColour(
        items: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>,
        selectedColourPosition: Int,
    ): String? {
        return (items.firstOrNull { it is ProductDetailsColours } as? ProductDetailsColours)
            ?.colours
            ?.get(selectedColourPosition)
            ?.label
    }

    // Prefers the size recycler and falls back to the spinner. Both look the SKU up by the
    // analytics colour variant label and the size position, and the result is null when neither
    // section exists.
    private fun getSkuForSize(
        items: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>,
        selectedSizePosition: Int,
    ): Sku? {
        val sizeRecycler = items.firstOrNull { it is ProductDetailsSizesRecycler } as? ProductDetailsSizesRecycler

        return if (sizeRecycler != null) {
            sizeRecycler.getProductDetailsSku(analyticsItem?.colourVariant.orEmpty(), selectedSizePosition)
        } else {
            (items.firstOrNull { it is ProductDetailsSizesSpinner } as? ProductDetailsSizesSpinner)
                ?.getProductDetailsSku(analyticsItem?.colourVariant.orEmpty(), selectedSizePosition)
        }
    }

    // Stores a summary of the product in the recent products setting.
    private fun addProductToRecentlyViewed(productDetails: ProductDetails) {
        recentProductsAppSetting.add(productDetails.toProductSummary())
    }

    // Depends on the current country, so it is checked again on each load.
    fun isRecentlyViewedEnabled(): Boolean {
        return FeatureToggleUtils.isRecentlyViewedEnabled(countryIso)
    }

    // Evaluated on every access, so a toggle change takes effect on the next call.
    val useSkuSpinner: Boolean get() = FeatureToggleUtils.useSkuSpinner()

    val pageType: PageTypes get() = PageTypes.ProductDetailsPage

    val eventLiveData: LiveData<ProductDetailsEvent> get() = _eventLiveData

    // Rebuilt on each access from the current productTitle and partNumber.
    val screenName: ScreenNames get() = ScreenNames.ProductDetails(productTitle, partNumber)

    val stateLiveData: LiveData<ProductDetailsState> get() = _stateLiveData

    val transactionStateLiveData: LiveData<ProductDetailsEvent> get() = _transactionStateLiveData

    val countryIso get() = countryManager.getCountryIso()

    // Empty until a SizeSelected entry is stored. isPartNumberValid and the default for addToBag
    // both depend on this.
    val selectedPartNumber: String
        get() = stateStore[SizeSelected::class]?.partNumber.orEmpty()

    // Always false, and passed to the section factory on each load.
    val usesFavouriteAnimation: Boolean
        get() = false

    fun isConnected(): Boolean = ApplicationUtils.isConnected()

    fun isNewPriceUIEnabled(): Boolean = FeatureToggleUtils.isNewPriceUIEnabled()

    fun isOmnibusEnabled(): Boolean = FeatureToggleUtils.isOmnibusEnabled(countryIso)

    // Uses the remote config value only when Play services are available; otherwise it falls back
    // to the resource default.
    private fun isPdpDesignerFavouriteEnabled(): Boolean {
        return RemoteConfigUtils.getBoolean(
            key = "pdp_designer_favourite",
            defaultValue = ApplicationUtils.appContext.resources.getBoolean(R.bool.default_pdp_designer_favourite),
            fetchFromRemote = ApplicationUtils.isPlayServicesAvailable(),
        )
    }

    // True only when both the remote or resource flag and the local multiple-wish-list toggle are
    // on.
    private fun isPdpMultipleWishListsEnabled(): Boolean {
        return RemoteConfigUtils.getBoolean(
            key = "pdp_multiple_wish_lists",
            defaultValue = ApplicationUtils.appContext.resources.getBoolean(R.bool.default_pdp_multiple_wish_list),
            fetchFromRemote = ApplicationUtils.isPlayServicesAvailable(),
        ) && FeatureToggleUtils.enableMultipleWishLists()
    }

    // A null category sends an empty string as the attribute value.
    fun updateOptimizelyCategoryAttribute(category: MasterCategory?) {
        optimizelyManagerActions.updateDefaultAttributes(
            mapOf(OptimizelyAttribute.PRODUCT_CATEGORY to category?.getLatestChildLabel().orEmpty()),
        )
    }

    // Follows child links to the deepest category and returns its English label, or "" when that
    // label is null. For example, A with child B with child C gives C's labelEn.
    private tailrec fun MasterCategory.getLatestChildLabel(): String {
        return if (this.child != null) this.child!!.getLatestChildLabel() else this.labelEn
            ?: ""
    }

    // Reads the orientation from the application context each time, so a rotation changes the
    // result on the next call.
    private fun isMultiColumn() = isTablet && ApplicationUtils.appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        /**
         * Used as the size selection for colours that are not one-size, so that no size is marked
         * as selected.
         */
        private const val INVALID_POSITION = -1
        private const val DEFAULT_SIZE_RECYCLER_POSITION = -1
    }
}
