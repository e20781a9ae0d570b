/*
 * Pages the user's primary wish list from a remote API into a Paging `PageKeyedDataSource`, and
 * subclasses turn each `WishList` response into display items. `loadInitial` fetches page 1 and
 * `loadAfter` fetches the key it is given, both through `performRequest`, which applies the
 * optional sort, availability and category filters. Each load posts a loading state before the
 * request and then either `LOADED_LIST` or `ERROR`, and on success also posts the whole `WishList`
 * to `rawData`. `currentPage` and `totalPages` are overwritten by every successful response and
 * decide when `loadAfter` stops.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.ERROR
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADED_LIST
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADING
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADING_MORE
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
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory

/**
 * The sort, availability and category filters are fixed per instance, so showing a different
 * filter combination needs a new data source.
 */
abstract class WishListPrimaryItemsPageKeyedDataSource<T : Any> protected constructor(private val dataProvider: GetPrimaryWishListFactory,
                                                                                private val sortId: Int?,
                                                                                private val availabilityId: Int?,
                                                                                private val filterOptions: List<String>,
                                                                                private val appTracker: TrackerFacade)
    : PageKeyedDataSource<Int, T>(), WishListItemsDataSource {

    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 2
        private const val PAGE_SIZE = 60
        private const val COMMA = ","
    }

    /**
     * Called once per successful response; the returned list is exactly what the Paging callback
     * receives for that page.
     */
    protected abstract fun convertToItems(wishList: WishList): List<T>

    private var currentPage = INITIAL_PAGE

    /**
     * If a response has a null total, `orZero` makes this 0, so `currentPage >= totalPages` holds
     * and every later `loadAfter` returns at once.
     */
    private var totalPages = Int.MAX_VALUE

    private val rawData = MutableLiveData<WishList>()

    private val loadingState = MutableLiveData<PagedLoadingState>()


    /**
     * Copies every field of `productList` into a new `ProductList`, swapping in only the given
     * facets.
     */
    private fun buildProductListWithFacets(productList: ProductList, facets: List<Facet>): ProductList {
        return ProductList(productList.selectedCategory, facets, productList.productSummaries, productList.orderBy, productList.forceLogin, productList.segments, productList.visibility, productList.toggleToSaleCategory, productList.toggleToFullPriceCategory, productList.redirectURLKeyword, productList.redirectLandingPage, productList.pageNumber,
                productList.pageSize, productList.totalPages, productList.totalSize)
    }

    /**
     * The one-slot array lets the handler lambdas store a result from inside their closures. The
     * branch that `handle` invokes picks the message and `ApiErrorType`, and only the session and
     * shared-access cases get a type other than `UNSPECIFIED`.
     */
    private fun handleGetPrimaryWishListErrors(errors: GetWishListErrors?): ApiError {
        val apiError = arrayOfNulls<ApiError>(1)
        errors?.handle(
                { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_sort_preference), ApiErrorType.UNSPECIFIED) },
                { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_banned_products_flag), ApiErrorType.UNSPECIFIED) },
                { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_availability_preference), ApiErrorType.UNSPECIFIED) },
                { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_shared_unauthorized), ApiErrorType.WISH_LIST_SHARED_UNAUTHORIZED) },
                { apiError[0] = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION) },
                { apiError[0] = ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED) }
        )
        // If `errors` is null or no branch ran, the slot stays null and the generic unknown error
        // is returned.
        return apiError.getOrNull(0) ?: ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED)
    }

    /**
     * Page number and size are always set, but sort and availability are set only when non-null.
     * The category filter is added only for non-empty `filterOptions`, joined with commas, so
     * `["12","40"]` becomes `"12,40"`. Callers treat a null result as an error with no `ApiError`.
     */
    private fun performRequest(pageNumber: Int, pageSize: Int): ApiResponse<WishList, GetWishListErrors>? {
        var request = dataProvider.createRequest(BotManagerUtils.getBotManagerHeaders()).pageNumber(pageNumber).pageSize(pageSize)

        sortId?.let {
            request = request.sortBy(it)
        }

        availabilityId?.let {
            request = request.filterByAvailability(it)
        }

        return RequestManager.executeCall(
            if (filterOptions.isNotEmpty()) request.filterByCategoryId(filterOptions.joinToString(COMMA)) else request
        ) { appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(it)) }
    }

    override fun loadAfter(params: LoadParams<Int>,
                           callback: LoadCallback<Int, T>) {
        // For example, after a response with pageNumber 3 and totalPages 3, this returns without
        // calling `callback`, which ends forward paging.
        if (currentPage >= totalPages) return
        // The posted page is `params.key + 1`, one past the page actually requested.
        loadingState.postValue(PagedLoadingState(LOADING_MORE, params.key + 1))

        performRequest(params.key, PAGE_SIZE)?.isSuccessfulOrElse(
                {
                    currentPage = it.pageNumber.orZero()
                    totalPages = it.totalPages.orZero()
                    val items = convertToItems(it)

                    // Key 2 loads page 2 and hands over 3 as the next key, so keys advance one
                    // page at a time.
                    callback.onResult(items, params.key + 1)
                    loadingState.postValue(PagedLoadingState(LOADED_LIST, params.key + 1))
                    // `rawData` is posted after the callback, so observers see the latest full
                    // response.
                    rawData.postValue(it)
                },
                { error ->
                    loadingState.postValue(PagedLoadingState(ERROR, params.key + 1, handleGetPrimaryWishListErrors(error)))
                }
        ) ?: loadingState.postValue(PagedLoadingState(ERROR, params.key + 1))
    }

    override fun loadBefore(params: LoadParams<Int>,
                            callback: LoadCallback<Int, T>) {
        // Only forward paging is supported, return an empty page
        callback.onResult(emptyList(), INITIAL_PAGE)
    }

    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, T>) {
        loadingState.postValue(PagedLoadingState(LOADING, INITIAL_PAGE))

        performRequest(INITIAL_PAGE, PAGE_SIZE)?.isSuccessfulOrElse(
                {
                    currentPage = it.pageNumber.orZero()
                    totalPages = it.totalPages.orZero()
                    val items = convertToItems(it)

                    // Reports `INITIAL_PAGE` as the previous key, so Paging may call `loadBefore`,
                    // which answers with an empty page.
                    callback.onResult(items, INITIAL_PAGE, NEXT_PAGE)
                    loadingState.postValue(PagedLoadingState(LOADED_LIST, INITIAL_PAGE))
                    rawData.postValue(it)
                },
                { error ->
                    loadingState.postValue(PagedLoadingState(ERROR, INITIAL_PAGE, handleGetPrimaryWishListErrors(error)))
                }
        ) ?: loadingState.postValue(PagedLoadingState(ERROR, INITIAL_PAGE))
    }

    /**
     * Returns the same `LiveData` instance on every call, so an observer attached once sees the
     * states from all later loads.
     */
    override fun getSourceLoadingState(): MutableLiveData<PagedLoadingState> = loadingState

    override fun getSourceRawData(): MutableLiveData<WishList> = rawData
}
