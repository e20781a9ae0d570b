/*
 * Backs a wish list screen. getItems asks WishListRepository for a paged result and stores it in
 * `result`, from which the paged items, the raw wish list and the loading state are derived with
 * switchMap. Mapping the raw wish list into the total count also refreshes the alert counts when
 * they disagree, and stores the shown list as the selected wish list. Mapping the loading state
 * clears the fetch flag and picks a screen LoadingState. The sort option, the selected list and
 * the alert counts are each kept both in a field and in an app setting, and the private setters
 * update the two together.
 */
package com.dranelix.android.base.ui.wishlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.bottomnavigation.domain.SetWishListAlertsAsSeenUseCase
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.wishlist.WishListItems
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.model.WishListTrackEvents
import com.dranelix.android.base.ui.wishlist.model.WishListTracker
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.Resource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.product.ConsideredProductHelper
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.dranelix.domain.wishlist.useCase.GetWishListAlertsUseCase
import com.dranelix.persistence.extensions.isUserAuthenticated
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.getWishListType
import com.dranelix.persistence.models.WishListType
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.DebugWishListAlertsMarkAsSeenAppSetting
import com.dranelix.persistence.settings.WishListAlertsAppSetting
import com.dranelix.persistence.settings.WishListSelectedAppSetting
import com.dranelix.persistence.settings.WishListSortOptionAppSetting
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlertStatus
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.sdk.wishlist.model.WishListCategory
import com.obrario.sdk.wishlist.model.WishListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * The negative ids in the companion mark special lists: -1 is no particular list, -2 the alerts
 * list and -3 the closet. Any other id names a stored wish list.
 */
