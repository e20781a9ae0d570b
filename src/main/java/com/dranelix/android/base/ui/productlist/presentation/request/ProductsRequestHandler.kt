package com.dranelix.android.base.ui.productlist.presentation.request

import com.dranelix.android.base.ui.productlist.presentation.model.ListData
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import com.obrario.sdk.product.model.facets.Facet

/**
 * The filter state of a product list's requests. Each stored page's facets and sort options become
 * the filters (the category tree, the other facets, the sort options; a page without sort options
 * keeps those from before); the first filters after a reset are the list's original ones.
 */
class ProductsRequestHandler {

    var filters: List<ListFilter> = emptyList()
        private set

    var originalFilters: List<ListFilter> = emptyList()
        private set

    var data: ListData? = null
        set(value) {
            field = value
            value ?: return
            filters = filtersOf(value)
            if (originalFilters.isEmpty()) originalFilters = filters
        }

    /** Whether the list's selected category holds sale products only. */
    val isSale: Boolean
        get() = data?.selectedCategory?.saleExclusive == true

    fun isListEmpty(): Boolean = (data?.count ?: 0) == 0

    fun storeListData(data: ListData?) {
        this.data = data
    }

    /** Drops the stored page and filters; [keepCategory] keeps the category selection. */
    fun reset(keepCategory: Boolean) {
        filters = if (keepCategory) filters.filterIsInstance<ListFilterCategory>() else emptyList()
        originalFilters = emptyList()
        data = null
    }

    private fun filtersOf(data: ListData): List<ListFilter> {
        val categories = data.facets.filterIsInstance<Facet.CategoryFacet>().flatMap { it.entries }
        val facets = data.facets.filter { it !is Facet.CategoryFacet }
        return listOfNotNull(
            categories.takeIf { it.isNotEmpty() }?.let { ListFilterCategory(it) },
            facets.takeIf { it.isNotEmpty() }?.let { ListFilterFacets(it) }
        ) + (data.orderByOptions.takeIf { it.isNotEmpty() }?.let { listOf(ListFilterOrderBy(it)) }
            ?: filters.filterIsInstance<ListFilterOrderBy>())
    }
}
