/*
 * Each category response becomes a list row. Rows count as the same item when their category ids
 * match, and as unchanged only when the whole wrapped response is equal.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.model.listItem

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.zlayer.features.categories.legacy.model.CompleteCategoryResponse

/** One row of the legacy category list: a category with its products. */
data class CategoryLegacyListItem(val category: CompleteCategoryResponse) : ListItem {

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is CategoryLegacyListItem && newItem.category.categoryId == category.categoryId

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = newItem == this

    companion object {
        /**
         * The rows keep the input order and length, and an empty list gives no rows.
         */
        fun addAll(categories: List<CompleteCategoryResponse>): List<CategoryLegacyListItem> =
            categories.map { CategoryLegacyListItem(it) }
    }
}