@HiltViewModel
class WishListViewModel @Inject constructor(
    userAppSetting: UserAppSetting,
    savedStateHandle: SavedStateHandle,
    private val wishListMultipleRepository: WishListMultipleRepository,
    private val wishListRepository: WishListRepository,
    private val setWishListAlertsAsSeenUseCase: SetWishListAlertsAsSeenUseCase,
    private val getWishListAlertsUseCase: GetWishListAlertsUseCase,
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val wishListSortOptionAppSetting: WishListSortOptionAppSetting,
    private val wishListSelectedAppSetting: WishListSelectedAppSetting,
    private val wishListAlertsAppSetting: WishListAlertsAppSetting,
    private val debugWishListAlertsMarkAsSeenAppSetting: DebugWishListAlertsMarkAsSeenAppSetting,
    private val appSessionStore: AppSessionStore,
    private val sessionHandler: SessionHandler,
    private val wishListTracker: WishListTracker,
    private val localeManager: LocaleManager,
    private val countryManager: CountryManager,
    private val brand: Brand,
    private val consideredProductHelper: ConsideredProductHelper,
) : BaseViewModel() {

    /**
     * Set to true at the start of each fetch in getItems. Cleared by the listState mapping once a
     * load ends in LOADED_LIST, EMPTY_LIST or ERROR; LOADED and LOADING_MORE leave it set. Like
     * any LiveData map, that clearing only runs while listState has an active observer.
     */
    var isItemsBeingFetch: Boolean = false
        private set
    /**
     * Single-event flow that carries one add-to-bag outcome per call: the part number on success,
     * or the API error.
     */
    private val _bagState = FlowFactory.singleEvent<Resource<String>>()
    val bagState: Flow<Resource<String>>
        get() = _bagState

    /**
     * A missing or zero WISH_LIST_ID argument becomes INVALID_WISH_LIST_ID, so 0 and -1 both mean
     * no particular list.
     */
    var wishListId = savedStateHandle.get<Long>("WISH_LIST_ID")?.takeIf { it != 0L } ?: INVALID_WISH_LIST_ID
    /**
     * A non-blank key marks the screen as showing a shared list. isGuestWishList, the LOADING and
     * ERROR mappings and the selected-list saving all depend on it.
     */
    var guestAccessKey: String? = savedStateHandle.get<String>("WISH_LIST_GUEST_ACCESS_KEY")
    /**
     * getFilters joins these after the catalog filters. filter only keeps category identifiers
     * that exist in the loaded list.
     */
    var categoryOptions = emptyList<String>()
    var catalogOptions = WishListFilterCatalogOptions()
    var isWishListScreenVisible = false

    /**
     * When true, the next getItems call only resets this flag and returns, so the list already
     * loaded stays in place.
     */
    var isBackFromPdp = false

    /**
     * Starts from the stored sort option, or the availability sort if none is stored.
     * setSortOption keeps this field and the setting equal.
     */
    private var _sortOption = wishListSortOptionAppSetting.get() ?: DEFAULT_SORT_OPTION
    val sortOption
        get() = _sortOption
    /**
     * The JvmName keeps this property's getter from clashing with the getSelectedWishList()
     * function, which has the same JVM signature.
     */
    @get:JvmName("selectedWishListSummary")
    var selectedWishList: WishListSummary? = wishListSelectedAppSetting.get()
        private set
    /**
     * Cached copy of the stored alert counts, replaced by setWishListAlerts. The public
     * getWishListAlerts() reads the setting instead of this field.
     */
    internal var wishListAlerts = wishListAlertsAppSetting.get()
    val alertsState = wishListAlertsAppSetting.flow()
    /**
     * Each getItems call replaces this value. items, rawData and loadingState then switch to the
     * new result's sources, so observers follow only the latest request.
     */
    private val result = MutableLiveData<WishListItems<WishListItem>>()
    val items = result.switchMap { it.pagedList }
    private val rawData = result.switchMap { it.rawData }
    private val loadingState = result.switchMap { it.loadingState }

    /**
     * Runs for each new raw wish list and returns itemCountTotal, or 0 when that is null. On the
     * alerts list, a total that differs from the stored alert total triggers an alerts fetch; for
     * example, 12 items against a stored total of 10.
     */
    private val _totalCount: MutableLiveData<Int> = rawData.map { wishList ->
        val wishListSize = wishList.itemCountTotal.orZero()

        if (isWishListAlerts() && wishListSize != getWishListAlerts().totalCount) {
            fetchWishListAlerts()
        }

        val isWishListPersonalShopper = wishList.primary.getWishListType(wishList.wishListType) == WishListType.PERSONAL_SHOPPER
        val canUpdateWishList = wishListId != INVALID_WISH_LIST_ID && isAlertsOrCloset(wishListId).not()
        val isShareWishList = guestAccessKey.isNullOrBlank()

        // The list is stored as selected only when it has a real id that is neither alerts nor
        // closet, there is no guest key, and its type is not personal shopper.
        if (canUpdateWishList && isShareWishList && !isWishListPersonalShopper) {
            saveSelectedWishList(wishList)
        }
        wishListSize
    } as MutableLiveData<Int>
    val totalCount: LiveData<Int>
        get() = _totalCount

    /**
     * Latest alert counts for collectors. It starts from a default WishListAlerts() and is updated
     * after a successful alerts fetch and after alerts are marked as seen.
     */
    private val _getWishListAlerts = MutableStateFlow(WishListAlerts())
    val getWishListAlerts: StateFlow<WishListAlerts> = _getWishListAlerts

    private val _state = FlowFactory.singleEvent<WishListEvents>()
    val state: Flow<WishListEvents>
        get() = _state

    /**
     * Turns the repository's paged state into the screen's LoadingState. LOADED and LOADED_LIST
     * both become LOADED.
     */
    val listState: LiveData<LoadingState> = loadingState.map {
        if (it.state == PagedLoadingState.LoadingState.LOADED_LIST
            || it.state == PagedLoadingState.LoadingState.EMPTY_LIST
            || it.state == PagedLoadingState.LoadingState.ERROR
        ) {
            isItemsBeingFetch = false
        }
        when (it.state) {
            PagedLoadingState.LoadingState.LOADING -> {
                // A signed-out user without a guest key gets the empty state at once instead of a
                // loading indicator.
                if (!sessionHandler.isUserAuthenticated() && !isGuestWishList()) {
                    com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.IS_EMPTY
                } else {
                    com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.IS_LOADING
                }
            }
            PagedLoadingState.LoadingState.LOADED, PagedLoadingState.LoadingState.LOADED_LIST -> {
                com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.LOADED
            }
            PagedLoadingState.LoadingState.EMPTY_LIST -> com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.IS_EMPTY
            PagedLoadingState.LoadingState.ERROR -> {
                if (isGuestWishList()) {
                    // emit is a suspending call and this map lambda is not, so the toast is sent
                    // from a coroutine while the state is returned at once.
                    viewModelScope.launch {
                        _state.emit(
                            WishListEvents.OnShowToast(StringResource.fromId(R.string.wish_list_error_wish_list_shared_unauthorized))
                        )
                    }
                    com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.ERROR_LOADING_GUEST
                } else {
                    com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.ERROR_LOADING
                }
            }
            PagedLoadingState.LoadingState.LOADING_MORE -> com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState.IS_LOADING_MORE
        }
    }

    /**
     * Result of removeFromWishList: the repository value on success, or the API error.
     */
    private val _itemResult = SingleLiveEvent<Resource<String>>()
    val itemResult: LiveData<Resource<String>>
        get() = _itemResult
    /**
     * Placeholder listing set by getPlaceholderItems; getItems asks for it when the list, the
     * resolved id or the sort changes.
     */
    private val _placeholders: MutableLiveData<PlaceholderListing<WishListItem>> = MutableLiveData()
    val placeholders = _placeholders.switchMap { it.pagedList }
    /**
     * Emits only when the signed-in status changes. It is null when the setting returns no flow.
     */
    val userAccountState = userAppSetting.flow()?.map {
        it.isUserAuthenticated()
    }?.distinctUntilChanged()
    /**
     * Items already checked by markWishListAlertsAsSeen. Each item is checked at most once until a
     * successful alerts fetch resets this list.
     */
    private var wishListAlertsSeenList: MutableList<WishListItem> = mutableListOf()

    private fun getPlaceholderItems() {
        _placeholders.value = wishListRepository.placeholders()
    }

    /**
     * Does nothing unless the current id is the alerts list and the alerts feature is on. On
     * success it resets the seen list, stores the counts and emits them; on error the previous
     * counts stay.
     */
    private fun fetchWishListAlerts() {
        if (isWishListAlerts()) {
            viewModelScope.launch {
                when (val result = getWishListAlertsUseCase()) {
                    is UseCaseResult.SuccessResult -> {
                        wishListAlertsSeenList = mutableListOf()
                        val wishListAlertsResult = result.value
                        setWishListAlerts(wishListAlertsResult)
                        _getWishListAlerts.emit(wishListAlertsResult)
                    }
                    is UseCaseResult.ErrorResult -> {}
                }
            }
        }
    }
    /**
     * The channel is the given name, else the loaded list's name, else an empty string.
     */
    fun trackScreen(wishListName: String?) {
        val screenName = getScreenName().name
        val pageType = getPageType().name
        val channel = wishListName ?: getWishListName().orEmpty()

        wishListTracker.trackScreen(screenName, pageType, channel)
    }

    fun trackEvent(wishListTrackerEvent: WishListTrackEvents) {
        val screenName = getScreenName().name
        val pageType = getPageType().name
        wishListTracker.track(wishListTrackerEvent, screenName, pageType)
    }

    /**
     * The defaults come from the current state, so a call with no arguments reloads the current
     * list with the current sort, filters and guest key.
     */
    fun getItems(
        listId: Long = wishListId,
        sortOption: WishListSortOption = this.sortOption,
        filterOptions: List<String> = getFilters(),
        guestAccessKey: String? = this.guestAccessKey,

    ) {
        if (isBackFromPdp) {
            isBackFromPdp = false
            return
        }

        isItemsBeingFetch = true

        // Example: with no stored selected list, no guest key and listId equal to wishListId, this
        // is false and id becomes -1. With a stored selection of id 42 and listId -1, id becomes
        // 42.
        val shouldGetItems =  getSelectedWishList() != null || listId != wishListId || (!guestAccessKey.isNullOrBlank())
        // An unspecified list falls back to the stored selected wish list
        val id = if (shouldGetItems) {
            if (listId == INVALID_WISH_LIST_ID && getSelectedWishList() != null) getSelectedWishList()?.id ?: listId else listId
        } else {
            INVALID_WISH_LIST_ID
        }
        result.value = wishListRepository.items(id, sortOption, filterOptions, guestAccessKey)

        // These checks compare against wishListId and sortOption before the fields below overwrite
        // them. Reversing that order would stop the placeholders from ever being shown.
        val listChanged = (isAuthenticated() || guestAccessKey.isNotNullOrEmpty()) && wishListId != listId
        if (listChanged || id != wishListId || sortOption != this.sortOption) {
            getPlaceholderItems()
        }

        wishListId = id
        setSortOption(sortOption)
        this.guestAccessKey = guestAccessKey

        // Runs after wishListId is updated, so isWishListAlerts checks the list that was just
        // requested.
        fetchWishListAlerts()
    }

    /**
     * Builds a summary of the loaded list, with its type taken from the primary flag and
     * wishListType.
     */
    private fun saveSelectedWishList(wishList: WishList) {
        setSelectedWishList(
            WishListSummary(
                wishList.wishListId,
                wishList.name,
                wishList.primary.getWishListType(wishList.wishListType),
                wishList.isPublic,
                wishList.itemCountTotal,
                wishList.guestAccessKey
            )
        )
    }

    fun saveSelectedWishList(wishListSummary: WishListSummary) = setSelectedWishList(wishListSummary)

    /**
     * Reloads only when the sort, catalog or category filters differ from the current ones. A null
     * sort or catalog option counts as a change but keeps the current value.
     */
    fun filter(filterSortOption: WishListSortOption?, filterCatalogOptions: WishListFilterCatalogOptions?, filterCategoryOptions: List<String>) {
        // Keeps the loaded list's categories in their own order. For example, loaded [A, B] with
        // passed [B, X] gives [B].
        val validFilterCategoryOptions = cleanUpCategoryFilters(filterCategoryOptions)
        if (hasFiltersChanged(filterSortOption, filterCatalogOptions, validFilterCategoryOptions)) {
            setSortOption(filterSortOption ?: sortOption)
            categoryOptions = validFilterCategoryOptions
            catalogOptions = filterCatalogOptions ?: catalogOptions
            getItems()
        }
    }

    /**
     * Reloads only when the first page failed; an error while loading more pages is left alone.
     */
    override fun reloadOnReconnect() {
        if (isError()) {
            getItems()
        }
    }

    fun getWishListAlerts(): WishListAlerts = wishListAlertsAppSetting.get()

    fun addItemToBag(partNumber: String, includeFullCart: Boolean) {
        viewModelScope.launch {
            when (val result = addItemToBagUseCase.invoke(partNumber, includeFullCart = includeFullCart)) {
                is UseCaseResult.ErrorResult -> {
                    _bagState.emit(Resource.error(result.apiError))
                }
                is UseCaseResult.SuccessResult -> {
                    _bagState.emit(Resource.success(partNumber))
                }
            }
        }
    }

    /**
     * Lowers the shown total items count by one locally, without fetching it again.
     */
    fun decrementTotalCount() {
        // Does nothing while no count is set. The next raw wish list overwrites this local value.
        _totalCount.value?.let {
            _totalCount.value = it - 1
        }
    }

    /**
     * True for every id other than the alerts list (when enabled) and the closet, including -1.
     */
    fun isWishList(listId: Long = wishListId): Boolean {
        return !isWishListAlerts(listId) && !isWishListCloset(listId)
    }

    /**
     * With the alerts feature off, id -2 is not treated as alerts, so isWishList counts it as a
     * regular list.
     */
    fun isWishListAlerts(listId: Long = wishListId): Boolean {
        return listId == ALERTS_WISH_LIST_ID && isWishListAlertsAvailable()
    }

    fun isWishListCloset(listId: Long = wishListId): Boolean {
        return listId == CLOSET_WISH_LIST_ID
    }

    fun isAlertsOrCloset(listId: Long = wishListId): Boolean {
        return isWishListAlerts(listId) || isWishListCloset(listId)
    }

    fun isWishListAlertsAvailable(): Boolean {
        return FeatureToggleUtils.isWishListAlertsEnabled()
    }

    private fun cleanUpCategoryFilters(filterCategoryOptions: List<String>): List<String> {
        val availableCategories = getWishListCategories()
        return availableCategories.mapNotNull { category ->
            category.identifier.takeIf { filterCategoryOptions.contains(it) }
        }
    }

    private fun getFilters(): List<String> = catalogOptions.catalogFilters + categoryOptions

    private fun hasFiltersChanged(filterSortOption: WishListSortOption?, filterCatalogOptions: WishListFilterCatalogOptions?, filterCategoryOptions: List<String>): Boolean {
        return filterSortOption != sortOption || filterCatalogOptions != catalogOptions || filterCategoryOptions != categoryOptions
    }

    fun hasConsideredBadge(attributes: List<Attribute>): Boolean = consideredProductHelper.hasConsideredAttribute(attributes)

    fun getSelectedWishList(): WishListSummary? = wishListSelectedAppSetting.get()

    /**
     * For -1 the item is removed by item id alone. For the closet it uses the loaded list's real
     * id when one is present. Any other list id is used directly.
     */
    fun removeFromWishList(listId: Long, id: String) {
        viewModelScope.launch {
            val wishListRepositoryResult = when {
                listId == INVALID_WISH_LIST_ID -> wishListMultipleRepository.removeItem(id)
                listId == CLOSET_WISH_LIST_ID ->
                    wishListMultipleRepository.removeItemById(rawData.value?.wishListId ?: listId, id)
                else -> wishListMultipleRepository.removeItemById(listId, id)
            }
            _itemResult.value =
                when (wishListRepositoryResult) {
                    is RepositoryResult.ErrorResult -> Resource.error(wishListRepositoryResult.apiError)
                    is RepositoryResult.SuccessResult -> Resource.success(wishListRepositoryResult.value)
                }
        }
    }

    /**
     * These read the last loaded raw wish list, so they return empty or null before the first
     * load.
     */
    fun getWishListCategories(): List<WishListCategory> = rawData.value?.categories.orEmpty()
    fun getWishListName(): String? = rawData.value?.name
    /**
     * The checks run in order: alerts, closet, guest, then the list's own type. Null before any
     * data has loaded.
     */
    fun getWishListType(): WishListType? {
        return rawData.value?.run {
            when {
                isWishListAlerts() -> WishListType.ALERT
                isWishListCloset() -> WishListType.CLOSET
                isGuestWishList() -> WishListType.SHARED
                else -> primary.getWishListType(wishListType)
            }
        }
    }

    fun getUserSegments(): List<String> = appSessionStore.userSegments
    fun getPageType(): PageTypes.WishListProductListPage = PageTypes.WishListProductListPage
    fun getScreenName(): ScreenNames = if (isWishListAlerts()) ScreenNames.WishlistAlert else ScreenNames.WishlistCustom
    /**
     * Always true outside debug builds; in debug builds it follows the stored setting.
     */
    fun isDebugWishListAlertsMarkAsSeenEnabled(): Boolean = !ApplicationUtils.isDebug() || debugWishListAlertsMarkAsSeenAppSetting.get()
    fun isTon(): Boolean = brand.isTon()
    fun isMultipleEnabled(): Boolean = FeatureToggleUtils.enableMultipleWishLists()
    fun isLoadingMore(): Boolean = loadingState.value?.state == PagedLoadingState.LoadingState.LOADING_MORE

    fun isInitialPage(): Boolean = rawData.value?.pageNumber.orOne() == INITIAL_PAGE
    /**
     * Only an error on the initial page counts, which limits reloadOnReconnect to failed first
     * loads.
     */
    private fun isError(): Boolean = loadingState.value?.state == PagedLoadingState.LoadingState.ERROR && isInitialPage()
    fun getLocale(): Locale = localeManager.getCurrencyLocale()
    fun getCountryIso(): String = countryManager.getCountryIso()

    fun isAuthenticated(): Boolean = sessionHandler.isUserAuthenticated()
    fun isGuestWishList(): Boolean = guestAccessKey.isNotNullOrBlank()

    fun isLoading(): Boolean = loadingState.value?.state == PagedLoadingState.LoadingState.LOADING

    /**
     * Writes the setting first, then the field, so the two stay equal.
     */
    private fun setSelectedWishList(selectedWishList: WishListSummary) {
        wishListSelectedAppSetting.save(selectedWishList)
        this.selectedWishList = selectedWishList
    }

    private fun setWishListAlerts(wishListAlerts: WishListAlerts) {
        wishListAlertsAppSetting.save(wishListAlerts)
        this.wishListAlerts = wishListAlerts
    }

    private fun setSortOption(sortOption: WishListSortOption) {
        wishListSortOptionAppSetting.save(sortOption)
        _sortOption = sortOption
    }

    /**
     * Runs only when the loaded list covers endIndex, the range is ordered and unseen alerts
     * remain. Each item in the range is recorded the first time it appears, and only UNREAD ones
     * are sent. Null entries are skipped.
     */
    fun markWishListAlertsAsSeen(startIndex: Int, endIndex: Int) {
        val pagedList = items.value ?: return
        if (startIndex <= endIndex && pagedList.size > endIndex && getWishListAlerts().unseenCount > 0) {
            val itemsToSeen = (startIndex..endIndex).mapNotNull { index ->
                pagedList[index]?.takeIf { item ->
                    if (!wishListAlertsSeenList.contains(item)) {
                        wishListAlertsSeenList.add(item)
                        item.alertStatus == WishListAlertStatus.UNREAD
                    } else {
                        false
                    }
                }
            }
            if (itemsToSeen.isNotEmpty()) {
                val itemsToSeenPartNumbers = itemsToSeen.map { it.partNumber }
                viewModelScope.launch {
                    when (val setAlertsAsSeenResult = setWishListAlertsAsSeenUseCase.invoke(itemsToSeenPartNumbers)) {
                        is UseCaseResult.SuccessResult -> {
                            // Counts are adjusted locally rather than fetched again. For example,
                            // seen 3 and unseen 5 with 2 sent become seen 5 and unseen 3.
                            val fetchedWishListAlerts = getWishListAlerts()
                            val newWishListAlerts = WishListAlerts(
                                fetchedWishListAlerts.totalCount,
                                fetchedWishListAlerts.seenCount + itemsToSeenPartNumbers.size,
                                fetchedWishListAlerts.unseenCount - itemsToSeenPartNumbers.size
                            )
                            setWishListAlerts(newWishListAlerts)
                            _getWishListAlerts.emit(newWishListAlerts)
                        }
                        is UseCaseResult.ErrorResult -> {}
                    }
                }
            }
        }
    }

    companion object {
        const val INVALID_WISH_LIST_ID: Long = -1L
        const val ALERTS_WISH_LIST_ID: Long = -2L
        const val CLOSET_WISH_LIST_ID: Long = -3L
        /**
         * Used when no sort option has been stored.
         */
        private val DEFAULT_SORT_OPTION = WishListSortOption(WishListSortId.AVAILABILITY)
        private const val INITIAL_PAGE = 1
        const val WISH_LIST_FOLLOW_UP_DEFAULT = false
        const val WISH_LIST_MOVE_TO_DEFAULT = false
        const val WISH_LIST_SELECTOR_ACTIONS_ENABLED_DEFAULT = true
    }

    /**
     * Screen-level loading states produced by listState.
     */
    enum class LoadingState {
        IS_LOADING_MORE,
        IS_LOADING,
        IS_EMPTY,
        LOADED,
        ERROR_LOADING,
        ERROR_LOADING_GUEST,
    }
}
