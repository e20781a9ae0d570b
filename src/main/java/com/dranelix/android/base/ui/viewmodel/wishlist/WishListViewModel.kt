/*
 * Drives a paged wish list. getItems sets a request, and result maps each request to a new
 * WishListItems listing from the repository; rawData, items and loadingState follow the newest
 * listing through switchMap. Placeholder rows run on a parallel pair, placeholdersRequest and
 * placeholders, while bag and wish list edits go straight to BagLiveData and WishListLiveData.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import androidx.paging.PagedList

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.wishlist.WishListItems
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRequest
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.wcs.user.model.User
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListItem

import javax.inject.Inject

class WishListViewModel : BaseViewModel() {
    /**
     * States a caller can hold in listState.
     */
    enum class LoadingState {
        IS_LOADING_MORE,
        IS_LOADING,
        IS_EMPTY,
        LOADED,
        ERROR_LOADING
    }

    @Inject
    lateinit var repository: WishListRepository

    // Inject first: the repository is used by the initializers below
    init {
        NapApplication.getComponent().inject(this)
    }

    private val request = MutableLiveData<WishListRequest>()
    /**
     * The lambda does not read the request, so any value set, even an equal one, makes
     * repository.items build a fresh listing with no filters.
     */
    private val result: LiveData<WishListItems<WishListItem>> = request.map { repository.items(null, filterOptions = emptyList()) }

    /**
     * switchMap moves observers of these three onto the latest listing and detaches them from the
     * previous one.
     */
    val rawData: LiveData<WishList> = result.switchMap { it.rawData }
    val items: LiveData<PagedList<WishListItem>> = result.switchMap { it.pagedList }
    val loadingState: LiveData<PagedLoadingState> = result.switchMap { it.loadingState }
    /**
     * The cast throws if the returned object is not a MutableLiveData<Int>. A null rawData or item count gives
     * 0.
     */
    val totalCount = rawData.map { it?.itemCountTotal.orZero() } as MutableLiveData<Int>
    /**
     * asLiveData collects the repository's flow only while this LiveData has active observers.
     */
    val userAccountState: LiveData<User> = repository.userAccount().asLiveData() as LiveData<User>
    val wishList = WishListLiveData()
    val bag = BagLiveData()
    val listState = MutableLiveData<LoadingState>()

    val placeholdersRequest = MutableLiveData<Int>()
    /**
     * As with request, the Int is not read; each new value builds a new placeholder listing.
     */
    private val placeholdersResult: LiveData<PlaceholderListing<WishListItem>> =
        placeholdersRequest.map { repository.placeholders() }
    /**
     * Renames the JVM getter so it does not clash with the getPlaceholders() function, which would
     * have the same JVM signature.
     */
    @get:JvmName("placeholderList")
    val placeholders: LiveData<PagedList<WishListItem>> = placeholdersResult.switchMap { it.pagedList }

    fun isInitialPage(): Boolean {
        // Reads the current value without observing, so it reflects only the last page delivered
        // while rawData was observed.
        return rawData.value?.pageNumber.orOne() == INITIAL_PAGE
    }

    /**
     * Re-posting the current request re-runs the map above and gives a fresh listing; postValue
     * may be called off the main thread, and even a null value triggers the mapping.
     */
    override fun reloadOnReconnect() {
        // If you want to retry a request when the internet connection is back up you can do it here
        request.postValue(request.value)
    }

    fun bagTransaction(action: BagLiveData.ItemTransaction, partNumber: String) {
        // Every part number is sent with the same fixed 1 and false arguments.
        bag.transaction(action, BagTransactionItem(partNumber, 1), false)
    }

    fun wishListTransaction(action: WishListLiveData.WishListAction, id: String) {
        wishList.transaction(action, setOf(id), false)
    }

    companion object {
        const val PLACEHOLDERS_COUNT = 12
        private const val INITIAL_PAGE = 1
    }

    fun getItems() {
        // No options are set on either builder, so each call builds its request from defaults
        // only.
        val requestConfig = WishListRequest.WishListRequestBuilder.WishListRequestConfig.Builder()
            .build()
        val request = WishListRequest.WishListRequestBuilder(requestConfig)
            .build()
        this.request.value = request
    }

    /** The wish list's items again, page by page from the first, as [items]. */
    fun getPaginatedItems() = getItems()

    /** The placeholder rows shown while the first page loads. */
    fun getPlaceholders(): LiveData<PagedList<WishListItem>> {
        // Setting the value starts a new placeholder listing; the returned LiveData emits only
        // once observed.
        placeholdersRequest.value = PLACEHOLDERS_COUNT
        return placeholders
    }
}
