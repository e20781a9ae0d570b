/*
 * Walks the first category section's tree from the top, following a selected entry at each level,
 * and copies the last one reached into a Category. Returns null when there is no category section
 * or nothing at the top level is selected.
 */
package com.dranelix.android.base.ui.productlist.presentation.filters.interpreters.active

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.obrario.sdk.product.model.Category

/** The category option a list's filters select: the deepest selected category of the tree. */
object ListSelectedCategoryOptionInterpreter {

    fun selected(filters: List<ListFilter>): Category? {
        var entries = filters.filterIsInstance<ListFilterCategory>().firstOrNull()?.categories ?: return null
        var selected: Category? = null
        while (true) {
            // Only the first selected entry of each level is followed; selected siblings after it
            // are ignored.
            val entry = entries.firstOrNull { it.isSelected } ?: return selected
            selected = Category(
                categoryId = entry.categoryId,
                identifier = entry.identifier,
                label = entry.label,
                urlKeyword = entry.urlKeyword,
                count = entry.count
            )
            entries = entry.children
        }
    }
}
