/*
 * Lists the states the filters screens are sent: Loading and Error, the section rows when first
 * loaded or updated (each with an item count), the rows shown while a change is in progress, the
 * filters to use after a category toggle, and one section's entry rows. The class is abstract
 * rather than sealed, so a when over it needs an else branch.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesListItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersListItemInterface

/** What the filters screen and a filter's entries screen show next (each screen handles its own events). */
abstract class FiltersEvents {
    object Loading : FiltersEvents()
    object Error : FiltersEvents()
    data class LoadedFilters(val listFilters: List<FiltersListItemInterface>, val itemCount: Int) : FiltersEvents()
    data class UpdateFilters(val listFilters: List<FiltersListItemInterface>, val itemCount: Int) : FiltersEvents()
    data class Updating(val listFilters: List<FiltersListItemInterface>) : FiltersEvents()
    data class CategoryToggle(val listFilters: List<ListFilter>) : FiltersEvents()
    data class LoadedEntries(val entries: List<FilterEntriesListItem>) : FiltersEvents()
    data class UpdateEntries(val entries: List<FilterEntriesListItem>) : FiltersEvents()
}
