/*
 * Loads wish list data for the UI in two ways: a one-shot fetch of the primary wish list's first
 * page, and paged item listings built on the Android Paging library. items() builds a paging
 * config and an inner data source factory. Each time the paging library calls create(), the
 * factory picks a data source variant by wish list id and posts it to sourceLiveData. The
 * listing's raw-data and loading-state LiveData then switch to that newest source. Placeholder
 * items come from a separate repository, and the user account is read as a Flow from app settings.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.wishlist.WishListItems
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.core.Schedulers
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.persistence.models.WishListAvailabilityId
import com.dranelix.persistence.models.WishListSortOption
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.model.User
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlertStatus
import com.obrario.sdk.wishlist.model.WishListItem
import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory
import com.obrario.wcs.wishlist.getclosetwishlist.GetClosetWishListFactory
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListByIdFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Implements the interface with WishListItem as the item type and User as the account type; the
 * injected request factories build the requests that each data source variant sends.
 */
class WishListRepository @Inject constructor(
    private val getPrimaryWishListFactory: GetPrimaryWishListFactory,
    private val getWishListByIdFactory: GetWishListByIdFactory,
    private val getAllWishListsItemsFactory: GetAllWishListsItemsFactory,
    private val getClosetWishListsFactory: GetClosetWishListFactory,
    private val userAppSetting: UserAppSetting,
    private val placeholderRepository: WishListPlaceholderRepository,
    private val schedulers: Schedulers,
    private val appTracker: TrackerFacade
) : WishListRepositoryInterface<WishListItem, User> {

    companion object {
        /**
         * The list starts fetching the next page when 12 items remain, and the placeholder listing
         * reuses the same count.
         */
        private const val PREFETCH_DISTANCE = 12
        private const val FIRST_PAGE = 1
        const val PAGE_SIZE = 60
        /**
         * 60 / 3 = 20, so the initial load hint is 20 items, a third of a page.
         */
        private const val LOAD_SIZE_HINT = PAGE_SIZE / 3
        private const val PLACEHOLDERS_COUNT = PREFETCH_DISTANCE
    }

    /**
     * Runs on the IO dispatcher and requests only page 1 with 60 items. Any ApiException becomes
     * the same ErrorResult as an empty response, while other exceptions propagate to the caller.
     */
    suspend fun getPrimary(): UseCaseResult<WishList> =
        withContext(schedulers.io) {
            try {
                var wishlist: WishList? = null
                val request = getPrimaryWishListFactory.createRequest(BotManagerUtils.getBotManagerHeaders())
                    .pageNumber(FIRST_PAGE)
                    .pageSize(PAGE_SIZE)
                // A null or unsuccessful response leaves wishlist unset, so the
                // caller gets an ErrorResult.
                RequestManager.executeCall(request)?.isSuccessfulOrElse({
                    wishlist = it
                }, {
                })
                wishlist?.let { UseCaseResult.SuccessResult(it) }
                    ?: UseCaseResult.ErrorResult(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED))
            } catch (ex: ApiException) {
                UseCaseResult.ErrorResult(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED))
            }
        }

    /**
     * Asks the placeholder repository for PLACEHOLDERS_COUNT, that is 12, items.
     */
    override fun placeholders(): PlaceholderListing<WishListItem> =
        placeholderRepository.products(PLACEHOLDERS_COUNT)

    override fun items(
        wishListId: Long?,
        option: WishListSortOption?,
        filterOptions: List<String>,
        guestAccessKey: String?
    ): WishListItems<WishListItem> {

        // Placeholders are disabled, so the PagedList holds only loaded items; the first load asks
        // for about 20 items, later pages for 60, and prefetching begins 12 items from the end.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()

        // Each call gets a new factory, so every data source it creates after an invalidation
        // reuses this listing's id, sort, filters and guest key.
        val factory = WishListPagedDataSourceFactory(
            wishListId = wishListId,
            guestAccessKey = guestAccessKey,
            sortOption = option,
            filterOptions = filterOptions,
            appTracker = appTracker
        )

        // switchMap keeps the raw-data and loading-state LiveData following whichever data source
        // the factory created last, so after a refresh observers see the new source's state rather
        // than the old one.
        val listing = WishListItems<WishListItem>(
            LivePagedListBuilder(factory, config).build(),
            factory.sourceLiveData.switchMap { it.sourceRawData },
            factory.sourceLiveData.switchMap { it.sourceLoadingState }
        )

        return listing
    }

    override fun userAccount(): Flow<User?> = userAppSetting.flow()

    /**
     * It is an inner class so that its data sources can use the repository's request factories.
     */
    inner class WishListPagedDataSourceFactory(
        val wishListId: Long?,
        val guestAccessKey: String?,
        val sortOption: WishListSortOption?,
        val filterOptions : List<String>,
        val appTracker: TrackerFacade
    ) : DataSource.Factory<Int, WishListItem>() {

        // Holds the most recently created data source; postValue delivers it later on the main
        // thread, so switchMap observers see a new source shortly after create() returns.
        val sourceLiveData = MutableLiveData<WishListItemsDataSource>()

        override fun create(): DataSource<Int, WishListItem> {
            // A null sort option yields a null sortId, and the all-items variant ignores the sort
            // and always passes null.
            val sortId = sortOption?.sortId?.value

            // -2 selects items across all wish lists, -3 the closet, null or -1 the primary wish list
            val dataSource: WishListItemsDataSource = if (this.wishListId == -2L) {
                // The cross-list variant always filters by the clearance in-stock availability,
                // asks for notification status, and keeps only items with an UNREAD alert status
                // through handleItems(true).
                object : WishListAllItemsPageKeyedDataSource<WishListItem>(
                    getAllWishListsItemsFactory,
                    availabilityId = WishListAvailabilityId.CLEARANCE_IN_STOCK.value,
                    sortId = null,
                    showNotificationStatus = true,
                    filterOptions = filterOptions,
                    appTracker = appTracker
                ) {
                    override fun convertToItems(items: WishList): List<WishListItem> =
                        items.handleItems(true)
                }
            } else if (this.wishListId == -3L) {
                object : WishListClosetPageKeyedDataSource<WishListItem>(
                    getClosetWishListsFactory,
                    sortId = sortId,
                    availabilityId = null,
                    filterOptions = filterOptions,
                    appTracker = appTracker
                ) {
                    override fun convertToItems(items: WishList): List<WishListItem> =
                        items.handleItems()
                }
            } else if (this.wishListId == null || this.wishListId == -1L) {
                object : WishListPrimaryItemsPageKeyedDataSource<WishListItem>(
                    getPrimaryWishListFactory,
                    sortId = sortId,
                    availabilityId = null,
                    filterOptions = filterOptions,
                    appTracker = appTracker
                ) {
                    override fun convertToItems(items: WishList): List<WishListItem> =
                        items.handleItems()
                }
            } else {
                // Any other id, including other negative values, loads that specific wish list;
                // this is the only variant that receives guestAccessKey.
                object : WishListByIdItemsPageKeyedDataSource<WishListItem>(
                    this@WishListRepository.getWishListByIdFactory,
                    wishListId,
                    guestAccessKey,
                    sortId,
                    availabilityId = null,
                    filterOptions = filterOptions,
                    appTracker = appTracker
                ) {
                    override fun convertToItems(items: WishList): List<WishListItem> =
                        items.handleItems()
                }
            }

            sourceLiveData.postValue(dataSource)
            return dataSource as DataSource<Int, WishListItem>
        }

        // With assignHandleDrops true it keeps only UNREAD items, otherwise it keeps all items;
        // either way it returns a new list copied element by element, so three items with one
        // UNREAD yield a one-item list.
        internal fun WishList.handleItems(assignHandleDrops: Boolean = false): List<WishListItem> {
            val wishList: List<WishListItem> = if (assignHandleDrops) {
                this.itemList.filter {
                    it.alertStatus == WishListAlertStatus.UNREAD
                }
            } else {
                this.itemList
            }
            return List(wishList.size) { wishList[it] }
        }
    }
}
