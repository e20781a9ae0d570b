/*
 * Drives a paged product list: getProducts posts a request into `request`, a map turns each
 * request into a listing from the repository that `catalog` selects, and switchMaps expose that
 * listing's paged list, loading state, raw data, original parameter and original sort order. A
 * separate chain maps a count posted to `placeholdersRequest` into placeholder pages the same way.
 * `repository` must be set through setProductRepositoryProvider before any request is mapped, and
 * that call rebuilds every chain through clear(), so observers must subscribe after it. Facets,
 * sorting, redirects and the selected category are read from the latest raw data; tracking calls
 * are forwarded to the tracker.
 */
package com.dranelix.android.base.ui.viewmodel.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dranelix.android.base.R
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.fragment.product_list.ProductListHelper
import com.dranelix.android.base.ui.fragment.product_list.SearchList
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.product_list.PlaceholderListConfiguration
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductListConfiguration
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRepositoryProvider
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRequest
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.getFacetsByIds
import com.dranelix.android.base.utils.getMaximumPriceFacet
import com.dranelix.android.base.utils.getSelectedFacets
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.country.CountryManager
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.facets.Facet
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ProductListOldViewModel @Inject constructor(private val appTracker: ProductListTracker,
                                                  private val sessionStore: AppSessionStore,
                                                  private val countryManager: CountryManager,
                                                  private val brand: Brand,
                                                  private val userAppSetting: UserAppSetting,
                                                  private val catalogAppSetting: CatalogAppSetting,
                                                  private val localeManager: LocaleManager) : BaseViewModel() {
    /**
     * Replaced by clear() when clearRequest is true, so anything holding the old instance stops
     * reaching the mapped listing.
     */
    var request: MutableLiveData<ProductsRequest> = MutableLiveData()
    /**
     * When false, clear() keeps the current request LiveData, so its last value is mapped again by
     * the rebuilt result chain once that chain is observed.
     */
    var clearRequest = true
    /**
     * First request posted after a clear; isOriginalRequest compares against it to tell the
     * unfiltered list from a filtered one.
     */
    private var originalRequest : ProductsRequest? = null

    lateinit var repository: ProductsRepositoryProvider

    /**
     * Each new request value builds a fresh listing; the lambda reads the lateinit `repository`,
     * so no request may be mapped before setProductRepositoryProvider runs.
     */
    private var result: LiveData<ProductsListing<ProductSummary>> = request.map { request ->
        ProductListConfiguration(request.categoryKey, request.selectedFacets, request.selectedCategoryKey, request.selectedCategoryId, request.sortOrder, request.originalCategoryKey, request.additionalCategoryIds, request.minPrice, request.maxPrice).run {
            repository.getRepository(catalog).products(category, facets, selectedCategory, selectedCategoryId, sortOrder, originalCategory, addCategoryIds, minPrice, maxPrice) as ProductsListing<ProductSummary>
        }
    }

    private var placeholdersRequest: MutableLiveData<Int> = MutableLiveData()
    /**
     * A ProductListConfiguration goes to the catalog repository with its full parameters; any
     * other configuration asks the placeholders repository for `count` items.
     */
    private var placeholdersResult: LiveData<PlaceholderListing<ProductSummary>> = placeholdersRequest.map { count ->
        PlaceholderListConfiguration(count).run {
            when (this) {
                is ProductListConfiguration -> repository.getRepository(catalog).products(category = category, facets = facets, selectedCategory = selectedCategory, selectedCategoryId = selectedCategoryId, sortOrder = sortOrder, originalCategory = originalCategory, addCategoryIds = addCategoryIds, minPrice = minPrice, maxPrice = maxPrice)
                else -> repository.getPlaceholdersRepository().products(this.count)
            } as PlaceholderListing<ProductSummary>
        }
    }

    /**
     * Null unless catalog selection is enabled for the current country, in which case the stored
     * catalog setting picks the repository.
     */
    private val catalog
        get() = if (FeatureToggleUtils.enableCatalogSelection(countryManager.getCountryIso())) {
            catalogAppSetting.get()
        } else null

    /**
     * Snapshot of the facets taken at the start of each getProducts, before the new listing
     * replaces them.
     */
    var previousFacets: List<Facet> = emptyList()
        private set

    /**
     * These derived streams are bound to the current `result` and are reassigned in clear(), so an
     * observer of an older instance no longer receives updates.
     */
    var products = result.switchMap { it.pagedList }

    var loadingState = result.switchMap { it.loadingState }

    var rawData = result.switchMap { it.rawData }

    var originalCategory = result.switchMap { it.originalParameter }

    var originalSortOrder = result.switchMap { it.originalSortOrder }

    var placeholders = placeholdersResult.switchMap { it.pagedList }

    /**
     * Loads stored designer preferences and matches them against the facets currently loaded; if
     * the match yields nothing, for example because no facets have loaded yet or no preferences
     * exist, onEmptyDesigners runs and no request is posted.
     */
    fun getFavouriteDesigners(onEmptyDesigners: () -> Unit) {
        viewModelScope.launch {
            val designers = userAppSetting.get()?.designerPreferences ?: emptyList()

            val selectedFacets = getFacetsByIds(facets, designers)

            if (selectedFacets.isNotEmpty()) getProducts(selectedFacets = selectedFacets) else onEmptyDesigners()
        }
    }

    /**
     * Null until the first listing has delivered raw data.
     */
    val facets: List<Facet>? get() = result.value?.rawData?.value?.facets

    /**
     * Null keys, facets, selected key and id are normalised to "" or an empty map before building
     * the request.
     */
    fun getProducts(categoryKey: String? = "",
                    selectedFacets: Map<String, List<String>>? = emptyMap(),
                    selectedCategoryKey: String? = "",
                    selectedCategoryId: String? = "",
                    sortOrder: Int? = null,
                    additionalCategoryIds: List<String> = emptyList(),
                    minPrice: Int? = null,
                    maxPrice: Int? = null,
                    toggleCategory: ToggleCategory? = null,
                    onCategoryCreated: ((String) -> Unit)? = null) {
        previousFacets = facets ?: emptyList()
        // Keeps the original parameter of the listing already shown; only the first request, with
        // no listing yet, uses its own categoryKey as the origin.
        var originKey = result.value?.originalParameter?.value ?: categoryKey ?: ""

        // The original key without its first segment; when it matches the selected key, that key becomes the original one
        val trimmedKey = Regex("/").split(originKey, 0)
                .filter { it.isNotNullOrBlank() }
                .drop(1)
                .joinToString(separator = "/", prefix = "/")
        // Example: origin "/women/clothing/dresses" splits into blank, "women", "clothing",
        // "dresses"; blanks are dropped, then the first segment, giving "/clothing/dresses". If
        // that equals selectedCategoryKey, the callback gets "dresses" and the origin becomes
        // "/clothing/dresses". A single-segment or empty origin trims to "/".
        if (trimmedKey == selectedCategoryKey) {
            onCategoryCreated?.invoke(trimmedKey.split("/").last())
            originKey = trimmedKey
        }

        val configResult = ProductsRequest.ProductsRequestConfig.Builder()
                .categoryKey(categoryKey ?: "")
                .originalCategoryKey(originKey)
                .selectedFacets(selectedFacets ?: emptyMap())
                .additionalCategoryids(additionalCategoryIds)
                .selectedCategoryKey(selectedCategoryKey ?: "")
                .selectedCategoryId(selectedCategoryId ?: "")
                .sortOrder(sortOrder)
                .minPrice(minPrice)
                .maxPrice(maxPrice)
                .toggleCategory(toggleCategory)
                .build()

        val request = ProductsRequest.ProductsRequestBuilder(
                configResult).build()

        // postValue delivers on the main thread later, so request.value, and with it
        // isOriginalRequest, still reflects the previous request right after this call; rapid
        // successive posts may dispatch only the last.
        this.request.postValue(request)

        // Captured once per clear, from the first request built after it.
        if (originalRequest == null) {
            originalRequest = request.copy()
        }
    }

    fun triggerPlaceHolderRequest(count: Int) {
        // setValue requires the main thread, unlike the postValue used for product requests.
        placeholdersRequest.value = count
    }

    /**
     * Empty until raw data has loaded.
     */
    val sortingOrder: List<OrderBy> get() = result.value?.rawData?.value?.orderBy ?: emptyList()

    fun mapFacetName(facet: String): String = appTracker.mapFacetName(facet)

    fun trackFiltering(category: String?) = appTracker.trackFiltering(category)

    /**
     * Converts the products of a PagedList into a List of AnalyticsItems, keeping each product's position,
     * and tracks them as a viewed item list
     * @param pagedList the paged list containing the products to be tracked
     * @param itemListName the list name
     * @param isDlp whether the designer of the first product is tracked as well
     */
    suspend fun trackViewItemList(pagedList: PagedList<ProductSummary>?, itemListName: String, isDlp: Boolean) {
        // Runs on the IO dispatcher; the designer is reported only for a DLP list whose first
        // product is real rather than a placeholder.
        withContext(Dispatchers.IO) {
            val productList = pagedList?.toList() ?: emptyList()
            val productSummary = productList.firstOrNull()

            val (designerId, designerName) = if (productSummary != null && isDlp && !productSummary.isPlaceholder()) {
                // The summary carries the designer's identifier as designerStyleCode.
                productSummary.designerStyleCode to productSummary.getDesignerNameLabel()
            } else null to null

            // Indices are assigned before null entries are removed, so [A, null, B] reports
            // positions 0 and 2.
            val analyticList = productList.mapIndexed { index, item ->
                item?.convertToAnalyticsItem(index)
            }.filterNotNull()

            appTracker.trackViewItemList(
                    products = analyticList,
                    listName = itemListName,
                    designerId = designerId,
                    designerName = designerName
            )
        }
    }

    fun trackSelectContent(analyticsItem: AnalyticsItem, itemListName: String) = appTracker.trackSelectContent(listOf(analyticsItem), itemListName)

    /**
     * The repository must be assigned before clear(), because the rebuilt chains read it when they
     * map.
     */
    fun setProductRepositoryProvider(repository: ProductsRepositoryProvider) {
        this@ProductListOldViewModel.repository = repository
        clear()
    }

    fun getFacetIdentifiers(facetValues: Map<String, List<String>>?, category: String?): List<String> = appTracker.getFacetIdentifiers(facetValues, category)

    /**
     * Relies on ProductsRequest equality; false while no original request has been recorded.
     */
    fun isOriginalRequest():Boolean = request.value == originalRequest && originalRequest != null

    /**
     * True only for a request that differs from the original whose loaded list is empty; a list
     * not yet loaded counts as not empty.
     */
    fun isEmptyAfterFiltering(): Boolean {
        return if (!isOriginalRequest())
            products.value?.isEmpty().orFalse()
        else
            false
    }

    /**
     * A list not yet loaded counts as empty, the opposite default to isEmptyAfterFiltering.
     */
    fun isListEmpty(): Boolean {
        return products.value?.isEmpty().orTrue()
    }

    fun isNotTon(): Boolean = brand != Brand.TON

    fun isUserAuthenticated(): Boolean = sessionStore.isUserAuthenticated()

    val userSegments: List<String> get() = sessionStore.userSegments

    val listViewType: ViewType get() = repository.provider.getViewType()

    val parameterType: ParameterType get() = repository.getParameterType()

    val locale: Locale get() = localeManager.getCurrencyLocale()

    val selectedFacets: Map<String, List<String>> get() = getSelectedFacets(facets ?: emptyList())

    val maximumPriceFacet: Int? get() = getMaximumPriceFacet(facets)

    /**
     * Order matters: the request is replaced first, result is mapped from it, and the switchMaps
     * come last because they read the new result and placeholdersResult.
     */
    fun clear() {
        originalRequest = null
        if (clearRequest) request = MutableLiveData() // Clear to avoid reusing old data
        result = request.map { request ->
            ProductListConfiguration(request.categoryKey, request.selectedFacets, request.selectedCategoryKey, request.selectedCategoryId, request.sortOrder,request.originalCategoryKey, request.additionalCategoryIds, request.minPrice, request.maxPrice).run {
                repository.getRepository(catalog).products(category, facets, selectedCategory, selectedCategoryId, sortOrder,originalCategory, addCategoryIds, minPrice, maxPrice) as ProductsListing<ProductSummary>
            }
        }
        placeholdersRequest = MutableLiveData()
        placeholdersResult = placeholdersRequest.map { count ->
            PlaceholderListConfiguration(count).run {
                when (this) {
                    is ProductListConfiguration -> repository.getRepository(catalog).products(category = category, facets = facets, selectedCategory = selectedCategory, selectedCategoryId = selectedCategoryId, sortOrder = sortOrder, originalCategory = originalCategory, addCategoryIds = addCategoryIds, minPrice = minPrice, maxPrice = maxPrice)
                    else -> repository.getPlaceholdersRepository().products(this.count)
                } as PlaceholderListing<ProductSummary>
            }
        }
        products = result.switchMap { it.pagedList }
        loadingState = result.switchMap { it.loadingState }
        rawData = result.switchMap { it.rawData }
        originalCategory = result.switchMap { it.originalParameter }
        originalSortOrder = result.switchMap { it.originalSortOrder }
        placeholders = placeholdersResult.switchMap { it.pagedList }
    }

    override fun reloadOnReconnect() {
        // Reassigning the same request makes the map build a fresh listing; nothing happens if no
        // request was ever set.
        request.value?.let { request.value = it }
    }

    /**
     * Case-insensitive prefix check, so "/Sale/bags" counts as a sale listing.
     */
    fun isSale(): Boolean = request.value?.categoryKey.orEmpty().startsWith(SALE_CATEGORY_KEY, ignoreCase = true).orFalse()

    private fun redirectLanding(): String? {
        return result.value?.rawData?.value?.redirectLandingPage
    }

    /**
     * Only on the first loaded page, and only when the raw data carries a non-empty redirect
     * keyword.
     */
    fun redirectURLKeyword(): Boolean {
        return loadingState.value?.page == 1 && redirectCategory().isNotNullOrEmpty()
    }

    /**
     * Only search lists redirect to landing tabs, and only when the raw data carries a landing
     * page.
     */
    fun redirectToLandingTabs(listHelper: ProductListHelper): Boolean {
        return listHelper is SearchList && redirectLanding().isNotNullOrEmpty()
    }

    fun redirectCategory(): String? {
        return result.value?.rawData?.value?.redirectURLKeyword
    }

    fun toggleListRedirect(): Boolean {
        // Offered only when the first page came back empty and the raw data provides a toggle
        // target.
        return (isListEmpty() && loadingState.value?.page == 1) &&
                (toggleCategory()?.hasToggle() == true)
    }

    fun toggleCategory(): ToggleCategory? {
        // Gated by a boolean resource; when it is off, no toggle is built even if the raw data has
        // targets.
        return if (ApplicationUtils.appContext.resources.getBoolean(R.bool.enable_toggle_sale_categories)) {
            result.value?.rawData?.value?.let {
                ToggleCategory(it.toggleToSaleCategory, it.toggleToFullPriceCategory)
            }
        } else null
    }

    /**
     * Resolves the redirect landing page into an action result, if it resolves to one
     */
    val redirectLandingActionResult: InterpreterResult.ActionResult?
        get() {
            // A missing landing page becomes an empty string; unresolved results are excluded by
            // the predicate, and any result that is not an action result becomes null.
            val landingUrl = redirectLanding() ?: ""
            return HandlersProvider.HandlersResolver.getInterpreterResult(
                    { it != InterpreterResult.UnresolvedResult && it != InterpreterResult.UnresolvedInternalResult },
                    landingUrl
            ) as? InterpreterResult.ActionResult
        }

    /**
     * Hidden while a filtered request has produced an empty list.
     */
    val finalSelectedCategory: Category? get() = selectedCategory.takeIf { !isEmptyAfterFiltering() }

    fun removeCategory(urlKeyword: String) : Category? {
        // Flattens the selected category chain and keeps only the entries before the first one
        // with the given keyword; for [women, clothing, dresses], removing "clothing" keeps
        // [women]. With no match, indexOfFirst gives -1 and nothing is kept, so an empty list is
        // joined.
        var categoryList = selectedCategory?.let { CategoryUtils.flattenCategory(it) }
        categoryList?.let { list ->
            list.indexOfFirst { category ->
                category.urlKeyword == urlKeyword
            }.let { index ->
                categoryList = list.filterIndexed { i, _ -> i < index }
            }
        }

        // The kept entries are joined back into a chain and its lowest category is returned.
        return CategoryUtils.joinCategories(categoryList ?: emptyList())?.let { CategoryUtils.getLowestCategory(it) }
    }

    /**
     * Price bounds come from the last request value, not from the loaded facets.
     */
    val minPrice: Int? get() = request.value?.minPrice

    val maxPrice: Int? get() = request.value?.maxPrice

    /**
     * Null until raw data has loaded; finalSelectedCategory and removeCategory build on it.
     */
    val selectedCategory: Category? get() = result.value?.rawData?.value?.selectedCategory

    companion object {
        const val INITIAL_PAGE = 1
        const val PLACEHOLDER_COUNT = 12

        /**
         * Prefix matched case-insensitively by isSale.
         */
        const val SALE_CATEGORY_KEY="/sale"
    }
}
