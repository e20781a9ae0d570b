/*
 * Rows a filter section's entries screen can list: the All row, a category entry, a facet entry
 * paired with the facet it belongs to, or a sort order. All four are data classes, so rows built
 * from equal values compare equal.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewholder

import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry

/** The "All" row of a section's entries: choosing it clears the section's selection. */
data class FilterEntriesAllItem(val isSelected: Boolean) : FilterEntriesListItem

data class CategoryEntryItem(val entry: CategoryFacetEntry) : FilterEntriesListItem

data class FacetEntryItem(val facet: Facet, val entry: FacetEntry) : FilterEntriesListItem

data class OrderByEntryItem(val orderBy: OrderBy) : FilterEntriesListItem
