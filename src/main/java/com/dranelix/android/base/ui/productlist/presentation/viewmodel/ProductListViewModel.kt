/*
 * Drives a paged product list screen. getProducts chooses filters and a category key, loads
 * optional page content, and builds a Paging 3 Pager whose source reports each page's ListData
 * back through a MetadataProvider. That callback updates the item count, active filters, redirect
 * handling and sort options, and these reach the screen through single-event flows. Each
 * assignment to pagingDataFlow emits RefreshObserver so the screen collects the new flow:
 * placeholders are assigned first, then the real paged flow. handleNavigation can swap listType on
 * a redirect, and the analytics helpers derive page type, screen name and list name from whatever
 * listType holds at call time.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageCategories
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.productlist.domain.model.ProductListContent
import com.dranelix.android.base.ui.productlist.domain.usecases.GetContentByUrlUseCase
import com.dranelix.android.base.ui.productlist.domain.usecases.GetEipPreviewUseCase
import com.dranelix.android.base.ui.productlist.domain.usecases.GetFavouriteDesignersUseCase
import com.dranelix.android.base.ui.productlist.domain.usecases.GetProductsUseCase
import com.dranelix.android.base.ui.productlist.domain.usecases.GetSearchUseCase
import com.dranelix.android.base.ui.productlist.presentation.filters.FiltersStateFactory
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver
import com.dranelix.android.base.ui.productlist.presentation.lists.ActiveFiltersEvents
import com.dranelix.android.base.ui.productlist.presentation.lists.ListResolver
import com.dranelix.android.base.ui.productlist.presentation.lists.ListResult
import com.dranelix.android.base.ui.productlist.presentation.lists.RefreshObserver
import com.dranelix.android.base.ui.productlist.presentation.model.ActiveFilterItem
import com.dranelix.android.base.ui.productlist.presentation.model.ActiveFiltersFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ListData
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import com.dranelix.android.base.ui.productlist.presentation.model.ProductListDataFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ProductListHeaderFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ProductSummaryFactory
import com.dranelix.android.base.ui.productlist.presentation.request.buildFilters
import com.dranelix.android.base.ui.productlist.presentation.request.ProductsRequestHandler
import com.dranelix.android.base.ui.productlist.presentation.view.ProductListType
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductListHeaderPlaceholderItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductListItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductSummaryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductSummaryPlaceholderItem
import com.dranelix.android.base.ui.view.speeddial.SpeedDialEvent
import com.dranelix.android.base.ui.view.speeddial.SpeedDialFilterOption
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.products.ProductListTracker
import com.dranelix.android.base.utils.extensions.OrderByExtensions
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.parentCategoryLabelEn
import com.dranelix.android.base.utils.extensions.childCategoryLabelEn
import com.dranelix.android.base.utils.url.GetActionFromUrlUseCase
import com.dranelix.android.base.utils.url.UrlActionWithPopBackStack
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.removeSpecialCharacters
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toStringOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetCategoryKeyForTypeUseCase
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DebugPlpFilterAppSetting
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.AttributeCategoryEipPreview
import com.obrario.sdk.product.model.AttributeCategoryType
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * userAppSetting and savedStateHandle are used only during construction: one for the user flow,
 * the other for the initial list type and the favourite-designer flag, both read from the "TYPE"
 * key.
 */
