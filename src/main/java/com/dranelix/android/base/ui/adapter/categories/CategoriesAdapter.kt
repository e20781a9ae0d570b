/*
 * Lists category modules, each pairing a category with its product list, in a sale style or a
 * top-level style chosen once per adapter by isSale. Each row also has a placeholder variant,
 * picked from the category's placeholder flag. The adapter takes the flag and isSale into one of
 * four view types; onCreateViewHolder picks a layout from the type, and onBindViewHolder binds
 * either the products or a placeholder. On each bind, every category's name, image and text colour
 * is collected into one map and passed to the holder, together with the column count from
 * resources.
 */
package com.dranelix.android.base.ui.adapter.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem
import com.dranelix.android.base.ui.viewtag.categories.CategoriesModuleViewHolder
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.sdk.product.model.ProductList

class CategoriesAdapter(
        val isSale: Boolean,
        private val environmentAppSetting: EnvironmentAppSetting,
        private val onMoreClick: (String?, String?, Boolean, Boolean) -> Unit,
        private val productOnClick: (String, String?) -> Unit
) : ListAdapter<Pair<CoreMediaCategory, ProductList>, CategoriesModuleViewHolder>(diffUtil) {

    /**
     * Rebuilt from the whole current list on every bind, then handed to the holder; it is keyed by
     * category name.
     */
    private var urlKeyCategoryViewItemMap: Map<String, CategoryViewItem> = hashMapOf()

    /**
     * Categories with a null name are skipped; if two categories share a name, the later one in
     * currentList replaces the earlier.
     */
    private fun getUrlKeyCategoryViewItemMap(): Map<String, CategoryViewItem> = hashMapOf<String, CategoryViewItem>().apply {
        currentList.forEach {
            val name = it.first.name
            val imageUrl = it.first.imageUrl
            val textColor = it.first.textColor
            if (name != null) {
                this[name] = CategoryViewItem(name, imageUrl, textColor)
            }
        }
    }

    companion object {
        private const val TOP_LEVEL = 0
        private const val SALE = 1
        private const val PLACEHOLDER_TOP_LEVEL = 2
        private const val PLACEHOLDER_SALE = 3

        /**
         * Rows count as the same item only when the category id and the whole product list are
         * equal. Contents are the same only when the whole pair is equal.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Pair<CoreMediaCategory, ProductList>>() {
            override fun areContentsTheSame(oldItem: Pair<CoreMediaCategory, ProductList>, newItem: Pair<CoreMediaCategory, ProductList>)
                    = oldItem == newItem

            override fun areItemsTheSame(oldItem: Pair<CoreMediaCategory, ProductList>, newItem: Pair<CoreMediaCategory, ProductList>)
                    = oldItem.first.id == newItem.first.id && oldItem.second == newItem.second
        }
    }

    /**
     * isSale is fixed for the adapter, so any one instance yields only two of the four types: a
     * real one and its placeholder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).first.placeholder.let {
        if (it) when {
            isSale -> PLACEHOLDER_SALE
            else -> PLACEHOLDER_TOP_LEVEL
        } else when {
            isSale -> SALE
            else -> TOP_LEVEL
        }
    }

    /**
     * Sale types use the sale layout and every other type uses the categories layout; the same
     * click callbacks go to each holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesModuleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TOP_LEVEL -> CategoriesModuleViewHolder(
                    layoutInflater.inflate(R.layout.viewtag_categories_module, parent, false),
                    onMoreClick,
                    productOnClick)
            SALE -> CategoriesModuleViewHolder(
                    layoutInflater.inflate(R.layout.viewtag_sale_module, parent, false),
                    onMoreClick,
                    productOnClick)
            PLACEHOLDER_TOP_LEVEL -> CategoriesModuleViewHolder(
                    layoutInflater.inflate(R.layout.viewtag_categories_module, parent, false),
                    onMoreClick,
                    productOnClick)
            PLACEHOLDER_SALE -> CategoriesModuleViewHolder(
                    layoutInflater.inflate(R.layout.viewtag_sale_module, parent, false),
                    onMoreClick,
                    productOnClick)
            else -> CategoriesModuleViewHolder(
                    layoutInflater.inflate(R.layout.viewtag_categories_module, parent, false),
                    onMoreClick,
                    productOnClick)
        }
    }

    override fun onBindViewHolder(holder: CategoriesModuleViewHolder, position: Int) {
        val resources = holder.itemView.context.resources
        val numberOfColumnsCategoriesCarousel = resources.getInteger(R.integer.product_list_columns)

        val (category, productList) = getItem(position)
        // Rebuilt from currentList before each bind, so the map matches the list being shown.
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap()

        when (getItemViewType(position)) {
            TOP_LEVEL,
            SALE ->  holder.bindViewHolderCategories(category, productList.productSummaries, urlKeyCategoryViewItemMap, numberOfColumnsCategoriesCarousel, environmentAppSetting)
            else -> holder.bindPlaceholderViewHolderCategories(numberOfColumnsCategoriesCarousel)
        }
    }
}
