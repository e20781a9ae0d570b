/*
 * Pages a wish list's items into a Paging library data source, asking a wish list request factory
 * for pages of 60 with optional sort, availability, category and notification-status options.
 * loadInitial fetches page 1 and loadAfter fetches the page named by its key. Each posts a loading
 * state before the call, then a loaded or error state after it, and publishes the raw WishList on
 * success. Both success paths save the server's page number and total pages, which loadAfter
 * checks before fetching more; subclasses map each WishList to items through convertToItems.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState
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
import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory

/**
 * A null sortId, availabilityId or showNotificationStatus leaves that option off the request, and
 * an empty filterOptions sends no category filter.
 */
abstract class WishListAllItemsPageKeyedDataSource<T : Any> protected constructor(private val dataProvider: GetAllWishListsItemsFactory,
                                                                            private val sortId: Int?,
                                                                            private val availabilityId: Int?,
                                                                            private val showNotificationStatus: Boolean?,
                                                                            private val filterOptions: List<String>,
                                                                            private val appTracker: TrackerFacade) : PageKeyedDataSource<Int, T>(), WishListItemsDataSource {
    private val rawData = MutableLiveData<WishList>()
    private val loadingState = MutableLiveData<PagedLoadingState>()
    /**
     * Starts at Int.MAX_VALUE so the loadAfter guard cannot stop paging before a response has set
     * the real count.
     */
    private var totalPages: Int = Int.MAX_VALUE
    private var currentPage = 1

    /**
     * Copies every field of rawData into a new ProductList except facets, which are replaced by
     * productListFacets.
     */
    private fun buildProductListWithFacets(rawData: ProductList, productListFacets: List<Facet>): ProductList {
        return ProductList(
                selectedCategory = rawData.selectedCategory,
                facets = productListFacets,
                productSummaries = rawData.productSummaries,
                orderBy = rawData.orderBy,
                forceLogin = rawData.forceLogin,
                segments = rawData.segments,
                visibility = rawData.visibility,
                toggleToSaleCategory = rawData.toggleToSaleCategory,
                toggleToFullPriceCategory = rawData.toggleToFullPriceCategory,
                redirectURLKeyword = rawData.redirectURLKeyword,
                redirectLandingPage = rawData.redirectLandingPage,
                pageNumber = rawData.pageNumber,
                pageSize = rawData.pageSize,
                totalPages = rawData.totalPages,
                totalSize = rawData.totalSize
        )
    }

    /**
     * Observers receive each successful WishList here; values arrive through postValue, so they
     * are delivered on the main thread.
     */
    override fun getSourceRawData(): MutableLiveData<WishList> = rawData

    /**
     * The request builder is reassigned after each optional setter, so only present options are
     * applied; for example, filterOptions ["12", "34"] is sent as the single value "12,34".
     * Non-fatal events reported by RequestManager are passed to the analytics tracker, and a null
     * result is handled by both load methods as an error that carries no ApiError.
     */
    private fun performRequest(page: Int, pageSize: Int): ApiResponse<WishList, GetWishListErrors>? {
        val botManagerHeaderValue = BotManagerUtils.getBotManagerHeaders()
        var request = dataProvider.createRequest(botManagerHeaderValue)
            .pageNumber(page)
            .pageSize(pageSize)
        sortId?.let {
            request = request.sortBy(it)
        }
        availabilityId?.let {
            request = request.filterByAvailability(it)
        }
        if (filterOptions.isNotEmpty()) {
            request = request.filterByCategoryId(filterOptions.joinToString(COMMA))
        }
        showNotificationStatus?.let {
            request = request.showNotificationStatus(it)
        }
        return RequestManager.executeCall(request) {
            appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(it))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // Returning without calling the callback ends paging. For example, once a response reports
        // pageNumber 3 and totalPages 3, no later page is requested. A missing totalPages becomes
        // 0 through orZero, which also stops further loads.
        if (currentPage >= totalPages) {
            return
        }
        // Every state posted by this method carries params.key + 1, while the request itself is
        // for params.key.
        loadingState.postValue(PagedLoadingState(LOADING_MORE, params.key + 1))
        val response = performRequest(params.key, PAGE_SIZE)

        response?.isSuccessfulOrElse({ result ->
            currentPage = result.pageNumber.orZero()
            totalPages = result.totalPages.orZero()
            // The next key is params.key + 1, so key 2 loads page 2 and hands key 3 to the
            // following loadAfter.
            callback.onResult(convertToItems(result), params.key + 1)
            loadingState.postValue(PagedLoadingState(LOADED_LIST, params.key + 1))
            rawData.postValue(result)
        }) { error ->
            loadingState.postValue(PagedLoadingState(LoadingState.ERROR, params.key + 1, error = handleGetPrimaryWishListErrors(error)))
        }
        // A null response produces an error state with no error detail.
        if (response == null) {
            loadingState.postValue(PagedLoadingState(LoadingState.ERROR, params.key + 1))
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // Returns an empty list every time, so no items are ever prepended before the first page.
        callback.onResult(emptyList(), INITIAL_PAGE)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadingState.postValue(PagedLoadingState(LOADING, INITIAL_PAGE))
        val response = performRequest(INITIAL_PAGE, PAGE_SIZE)
        response?.let {
            it.isSuccessfulOrElse({ result ->
                currentPage = result.pageNumber.orZero()
                totalPages = result.totalPages.orZero()
                // Page 1 is passed as the previous key and NEXT_PAGE (2) as the next key, so the
                // first loadAfter requests page 2.
                callback.onResult(convertToItems(result), INITIAL_PAGE, NEXT_PAGE)
                loadingState.postValue(PagedLoadingState(LOADED_LIST, INITIAL_PAGE))
                rawData.postValue(result)
            }) { error ->
                loadingState.postValue(PagedLoadingState(LoadingState.ERROR, INITIAL_PAGE, error = handleGetPrimaryWishListErrors(error)))
            }
        } ?: loadingState.postValue(PagedLoadingState(LoadingState.ERROR, INITIAL_PAGE))
    }

    override fun getSourceLoadingState(): MutableLiveData<PagedLoadingState> = loadingState

    /**
     * handle takes six callbacks, and whichever one runs sets apiError. Shared-list unauthorized
     * and expired session each get their own ApiErrorType, while the other four use UNSPECIFIED. A
     * null error, or no callback running, falls back to the generic unknown wish list error.
     */
    private fun handleGetPrimaryWishListErrors(error: GetWishListErrors?): ApiError {
        var apiError: ApiError? = null
        error?.handle(
            {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_sort_preference), ApiErrorType.UNSPECIFIED)
            },
            {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_banned_products_flag), ApiErrorType.UNSPECIFIED)
            },
            {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_invalid_availability_preference), ApiErrorType.UNSPECIFIED)
            },
            {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_shared_unauthorized), ApiErrorType.WISH_LIST_SHARED_UNAUTHORIZED)
            },
            {
                apiError = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION)
            },
            {
                apiError = ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED)
            }
        )

        return apiError ?: ApiError(StringResource.fromId(R.string.wish_list_error_unknown), ApiErrorType.UNSPECIFIED)
    }

    /**
     * Called with each successful WishList, and its result goes straight to the paging callback,
     * so it must return the items for that page only.
     */
    protected abstract fun convertToItems(data: WishList): List<T>

    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 2
        private const val COMMA = ","
        // Used for every request, whatever load size the Paging library asks for in its params.
        private const val PAGE_SIZE = 60
    }

}
