/*
 * Holds the filter being edited on a product-list filter screen and publishes its entries as
 * events on a single-event flow. The caller must assign filter before calling getColumnsNumber,
 * getEntries or any selection handler, since each of them reads it. getEntries emits Loading,
 * waits LOADING_DELAY milliseconds, then emits LoadedEntries. Each selection handler replaces
 * filter with the result of a FiltersListFactory call and emits UpdateEntries mapped from the new
 * filter. Every emitting call launches its own coroutine in viewModelScope.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.productlist.presentation.model.FilterEntriesMapper
import com.dranelix.android.base.ui.productlist.presentation.model.FiltersListFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersEvents
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersEvents.LoadedEntries
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersEvents.Loading
import com.dranelix.android.base.ui.productlist.presentation.view.FiltersEvents.UpdateEntries
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterEntriesViewModel @Inject constructor(
    private val entriesMapper: FilterEntriesMapper
) : BaseViewModel() {

    companion object {
        const val SIZE_ENTRIES_COLUMN_COUNT = 3
        private const val ENTRIES_COLUMN_COUNT = 1
        private const val LOADING_DELAY = 200L
    }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException; the handlers replace it with the value
     * FiltersListFactory returns.
     */
    lateinit var filter: ListFilter
    private val _state = FlowFactory.singleEvent<FiltersEvents>()

    override fun reloadOnReconnect() {
        // ignore this event
    }

    /**
     * Gives three columns only when filter is a ListFilterFacets whose first facet is a SizeFacet;
     * any other filter type, an empty facets list or null facets gives one column.
     */
    fun getColumnsNumber() =
            if ((filter as? ListFilterFacets)?.facets?.firstOrNull() is Facet.SizeFacet)
                SIZE_ENTRIES_COLUMN_COUNT
            else
                ENTRIES_COLUMN_COUNT

    val state: Flow<FiltersEvents>
        get() = _state

    fun getEntries() {
        viewModelScope.launch {
            _state.emit(Loading)

            // Keeps Loading as the latest event for 200 ms before the entries are emitted.
            delay(LOADING_DELAY)

            _state.emit(LoadedEntries(entriesMapper.entries(filter)))
        }
    }


    fun onCategorySelectionChange(entry: CategoryFacetEntry) {
        viewModelScope.launch {
            // The filter is reassigned before mapping, so the emitted entries reflect this
            // selection and later calls build on it.
            filter = FiltersListFactory.applyCategorySelection(filter, entry)
            _state.emit(UpdateEntries(entriesMapper.entries(filter)))
        }

    }

    fun onOrderBySelectionChange(orderBy: OrderBy) {
        viewModelScope.launch {
            filter = FiltersListFactory.applySortSelection(filter, orderBy)
            _state.emit(UpdateEntries(entriesMapper.entries(filter)))
        }
    }

    fun clearFiltersSelection() {
        viewModelScope.launch {
            filter = FiltersListFactory.clearSelection(filter)
            _state.emit(UpdateEntries(entriesMapper.entries(filter)))
        }
    }

    fun onFacetSelectionChange(facet: Facet, entry: FacetEntry) {
        viewModelScope.launch {
            filter = FiltersListFactory.applyFacetSelection(filter, facet, entry)
            _state.emit(UpdateEntries(entriesMapper.entries(filter)))
        }
    }

    /**
     * Applies a whole list of entries for one facet and emits a single UpdateEntries for all of
     * them.
     */
    fun onFacetSelectionChanges(facet: Facet, entries: List<FacetEntry>) {
        viewModelScope.launch {
            filter = FiltersListFactory.applyFacetSelections(filter, facet, entries)
            _state.emit(UpdateEntries(entriesMapper.entries(filter)))
        }
    }
}