@HiltViewModel
class ProductListViewModel @Inject constructor(
    userAppSetting: UserAppSetting,
    savedStateHandle: SavedStateHandle,
    internal val getProductsUseCase: GetProductsUseCase,
    internal val getFavouriteDesignersUseCase: GetFavouriteDesignersUseCase,
    internal val getSearchUseCase: GetSearchUseCase,
    internal val getEipPreviewUseCase: GetEipPreviewUseCase,
    private val getContentByUrlUseCase: GetContentByUrlUseCase,
    private val getActionFromUrlUseCase: GetActionFromUrlUseCase,
    private val getCategoryKeyForTypeUseCase: GetCategoryKeyForTypeUseCase,
    internal val dataFactory: ProductListDataFactory,
    private val headerFactory: ProductListHeaderFactory,
    internal val productFactory: ProductSummaryFactory,
    private val activeFiltersFactory: ActiveFiltersFactory,
    private val sessionStore: AppSessionStore,
    internal val brand: Brand,
    internal val parametersResolver: ListFiltersParametersResolver,
    private val listResolver: ListResolver,
    private val catalogAppSetting: CatalogAppSetting,
    private val fabTooltipSortDisplayedNumberSetting: FabTooltipSortDisplayedNumberSetting,
    private val fabTooltipResetDisplayedNumberSetting: FabTooltipResetDisplayedNumberSetting,
    private val debugPlpFilterAppSetting: DebugPlpFilterAppSetting,
    private val appTracker: ProductListTracker,
    private val localeManager: LocaleManager,
    internal val countryNewAppSetting: CountryNewAppSetting
) : BaseViewModel() {

    /**
     * Both the first load and each later load ask for 60 items, and the next page is requested
     * when the user is within 8 items of the end. Paging's own placeholders are off because
     * loadPlaceholders supplies placeholder rows.
     */
    private val config = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = PAGE_SIZE
    )

    /**
     * Shared request state that outlives single loads: current and original filters, the last
     * stored ListData and the sale flag. Many getters below read from it.
     */
    internal val requestHandler = ProductsRequestHandler()
    /**
     * Null until the first getProducts call. Every assignment goes through the custom setter,
     * which emits RefreshObserver on listStreamingEvent so the screen re-collects. This happens
     * for the placeholder flow and again for the paged flow.
     */
    var pagingDataFlow: Flow<PagingData<ProductListItem>>? = null
        private set(value) {
            field = value
            viewModelScope.launch {
                listStreamingEvent.emit(RefreshObserver)
            }
        }
    private var designerName: String? = null
    private var designerNameEN: String? = null
    /**
     * parentCategory and childCategory feed the analytics category levels and act as fallbacks for
     * list names when no ProductSummary is given.
     */
    internal var parentCategory: String? = null
    internal var childCategory: String? = null
    /**
     * Starts from the saved-state "TYPE" entry and may be null. While null, getProducts, resolve
     * and reset do nothing.
     */
    var listType: ProductListType? = savedStateHandle.get<ProductListType>("TYPE")
        private set(value) {
            // A new list type carrying its own filters replaces the current request filters.
            if (field != value && value?.filters != null) {
                // Runs only when the value really changes and the new type has filters. Because of
                // that, the next getProducts falls back to the new type's filters instead of
                // reusing the old ones.
                requestHandler.reset(false)
            }
            field = value
        }
    private var analyticsListTitle: String? = null
    val user = userAppSetting.flow()
    /**
     * Computed once from saved state, so it keeps describing the initial type even after
     * handleNavigation replaces listType.
     */
    private val isFavouriteDesigner: Boolean =
        savedStateHandle.get<ProductListType>("TYPE") is ProductListType.FavouriteDesigners
    /**
     * When true, loadPlaceholders adds no header placeholder and createHeader sets listTitle to
     * null. getAnalyticsPageTitle then falls back to the brand's featured list name.
     */
    var isLanding: Boolean = false
    /**
     * Rewritten by createHeader every time a header is built, so it follows the latest paged
     * emission.
     */
    var listTitle: StringResource? = StringResource.EMPTY
        internal set
    /**
     * Taken from ListData.count in setListData. The header factory and the tracking calls read it.
     */
    internal var itemsCount = 0
    var trackedPages = 0
    /**
     * Single-event stream of ListResult. handleNavigation, the paging flow's catch and
     * reloadOnReconnect emit to it.
     */
    val state = FlowFactory.singleEvent<ListResult>()
    private val _activeFiltersState = FlowFactory.singleEvent<ActiveFiltersEvents>()
    private val _speedDialOptionsState = FlowFactory.singleEvent<List<SpeedDialFilterOption>>()
    val navigationUrl = FlowFactory.singleEvent<UrlActionWithPopBackStack>()
    val listStreamingEvent = FlowFactory.singleEvent<RefreshObserver>()
    private val filtersStateFactory = FiltersStateFactory()
    /**
     * Kept so that a new getProducts cancels the previous setup coroutine, and only the latest
     * call assigns pagingDataFlow.
     */
    private var productsJob: Job? = null

    fun getProducts(
        term: String = "",
        selectedFilters: List<ListFilter> = emptyList(),
        isRedirectToggleList: Boolean = false
    ) {
        // The whole load is skipped when listType is null; the local listType shadows the property
        // so it stays fixed for this run.
        listType?.let { listType ->
            productsJob?.cancel()
            productsJob = viewModelScope.launch {
                // Placeholders are shown at once. The 200 ms wait happens only when isInitialLoad
                // is true, which includes having no stored data, since a null page counts as 1.
                loadPlaceholders()
                if (isInitialLoad()) {
                    delay(LOADING_DELAY)
                }

                // Filter precedence is explicit selection, then the handler's current filters,
                // then the list type's own filters. An empty selectedFilters list therefore falls
                // through to the stored filters rather than meaning no filters.
                val newFilters = selectedFilters.ifEmpty {
                    requestHandler.filters
                }.ifEmpty {
                    listType.filters
                }

                // Search lists and search-redirect category lists always use the list type key.
                // Other lists prefer the category chosen in the filters and fall back to the type
                // key.
                var categoryKey = if (listType !is ProductListType.SearchList &&
                    !(listType is ProductListType.CategoryList && listType.isSearchRedirect == true)
                ) {
                    parametersResolver.selectedCategory(newFilters).ifEmpty { getListTypeKey(listType) }
                } else {
                    getListTypeKey(listType)
                }
                // In a redirect toggle, a key containing "/sale" is replaced by the type key,
                // provided the type key is not empty. For example, a filter category "/sale/shoes"
                // with type key "/shoes" gives "/shoes".
                if (isRedirectToggleList && categoryKey.contains(SALE_CATEGORY_KEY) && getListTypeKey(listType).isNotEmpty()) {
                    categoryKey = getListTypeKey(listType)
                }
                // EIP previews with no key ask the category-key use case. An error result returns
                // "" and leaves the key empty.
                if (categoryKey.isEmpty() && listType is ProductListType.EipPreview) {
                    categoryKey = getCategoryUrlKeywordByType(AttributeCategoryEipPreview.INSTANCE)
                }
                // Last fallback, for category lists only: the categoryKey stored on the list type.
                if (categoryKey.isEmpty() && listType is ProductListType.CategoryList) {
                    categoryKey = listType.categoryKey
                }
                // Null when the key is empty or the use case does not succeed. In that case the
                // header is built without content.
                val content: ProductListContent? = getContent(categoryKey)

                // These locals are captured by both the metadata provider and the header mapping
                // lambda. Each setListData call overwrites them, and headers built after that see
                // the newer values.
                var countryNewFlag = false
                var parentCategoryKeyword: String? = null
                var listData: ListData? = null

                // Handed to listDataSource as its two-way link to this load. Any setListData call
                // updates the locals and the view model, then fans out to the active-filter,
                // navigation and speed-dial handlers.
                val metadataProvider = object : MetadataProvider {
                    override fun getListData(): ListData? =
                        listData

                    override fun setListData(data: ListData?) {
                        listData = data
                        // Stored before the handlers run, so hasData, isInitialLoad and resolve
                        // read the same data that triggered them.
                        requestHandler.storeListData(data)
                        data?.let {
                            itemsCount = it.count
                            parentCategoryKeyword = it.parentCategoryKeyword
                            countryNewFlag = it.countryNewFlag.orFalse()
                            handleActiveFilters(listType, it)
                            handleNavigation(listType, it)
                        }
                        // Runs even when data is null, re-emitting the sort options from the
                        // current filters.
                        handleSpeedDialOptions()
                    }
                }
                // For search-redirect category lists the parent key is re-derived from the
                // filters, unlike categoryKey, which used the type key for them. For all other
                // lists it equals categoryKey.
                val parentKey = if (listType is ProductListType.CategoryList && listType.isSearchRedirect == true)
                    parametersResolver.selectedCategory(newFilters)
                        .ifEmpty { getListTypeKey(listType) } else categoryKey
                // The factory lambda runs whenever Paging needs a new source, such as after
                // invalidation. Each new source gets the same captured type, filters and keys.
                val paginationFlow = Pager(config) {
                    listDataSource(
                        type = listType,
                        getFavouriteDesignersUseCase = getFavouriteDesignersUseCase,
                        metadataProvider = metadataProvider,
                        title = term,
                        filters = newFilters,
                        parentCategory = parentKey,
                        productFactory = productFactory,
                    )
                }.flow
                // Each PagingData gets a header item on top, built from the freshest captured
                // ListData. Any upstream error emits Retry instead of crashing. cachedIn keeps
                // loaded pages in viewModelScope so a re-collect does not reload them.
                pagingDataFlow = paginationFlow.map { pagingData ->
                    pagingData.insertHeaderItem(
                        item = createHeader(
                            content = content,
                            pageTitle = listData?.categoryLabel,
                            productCategoryKeyword = categoryKey,
                            parentCategoryKeyword = parentCategoryKeyword,
                            parentCategoryLabel = listData?.parentCategoryLabel,
                            countryNewFlag = countryNewFlag,
                            currencyLocale = getCurrencyLocale(),
                        )
                    )
                }.catch {
                    state.emit(ListResult.Retry)
                }.cachedIn(viewModelScope)
            }
        }

    }

    /**
     * A non-landing list gets 1 header placeholder plus 20 product placeholders, 21 items in all.
     * A landing list gets just the 20.
     */
    private fun loadPlaceholders() {
        pagingDataFlow = flowOf(
            PagingData.from(mutableListOf<ProductListItem>().apply {
                if (!isLanding) add(ProductListHeaderPlaceholderItem())
                addAll(List(PLACEHOLDER_COUNT) { ProductSummaryPlaceholderItem() })
            }.toList())
        )
    }

    val isSale: Boolean
        get() = requestHandler.isSale

    /**
     * Recomputed on every access from the designer_url_keywords resource array. It is true when
     * the list type key starts with any entry, and a null listType gives an empty key.
     */
    val isDlp: Boolean
        get() {
            val endings =
                ApplicationUtils.appContext.resources.getStringArray(
                    R.array
                        .designer_url_keywords
                )
                    .toList()
            val listTypeKey = listType?.key ?: ""
            return endings.any { designerUrl ->
                listTypeKey.startsWith(designerUrl)
            }
        }

    val listCategory: String?
        get() = parentCategory

    val listSubCategory: String?
        get() = childCategory

    /**
     * One option per sort choice of the first ListFilterOrderBy in the filters, and empty when
     * there is none. Sort keys with no dedicated icon use ic_filter_white.
     */
    val speedDialOptions: List<SpeedDialFilterOption>
        get() = getCurrentSortOptions().map { orderBy ->
            SpeedDialFilterOption(
                StringResource.fromText(orderBy.label),
                OrderByExtensions.filterIcon(orderBy) ?: R.drawable.ic_filter_white,
                SpeedDialEvent.SortOptionClicked(orderBy.key)
            )
        }

    val userSegments: List<String>
        get() = sessionStore.userSegments

    /**
     * Uses list equality: while the current filters equal the original ones, the list is empty.
     * isFiltered therefore means the filters differ from the original set.
     */
    val activeFiltersList: List<ActiveFilterItem>
        get() {
            if (requestHandler.originalFilters == requestHandler.filters) return emptyList()

            return activeFiltersFactory.create(filters)
        }

    val filters: List<ListFilter>
        get() = requestHandler.filters

    /**
     * Keeps track of the 'active filters' response. Will be '[]' if there are no filters selected,
     * rather than display none and show an empty state.
     */
    internal fun handleActiveFilters(type: ProductListType, data: ListData) {
        // Only the first page (page 1 or lower) updates active filters; later pages return early.
        if (data.page > INITIAL_PAGE) return
        viewModelScope.launch {
            if (isFiltered().not()) {
                _activeFiltersState.emit(ActiveFiltersEvents.OnUpdate(emptyList()))
                return@launch
            }

            // Emits only when the resolver yields Show. Any other result leaves the last
            // active-filters event in place.
            if (listResolver(type, data) is ListResult.Show) {
                val activeFiltersList = activeFiltersFactory.create(filters)

                _activeFiltersState.emit(ActiveFiltersEvents.OnUpdate(activeFiltersList))
            }
        }
    }

    /**
     * Resolves the list result, switches the list type for redirects and emits the result.
     */
    internal fun handleNavigation(type: ProductListType, data: ListData) {
        // Only first-page data is resolved, so loading more pages never triggers a redirect.
        if (data.page > INITIAL_PAGE) return
        viewModelScope.launch {
            val listResult = listResolver(type, data)
            // The title and search type are read before listType is replaced, so redirect targets
            // can reuse the old title and suggestion flag.
            val pageTitle = listType?.title
            val searchType = listType as? ProductListType.SearchList

            // Redirect and RedirectWithoutFilters both become a category list with an empty key
            // and the WhatsNew title. Other results keep the type that was passed in. Assigning
            // here goes through the listType setter, which may reset the request filters.
            listType = when (listResult) {
                is ListResult.Redirect -> ProductListType.CategoryList(
                    categoryKey = "",
                    title = ProductListType.WhatsNew().title
                )

                is ListResult.RedirectFavouriteDesigners -> ProductListType.CategoryList(
                    getFavouriteDesignersCategoryKey(),
                    pageTitle,
                    HashMap(listResult.facets),
                )

                is ListResult.RedirectSearch -> ProductListType.CategoryList(
                    categoryKey = listResult.categoryKey,
                    title = pageTitle,
                    searchTerm = listResult.searchTerm,
                    isSearchRedirect = true,
                    isSearchSuggestion = searchType?.isSearchSuggestion.orFalse(),
                )

                is ListResult.RedirectToggleList -> ProductListType.CategoryList(
                    categoryKey = listResult.categoryKey,
                    title = pageTitle,
                )

                is ListResult.RedirectWithoutFilters -> ProductListType.CategoryList(
                    categoryKey = "",
                    title = ProductListType.WhatsNew().title
                )

                else -> type
            }
            // Emitted after listType changes, so anything reacting to the result already sees the
            // new type.
            state.emit(listResult)
        }
    }

    /**
     * Converts sort filter options into speed dial options and emits new state.
     */
    internal fun handleSpeedDialOptions() {
        viewModelScope.launch {
            _speedDialOptionsState.emit(speedDialOptions)
        }
    }

    fun handleUrl(
        url: String,
        shouldPopBackStack: Boolean = false,
    ) {
        viewModelScope.launch {
            val result = interpreterResult(url)
            // Counts as external only with an http, https or www prefix that does not start with
            // the app's base URL string. A relative path therefore counts as internal.
            val isExternalUrl =
                (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www.")) &&
                    url.startsWith(ApplicationUtils.appContext.getString(R.string.app_base_url)).not()

            // An internal link to the same list key re-queries this list with the link's filters
            // instead of navigating.
            if (result is InterpreterResult.ProductListResult &&
                result.arguments.key == listType?.key && isExternalUrl.not()
            ) {
                val updatedFilters =
                    buildFilters {
                        addAll(result.arguments.filters.orEmpty())
                    }.build()
                updateFilters(filters = updatedFilters)
                return@launch
            }

            // All other URLs become a navigation action. When the use case returns null, nothing
            // is emitted.
            getActionFromUrlUseCase.invoke(url)?.let {
                navigationUrl.emit(UrlActionWithPopBackStack(it, shouldPopBackStack))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun interpreterResult(url: String): InterpreterResult<AbstractBaseFragment> {
        val uri = Uri.parse(url)
        return HandlersProvider.HandlersResolver.getInterpreterResult(
            HandlersProvider() as Provider<String, InterpreterResult<AbstractBaseFragment>>,
            { InterpreterResult.NotSupported() },
            uri.toString(),
        )
    }


    private fun updateFilters(filters: List<ListFilter>) {
        this.getProducts(selectedFilters = filters)
    }

    /**
     * With an empty list a full reload is started. Otherwise the screen is only told to retry
     * through a Retry state.
     */
    override fun reloadOnReconnect() {
        if (isListEmpty()) {
            getProducts()
        } else {
            viewModelScope.launch {
                this@ProductListViewModel.state.emit(ListResult.Retry)
            }
        }
    }

    fun isUserAuthenticated() = sessionStore.isUserAuthenticated()

    /**
     * A missing page counts as 0, so with no stored data this is false.
     */
    fun hasData(): Boolean = requestHandler.data?.page.orZero() > 0

    fun getLocale(): Locale = localeManager.locale

    fun isListEmpty(): Boolean = requestHandler.isListEmpty()

    /**
     * A missing page counts as 1, so having no data is treated as an initial load.
     */
    fun isInitialLoad(): Boolean = requestHandler.data?.page.orOne() == 1

    fun isLoadMore(): Boolean = isInitialLoad().not()

    fun isFiltered(): Boolean = activeFiltersList.isNotEmpty()

    /**
     * Re-runs redirect resolution on the last stored data. It does nothing without a list type or
     * stored data.
     */
    fun resolve() {
        listType?.let { listType ->
            requestHandler.data?.let {
                handleNavigation(
                    type = listType,
                    data = it
                )
            }
        }
    }

    fun getActiveFiltersState(): Flow<ActiveFiltersEvents> = _activeFiltersState

    fun getFabTooltipSortDisplayedNumber() = fabTooltipSortDisplayedNumberSetting.get().toInt()

    fun saveFabTooltipSortDisplayedNumber(value: Int) = fabTooltipSortDisplayedNumberSetting.save(value)

    fun getFabTooltipResetDisplayedNumber() = fabTooltipResetDisplayedNumberSetting.get().toInt()

    fun saveFabTooltipResetDisplayedNumber(value: Int) = fabTooltipResetDisplayedNumberSetting.save(value)

    fun getSpeedDialOptionsState(): Flow<List<SpeedDialFilterOption>> = _speedDialOptionsState

    /**
     * An unknown key matches no option and changes nothing.
     */
    fun handleSpeedDialSortOption(key: String) {
        getCurrentSortOptions().firstOrNull { it.key == key }?.let { orderOption ->
            // Reload the list with the matching sort option applied
            getProducts(selectedFilters = filtersStateFactory.applySortOrder(filters, orderOption))
        }
    }


    /**
     * If removing the filter leaves an empty list, getProducts falls back to the stored or type
     * filters.
     */
    fun removeActiveFilter(filter: ActiveFilterItem) {
        val newFilters = activeFiltersFactory.removeActiveFilter(
            filters,
            filter
        )

        getProducts(selectedFilters = newFilters)
    }

    fun reset(
        isToggleListFilterReset: Boolean = false,
        pageTitle: String
    ) {
        // Tracked before the reset so the event carries the filters that were active when the user
        // cleared them.
        appTracker.trackClearAllFilters(
            selectedFilters = filters,
            screenName = getScreenName()?.name.orEmpty(),
            pageName = getPageType()?.name.orEmpty(),
            pageTitle = pageTitle,
            pageCategory = getPageCategory()?.name.orEmpty()
        )

        // After this, getProducts with no selection takes whatever filters the reset left in the
        // handler, or the list type's own filters if those are empty.
        requestHandler.reset(isToggleListFilterReset)

        listType?.let {

            when (it) {
                is ProductListType.FavouriteDesigners -> getProducts()
                is ProductListType.SearchList -> getProducts()
                else -> getProducts()
            }
        }
    }

    /**
     * WhatsNew and EipPreview share the shop page type with category lists. A null listType gives
     * null.
     */
    fun getPageType(): PageTypes? {
        return when (listType) {
            is ProductListType.WishList -> PageTypes.WishListProductListPage
            is ProductListType.CategoryList -> PageTypes.ShopProductListPage
            is ProductListType.WhatsNew -> PageTypes.ShopProductListPage
            is ProductListType.EipPreview -> PageTypes.ShopProductListPage
            is ProductListType.FavouriteDesigners -> PageTypes.DesignerProductListPage
            is ProductListType.SearchList -> PageTypes.SearchProductListPage
            else -> null
        }
    }

    fun getPageCategory(): PageCategories? {
        return when (listType) {
            is ProductListType.WishList -> PageCategories.WishList
            is ProductListType.CategoryList ->
                if ((listType as ProductListType.CategoryList).isSearchRedirect) PageCategories.SearchList
                else PageCategories.CategoryList

            is ProductListType.WhatsNew, is ProductListType.EipPreview ->
                PageCategories.CustomList

            is ProductListType.FavouriteDesigners -> PageCategories.DesignerList
            is ProductListType.SearchList -> PageCategories.SearchList
            else -> null
        }
    }

    /**
     * Kotlin cannot smart-cast a mutable property with a custom setter, so each branch casts
     * listType explicitly after the type check.
     */
    fun getScreenName(): ScreenNames? {
        return when (listType) {
            is ProductListType.WishList -> ScreenNames.WishlistCustom
            is ProductListType.CategoryList -> {
                if ((listType as ProductListType.CategoryList).isSearchRedirect) {
                    ScreenNames.SearchProductList((listType as ProductListType.CategoryList).searchTerm ?: "")
                } else ScreenNames.CategoriesProductList(
                    (listType as ProductListType.CategoryList).categoryKey,
                    (listType as ProductListType.CategoryList).categoryFacets?.firstOrNull()
                )
            }

            is ProductListType.EipPreview ->
                ScreenNames.CategoriesProductList(
                    parentCategory ?: "",
                    childCategory
                )

            is ProductListType.WhatsNew ->
                ScreenNames.CategoriesProductList(
                    getFeaturedListNameForBrand(),
                    null
                )

            is ProductListType.FavouriteDesigners ->
                ScreenNames.DesignerProductList(
                    designerName ?: "", parentCategory, childCategory
                )

            is ProductListType.SearchList ->
                ScreenNames.SearchProductList((listType as ProductListType.SearchList).term)

            else -> null
        }
    }

    fun getItemsCount() = itemsCount

    /**
     * A non-blank title is stripped of special characters and lowercased, so "Shoes" becomes
     * "shoes". With no title, landing pages use the featured list name and other pages give null.
     */
    fun getAnalyticsPageTitle(context: Context): String? {
        val title = listTitle.toStringOrEmpty(context)
        return if (title.isNotBlank()) {
            title.removeSpecialCharacters().lowercase()
        } else if (isLanding) {
            getFeaturedListNameForBrand()
        } else null
    }

    fun isDebugPlpFilterButtonEnabled(): Boolean {
        return debugPlpFilterAppSetting.get()
    }

    private fun trackSearch(
        term: String,
        isSuccess: Boolean,
        screenSearchSource: String? = null
    ) {
        appTracker.trackSearch(
            searchTerm = term,
            isSuccess = isSuccess,
            productsCount = itemsCount,
            pageType = getPageType()?.name.orEmpty(),
            screenName = getScreenName()?.name.orEmpty(),
            pageCategory = getPageCategory()?.name.orEmpty(),
            categoryLevel1 = parentCategory.orEmpty(),
            categoryLevel2 = childCategory.orEmpty(),
            screenSearchSource = screenSearchSource
        )
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    fun trackViewItem(analyticsItem: AnalyticsItem, listName: String?, pageTitle: String) {
        appTracker.trackViewItem(
            analyticsItem,
            listName.orEmpty(),
            getPageType()?.name.orEmpty(),
            getScreenName()?.name.orEmpty(),
            pageTitle,
            getPageCategory()?.name.orEmpty(),
            parentCategory.orEmpty(),
            childCategory.orEmpty()
        )
    }

    fun trackSelectItem(analyticsItem: AnalyticsItem, screenSearchSource: String?, pageTitle: String) {
        appTracker.trackSelectItem(
            name = getPageType()?.name.orEmpty(),
            screenName = getScreenName()?.name.orEmpty(),
            pageCategory = getPageCategory()?.name.orEmpty(),
            categoryLevel1 = parentCategory.orEmpty(),
            categoryLevel2 = childCategory.orEmpty(),
            item = analyticsItem,
            pageTitle = pageTitle,
            screenSearchSource = screenSearchSource.orEmpty()
        )
    }

    /**
     * Runs on the IO dispatcher. The page title is resolved once for the batch, and each item's
     * list name is built without a ProductSummary, so it comes from view-model fields.
     */
    suspend fun trackViewItemList(items: List<ProductSummaryItem>, context: Context) = withContext(Dispatchers.IO) {
        val pageTitle = getAnalyticsPageTitle(context).orEmpty()
        items.forEach { productSummaryItem ->
            trackViewItem(productSummaryItem.analyticsItem, getAnalyticsItemListName(), pageTitle)
        }
    }

    internal fun createHeader(
        content: ProductListContent?,
        pageTitle: String?,
        productCategoryKeyword: String?,
        parentCategoryKeyword: String?,
        parentCategoryLabel: String?,
        productCategoryLabel: String? = null,
        countryNewFlag: Boolean,
        currencyLocale: Locale,
        isTopSpacingEnabled: Boolean = false,
    ): ProductListItem {
        // A designer list (isDlp) with a parent category label shows the parent label and keyword
        // in the header instead of the page's own.
        val isDesignerCategory = isDlp &&
                parentCategoryLabel.isNotNullOrEmpty()

        val header = headerFactory.create(
            content,
            listType,
            itemsCount,
            (
                    if (isDesignerCategory) {
                        parentCategoryLabel
                    } else {
                        pageTitle
                    }),
            (
                    if (isDesignerCategory) {
                        parentCategoryKeyword
                    } else {
                        productCategoryKeyword
                    }),
            productCategoryLabel,
            listTitle,
            countryNewFlag,
            isFavouriteDesigner,
            currencyLocale,
            isTopSpacingEnabled,
        )

        // Side effect: each header build rewrites listTitle, which getAnalyticsPageTitle reads
        // later.
        listTitle = if (isLanding.not()) {
            if (isDesignerCategory) {
                // Designer lists with a parent category take the parent title
                header.parentTitle
            } else {
                header.title
            }
        } else null

        return header
    }

    /**
     * Labels from the given ProductSummary take priority, and the view model's category and
     * designer fields are fallbacks. Without a list type the result is null.
     */
    fun getAnalyticsItemListName(productSummary: ProductSummary? = null): String? =

        listType?.let { listType ->
            when (listType) {
                is ProductListType.CategoryList -> {
                    // Order matters: a search redirect wins over a designer list, and only
                    // otherwise is the list named as a category.
                    when {
                        listType.isSearchRedirect -> ItemListName.TextSearch(listType.searchTerm ?: "").name
                        isDlp -> ItemListName.Designers(designerNameEN ?: designerName ?: "").name
                        else -> ItemListName.Category(
                            parentCategoryLabelEn = productSummary?.parentCategoryLabelEn ?: parentCategory.orEmpty(),
                            categoryLabelEn = productSummary?.childCategoryLabelEn ?: childCategory,
                        ).name
                    }
                }

                is ProductListType.EipPreview -> {
                    ItemListName.EipPreview(
                        parentCategoryLabelEn = productSummary?.parentCategoryLabelEn ?: parentCategory.orEmpty(),
                        categoryLabelEn = productSummary?.childCategoryLabelEn ?: childCategory,
                    ).name
                }

                is ProductListType.FavouriteDesigners -> {
                    ItemListName.Designers(
                        designerNameEn = productSummary?.designerNameEN ?: designerName.orEmpty()
                    ).name
                }

                is ProductListType.SearchList -> {
                    ItemListName.TextSearch(searchTerm = listType.term).name
                }

                is ProductListType.WhatsNew -> {
                    ItemListName.Category(
                        parentCategoryLabelEn = getFeaturedListNameForBrand()
                    ).name
                }

                is ProductListType.WishList -> ItemListName.Wishlist.name
                else -> null
            }
        }

    private fun getFeaturedListNameForBrand(): String {
        // The when has no else branch, so it compiles only while it covers every Brand value.
        return when (brand) {
            Brand.NAP -> "new in"
            Brand.MRP -> "whats new"
            Brand.TON -> "just in"
        }
    }

    /**
     * Only WhatsNew in the MEN catalog is prefixed: with catalog value v and key k the result is
     * "/" + v + k. Every other case returns the type's key unchanged.
     */
    internal fun getListTypeKey(type: ProductListType): String =
        if (type is ProductListType.WhatsNew && catalogAppSetting.get() == Catalog.MEN) {
            "$URL_SLASH${catalogAppSetting.get().value}${type.key}"
        } else {
            type.key
        }

    private suspend fun getContent(categoryKey: String): ProductListContent? {
        // An empty key skips the request and returns null.
        if (!categoryKey.isNotNullOrEmpty()) return null
        return when (val result = getContentByUrlUseCase.invoke(categoryKey)) {
            is UseCaseResult.SuccessResult -> result.value
            else -> null
        }
    }

    private suspend fun getCategoryUrlKeywordByType(type: AttributeCategoryType): String {
        val category = when (val result = getCategoryKeyForTypeUseCase.invoke(type)) {
            is UseCaseResult.ErrorResult -> null
            is UseCaseResult.SuccessResult -> result.value
        }
        // An error result or a category with no URL keyword gives "".
        return category?.urlKeyword.orEmpty()
    }


    private fun getCurrentSortOptions(): List<OrderBy> {
        // Only the first ListFilterOrderBy counts. With none, the result is empty, and so are
        // speedDialOptions.
        val sortOrderFilter = filters.filterIsInstance<ListFilterOrderBy>().firstOrNull()
        return sortOrderFilter?.orderByOptions.orEmpty()
    }

    /**
     * Depth-first and pre-order: a node is checked before its children, and the first match wins.
     * It returns null when nothing matches.
     */
    internal fun getCategoryLabelById(
        categoryId: String?,
        list: List<FacetEntry.CategoryFacetEntry>
    ): String? {
        for (node in list) {
            if (node.categoryId == categoryId) {
                return node.label
            }
            if (node.children.isNotEmpty()) {
                getCategoryLabelById(categoryId, node.children)?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     * For TON, the women catalog uses "/designers" as is, while other catalogs prefix it with "/"
     * and the catalog value. Every other brand uses "/designer".
     */
    private fun getFavouriteDesignersCategoryKey(): String = when {
        brand.isTon() -> {
            val catalog = catalogAppSetting.get()

            if (catalog != Catalog.WOMEN) {
                "$URL_SLASH${catalogAppSetting.get().value}$FAVOURITE_DESIGNERS_CATEGORY_KEY_TON"
            } else {
                FAVOURITE_DESIGNERS_CATEGORY_KEY_TON
            }
        }

        else -> FAVOURITE_DESIGNER_CATEGORY_KEY
    }

    internal fun getCurrencyLocale(): Locale {
        return localeManager.currencyLocale
    }

    companion object {
        private const val FAVOURITE_DESIGNER_CATEGORY_KEY = "/designer"

        private const val FAVOURITE_DESIGNERS_CATEGORY_KEY_TON = "/designers"

        private const val SALE_CATEGORY_KEY = "/sale"

        /**
         * Page number of the first load; handleActiveFilters and handleNavigation ignore pages
         * above it.
         */
        private const val INITIAL_PAGE = 1

        private const val PREFETCH_DISTANCE = 8

        private const val PLACEHOLDER_COUNT = 20

        private const val LOADING_DELAY = 200L

        const val PAGE_SIZE = 60

        private const val URL_SLASH = "/"
    }

}
