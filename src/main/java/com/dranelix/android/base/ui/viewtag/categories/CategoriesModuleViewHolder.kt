/*
 * Binds one category module row: a header with an optional banner image, a title, a more button
 * and up to four product tiles. While data loads, bindPlaceholderViewHolderCategories greys the
 * row and shows placeholder tiles with the button disabled. bindViewHolderCategories then fills
 * the tiles, re-enables the button and styles the header from the curated map. Header and more
 * taps both go to onMoreClick, and tile taps go to productOnClick. The tile array and the title
 * colours captured at construction persist across rebinds, so each bind must reset what an earlier
 * bind changed.
 */
package com.dranelix.android.base.ui.viewtag.categories

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.getCoreMediaImageUrl
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.coremedia.LayoutVariantCategory
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.isSaleCategory
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.sdk.product.model.ProductSummary

class CategoriesModuleViewHolder(
        itemView: View,
        private val onMoreClick: (categorySeoSegment: String?, categoryName: String?, isHeader: Boolean, isSaleEvent: Boolean) -> Unit,
        private val productOnClick: (productPartNumber: String, designerName: String?) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Any category whose seoSegment starts with this prefix is reported to onMoreClick as a
         * sale event, even when isSaleCategory is false.
         */
        private const val SALE_CATEGORY_KEY_PREFIX = "/sale"
    }

    private val headerWrapper: View = itemView.findViewById(R.id.viewtag_category_header)!!
    private val headerImage: ImageView? = itemView.findViewById(R.id.viewtag_category_banner)
    var title: TextView = itemView.findViewById(R.id.viewtag_module_title)!!
    var more: View = itemView.findViewById(R.id.viewtag_module_more_button)!!
    /**
     * Captured once at construction so a rebind can restore the layout's title colours after a
     * curated colour was set.
     */
    private val defaultTitleColors = title.textColors
    var pids = arrayOfNulls<ProductSummariesViewHolder?>(4)
        /**
         * Fills the four slots in display order; callers pass counts that index this array, so
         * those counts must not exceed 4.
         */
        init {
            pids[0] = ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_one)!!)
            pids[1] = ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_two)!!)
            pids[2] = ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_three)!!)
            pids[3] = ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_four)!!)
        }

    /**
     * Shows the first loadedItems tiles, hides the rest, then binds each shown tile to the summary
     * at the same index. With loadedItems 3 and two summaries, tile 2 throws on the list lookup
     * and is made INVISIBLE.
     */
    private fun bindViewHolder(productSummaries: List<ProductSummary>, loadedItems: Int) {
        pids.forEachIndexed { i: Int, it ->
            it?.productView?.visibility = if (loadedItems > i) View.VISIBLE else View.GONE
        }

        for (i in 0 until loadedItems) {
            val viewHolder = pids[i]
            try {
                val pid = productSummaries[i]
                viewHolder?.bindViewHolder(pid)
                viewHolder?.productView?.setOnClickListener { productOnClick(pid.partNumber, pid.designerName) }
                // Long press swaps in the product's secondary image
                viewHolder?.productView?.setOnLongClickListener {
                    val colour = ProductUtils.firstSelectedColour(pid)
                    val images = ImageUtils.getFinalImages(colour, viewHolder.productImage.width)
                    ImageUtils.loadSecondaryImage(viewHolder.productView, viewHolder.productImage, images)
                    // Returning true consumes the long press.
                    true
                }
            } catch (e: IndexOutOfBoundsException) {
                // INVISIBLE, unlike GONE, keeps the slot's space so later tiles do not shift.
                if (viewHolder?.productView?.visibility == View.VISIBLE) {
                    viewHolder.productView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun isSaleRelatedCategory(category: CoreMediaCategory): Boolean {
        return category.isSaleCategory() || category.seoSegment?.startsWith(SALE_CATEGORY_KEY_PREFIX).orFalse()
    }

    fun bindPlaceholderViewHolderCategories(loadingItems: Int) {
        pids.forEachIndexed { i: Int, it ->
            it?.productView?.visibility = if (loadingItems > i) View.VISIBLE else View.GONE
        }
        for (i in 0 until loadingItems){
            // The !! holds because init fills all four slots.
            pids[i]!!.bindPlaceholderViewHolder()
        }
        title.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        more.visibility = View.VISIBLE
        (more as? ActionButton)?.isEnabled = false
        headerImage?.also { headerWrapper.setBackgroundColor(headerWrapper.context.getCompatColor(R.color.placeholder_grey)) }
    }

    fun bindViewHolderCategories(category: CoreMediaCategory, summaries: List<ProductSummary>,
                                 categoryViewItemMap: Map<String, CategoryViewItem>, itemsToDisplay: Int, environmentAppSetting: EnvironmentAppSetting) {

        bindViewHolder(summaries, itemsToDisplay)

        // Case-insensitive match: only the no-title sale variant hides the title.
        if (category.layoutVariant.equals(LayoutVariantCategory.CATEGORY_SALE_NO_TITLE.layoutVariant, true)) {
            title.visibility = View.GONE
        } else {
            title.text = category.name
            title.visibility = View.VISIBLE
        }
        // Header and more taps differ only in isHeader: it is true here and false for the more
        // button.
        headerWrapper.setOnClickListener { onMoreClick(category.seoSegment, category.name, true, isSaleRelatedCategory(category)) }
        if (ApplicationUtils.isDebug()) {
            headerWrapper.setOnLongClickListener {
                Toast.makeText(headerWrapper.context, category.layoutVariant, Toast.LENGTH_SHORT).show()
                true
            }
        }

        more.visibility = View.VISIBLE
        (more as? ActionButton)?.isEnabled = true
        more.setOnClickListener { onMoreClick(category.seoSegment, category.name, false, isSaleRelatedCategory(category)) }

        // Looked up by name; a category missing from the map takes the plain header branch.
        val curatedCategory = categoryViewItemMap[category.name]
        if (headerImage != null && curatedCategory != null) {
            headerWrapper.setBackgroundColor(headerWrapper.context.getCompatColor(R.color.placeholder_grey))
            if (curatedCategory.textColor.isNotNullOrEmpty()) {
                // textColor is stored without a hash, so "FFFFFF" becomes "#FFFFFF" before
                // parsing.
                title.setTextColor(Color.parseColor("#${curatedCategory.textColor}"))
            } else {
                title.setTextColor(defaultTitleColors)
            }

            // Requests the banner at full device width.
            ImageUtils.loadInto(headerImage, getCoreMediaImageUrl(curatedCategory.imageUrl,
                    ApplicationUtils.deviceWidthPixels(),
                    environmentAppSetting.get() as String))
        } else if (headerImage != null) {
            // Clears the grey and the banner left by a placeholder or an earlier curated bind on
            // this reused holder.
            headerWrapper.background = null
            title.setTextColor(defaultTitleColors)
            ImageUtils.loadInto(headerImage, null)
        }
    }
}
