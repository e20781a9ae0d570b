/*
 * Turns product requests into paged product lists and the state derived from them. Each
 * ProductsRequest posted to request is mapped to a ProductsListing from the repository. The
 * listing's paged list, loading state, raw data, original category and sort order are exposed
 * through switchMap, and a separate integer stream does the same for placeholder lists. clear()
 * rebuilds every chain, so observers must subscribe again after it or after
 * setProductRepositoryProvider. Query helpers read the latest raw data, and isOriginalRequest
 * compares the current request with the first one recorded since the last clear.
 */
package com.dranelix.android.base.ui.viewmodel.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.fragment.product_list.CategoryList
import com.dranelix.android.base.ui.fragment.product_list.ProductListHelper
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.product_list.PlaceholderListConfiguration
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductListConfiguration
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRepositoryProvider
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRequest
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.facets.Facet

/**
 * The repository is a var because setProductRepositoryProvider can replace it, and that rebuilds
 * every LiveData chain.
 */
class ProductListViewModel(
    private var repository: ProductsRepositoryProvider) : BaseViewModel() {

    /**
     * Each value set or posted here makes result call the repository again; clear() may swap this
     * for a fresh instance.
     */
    var request: MutableLiveData<ProductsRequest>

    /**
     * These public streams are vars because clear() reassigns them, so references taken before
     * clear() stop receiving data.
     */
    var products: LiveData<PagedList<ProductSummary>>
    var loadingState: LiveData<PagedLoadingState>
    var rawData: LiveData<ProductList>
    var originalCategory: LiveData<String?>
    var originalSortOrder: LiveData<Int?>
    var placeholders: LiveData<PagedList<ProductSummary>>

    /**
     * Holds the listing that placeholders reads its paged list from.
     */
    private var placeholdersResult: LiveData<PlaceholderListing<ProductSummary>>
    private var result: LiveData<ProductsListing<ProductSummary>>

    /**
     * The Int is passed to PlaceholderListConfiguration as its count.
     */
    private var placeholdersRequest: MutableLiveData<Int>
    /**
     * Facets of the previous response, captured at the start of getProducts before the new request
     * replaces them.
     */
    var previousFacets: List<Facet> = emptyList()
        private set
    /**
     * Copy of the first request posted since the last clear; isOriginalRequest compares against
     * it.
     */
    private var originalRequest: ProductsRequest? = null
    /**
     * When false, clear() keeps the current request LiveData, so the new result chain can pick up
     * its last value and reload it from the new repository.
     */
    var clearRequest: Boolean = true

    companion object {
        /**
         * Loading-state page that both redirect checks require, so a redirect is only considered
         * on the first page.
         */
        const val INITIAL_PAGE = 1
        const val PLACEHOLDER_COUNT = 12
    }

    init {
        // Injection runs before the chains below are built.
        NapApplication.getComponent().inject(this)
        request = MutableLiveData()

        // Every emitted request makes a new repository listing; result always holds the listing
        // for the latest request.
        result = request.map {
            val configuration = ProductListConfiguration(it.categoryKey, it.selectedFacets, it.selectedCategoryKey,
                it.selectedCategoryId, it.sortOrder, it.originalCategoryKey, it.additionalCategoryIds,
                it.minPrice, it.maxPrice)
            this.repository.getRepository(null).products(configuration.category, configuration.facets,
                configuration.selectedCategory, configuration.selectedCategoryId, configuration.sortOrder,
                configuration.originalCategory, configuration.addCategoryIds, configuration.minPrice,
                configuration.maxPrice) as ProductsListing<ProductSummary>
        }
        // Placeholder lists follow their own request stream, separate from the real products.
        placeholdersRequest = MutableLiveData()
        placeholdersResult = placeholdersRequest.map {
            val configuration = PlaceholderListConfiguration(it)
            this.repository.getPlaceholdersRepository().products(configuration.count) as PlaceholderListing<ProductSummary>
        }

        // switchMap forwards only the newest listing's streams and detaches the ones from the
        // previous listing.
        products = result.switchMap { it.pagedList }
        loadingState = result.switchMap { it.loadingState }
        rawData = result.switchMap { it.rawData }
        originalCategory = result.switchMap { it.originalParameter }
        originalSortOrder = result.switchMap { it.originalSortOrder }
        placeholders = placeholdersResult.switchMap { it.pagedList }
    }

    /**
     * Resets originalRequest and rebuilds the same chains as init against the current repository.
     */
    fun clear() {
        originalRequest = null

        if (clearRequest) request = MutableLiveData()

        result = request.map {
            val configuration = ProductListConfiguration(it.categoryKey, it.selectedFacets, it.selectedCategoryKey,
                it.selectedCategoryId, it.sortOrder, it.originalCategoryKey, it.additionalCategoryIds,
                it.minPrice, it.maxPrice)
            repository.getRepository(null).products(configuration.category, configuration.facets,
                configuration.selectedCategory, configuration.selectedCategoryId, configuration.sortOrder,
                configuration.originalCategory, configuration.addCategoryIds, configuration.minPrice,
                configuration.maxPrice) as ProductsListing<ProductSummary>
        }
        placeholdersRequest = MutableLiveData()
        placeholdersResult = placeholdersRequest.map {
            val configuration = PlaceholderListConfiguration(it)
            repository.getPlaceholdersRepository().products(configuration.count) as PlaceholderListing<ProductSummary>
        }

        // Alert! Any LiveData initialised in the init block HAS to be initialised here again
        products = result.switchMap { it.pagedList }
        loadingState = result.switchMap { it.loadingState }
        rawData = result.switchMap { it.rawData }
        originalCategory = result.switchMap { it.originalParameter }
        originalSortOrder = result.switchMap { it.originalSortOrder }
        placeholders = placeholdersResult.switchMap { it.pagedList }
    }

    /**
     * setValue has to run on the main thread; getProducts uses postValue instead.
     */
    fun triggerPlaceHolderRequest(page: Int) {
        placeholdersRequest.setValue(page)
    }

    /**
     * Builds a ProductsRequest from the arguments and posts it, which makes result load a new
     * listing.
     */
    fun getProducts(newCategoryKey: String? = "",
                    newSelectedFacets: Map<String, List<String>>? = emptyMap(),
                    plpCategory: String? = "",
                    selectedCategoryId: String? = "",
                    sortOrder: Int? = null,
                    additionalCategoryIds: List<String> = emptyList(),
                    minPrice: Int? = null,
                    maxPrice: Int? = null,
                    toggleCategory: ToggleCategory? = null,
                    onCategoryFiltered: ((String) -> Unit)? = null) {

        // Read before the post, so it still holds the facets of the response being replaced.
        previousFacets = this.getFacets() ?: emptyList()
        // This local shadows the originalCategory property; it prefers the listing's original
        // parameter, then the new key, then "".
        var originalCategory = (result.value?.originalParameter?.value) ?: newCategoryKey ?: ""
        // Category path without its first segment
        val parentCategory = originalCategory.split("/".toRegex())
            .filter { it.isNotNullOrBlank() }
            .drop(1)
            .joinToString("/", prefix = "/")

        // With the path above and plpCategory "/clothing/dresses", the callback gets "dresses" and
        // the request keeps "/clothing/dresses" as its original key.
        if (parentCategory == plpCategory) { // If the next category is the same as the original, just filter
            onCategoryFiltered?.invoke(plpCategory.split("/").last())
            originalCategory = plpCategory
        }

        val requestConfig = ProductsRequest.ProductsRequestConfig.Builder()
            .categoryKey(newCategoryKey ?: "")
            .originalCategoryKey(originalCategory)
            .selectedFacets(newSelectedFacets ?: emptyMap())
            .additionalCategoryids(additionalCategoryIds)
            .selectedCategoryKey(plpCategory ?: "")
            .selectedCategoryId(selectedCategoryId ?: "")
            .sortOrder(sortOrder)
            .minPrice(minPrice)
            .maxPrice(maxPrice)
            .toggleCategory(toggleCategory)
            .build()

        // postValue is asynchronous, so request.value still holds the old request right after this
        // line.
        val request = ProductsRequest.ProductsRequestBuilder(requestConfig).build()
        this.request.postValue(request)

        // Built from the local request, not request.value, so the first request is kept even
        // before the post is delivered.
        if(originalRequest == null)
            originalRequest = request.copy()
    }

    /**
     * Getters that read the latest raw data return null or empty until the first response arrives.
     */
    fun getSelectedCategory(): Category? {
        return result.value?.rawData?.value?.selectedCategory
    }

    fun redirectCategory(): String? {
        return result.value?.rawData?.value?.redirectURLKeyword
    }

    /**
     * True only on the first page when the response carries a non-empty redirect keyword.
     */
    fun redirectURLKeyWord(): Boolean {
        val plpPage = loadingState.value?.page
        if (plpPage != INITIAL_PAGE) return false

        val redirectURLKeyword: String? = result.value?.rawData?.value?.redirectURLKeyword
        return redirectURLKeyword.isNotNullOrEmpty()
    }

    fun getFacets(): List<Facet>? {
        return result.value?.rawData?.value?.facets
    }

    fun getSortingOrder(): List<OrderBy> {
        return result.value?.rawData?.value?.orderBy ?: emptyList()
    }

    fun getListViewType(): ViewType = repository.provider.viewType

    fun getParameterType() = repository.getParameterType()
    /**
     * For search terms the value comes from the repository; for anything else it is the current
     * request's category key.
     */
    fun getParameterValue() = when (getParameterType()){
        ParameterType.SEARCH_TERM -> repository.getParameterValue()
        else -> {
            request.value?.categoryKey ?: ""
        }
    }

    /**
     * Each field counts as unchanged when the current value is null or empty, or equals the
     * original request's value. A minPrice of 0 also counts as unset. Sort order matches when it
     * equals the original request's or the listing's original sort order. With no request yet,
     * every clause holds.
     */
    fun isOriginalRequest(): Boolean {
        val request = request.value
        return (request?.categoryKey.isNullOrEmpty() || originalRequest?.categoryKey?.let { it == this.request.value?.categoryKey }.orFalse())
            && (request?.selectedFacets == null || originalRequest?.selectedFacets?.let { it == this.request.value?.selectedFacets }.orFalse())
            && (request?.selectedCategoryKey == null || originalRequest?.selectedCategoryKey?.let { it == this.request.value?.selectedCategoryKey }.orFalse())
            && (
                    request?.sortOrder == originalRequest?.sortOrder
                    || originalSortOrder.value?.let { it == this.request.value?.sortOrder }.orFalse()
               )
            && (request?.additionalCategoryIds == null || originalRequest?.additionalCategoryIds?.let { it == this.request.value?.additionalCategoryIds }.orFalse())
            && (request?.minPrice == null || (request.minPrice == 0) || originalRequest?.minPrice?.let { it == this.request.value?.minPrice }.orFalse())
            && (request?.maxPrice == null || originalRequest?.maxPrice?.let { it == this.request.value?.maxPrice }.orFalse())
            && (request?.toggleCategory == null || originalRequest?.toggleCategory?.let { it == this.request.value?.toggleCategory }.orFalse())
    }

    /**
     * An empty list only counts as filtered-empty when the request differs from the original one.
     */
    fun isEmptyAfterFiltering(): Boolean {
        return !isOriginalRequest() && products.value?.isEmpty().orFalse()
    }

    /**
     * Returns true while no paged list has loaded yet.
     */
    fun isListEmpty(): Boolean {
        return products.value?.isEmpty().orTrue()
    }

    fun getMinPrice() = request.value?.minPrice

    fun getMaxPrice() = request.value?.maxPrice

    fun getMaximumPriceFacet() = FacetUtils.getMaximumPriceFacet(getFacets())

    fun getSelectedFacets() = FacetUtils.getSelectedFacets(getFacets() ?: emptyList())

    /**
     * Hides the selected category when filtering left nothing to show.
     */
    fun getFinalSelectedCategory(): Category? {
        return if (isEmptyAfterFiltering()) null else getSelectedCategory()
    }

    /**
     * Setting the same value again re-runs the map, so the current request is fetched again.
     */
    override fun reloadOnReconnect() {
        request.value?.let {
            request.value = request.value
        }
    }

    /**
     * Keeps the flattened categories that come before the one matching urlKeyword and returns the
     * lowest of them. For women > clothing > dresses, removing "clothing" leaves women. A keyword
     * that is not found gives index -1, which keeps nothing.
     */
    fun removeCategory(urlKeyword: String): Category? {
        val list = getSelectedCategory()?.let { CategoryUtils.flattenCategory(it) }
        val stopFlag = list?.indexOfFirst { it.urlKeyword == urlKeyword } ?: -1
        val finalList = list
            ?.filterIndexed { index, _ -> index < stopFlag }
            ?: listOf()

        return CategoryUtils.joinCategories(finalList)?.let {
            CategoryUtils.getLowestCategory(it)
        }
    }

    /**
     * Refinements clear category selections unless persistent filtering is on or a category facet
     * is selected. Otherwise facets change only when the category is locked. If some category
     * entry is selected, category facets are either marked selected (showAllCategories) or lose
     * the entry matching the original category. If none is selected, category facets are removed.
     */
    fun sanitizeFacets(facets: List<Facet>, listHelper: ProductListHelper, isRefinement: Boolean,
                       selectedCategoryFacet: Category?,
                       showAllCategories: Boolean): List<Facet> {
        var sanitizedFacets = facets
        val isCategoryLocked = (listHelper as? CategoryList)?.isCategoryLocked.orFalse()

        if (isRefinement) {
            if (!ApplicationUtils.enablePersistingFiltering() && selectedCategoryFacet == null) {
                sanitizedFacets = sanitizedFacets.map { facet ->
                    when (facet) {
                        is Facet.CategoryFacet -> facet.copy(entries = facet.entries.map {
                            it.copy(isSelected = false)
                        })
                        else -> facet
                    }
                }
            }
        } else {
            if (isCategoryLocked) {
                val selectedCategoryFacets = sanitizedFacets.filterIsInstance<Facet.CategoryFacet>()
                val hasSelectedCategory = selectedCategoryFacets.any { it.entries.any { it.isSelected } }

                if (hasSelectedCategory) {
                    sanitizedFacets = sanitizedFacets.map { facet ->
                        when (facet) {
                            is Facet.CategoryFacet ->
                                if (showAllCategories) {
                                    facet.copy(isSelected = facet.entries.any { it.isSelected })
                                } else {
                                    // Compares against the originalCategory LiveData property,
                                    // which comes from the listing and not from getProducts' local
                                    // variable.
                                    facet.copy(entries = facet.entries.filter { originalCategory.value != it.urlKeyword })
                                }
                            else -> facet
                        }
                    }
                } else {
                    sanitizedFacets = sanitizedFacets
                        .filter { it !is Facet.CategoryFacet }
                }
            }
        }

        return sanitizedFacets
    }

    /**
     * clear() has to follow, because the existing chains captured the old repository's listings.
     */
    fun setProductRepositoryProvider(repository: ProductsRepositoryProvider) {
        this.repository = repository
        clear()
    }

    /**
     * Returns null unless the sale-category toggle resource is enabled and raw data has loaded.
     */
    fun toggleCategory(): ToggleCategory? {
        if(ApplicationResourceUtils.getResources().getBoolean(R.bool.enable_toggle_sale_categories)) {
            return result.value?.rawData?.value?.let {
                ToggleCategory(it.toggleToSaleCategory, it.toggleToFullPriceCategory)
            }
        }
        return null
    }

    /**
     * Redirects only when the first page loaded empty and the response offers a toggle category.
     */
    fun toggleListRedirect(): Boolean {
        val plpPage = loadingState.value?.page

        val isEmpty = isListEmpty()
        if (!isEmpty || plpPage != INITIAL_PAGE) return false

        val toggleCategory = toggleCategory()

        return toggleCategory?.hasToggle() ?: false
    }
}
