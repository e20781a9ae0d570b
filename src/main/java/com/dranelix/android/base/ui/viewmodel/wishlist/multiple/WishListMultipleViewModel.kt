/*
 * Backs a wishlist screen that shows the default list, a list chosen by id, or a list opened with
 * a guest access key. getItems places a new WishListItems holder in result. The paged items, raw
 * list data and loading state are all switched from that holder, so one request swaps every
 * derived stream at once. listState, the total count and the list name are derived from those
 * streams. Removal runs in viewModelScope and reports its outcome through itemResult, and tracking
 * calls go to WishListMultipleTracker.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.multiple

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.livedata.wishlist.WishListItems
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository
import com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.sort.WishListSortViewModel
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.models.WishListSortOption
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.WishListSortOptionAppSetting
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.wcs.user.model.User
import com.obrario.sdk.wishlist.model.WishListItem
import kotlinx.coroutines.launch

class WishListMultipleViewModel(
    networkLiveData: NetworkLiveData,
    private val multipleWishListRepository: WishListMultipleRepository,
    private val itemRepository: WishListRepository,
    private val tracker: WishListMultipleTracker,
    private val appSessionStore: AppSessionStore,
    private val wishListSortOptionAppSetting: WishListSortOptionAppSetting
) : BaseViewModel() {

    companion object {
        private const val PLACEHOLDERS_COUNT = 12
        private const val INITIAL_PAGE = 1

        /**
         * Marks that no specific list is chosen, which makes getItems and removeFromWishList use
         * the repository calls that take no list id.
         */
        const val INVALID_WISH_LIST_ID = -1L
    }

    val bag = BagLiveData()
    /**
     * A non-blank key makes isGuest true, and getItems passes it to the repository only together
     * with a real list id.
     */
    var guestAccessKey: String? = null
    var wishListId = INVALID_WISH_LIST_ID

    /**
     * Starts from the saved sort option, or from the default when none is saved.
     */
    private var _sortOption: WishListSortOption = wishListSortOptionAppSetting.get()
        ?: WishListSortViewModel.DEFAULT_SORT_OPTION
    val sortOption: WishListSortOption
        get() = _sortOption

    /**
     * Every stream below is switched from this holder, so each getItems call replaces all of them
     * together.
     */
    private val result = MutableLiveData<WishListItems<WishListItem>>()
    val items = result.switchMap { it.pagedList }
    private val rawData = result.switchMap { it.rawData }
    private val loadingState = result.switchMap { it.loadingState }
    /**
     * The count is zero when there is no list data or no total, and decrementTotalCount lowers it
     * locally after a removal.
     */
    private val _totalCount = rawData.map { wishList -> wishList?.itemCountTotal.orZero() } as MutableLiveData<Int>
    val listState: LiveData<WishListViewModel.LoadingState?> = loadingState.map { loadingState ->
        loadingState?.state?.let { state ->
            when (state) {
                // Any state not handled in this when, and a missing state, map to null.
                PagedLoadingState.LoadingState.LOADING -> {
                    // Signed-out users without a guest key have nothing to load
                    if (LoginUtils.isUserAuthenticated() || isGuest()) {
                        WishListViewModel.LoadingState.IS_LOADING
                    } else {
                        WishListViewModel.LoadingState.IS_EMPTY
                    }
                }
                PagedLoadingState.LoadingState.LOADED -> WishListViewModel.LoadingState.LOADED
                PagedLoadingState.LoadingState.ERROR -> WishListViewModel.LoadingState.ERROR_LOADING
                PagedLoadingState.LoadingState.LOADING_MORE -> WishListViewModel.LoadingState.IS_LOADING_MORE
                else -> null
            }
        }
    }

    /**
     * Receives one Resource per removal: the success value, or the error.
     */
    private val _itemResult = SingleLiveEvent<Resource<String>>()
    val itemResult: LiveData<Resource<String>> = _itemResult

    private val _placeholders = MutableLiveData<PlaceholderListing<WishListItem>>()
    val placeholders = _placeholders.switchMap { it.pagedList }
    val userAccountState: LiveData<User> = itemRepository.userAccount().asLiveData() as LiveData<User>
    val totalCount: LiveData<Int> = _totalCount

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private fun getPlaceholderItems() {
        _placeholders.value = itemRepository.placeholders()
    }

    /**
     * True only when loading failed on the first page, so a failure while loading more does not
     * trigger a reload on reconnect.
     */
    private fun isError() = loadingState.value?.state == PagedLoadingState.LoadingState.ERROR && isInitialPage()

    private fun setSortOption(sortOption: WishListSortOption) {
        // The option is saved to the app setting before the in-memory value changes, so it applies
        // again when the view model is recreated.
        wishListSortOptionAppSetting.save(sortOption)
        _sortOption = sortOption
    }

    fun bagTransaction(action: BagLiveData.ItemTransaction, partNumber: String) {
        // Each transaction moves a quantity of one for the given part number.
        bag.transaction(action, BagTransactionItem(partNumber, 1), false)
    }

    /**
     * Does nothing until a count is known, and otherwise lowers it by one, for example from 5 to
     * 4.
     */
    fun decrementTotalCount() {
        _totalCount.value?.let { count ->
            _totalCount.value = count - 1
        }
    }

    /**
     * The defaults are the stored values, so a call with no arguments repeats the last request, as
     * reloadOnReconnect does.
     */
    fun getItems(
        wishListId: Long = this.wishListId,
        sortOption: WishListSortOption = this.sortOption,
        guestAccessKey: String? = this.guestAccessKey
    ) {
        // Without a list id, the guest key is not sent.
        result.value = if (wishListId == INVALID_WISH_LIST_ID) {
            itemRepository.items(null, sortOption, emptyList())
        } else {
            itemRepository.items(wishListId, sortOption, emptyList(), guestAccessKey)
        }

        // The comparison must run before the fields are overwritten below, or a changed list or
        // sort would never be noticed. For example, going from list 7 sorted A to list 7 sorted B
        // shows placeholders, and repeating list 7 sorted A while items are shown does not.
        if (items.value == null || items.value?.isEmpty() == true || wishListId != this.wishListId || sortOption != this.sortOption) {
            getPlaceholderItems()
        }
        this.wishListId = wishListId
        setSortOption(sortOption)
        this.guestAccessKey = guestAccessKey
    }

    fun getUserSegments(): List<String> = appSessionStore.userSegments

    /**
     * The extended name wins when it is non-blank, otherwise the plain name is used, and the
     * result is null before any data arrives.
     */
    fun getWishListName(): String? {
        return if (rawData.value?.extendedName.isNotNullOrBlank()) {
            rawData.value?.extendedName
        } else {
            rawData.value?.name
        }
    }

    fun isGuest() = guestAccessKey.isNotNullOrBlank()

    /**
     * The page number goes through orOne before it is compared with INITIAL_PAGE.
     */
    fun isInitialPage() = rawData.value?.pageNumber.orOne() == INITIAL_PAGE

    fun isLoading() = loadingState.value?.state == PagedLoadingState.LoadingState.LOADING

    fun isLoadingMore() = loadingState.value?.state == PagedLoadingState.LoadingState.LOADING_MORE

    /**
     * Reloads with the stored list id, sort and guest key only after a first-page error.
     */
    override fun reloadOnReconnect() {
        if (isError()) {
            getItems()
        }
    }

    fun removeFromWishList(wishListId: Long, id: String) {
        viewModelScope.launch {
            // The id-less call is used when the list id is the invalid sentinel.
            val result = if (wishListId != INVALID_WISH_LIST_ID) {
                multipleWishListRepository.removeItemById(wishListId, id)
            } else {
                multipleWishListRepository.removeItem(id)
            }
            _itemResult.value = when (result) {
                is RepositoryResult.SuccessResult -> {
                    // Removal is tracked only when it succeeds.
                    tracker.trackOnItemRemovedAnalytics()
                    Resource.success(result.value)
                }
                is RepositoryResult.ErrorResult<*> -> Resource.error(result.exception as? ApiNewException)
            }
        }
    }

    fun trackAddToBagError() = tracker.trackAddToBagError()

    fun trackBackPress() = tracker.trackBackPress()

    fun trackItemAddedToBag(wishListItem: WishListItem) = tracker.trackItemAddedToBag(wishListItem)

    fun trackOnWhatsNewClick() = tracker.trackOnWhatsNewClick()

    /**
     * A null screen name is passed on as an empty string.
     */
    fun trackScreen(activity: Activity?, screenName: String?) {
        tracker.trackScreen(activity, screenName ?: "")
    }
}
