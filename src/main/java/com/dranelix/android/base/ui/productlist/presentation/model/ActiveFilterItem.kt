/*
 * Each item keeps the section it came from in listFilter, along with the chosen entry and its
 * display label. A category item holds only its tree entry, while a facet item also keeps the
 * facet that owns the entry.
 */
package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.core.resources.StringResource
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry

/** A selected filter value shown above the product list, with the filter section it belongs to. */
sealed class ActiveFilterItem(open val label: StringResource) {

    data class CategoryActiveFilterItem(
        val categoryFacetEntry: CategoryFacetEntry,
        val listFilter: ListFilter,
        override val label: StringResource
    ) : ActiveFilterItem(label)

    data class FacetActiveFilterItem(
        val facet: Facet,
        val facetEntry: FacetEntry,
        val listFilter: ListFilter,
        override val label: StringResource
    ) : ActiveFilterItem(label)
}
