/*
 * Loads a product list forward, one page at a time, for the paging library and publishes progress
 * and response details through LiveData. The constructor arguments fix the query, and the init
 * block rewrites the parameter and its value before any load. Every load goes through
 * performRequest, and the abstract convertToItems turns each response into items. loadInitial
 * fetches page 1 and also publishes the category key and the selected sort order. loadAfter
 * fetches each later page by key.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.core.api.product.flow.ParameterType.CATEGORY_KEY
import com.dranelix.android.base.core.api.product.flow.ParameterType.EIP_PREVIEW
import com.dranelix.android.base.core.api.product.flow.ParameterType.SEARCH_TERM
import com.dranelix.android.base.core.api.product.flow.ParameterType.WHATS_NEW
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.EMPTY_LIST
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.ERROR
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADED_LIST
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADING
import com.dranelix.android.base.utils.extensions.ProductSummariesFactoryExtension.createRequest
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.network.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductList
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory

abstract class ProductsPageKeyedDataSource<T : Any> protected constructor(
        private val dataProvider: GetProductSummariesFactory,
        private var categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
        private var parameter: ParameterType,
        private var parameterValue: String,
        private val facets: Map<String, List<String>>,
        private var selectedCategory: String,
        private val selectedCategoryId: String,
        private val sortOption: Int?,
        private val addCategoryIds: List<String>,
        private val minPrice: Int?,
        private val maxPrice: Int?,
        originalCategory: String,
        private val appTracker: TrackerFacade,
        private val catalog: Catalog?
) : PageKeyedDataSource<Int, T>() {

    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 2
        /**
         * Each request asks the server for this many products.
         */
        private const val PAGE_SIZE = 60
    }

    val loadingState = MutableLiveData<PagedLoadingState>()
    val rawData = MutableLiveData<ProductList>()
    val originalParameterValueLiveData = MutableLiveData<String?>()
    val originalSortOrderValueLiveData = MutableLiveData<Int?>()

    /**
     * Seeded from originalCategory and later replaced when the first page has exactly one child
     * category that matches it.
     */
    private var originalParameterValue: String? = originalCategory

    private var originalSortOrderValue: Int? = null
    private var currentPage: Int? = null
    private var designerCategoryKey: String? = null
    private var isDesignerProductList = false

    /**
     * Strips every occurrence of the original category from selectedCategory, then joins the two,
     * e.g. original "women/" and selected "women/shoes" become selected "shoes" and value
     * "women/shoes".
     */
    init {
        if (parameter != SEARCH_TERM) {
            originalParameterValue?.let { selectedCategory = selectedCategory.replace(it, "") }
            parameterValue = originalParameterValue + selectedCategory
        }

        // Uses the selectedCategory stripped above, so a selection equal to the original category
        // leaves WHATS_NEW or EIP_PREVIEW unchanged.
        parameter = when (parameter) {
            WHATS_NEW, EIP_PREVIEW -> if (selectedCategory.isNotEmpty()) CATEGORY_KEY else parameter
            else -> parameter
        }
    }

    /**
     * Sends the current query state with the requested page number, and the executeCall callback
     * reports what it receives as a non-fatal analytics event.
     */
    private fun performRequest(page: Int): ApiResponse<ProductList, GenericErrorEmitter>? {
        return RequestManager.executeCall(dataProvider.createRequest(
                parameter,
                parameterValue,
                page,
                PAGE_SIZE,
                sortOption,
                facetsMap = facets,
                addCategoryIds = addCategoryIds,
                topCategoryId = selectedCategoryId,
                minPrice = minPrice,
                maxPrice = maxPrice,
                catalog = catalog
        ), {
            appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(it))
        })
    }

    /**
     * Receives the whole response and its summary count, so subclasses can also read non-product
     * fields.
     */
    protected abstract fun convertToItems(products: ProductList, count: Int): List<T>

    /**
     * Loads the page named by the key and offers key + 1 as the next key. A failed response and a
     * null response both post ERROR without calling the callback.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadingState.postValue(PagedLoadingState(LOADING, params.key))
        performRequest(params.key)?.isSuccessfulOrElse({ products: ProductList ->
            callback.onResult(convertToItems(products, products.productSummaries.size), params.key + 1)
            // Holds only the most recent page's full response, which each successful load
            // overwrites.
            rawData.postValue(products)
            loadingState.postValue(PagedLoadingState(LOADED_LIST, params.key))
        }, { error ->
            loadingState.postValue(PagedLoadingState(ERROR, params.key))
        }) ?: loadingState.postValue(PagedLoadingState(ERROR, params.key))
    }

    /**
     * Ignores the requested initial size and always requests page 1 with PAGE_SIZE, then offers 2
     * as the next key.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadingState.postValue(PagedLoadingState(LOADING, INITIAL_PAGE))

        performRequest(INITIAL_PAGE)?.isSuccessfulOrElse({ products: ProductList ->
            callback.onResult(convertToItems(products, products.productSummaries.size), INITIAL_PAGE, NEXT_PAGE)
            rawData.postValue(products)

            // With exactly one child, e.g. original "women/dresses" and child "clothing/dresses",
            // the last segment "dresses" is contained, so the original becomes "clothing/dresses".
            products.selectedCategory?.children.orEmpty().let { children ->
                if (children.size == 1) {
                    val incomingCategoryKeyword = children.firstOrNull()?.urlKeyword?.substringAfterLast("/").orEmpty()

                    val shouldBeSelectedCategoryKey = children.firstOrNull()?.urlKeyword
                    val shouldReplaceOriginalParameterValue = shouldBeSelectedCategoryKey.isNotNullOrBlank()
                            && originalParameterValue?.contains(incomingCategoryKeyword).orFalse()
                    if (shouldReplaceOriginalParameterValue) {
                        originalParameterValue = shouldBeSelectedCategoryKey
                    }
                }
            }

            originalParameterValueLiveData.postValue(originalParameterValue.orEmpty())
            // The key of the selected sort option, parsed as an Int; null when no option is
            // selected or the key is not numeric.
            originalSortOrderValueLiveData.postValue(products.orderBy.firstOrNull { it.selected }?.key?.toIntOrNull())

            // An empty first page reports EMPTY_LIST rather than LOADED_LIST, so observers can
            // show an empty state.
            if (products.productSummaries.isNotEmpty()) {
                loadingState.postValue(PagedLoadingState(LOADED_LIST, INITIAL_PAGE))
            } else {
                loadingState.postValue(PagedLoadingState(EMPTY_LIST, INITIAL_PAGE))
            }
        }, { error ->
            loadingState.postValue(PagedLoadingState(ERROR, INITIAL_PAGE))
        }) ?: loadingState.postValue(PagedLoadingState(ERROR, INITIAL_PAGE))
    }

    /**
     * loadInitial passes 1 as the previous key, so the library may call this, but nothing loads
     * and the list only grows forward.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // not required
    }
}
