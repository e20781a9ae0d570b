/*
 * Contract for the legacy categories list adapter: a list adapter over CategoryLegacyListItem
 * rows, plus a Callback through which category and product taps leave the list.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view.list

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.ui.base.adapter.ListItemRecyclerAdapter
import com.dranelix.android.base.zlayer.features.categories.legacy.model.listItem.CategoryLegacyListItem

abstract class CategoriesLegacyRecyclerAdapter : ListItemRecyclerAdapter<CategoryLegacyListItem, RecyclerView.ViewHolder>() {
    interface Callback {
        /**
         * The view holder passes isParent as true for a tap on the category header and false for
         * the view-more button.
         */
        fun onCategoryClick(categoryId: Int, categoryName: String, isParent: Boolean)
        fun onProductClick(productId: Int, brandName: String)
        fun onProductLongClick()
    }

    abstract fun updateCategories(categories: List<CategoryLegacyListItem>)
}
