/*
 * Drives a content-managed events page: it derives a CMS key from the page type and catalog, loads
 * that page's content, and turns it into screen state through EventsStateManager. It reports
 * loading, error and loaded states through serviceState, and pushes teaser taps and URLs as
 * navigation events and EIP teasers as floater events. Analytics goes to appTracker or
 * productDetailsTracker, with view-item-list events parked by list id until trackViewItemList
 * sends them. A second path serves the legacy screen: once `events` has been read, loadEventsData
 * hands loading to EventsLiveData, and LAD product lists are published through LiveData.
 */
package com.dranelix.android.base.ui.viewmodel.events

import javax.inject.Inject
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.AnalyticsPromotionParams
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsTracker
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.livedata.events.EventsLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.usecase.LadProductList
import com.dranelix.android.base.ui.usecase.LadProductListUseCase
import com.dranelix.android.base.ui.usecase.WcsProductList
import com.dranelix.android.base.ui.usecase.WcsProductListUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.url.GetActionFromUrlUseCase
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetCategoryKeyForTypeUseCase
import com.dranelix.domain.content.domain.GetContentByPageUseCase
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CMCategoriesPageOverrideAppSetting
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import com.dranelix.persistence.settings.CMHomepageOverrideAppSetting
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.RecentWCSProductsAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserFavouriteCategoriesAppSetting
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.AttributeCategoryEipPreview
import com.obrario.sdk.product.model.AttributeCategoryJustIn
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.wishlist.model.WishList
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventsViewModel @Inject constructor(
    @JvmField var appSessionStore: AppSessionStore,
    private val getContentByPageUseCase: GetContentByPageUseCase,
    private val getCategoryKeyForTypeUseCase: GetCategoryKeyForTypeUseCase,
    private val getActionFromUrlUseCase: GetActionFromUrlUseCase,
    private val countryManager: CountryManager,
    private val localeManager: LocaleManager,
    private val optimizelyManagerActions: OptimizelyManagerActions,
    @JvmField var languageNewAppSetting: LanguageNewAppSetting,
    private val debugFavouriteCategoriesAppSetting: UserFavouriteCategoriesAppSetting,
    private val catalogAppSetting: CatalogAppSetting,
    @JvmField var recentProductsAppSetting: RecentProductsAppSetting,
    private val cmFutureDateAppSetting: CMFutureDateAppSetting,
    private val cmHomepageOverrideAppSetting: CMHomepageOverrideAppSetting,
    private val cmCategoriesPageOverrideAppSetting: CMCategoriesPageOverrideAppSetting,
    @JvmField var appTracker: TrackerFacade,
    private val stateManager: EventsStateManager,
    val productDetailsTracker: ProductDetailsTracker,
    @JvmField var userAppSetting: UserAppSetting,
    @JvmField var brand: Brand,
) : BaseViewModel() {

    val userFlow = userAppSetting.flow(true)

    /**
     * Starts as OnLoading, so a collector that subscribes before the first load finishes sees the
     * loading state; a StateFlow replays its latest value to each new collector.
     */
    private val _serviceState = MutableStateFlow<EventsServiceEvents>(EventsServiceEvents.OnLoading)
    /**
     * navigationEvent and navigationLiveData both read this one flow; every emission into it comes
     * from a viewModelScope coroutine.
     */
    private val _navigationEvent = FlowFactory.singleEvent<EventsNavigation>()
    private val _showEipFloater = FlowFactory.singleEvent<YNAPTeaser>()

    /**
     * Set this before calling loadEventsData: contentKey, contentTitle, pageType and screenName
     * are all derived from it.
     */
    var contentType: EventsPageType = EventsPageType.HOMEPAGE
    /**
     * The stored title is returned only for SUBCATEGORIES and OTHER; on HOMEPAGE or CATEGORIES it
     * reads as null even after a title has been set.
     */
    var contentTitle: String? = null
        get() = field.takeIf {
            contentType == EventsPageType.SUBCATEGORIES || contentType == EventsPageType.OTHER
        }
    /**
     * A blank stored key falls back to the key derived from contentType. For types other than
     * HOMEPAGE and CATEGORIES that fallback is "" plus a logged non-fatal, so those pages need an
     * explicit key.
     */
    var contentKey: String = ""
        get() = if (field.isBlank()) getContentKeyForType(contentType) else field

    val carouselPosition = mutableMapOf<Int, Int>()
    /**
     * loadEventsData clears this map before a load and replaces it with a copy of the state
     * manager's map on success.
     */
    var carouselProducts = mutableMapOf<String, WcsProductList>()
    var categoriesData: List<Category>? = null
    var wishListData: WishList? = null
    var listPosition: Int = 0
    var listState: Parcelable? = null
    /**
     * Read from resources once, when the view model is built.
     */
    var columns: Int = ApplicationUtils.appContext.resources.getInteger(R.integer.promo_list_columns)
    /**
     * Item lists whose ViewItemList event has already been sent. Lists are compared by equality,
     * so an equal list under another id is not sent again.
     */
    private val trackedLists = mutableSetOf<List<AnalyticsItem>>()
    /**
     * ViewItemList events that trackEvent received with a list id, held until trackViewItemList
     * sends them. A later event for the same id replaces the earlier one.
     */
    private val trackListEvents: MutableMap<Int, AnalyticsEvent> = mutableMapOf()

    /**
     * Changes only through loadEventsData, which clears it and then fills it on success, and
     * through updateFavouriteCategories.
     */
    var eventList: List<ContentItem> = listOf()
        private set

    val countryIso: String
        get() = countryManager.getCountryIso()
    val pageType: PageTypes?
        get() = when (contentType) {
            EventsPageType.HOMEPAGE -> PageTypes.Homepage
            EventsPageType.CATEGORIES -> PageTypes.HomepageCategories
            else -> null
        }
    val screenName: ScreenNames
        get() = when (contentType) {
            EventsPageType.HOMEPAGE -> ScreenNames.HomepageFeatured
            EventsPageType.CATEGORIES -> ScreenNames.HomepageCategories
            else -> ScreenNames.Homepage
        }
    /**
     * Each read builds a new list of PLACEHOLDER_COUNT (nine) PlaceholderTarget items.
     */
    val eventsPlaceHolders: List<ContentItem>
        get() = (1..PLACEHOLDER_COUNT).map {
            PlaceholderTarget()
        }
    /**
     * Empty when no language is stored.
     */
    val language: String
        get() = languageNewAppSetting.get()?.iso.orEmpty()
    val locale: Locale
        get() = localeManager.getCurrencyLocale()
    val userName: String
        get() = appSessionStore.userName
    val isMenswear: Boolean
        get() = catalogAppSetting.get() == Catalog.MEN

    // Falls back to an empty list when any stored entry is not a product summary
    val recentProducts: List<ProductSummary>
        get() = recentProductsAppSetting.products
            .takeIf { products -> products.all { it is ProductSummary } }
            .orEmpty()

    val navigationEvent: Flow<EventsNavigation>
        get() = _navigationEvent

    val serviceState: StateFlow<EventsServiceEvents>
        get() = _serviceState

    val showEipPreviewFloater: Flow<YNAPTeaser>
        get() = _showEipFloater

    // The legacy screen's members (EventsLegacyFragment), set by EventsViewModel_MembersInjector.
    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting
    @Inject lateinit var countryOldAppSetting: CountryOldAppSetting
    @Inject lateinit var environmentAppSetting: EnvironmentAppSetting
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject lateinit var accountAppSetting: AccountAppSetting
    @Inject lateinit var ladProductListUseCase: LadProductListUseCase
    @Inject lateinit var wcsProductListUseCase: WcsProductListUseCase
    @Inject lateinit var sessionStore: AppSessionStore
    @Inject lateinit var recentWCSProductsAppSetting: RecentWCSProductsAppSetting

    /** The legacy screen's events, loaded with the legacy CMS key once it is observed. */
    private val legacyEvents = lazy { EventsLiveData() }
    /**
     * Delegating to the Lazy object itself keeps legacyEvents.isInitialized() readable.
     * loadEventsData uses it to tell whether the legacy screen has read `events`.
     */
    val events: EventsLiveData by legacyEvents

    private val _ladProductList = MutableLiveData<Resource<LadProductList>>()
    val ladProductList: LiveData<Resource<LadProductList>>
        get() = _ladProductList

    /** Null until an EIP preview list has loaded; then whether it held products. */
    var eipProductsAvailable: Boolean? = null
        private set

    /**
     * True only when an account is stored, has an account class, and that class is flagged EIP.
     */
    val isEipUser: Boolean
        get() = accountAppSetting.get()?.accountClass?.isEip == true

    /**
     * Built on first read from the same flow as navigationEvent.
     */
    val navigationLiveData: LiveData<EventsNavigation> by lazy { _navigationEvent.asLiveData() }

    /**
     * The EIP preview list (eipPreview) or the What's New list, for the legacy screen's product
     * carousels.
     */
    fun loadLadProducts(eipPreview: Boolean) {
        // Loading is posted synchronously before the coroutine starts, so observers see it at
        // once.
        _ladProductList.value = Resource.loading()
        viewModelScope.launch {
            // An error whose exception is not an ApiNewException is published as an error with a
            // null exception.
            when (val result = ladProductListUseCase(eipPreview)) {
                is com.dranelix.android.base.ui.domain.UseCaseResult.SuccessResult -> {
                    // Only EIP preview loads update this flag; What's New loads leave it as it
                    // was.
                    if (eipPreview) eipProductsAvailable = result.value.list.isNotEmpty()
                    _ladProductList.value = Resource.success(result.value)
                }
                is com.dranelix.android.base.ui.domain.UseCaseResult.ErrorResult<*> ->
                    _ladProductList.value = Resource.error(result.exception as? ApiNewException)
            }
        }
    }

    /**
     * The legacy screen's list: with the home page floater on, the EIP teaser is shown as the
     * floater and leaves the list.
     */
    fun filterItems(items: List<ContentItem>, hasHomePageFloaterConfig: Boolean): List<ContentItem> {
        // Only the first native-EIP teaser counts. For [A, EIP, B] with the floater config on, EIP
        // is emitted as the floater and [A, B] is returned. With the config off, or with no such
        // teaser, the input list comes back unchanged.
        val floater = items.firstOrNull { it is YNAPTeaser && it.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP) }
            as? YNAPTeaser
        if (!hasHomePageFloaterConfig || floater == null) return items
        // The emission is launched rather than awaited, so the filtered list returns at once and
        // the floater arrives separately.
        viewModelScope.launch { _showEipFloater.emit(floater) }
        return items - floater
    }

    /**
     * Both category lookups run one after the other before the branch. A target matching both Just
     * In and EIP preview goes to What's New, because the Just In check is tested first.
     */
    fun handleEventAugmentedCategory(target: CategoryTarget, title: String?) {
        viewModelScope.launch {
            val isJustIn = isJustInCategory(target.seoSegment, target.externalId)
            val isEipCategory = isEIPPreviewCategory(target.seoSegment, target.externalId)

            if (isJustIn) {
                _navigationEvent.emit(
                    CompleteAction(
                        UrlPatternResult.WHATS_NEW
                    )
                )
            } else if (isEipCategory) {
                val fragment = ProductListFragmentFactory.fromEipPreview()
                _navigationEvent.emit(OpenFragment(fragment, target.externalId))
            } else {
                // A null or empty title falls back to the target's own name.
                val openCategoryTitle = if (title.isNotNullOrEmpty()) {
                    title
                } else {
                    target.name
                }
                val fragment =
                    ProductListFragmentFactory.fromCategoryKey(target.seoSegment, openCategoryTitle)
                _navigationEvent.emit(OpenFragment(fragment, target.externalId))
            }
        }
    }

    fun handleEventUrl(url: String) {
        viewModelScope.launch {
            // A URL that yields no action ends the coroutine without emitting anything.
            val urlAction =
                getActionFromUrlUseCase.invoke(url) ?: return@launch
            val eventsNavigationRequest = mapToEventsNavigation(urlAction)
            _navigationEvent.emit(eventsNavigationRequest)
        }
    }

    /**
     * Clears the cached page data synchronously, before launching the load. After an error these
     * fields stay empty; serviceState carries OnError instead.
     */
    fun loadEventsData() {
        // The legacy screen reads its own events.
        if (legacyEvents.isInitialized()) {
            events.loadData()
            return
        }
        carouselProducts.clear()
        categoriesData = null
        wishListData = null
        eventList = listOf()
        viewModelScope.launch {
            _serviceState.emit(EventsServiceEvents.OnLoading)
            // getDateString yields "" unless the future-date setting holds a day offset.
            val result = getContentByPageUseCase.invoke(contentKey, getDateString())
            when (result) {
                is UseCaseResult.ErrorResult -> {
                    _serviceState.emit(EventsServiceEvents.OnError)
                }

                is UseCaseResult.SuccessResult -> {
                    val mainItems = result.value.mainItems
                    val state = stateManager.create(mainItems, contentType)

                    // The floater goes out before the state fields are replaced and before
                    // OnLoaded is emitted.
                    state.eipFloater?.let {
                        _showEipFloater.emit(it)
                    }

                    // Copied into a new mutable map, so later changes to carouselProducts do not
                    // touch the state manager's map.
                    carouselProducts = state.carouselProducts.toMutableMap()
                    categoriesData = state.categoriesData
                    wishListData = state.wishListData
                    eventList = state.items

                    _serviceState.emit(EventsServiceEvents.OnLoaded(eventList))
                }
            }
        }
    }

    /**
     * Returns the new list and also stores it, so later calls start from the already-updated list.
     */
    fun updateFavouriteCategories(identifier: String): List<ContentItem> =
        stateManager.removeFavouriteCategory(eventList, identifier)
            .also { eventList = it }

    /**
     * Reconnecting simply repeats the full load, which also resets all cached page data.
     */
    override fun reloadOnReconnect() {
        loadEventsData()
    }

    fun saveRecentlyViewed(items: List<ProductSummary>) {
        // Takes at most the first five items and adds them in reverse. For [p1..p7], the adds run
        // p5, p4, p3, p2, p1.
        items.take(DEBUG_ADD_RECENT_PRODUCTS).reversed().forEach {
            recentProductsAppSetting.add(it)
        }
    }

    fun trackSelectItem(
        pageType: PageTypes?,
        screenName: ScreenNames?,
        recommendationKey: String?,
        analyticsItem: AnalyticsItem,
        recommendations: Recommendations?,
        openProductDetailsSource: OpenProductDetailsSource?,
    ) {
        // A null screen name or page type becomes "", and the recommendation key is sent as the
        // page title.
        productDetailsTracker.trackSelectItem(
            item = analyticsItem,
            screenName = screenName?.name.orEmpty(),
            pageType = pageType?.name.orEmpty(),
            pageTitle = recommendationKey.orEmpty(),
            recommendations = recommendations,
            source = openProductDetailsSource
        )
    }

    fun trackSelectedPromotion(
        contentItem: ContentItem,
        pageTitle: String,
    ) {
        // The screen name and page type come from this view model's contentType, not from the
        // caller.
        val analyticsItem = contentItem.convertToAnalyticsItem(screenName.name)
        trackEvent(
            AnalyticsEvent.SelectPromotionEvent(
                params = analyticsItem,
                screenName = screenName.name,
                pageType = pageType?.name.orEmpty(),
                pageTitle = pageTitle
            )
        )
    }

    fun trackViewItem(
        analyticsItem: AnalyticsItem,
        recommendationKey: String?,
        pageType: PageTypes?,
        screenName: ScreenNames?,
        recommendations: Recommendations?,
        openProductDetailsSource: OpenProductDetailsSource?,
    ) {
        productDetailsTracker.trackViewItem(
            item = analyticsItem,
            screenName = screenName?.name.orEmpty(),
            pageType = pageType?.name.orEmpty(),
            pageTitle = recommendationKey.orEmpty(),
            recommendations = recommendations,
            source = openProductDetailsSource
        )
    }

    /**
     * Sends a parked event only while its item list is not yet in trackedLists. An unknown id, or
     * an id holding another event type, sends nothing.
     */
    fun trackViewItemList(listId: Int) {
        val event = trackListEvents[listId] as? AnalyticsEvent.ViewItemList

        if (event != null && trackedLists.add(event.items)) {
            trackedLists.add(event.items)
            appTracker.trackEvent(event)
        }
    }

    fun trackViewPromotion(promotionItems: List<AnalyticsPromotionParams>, pageTitle: String) {
        trackEvent(
            AnalyticsEvent.ViewPromotionEvent(
                params = promotionItems,
                screenName = screenName.name,
                pageType = pageType?.name.orEmpty(),
                pageTitle = pageTitle
            )
        )
    }

    /**
     * Only a ViewItemList with a list id is held back; every other event, and a ViewItemList
     * without an id, goes straight to appTracker.
     */
    fun trackEvent(analyticsEvent: AnalyticsEvent, listId: Int? = null) {
        when {
            listId != null && analyticsEvent is AnalyticsEvent.ViewItemList -> {
                trackListEvents[listId] = analyticsEvent
            }

            else -> appTracker.trackEvent(analyticsEvent)
        }
    }

    /**
     * Drops every stored category whose identifier matches, ignoring case. update runs even when
     * nothing matched.
     */
    fun clearFavouriteCategory(identifier: String) {
        debugFavouriteCategoriesAppSetting.getCategories()
            .filterNot { it.identifier.equals(identifier, ignoreCase = true) }
            .let(debugFavouriteCategoriesAppSetting::update)
    }

    fun clearRecentProducts() {
        recentProductsAppSetting.drop()
    }

    /**
     * The map is passed through as is, null included.
     */
    fun updateOptimizelyDefaultAttributes(map: Map<OptimizelyAttribute, Any?>?) {
        optimizelyManagerActions.updateDefaultAttributes(
            attributes = map
        )
    }

    /**
     * Looks up the Just In category on each call, and a lookup error gives false. An empty or null
     * urlKeyword also gives false, even when the identifier would match. Kotlin's nullable equals
     * treats two nulls as equal, so a null pathParam matches a null identifier.
     */
    private suspend fun isJustInCategory(
        pathId: String?,
        pathParam: String? = "",
    ): Boolean {
        val justInCategory = when (val result = getCategoryKeyForTypeUseCase.invoke(AttributeCategoryJustIn.INSTANCE)) {
            is UseCaseResult.ErrorResult -> null
            is UseCaseResult.SuccessResult -> result.value
        }
        return justInCategory != null &&
            justInCategory.urlKeyword.isNotNullOrEmpty() &&
            (
                pathId.equals(justInCategory.urlKeyword, ignoreCase = true) ||
                    pathParam.equals(justInCategory.identifier, ignoreCase = true)
                )
    }

    /**
     * Same rules as isJustInCategory, applied to the EIP preview category.
     */
    private suspend fun isEIPPreviewCategory(
        pathId: String?,
        pathParam: String? = "",
    ): Boolean {
        val eipCategory = when (val result = getCategoryKeyForTypeUseCase.invoke(AttributeCategoryEipPreview.INSTANCE)) {
            is UseCaseResult.ErrorResult -> null
            is UseCaseResult.SuccessResult -> result.value
        }
        return eipCategory != null &&
            eipCategory.urlKeyword.isNotNullOrEmpty() &&
            (
                pathId.equals(eipCategory.urlKeyword, ignoreCase = true) ||
                    pathParam.equals(eipCategory.identifier, ignoreCase = true)
                )
    }

    /**
     * With an offset of n days, now plus n days (a negative n goes back) is formatted in
     * Locale.ROOT as a 14-digit yyyyMMddHHmmss string. With no stored offset, the result is "".
     */
    private fun getDateString(): String {
        return cmFutureDateAppSetting.get()?.let { daysToAdd ->
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, daysToAdd)
            }
            SimpleDateFormat(DEBUG_FUTURE_DATE_FORMAT, Locale.ROOT)
                .format(calendar.time)
        }.orEmpty()
    }

    /**
     * For HOMEPAGE and CATEGORIES, the order is: the debug override (debug builds only) wins, then
     * the men's catalog key, then the default key.
     */
    private fun getContentKeyForType(type: EventsPageType): String {
        return when (type) {
            EventsPageType.HOMEPAGE -> {
                if (ApplicationUtils.isDebug && cmHomepageOverrideAppSetting.get()
                        .isNotNullOrEmpty()
                ) {
                    // The setting is read twice, so this relies on the second get returning the
                    // same non-empty value as the check above.
                    cmHomepageOverrideAppSetting.get()!!
                } else if (catalogAppSetting.get() == Catalog.MEN) {
                    ApplicationUtils.appContext.getString(R.string.cms_homepage_key_mens)
                } else {
                    ApplicationUtils.appContext.getString(R.string.cms_homepage_key)
                }
            }

            EventsPageType.CATEGORIES -> {
                if (ApplicationUtils.isDebug && cmCategoriesPageOverrideAppSetting.get()
                        .isNotNullOrEmpty()
                ) {
                    cmCategoriesPageOverrideAppSetting.get()!!
                } else if (catalogAppSetting.get() == Catalog.MEN) {
                    ApplicationUtils.appContext.getString(R.string.cms_categories_key_mens)
                } else {
                    ApplicationUtils.appContext.getString(R.string.cms_categories_key)
                }
            }

            else -> {
                // Any other page type logs, tracks a non-fatal, and returns "", which is then sent
                // to the content lookup as the key.
                val exception = IllegalStateException("Invalid events core media key")
                L.e(this, exception)
                trackEvent(AnalyticsEvent.NonFatalEvent(exception))
                ""
            }
        }
    }

    companion object {
        /**
         * Fourteen digits with no separators; used only by getDateString.
         */
        private const val DEBUG_FUTURE_DATE_FORMAT = "yyyyMMddHHmmss"
        /**
         * Upper bound on how many items saveRecentlyViewed stores per call.
         */
        private const val DEBUG_ADD_RECENT_PRODUCTS = 5
        private const val PLACEHOLDER_COUNT = 9

        /**
         * Always false in release builds or when checkDebug is false. Otherwise it needs a
         * non-null teaser whose first target is a CategoryTarget and whose layout is one of the
         * two category-default variants.
         */
        fun isSubcategories(teaser: YNAPTeaser?, checkDebug: Boolean = true): Boolean {
            val target = teaser?.targets?.firstOrNull()
            return ApplicationUtils.isDebug && checkDebug && teaser != null && target != null &&
                target is CategoryTarget &&
                teaser.isLayoutVariant(
                    listOf(
                        LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT,
                        LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT_NO_TITLE
                    )
                )
        }
    }
}
