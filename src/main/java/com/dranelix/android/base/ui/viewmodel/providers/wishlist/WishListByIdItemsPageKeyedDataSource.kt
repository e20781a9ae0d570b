/*
 * Loads a wish list's items page by page for the Android paging library, fetching each page by
 * list id with optional sort, availability and category filters. loadInitial requests page 1 and
 * hands the pager page 2 as the next key. loadAfter then requests the key it is given and passes
 * key + 1 on, until the page count from the last successful response is reached. Each request
 * publishes its progress to loadingState, and each successful response's WishList goes to rawData.
 * Subclasses decide how a WishList becomes list items, and service errors are mapped to ApiError
 * values with a message resource and an error type.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.utils.BotManagerUtils
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListByIdFactory

abstract class WishListByIdItemsPageKeyedDataSource<T : Any>(
    private val dataProvider: GetWishListByIdFactory,
    private val wishListId: Long,
    private val guestAccessKey: String?,
    private val sortId: Int?,
    private val availabilityId: Int?,
    private val filterOptions: List<String>,
    private val appTracker: TrackerFacade
) : PageKeyedDataSource<Int, T>(), WishListItemsDataSource {

    private var currentPage: Int = INITIAL_PAGE
    /**
     * Starts at Int.MAX_VALUE so that loadAfter is never blocked before a response has arrived.
     * After each success it takes the response's totalPages, or zero when that is null, which
     * stops all later loadAfter calls.
     */
    private var totalPages: Int = Int.MAX_VALUE

    /**
     * Called on every successful page, both initial and later, to turn the response into the items
     * handed to the paging callback.
     */
    abstract fun convertToItems(wishList: WishList): List<T>

    /**
     * Builds a copy of productList in which only the facets are replaced by the given list.
     */
    private fun buildProductListWithFacets(productList: ProductList, facets: List<Facet>) =
        ProductList(
            selectedCategory = productList.selectedCategory,
            facets = facets,
            productSummaries = productList.productSummaries,
            orderBy = productList.orderBy,
            forceLogin = productList.forceLogin,
            segments = productList.segments,
            visibility = productList.visibility,
            toggleToSaleCategory = productList.toggleToSaleCategory,
            toggleToFullPriceCategory = productList.toggleToFullPriceCategory,
            redirectURLKeyword = productList.redirectURLKeyword,
            redirectLandingPage = productList.redirectLandingPage,
            pageNumber = productList.pageNumber,
            pageSize = productList.pageSize,
            totalPages = productList.totalPages,
            totalSize = productList.totalSize
        )

    /**
     * handle invokes the callback for whichever error applies, and that callback stores its
     * ApiError. If errors is null or no callback fires, the result falls back to the unknown-error
     * message. Session expiry and unauthorized shared access get their own error types; every
     * other case is UNSPECIFIED.
     */
    private fun handleGetPrimaryWishListErrors(errors: GetWishListErrors?): ApiError = run {
        var apiError: ApiError? = null
        errors?.handle(
            invalidSortPreference = {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_sort_preference), ApiErrorType.UNSPECIFIED)
            },
            invalidBannedProductsFlag = { apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_banned_products_flag), ApiErrorType.UNSPECIFIED) },
            invalidAvailabilityPreference = {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_availability_preference), ApiErrorType.UNSPECIFIED)
            },
            accessUnauthorized = {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_shared_unauthorized), ApiErrorType.WISH_LIST_SHARED_UNAUTHORIZED)
            },
            sessionExpired = {
                apiError = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION)
            },
            unknownError = { apiError = ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED) }
        )
        apiError ?: ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED)
    }

    /**
     * Sends the wish list id, the guest access key as the secure value and the bot manager values
     * as query params. Callers treat a null return as no response and post a generic error.
     */
    private fun performRequest(page: Int, numberOfItems: Int): ApiResponse<WishList, GetWishListErrors>? {
        var baseRequest = dataProvider.createRequest(
            wishListId = wishListId,
            secure = guestAccessKey,
            queryParams = BotManagerUtils.getBotManagerHeaders()
        ).pageNumber(page)
            .pageSize(numberOfItems)

        // Each builder call returns the request that is used from then on, so a null sort or
        // availability leaves that parameter out.
        if (sortId != null) baseRequest = baseRequest.sortBy(sortId)
        if (availabilityId != null) baseRequest = baseRequest.filterByAvailability(availabilityId)
        val request = if (filterOptions.isNotEmpty()) {
            // Category ids are sent as one comma-joined value, for example ["12", "34"] becomes
            // "12,34".
            baseRequest.filterByCategoryId(filterOptions.joinToString(COMMA))
        } else {
            baseRequest
        }
        return RequestManager.executeCall(request)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // Example: after a response with pageNumber 3 and totalPages 3, this returns without
        // posting state or calling the callback, so paging ends.
        if (currentPage >= totalPages) return
        // The state is tagged with key + 1, the same value posted again on success or error for
        // this load.
        loadingState.postValue(
            PagedLoadingState(
                PagedLoadingState.LoadingState.LOADING_MORE,
                params.key + 1
            )
        )
        val key = params.key
        performRequest(key, PAGE_SIZE)?.isSuccessfulOrElse({
            currentPage = it.pageNumber.orZero()
            totalPages = it.totalPages.orZero()
            // The next key is simply key + 1: loading key 2 gives next key 3, whatever page number
            // the response reports.
            callback.onResult(convertToItems(it), key + 1)
            loadingState.postValue(
                PagedLoadingState(
                    PagedLoadingState.LoadingState.LOADED_LIST,
                    params.key + 1
                )
            )
            // Holds only the most recent page's full WishList, not the items accumulated so far.
            rawData.postValue(it)
        }, {
            loadingState.postValue(
                PagedLoadingState(
                    PagedLoadingState.LoadingState.ERROR,
                    params.key + 1,
                    handleGetPrimaryWishListErrors(it)
                )
            )
        })
            // No response at all: report a generic error
            ?: loadingState.postValue(PagedLoadingState(PagedLoadingState.LoadingState.ERROR, params.key + 1))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // No pages come before the first, so this returns an empty list. Its key of INITIAL_PAGE
        // matches the previous key given in loadInitial.
        callback.onResult(emptyList(), INITIAL_PAGE)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadingState.postValue(PagedLoadingState(PagedLoadingState.LoadingState.LOADING, INITIAL_PAGE))
        performRequest(INITIAL_PAGE, PAGE_SIZE)?.isSuccessfulOrElse({
            currentPage = it.pageNumber.orZero()
            totalPages = it.totalPages.orZero()
            // Passes INITIAL_PAGE as the previous key and NEXT_PAGE as the next key, so the first
            // loadAfter asks for page 2.
            callback.onResult(convertToItems(it), INITIAL_PAGE, NEXT_PAGE)
            loadingState.postValue(
                PagedLoadingState(
                    PagedLoadingState.LoadingState.LOADED_LIST,
                    INITIAL_PAGE
                )
            )
            rawData.postValue(it)
        }, {
            loadingState.postValue(
                PagedLoadingState(
                    PagedLoadingState.LoadingState.ERROR,
                    INITIAL_PAGE,
                    handleGetPrimaryWishListErrors(it)
                )
            )
        })
            // No response at all: report a generic error
            ?: loadingState.postValue(PagedLoadingState(PagedLoadingState.LoadingState.ERROR, INITIAL_PAGE))
    }

    /**
     * The LiveData is filled with postValue, so the loads may run off the main thread.
     */
    override fun getSourceLoadingState(): MutableLiveData<PagedLoadingState> = loadingState

    override fun getSourceRawData(): MutableLiveData<WishList> = rawData

    private val loadingState: MutableLiveData<PagedLoadingState> = MutableLiveData()

    private val rawData: MutableLiveData<WishList> = MutableLiveData()

    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 2
        // The same page size is used for the initial load and every later load.
        private const val PAGE_SIZE = 60
        private const val COMMA = ","
    }
}
