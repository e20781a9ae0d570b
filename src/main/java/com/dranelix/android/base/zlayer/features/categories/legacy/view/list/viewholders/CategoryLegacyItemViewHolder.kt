/*
 * Binds one row of the legacy categories list: a header with title and banner, a view-more button,
 * and four fixed product slots wrapped in ProductSummariesViewHolder. The adapter calls onBind for
 * real data or bindPlaceholderViewHolderCategories for a loading row, passing the column count
 * that decides how many slots appear. onBind styles the header, fills the slots from the item's
 * summaries, and re-registers listeners that forward category and product taps to the shared
 * Callback. Holders are recycled, so binding overwrites the title, banner, slot visibility and
 * listeners left by the previous item.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view.list.viewholders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.getCoreMediaImageUrl
import com.dranelix.android.base.zlayer.features.categories.legacy.model.listItem.CategoryLegacyListItem
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.dranelix.persistence.settings.EnvironmentAppSetting

class CategoryLegacyItemViewHolder(itemView: View, private val callback: CategoriesLegacyRecyclerAdapter.Callback) : RecyclerView.ViewHolder(itemView) {

    private val categoryWrapper: View by bind(R.id.viewtag_category_header)
    private val categoryBanner: ImageView by bind(R.id.viewtag_category_banner)
    private val categoryTitle: TextView by bind(R.id.viewtag_module_title)
    private val viewMoreButton: View by bind(R.id.viewtag_module_more_button)
    /**
     * Captured once at construction so bindCategoryHeader can restore the layout's original title
     * colours when a recycled row gets a category without textColor.
     */
    private val defaultTitleColors = categoryTitle.textColors
    /**
     * Holds exactly four slots, indexes 0 to 3, so a column count used to index it must not exceed
     * four.
     */
    var pids: ArrayList<ProductSummariesViewHolder> = ArrayList(4)

    init {
        // The !! makes construction fail at once if the inflated layout lacks any of the four slot
        // ids.
        pids.add(0, ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_one)!!))
        pids.add(1, ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_two)!!))
        pids.add(2, ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_three)!!))
        pids.add(3, ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_four)!!))
    }

    /**
     * Listeners are set again on every bind so a recycled holder reports the current item's id and
     * name; a null name is sent as an empty string.
     */
    fun onBind(categoryLegacyListItem: CategoryLegacyListItem, numberOfProductsPerRow: Int, imageUrlFactory: ImageUrlFactory, environmentAppSetting: EnvironmentAppSetting): View {
        val itemView = itemView
        val coreMediaCategory = categoryLegacyListItem.category.coreMediaCategory
        val categoryId = categoryLegacyListItem.category.categoryId
        val summaries = categoryLegacyListItem.category.summariesResponse.summaries
        categoryTitle.text = coreMediaCategory.name
        bindCategoryHeader(coreMediaCategory, environmentAppSetting)
        bindProductSummaries(summaries, imageUrlFactory, numberOfProductsPerRow)

        categoryWrapper.setOnClickListener {
            callback.onCategoryClick(categoryId, coreMediaCategory.name ?: "", true)
        }

        viewMoreButton.setOnClickListener {
            callback.onCategoryClick(categoryId, coreMediaCategory.name ?: "", false)
        }

        return itemView
    }

    /**
     * Shows the first numberOfProductsPerRow slots and sets the rest to GONE, then binds one
     * product per shown slot. Example: with 3 columns and 2 summaries, slot 3 is GONE and slots 0
     * and 1 are bound. products[2] throws, and slot 2 becomes INVISIBLE, keeping its space in the
     * row.
     */
    private fun bindProductSummaries(products: List<Summaries>, imageUrlFactory: ImageUrlFactory, numberOfProductsPerRow: Int) {
        pids.forEachIndexed { index, productSummariesViewHolder ->
            productSummariesViewHolder.productView?.isVisible = numberOfProductsPerRow > index
        }
        for (index in 0 until numberOfProductsPerRow) {
            try {
                val viewHolder = pids[index]
                val product = products[index]
                ProductSummariesViewHolder.bindViewHolder(viewHolder, product, imageUrlFactory)
                viewHolder.productView.setOnClickListener { callback.onProductClick(product.productId, product.brandDesigner.name) }
                viewHolder.productView.setOnLongClickListener {
                    // Null images give an empty shot list rather than failing the long press.
                    val shots = if (product.images == null) emptyList() else product.images.shots
                    ImageUtils.loadSecondaryImage(viewHolder.productView, viewHolder.productImage, product.productId, shots, imageUrlFactory, false)
                    callback.onProductLongClick()
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    true
                }
            } catch (indexOut: IndexOutOfBoundsException) {
                if (pids[index].productView.visibility == View.VISIBLE) pids[index].productView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Header colours are changed only when the category has a name; otherwise the row keeps the
     * background and title colour from its previous bind.
     */
    private fun bindCategoryHeader(category: CoreMediaCategory, environmentAppSetting: EnvironmentAppSetting) {
        if (category.name.isNotNullOrEmpty()) {
            categoryWrapper.apply {
                setBackgroundColor(context.getCompatColor(R.color.placeholder_grey))
                if (category.textColor.isNotNullOrEmpty()) {
                    // textColor is stored without the leading '#', so "FF0000" becomes "#FF0000";
                    // Color.parseColor throws IllegalArgumentException on a malformed value.
                    categoryTitle.setTextColor(Color.parseColor("#" + category.textColor))
                } else {
                    categoryTitle.setTextColor(defaultTitleColors)
                }
            }
        }

        if (category.imageUrl != null) {
            // The banner URL is built from the device width in pixels and the current environment
            // setting.
            ImageUtils.loadInto(categoryBanner, getCoreMediaImageUrl(category.imageUrl!!, ApplicationUtils.deviceWidthPixels(), environmentAppSetting.get()), ImageView.ScaleType.CENTER_INSIDE, R.color.placeholder_grey)
        } else {
            // Clearing the drawable stops a recycled row from showing the previous category's
            // banner.
            categoryBanner.setImageDrawable(null)
        }
    }

    /**
     * Draws a loading skeleton. It uses the same slot visibility rule as bindProductSummaries,
     * puts each shown slot into placeholder state, and greys the title and header. The view-more
     * button is shown and, when it is an ActionButton, disabled.
     */
    fun bindPlaceholderViewHolderCategories(numberOfProductsPerRow: Int): View {
        val itemView = itemView

        pids.forEachIndexed { index, productSummariesViewHolder ->
            productSummariesViewHolder.productView?.isVisible = numberOfProductsPerRow > index
        }

        for (index in 0 until numberOfProductsPerRow) {
            pids[index].bindPlaceholderViewHolder()
        }

        categoryTitle.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        viewMoreButton.visibility = View.VISIBLE
        // Only an ActionButton is disabled; any other view type simply stays visible.
        if(viewMoreButton is ActionButton){
            viewMoreButton.isEnabled = false
        }
        categoryWrapper.setBackgroundColor(categoryWrapper.context.getCompatColor(R.color.placeholder_grey))
        return itemView
    }

    companion object {

        fun create(parent: ViewGroup, callback: CategoriesLegacyRecyclerAdapter.Callback): CategoryLegacyItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_categories_module, parent, false)
            return CategoryLegacyItemViewHolder(view, callback)
        }
    }

}
