/*
 * ViewModel for a product-list filters screen: it reads the starting filters, search term, item
 * count, list type and DLP flag from saved state, then answers user actions with events on a
 * single-event flow. Each action cancels the running job, shows placeholders, computes new
 * selected filters with FiltersStateFactory and refetches through the use case. Fetched data is
 * stored in requestHandler, and from then on it replaces the saved-state filters as the current
 * selection. Tracking calls and debug favourite-category helpers read that same selection.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.android.base.ui.productlist.domain.usecases.GetFiltersUseCase
import com.dranelix.android.base.ui.productlist.presentation.filters.FiltersStateFactory
import com.dranelix.android.base.ui.productlist.presentation.filters.interpreters.active.ListSelectedCategoryOptionInterpreter
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver
import com.dranelix.android.base.ui.productlist.presentation.model.FiltersSectionFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ProductListDataFactory
import com.dranelix.android.base.ui.productlist.presentation.request.ProductsRequestHandler
import com.dranelix.android.base.ui.productlist.presentation.tracker.FiltersTracker
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersEvents
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersFragment
import com.dranelix.android.base.ui.productlist.presentation.view.ProductListType
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserFavouriteCategoriesAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class FiltersViewModel @Inject constructor(
    private val getFiltersUseCase: GetFiltersUseCase,
    private val dataFactory: ProductListDataFactory,
    private val sectionsFactory: FiltersSectionFactory,
    private val resolver: ListFiltersParametersResolver,
    private val localeManager: LocaleManager,

    private val debugFavouriteCategoriesAppSetting: UserFavouriteCategoriesAppSetting,
    private val appTracker: TrackerFacade,
    private val filtersTracker: FiltersTracker,

    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds the one in-flight coroutine; every public action cancels it before launching a new
     * one, so only the latest action goes on emitting events.
     */
    private var job: Job? = null
    /**
     * Shared state for every action: it starts empty, so selection reads fall back to the
     * saved-state filters until a fetch stores data here.
     */
    private val requestHandler = ProductsRequestHandler()
    private val filtersStateFactory = FiltersStateFactory()

    /**
     * Reconnecting triggers no reload here.
     */
    override fun reloadOnReconnect() = Unit

    private val _state = FlowFactory.singleEvent<FiltersEvents>()
    val state: Flow<FiltersEvents> get() = _state


    /**
     * Read once at construction, with these defaults when a key is missing: not DLP, zero items,
     * an empty search term and an empty filter list; a null listType makes pageType fall to
     * ShopProductListPage.
     */
    private val isDlp: Boolean = savedStateHandle.get("IS_DLP") ?: false
    private val listType: ProductListType? = savedStateHandle.get("PRODUCT_LIST_TYPE")
    /**
     * A var because each successful fetch overwrites it with the fetched count.
     */
    private var itemsCount: Int = savedStateHandle.get("ITEMS_COUNT") ?: 0
    val searchTerm: String = savedStateHandle.get("SEARCH_TERM") ?: ""
    val filters: List<ListFilter> = savedStateHandle.get("LIST_FILTERS") ?: listOf()

    // Debug-only check: enough items and not a designer listing
    fun isGameAvailableDebug(): Boolean {
        // For example, 5 items gives false, and 8 items under a key like "/designer/x" also gives
        // false; with no selected category the key is "", so only the count matters.
        return itemsCount >= 6 && !categoryKey.contains("/designers/") && !categoryKey.contains("/designer/")
    }

    /**
     * A null or already finished job is left alone.
     */
    private fun cancelJob() {
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    /**
     * Waits 200 ms, emits placeholder sections whose itemCount is the number of placeholders, then
     * waits another 200 ms, so the caller's next emission comes at least 200 ms after the
     * placeholders.
     */
    private suspend fun loadPlaceholders() {
        delay(LOADING_DELAY)
        val placeholder = sectionsFactory.createPlaceholders()
        _state.emit(
            FiltersEvents.LoadedFilters(
                listFilters = placeholder,
                itemCount = placeholder.size
            )
        )
        delay(LOADING_DELAY)
    }

    private suspend fun loadUpdatePlaceholders() {
        delay(LOADING_DELAY)

        // The filters inside the lambda is still the saved-state property, since the local val
        // below is declared after it.
        val localFilters = requestHandler.filters.ifEmpty {
            filters
        }

        val filters = sectionsFactory.create(localFilters, isDlp)
        _state.emit(
            FiltersEvents.Updating(
                listFilters = filters
            )
        )
        delay(LOADING_DELAY)
    }

    private fun trackSubmitFilters(filters: List<ListFilter>, pageTitle: String) {
        filtersTracker.trackSubmitFilters(filters, screenName.name, pageTitle, pageType.name)
    }

    /**
     * Returns null when no category is selected. Example: first child "Shoes" and selected "Boots"
     * give the label "Shoes/Boots"; "shoes" against "Shoes" keeps "Shoes" as it is.
     */
    private fun getFavouriteCategory() : Category? {
        val selectedCategory = ListSelectedCategoryOptionInterpreter.selected(getSelectedFilters())
        val categoryHierarchy = requestHandler.data?.selectedCategory
        val parentCategory = categoryHierarchy?.children?.firstOrNull()

        // When the first category of the current hierarchy differs from the selected filter category,
        // its label is prefixed to the selected category label, separated by "/"
        return when {
            parentCategory != null && selectedCategory != null &&
                    !parentCategory.label.equals(other = selectedCategory.label,
                        ignoreCase = true) -> {
                val completeCategoryLabel = "${parentCategory.label}/${selectedCategory.label}"

                selectedCategory.copy(label = completeCategoryLabel)
            }

            selectedCategory != null -> {
                val completeCategoryLabel = "${selectedCategory.label}"
                selectedCategory.copy(label = completeCategoryLabel)
            }

            else -> null
        }
    }

    fun isCategoryFavourite(): Boolean {
        val queryCategories = debugFavouriteCategoriesAppSetting.categories
        // With no selected category nothing can match, so the answer is false.
        val favouriteCategory = getFavouriteCategory() ?: return false

        // Identifiers are matched ignoring case
        return queryCategories.any { it.identifier.equals(other = favouriteCategory.identifier, ignoreCase = true) }
    }

    /**
     * Toggles the current category in the debug setting and returns the message to show; with no
     * selected category the setting is left untouched and an unknown-error message comes back.
     */
    fun updateFavouriteCategoryDebug(): StringResource {
        val favouriteCategory = getFavouriteCategory()
                ?: return StringResource.fromId(R.string.product_list_error_unknown)

        val favouriteCategories = debugFavouriteCategoriesAppSetting.categories.toMutableList()

        // The check reads the selection and the setting again; on removal every entry whose
        // identifier matches ignoring case is dropped, while on adding the category is appended
        // without a duplicate check.
        return if (isCategoryFavourite()) {
            val updatedList = favouriteCategories.filterNot { it.identifier.equals(other = favouriteCategory.identifier, ignoreCase = true) }
            debugFavouriteCategoriesAppSetting.update(updatedList)

            StringResource.fromId(R.string.debug_favourite_category_removed, listOf(favouriteCategory.identifier))
        } else {
            favouriteCategories.add(favouriteCategory)
            debugFavouriteCategoriesAppSetting.update(favouriteCategories)
            StringResource.fromId(R.string.debug_favourite_category_added, listOf(favouriteCategory.identifier))
        }
    }

    /**
     * First load: placeholders, then sections. Empty saved-state filters always end in Error, even
     * when requestHandler holds filters.
     */
    fun getFilters() {
        cancelJob()
        job = viewModelScope.launch {
            loadPlaceholders()

            if (filters.isEmpty()) {
                _state.emit(
                    FiltersEvents.Error
                )
            } else {
                // When requestHandler reports an empty list, the saved-state filters are shown;
                // the item count sent is the last known itemsCount.
                val updatedFilters =
                    (if (requestHandler.isListEmpty()) filters else requestHandler.filters)
                val listFilters = sectionsFactory.create(updatedFilters, isDlp)

                _state.emit(
                    FiltersEvents.LoadedFilters(
                        listFilters = listFilters,
                        itemCount = itemsCount
                    )
                )
            }
        }
    }

    fun updateSortOption(orderBy: OrderBy) {
        cancelJob()
        job = viewModelScope.launch {
            loadUpdatePlaceholders()

            // The sort order is applied to the current selection and the result is fetched again;
            // updateFilter, unselectFilter and updatePriceRangeFilter follow this same pattern
            // with their own change.
            val localeFilters = filtersStateFactory.applySortOrder(getSelectedFilters(), orderBy)
            getFilters(localeFilters)
        }
    }

    fun unselectFilter(filter: ListFilter) {
        cancelJob()
        job = viewModelScope.launch {
            loadUpdatePlaceholders()

            val updatedFilters = filtersStateFactory.unselectFilter(getSelectedFilters(), filter)
            getFilters(updatedFilters)
        }
    }

    fun updateFilter(filter: ListFilter) {
        cancelJob()
        job = viewModelScope.launch {
            loadUpdatePlaceholders()

            val updatedFilters = filtersStateFactory.applyFilter(getSelectedFilters(), filter)
            getFilters(updatedFilters)
        }
    }

    fun updatePriceRangeFilter(filter: ListFilter, range: Pair<Int, Int>) {
        cancelJob()
        job = viewModelScope.launch {
            loadUpdatePlaceholders()

            val updatedFilters =
                filtersStateFactory.applyRangeFilter(getSelectedFilters(), filter, range)
            getFilters(updatedFilters)
        }
    }

    /**
     * Unlike the other actions this one fetches nothing: requestHandler is not updated, and the
     * computed filters go straight out in a CategoryToggle event.
     */
    fun toggleCategory(filter: ListFilter) {
        cancelJob()
        job = viewModelScope.launch {
            loadUpdatePlaceholders()

            val updatedFilters = filtersStateFactory.applyFilter(getSelectedFilters(), filter)
            _state.emit(
                FiltersEvents.CategoryToggle(
                    listFilters = updatedFilters
                )
            )
        }
    }

    private fun getSelectedFilters(): List<ListFilter> {
        // Once a fetch has set either the data or the filters, requestHandler.filters is returned
        // even if it is empty.
        return if (requestHandler.data == null && requestHandler.filters.isEmpty()) {
            filters
        } else {
            requestHandler.filters
        }
    }

    /**
     * On success it stores the converted data and count, then builds sections from
     * requestHandler.filters as read after that assignment, not from the filters argument. The
     * result value is cast to ProductsData, and an error result emits Error.
     */
    private suspend fun getFilters(filters: List<ListFilter>) {
        val selectedCategory = resolver.selectedCategory(filters)
        when (val result = getFiltersUseCase(selectedCategory, filters, searchTerm)) {
            is UseCaseResult.SuccessResult<*> -> {
                val data = dataFactory.products(result.value as ProductsData)
                itemsCount = data.count
                requestHandler.data = data

                val listFilters = sectionsFactory.create(requestHandler.filters, isDlp)
                _state.emit(
                    FiltersEvents.UpdateFilters(
                        listFilters = listFilters,
                        itemCount = data.count
                    )
                )
            }
            is UseCaseResult.ErrorResult -> _state.emit(FiltersEvents.Error)
        }
    }

    /**
     * Unlike getSelectedFilters, this does not fall back to the saved-state filters.
     */
    val filtersState: List<ListFilter>
        get() = requestHandler.filters

    val locale: Locale
        get() = localeManager.locale

    fun onFinishSelection(filters: List<ListFilter>, pageTitle: String) {
        trackSubmitFilters(filters, pageTitle)
    }

    /**
     * The urlKeyword of the selected category, or "" when none is selected.
     */
    val categoryKey: String
        get() {
            val selectedFilters = getSelectedFilters()
            val selectedCategory = ListSelectedCategoryOptionInterpreter.selected(selectedFilters)
            return selectedCategory?.urlKeyword ?: ""
        }

    fun trackScreenView(pageTitle: String) {
        appTracker.trackEvent(
            AnalyticsEvent.ScreenView(
            screenClass = FiltersFragment::class.java.simpleName,
            pageType = pageType.name,
            screenName = screenName.name,
            pageTitle = pageTitle
        )
        )
    }

    fun trackOpenFilterMenu(pageTitle: String) {
        filtersTracker.trackSelectFilterMenu(screenName.name, pageTitle, pageType.name)
    }

    fun trackSelectFilterOptions(filter: ListFilter, pageTitle: String) {
        filtersTracker.trackSelectFilterOptions(filter, screenName.name, pageTitle, pageType.name)
    }

    val screenName: ScreenNames
        get() = ScreenNames.Filters

    /**
     * Search lists and favourite-designer lists get their own page types; every other type, and a
     * missing one, counts as a shop listing.
     */
    val pageType: PageTypes
        get() = when (listType) {
            is ProductListType.SearchList -> PageTypes.SearchProductListPage
            is ProductListType.FavouriteDesigners -> PageTypes.DesignerProductListPage
            else -> PageTypes.ShopProductListPage
        }

    companion object {
        /**
         * In milliseconds; an update action waits twice this, 400 ms in all, inside
         * loadUpdatePlaceholders before fetching.
         */
        private const val LOADING_DELAY = 200L
    }
}
