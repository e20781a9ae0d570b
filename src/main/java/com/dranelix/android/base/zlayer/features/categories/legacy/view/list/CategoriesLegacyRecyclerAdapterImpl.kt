/*
 * Adapter that turns a submitted list of category items into rows, all built by
 * CategoryLegacyItemViewHolder. Each row is typed as placeholder or category from the item's
 * placeholder flag. Binding then either draws a loading skeleton or fills the header and products;
 * both paths are sized by the product_list_columns integer resource. New data enters only through
 * updateCategories, which hands the list to submitList.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view.list

import javax.inject.Inject
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.core.ResourceProvider
import com.dranelix.android.base.zlayer.features.categories.legacy.model.listItem.CategoryLegacyListItem
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.viewholders.CategoryLegacyItemViewHolder
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.persistence.settings.EnvironmentAppSetting

class CategoriesLegacyRecyclerAdapterImpl @Inject constructor(private val callback: CategoriesLegacyRecyclerAdapter.Callback,
                                           private val imageUrlFactory: ImageUrlFactory,
                                           private val environmentAppSetting: EnvironmentAppSetting,
                                           private val resourceProvider: ResourceProvider) : CategoriesLegacyRecyclerAdapter() {

    override fun getItemViewType(position: Int) = when (getItem(position).category.coreMediaCategory.placeholder) {
        true -> PLACEHOLDER
        else -> CATEGORY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PLACEHOLDER ->
                (holder as CategoryLegacyItemViewHolder).bindPlaceholderViewHolderCategories(resourceProvider.getInteger(R.integer.product_list_columns))
            CATEGORY -> {
                holder as CategoryLegacyItemViewHolder
                holder.onBind(getItem(position),
                        resourceProvider.getInteger(R.integer.product_list_columns),
                        imageUrlFactory, environmentAppSetting)
            }
        }
    }

    /**
     * viewType is ignored because both types share one layout and holder class, so the casts in
     * onBindViewHolder always succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryLegacyItemViewHolder.create(parent, callback)

    override fun updateCategories(categories: List<CategoryLegacyListItem>) {
        submitList(categories)
    }

    companion object {
        /**
         * Private row type codes, returned by getItemViewType and matched in onBindViewHolder.
         */
        private const val PLACEHOLDER = 0
        private const val CATEGORY = 1
    }
}
