/*
 * Pages a closet wish list from the network into a paging list of subclass-defined items, and
 * publishes each loaded WishList and a loading state through two LiveData objects. Each load
 * builds one request with a fixed page size and optional sort, availability and category filters,
 * then runs it through RequestManager. A successful response records the page number and total
 * pages, which decide whether loadAfter fetches again. Subclasses supply convertToItems to turn a
 * WishList into rows, and SDK errors are mapped to ApiError values carrying user-facing strings.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState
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
import com.obrario.sdk.wishlist.request.getclosetwishlist.GetClosetWishListRequest
import com.obrario.wcs.wishlist.getclosetwishlist.GetClosetWishListFactory

abstract class WishListClosetPageKeyedDataSource<T : Any> protected constructor(
    private val dataProvider: GetClosetWishListFactory,
    private val sortId: Int?,
    private val availabilityId: Int?,
    private val filterOptions: List<String>,
    private val appTracker: TrackerFacade,
) : PageKeyedDataSource<Int, T>(), WishListItemsDataSource {
    /**
     * Both are overwritten from every successful response. totalPages starts at Integer.MAX_VALUE
     * so loadAfter is never blocked before the first response arrives. If a response reports 0 for
     * both, 0 >= 0 stops all further paging.
     */
    private var currentPage = INITIAL_PAGE
    private var totalPages = Integer.MAX_VALUE

    /**
     * Holds only the latest page's WishList, posted after its items reach the paging callback;
     * pages are not merged here.
     */
    private val sourceRawData = MutableLiveData<WishList>()
    /**
     * Each state carries a page number, and postValue lets loads running off the main thread
     * update observers.
     */
    private val sourceLoadingState = MutableLiveData<PagedLoadingState>()

    override fun getSourceRawData(): MutableLiveData<WishList> = sourceRawData

    override fun getSourceLoadingState(): MutableLiveData<PagedLoadingState> = sourceLoadingState

    private fun buildProductListWithFacets(productList: ProductList, facetList: List<Facet>): ProductList =
        ProductList(
            productList.selectedCategory,
            facetList,
            productList.productSummaries,
            productList.orderBy,
            productList.forceLogin,
            productList.segments,
            productList.visibility,
            productList.toggleToSaleCategory,
            productList.toggleToFullPriceCategory,
            productList.redirectURLKeyword,
            productList.redirectLandingPage,
            productList.pageNumber,
            productList.pageSize,
            productList.totalPages,
            productList.totalSize,
        )

    /**
     * handle runs the callback for the matching error case, and that callback fills the single
     * array slot. Session expiry maps to EXPIRED_SESSION and unauthorized shared access to
     * WISH_LIST_SHARED_UNAUTHORIZED; every other case uses UNSPECIFIED.
     */
    private fun handleGetPrimaryWishListErrors(error: GetWishListErrors?): ApiError {
        val apiError = arrayOfNulls<ApiError>(1)
        error?.handle(
            invalidSortPreference = { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_sort_preference), ApiErrorType.UNSPECIFIED) },
            invalidBannedProductsFlag = { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_banned_products_flag), ApiErrorType.UNSPECIFIED) },
            invalidAvailabilityPreference = { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_availability_preference), ApiErrorType.UNSPECIFIED) },
            accessUnauthorized = { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_shared_unauthorized), ApiErrorType.WISH_LIST_SHARED_UNAUTHORIZED) },
            sessionExpired = { apiError[0] = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION) },
            unknownError = { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED) }
        )
        // Generic error when there was no error object or no handler set one
        return apiError.getOrNull(0) ?: ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED)
    }

    /**
     * Sort and availability are applied only when non-null. Category ids are comma-joined, so
     * ["12","40"] becomes "12,40", and the filter is left out when the list is empty. The lambda
     * passed to RequestManager sends what it receives to the tracker as a non-fatal analytics
     * event. Callers treat a null return as an error without details.
     */
    private fun performRequest(
        pageNumber: Int,
        pageSize: Int,
    ): ApiResponse<WishList, GetWishListErrors>? {
        var request = dataProvider
            .createRequest(BotManagerUtils.getBotManagerHeaders())
            .pageNumber(pageNumber)
            .pageSize(pageSize)
        // The builder result is reassigned after each optional call so that later calls build on
        // it.
        sortId?.let { request = request.sortBy(it) }
        availabilityId?.let { request = request.filterByAvailability(it) }

        val finalRequest = if (filterOptions.isNotEmpty()) {
            request.filterByCategoryId(filterOptions.joinToString(separator = COMMA))
        } else request

        return RequestManager.executeCall(
            finalRequest,
            { appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(it)) }
        )
    }

    /**
     * Called once per successful load to map one WishList response to that page's rows.
     */
    protected abstract fun convertToItems(it: WishList): List<T>

    /**
     * Always fetches page 1, whatever params ask for, and hands the items over with previous key 1
     * and next key 2. It then posts LOADED_LIST and the raw WishList. An SDK error posts ERROR
     * with the mapped ApiError, and a null from the call chain posts ERROR with no error. The
     * callback is not called on failure.
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>,
    ) {
        sourceLoadingState.postValue(PagedLoadingState(LoadingState.LOADING, INITIAL_PAGE))
        performRequest(INITIAL_PAGE, PAGE_SIZE)?.isSuccessfulOrElse(
            onSuccess = { closetItems ->
                currentPage = closetItems.pageNumber.orZero()
                totalPages = closetItems.totalPages.orZero()
                callback.onResult(convertToItems(closetItems), INITIAL_PAGE, NEXT_PAGE)

                sourceLoadingState.postValue(PagedLoadingState(LoadingState.LOADED_LIST, INITIAL_PAGE))
                sourceRawData.postValue(closetItems)
            },
            onError = { apiError ->
                sourceLoadingState.postValue(PagedLoadingState(LoadingState.ERROR, INITIAL_PAGE, error = handleGetPrimaryWishListErrors(apiError)))
            }
        ) ?: sourceLoadingState.postValue(PagedLoadingState(LoadingState.ERROR, INITIAL_PAGE))
    }

    /**
     * Paging starts at page 1, so an empty result ends loading toward the front.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, T>,
    ) = callback.onResult(emptyList(), INITIAL_PAGE)

    /**
     * params.key is the page to fetch, and key + 1 is both the next key and the page number in the
     * loading state. For example, key 2 loads page 2 and returns 3.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, T>,
    ) {
        // With pageNumber 3 and totalPages 3, no request is made and the callback is never called,
        // which ends paging.
        if (currentPage >= totalPages) return
        sourceLoadingState.postValue(PagedLoadingState(LoadingState.LOADING_MORE, params.key + INITIAL_PAGE))

        performRequest(params.key, PAGE_SIZE)?.isSuccessfulOrElse(
            onSuccess = { closetItems ->
                currentPage = closetItems.pageNumber.orZero()
                totalPages = closetItems.totalPages.orZero()
                callback.onResult(convertToItems(closetItems), params.key + INITIAL_PAGE)

                sourceLoadingState.postValue(PagedLoadingState(LoadingState.LOADED_LIST, params.key + INITIAL_PAGE))
                sourceRawData.postValue(closetItems)
            },
            onError = { apiError ->
                sourceLoadingState.postValue(PagedLoadingState(LoadingState.ERROR, params.key + INITIAL_PAGE, error = handleGetPrimaryWishListErrors(apiError)))
            }
        ) ?: sourceLoadingState.postValue(PagedLoadingState(LoadingState.ERROR, params.key + INITIAL_PAGE))
    }

    /**
     * Pages are numbered from 1, and each request asks for 60 items.
     */
    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 2
        private const val PAGE_SIZE = 60
        private const val COMMA = ","
    }
}
