/*
 * Shows the designer summary sheet as a list of sealed row items. getItemViewType turns each
 * item's subclass into an int, and onCreateViewHolder builds a holder from that int.
 * onBindViewHolder then casts the holder by the item's type, which works only because both
 * mappings agree. Tag clicks, product clicks and url clicks go to the caller's lambdas, and the
 * locale and price flags pass through to the products row. The diff treats row types as items and
 * data-class equality as their contents.
 */
package com.dranelix.android.base.ui.designer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDesignerSummaryProductsBinding
import com.dranelix.android.base.databinding.ViewtagDesignerSummaryTagsBinding
import com.dranelix.android.base.ui.viewtag.designer.DesignerSummaryProductsViewHolder
import com.dranelix.android.base.ui.viewtag.designer.DesignerSummaryTagsViewHolder
import com.dranelix.android.base.ui.viewtag.designer.DesignerSummaryTextViewHolder
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale

/**
 * The rows of the designer summary sheet, one view type per [DesignerSummaryItemType]: badge,
 * summary text (its links go to [onUrlClick]), category tags, product count and the products.
 */
class DesignerSummaryAdapter(
    private val locale: Locale,
    private val onTagClick: (Category, String) -> Unit,
    private val onTagLongClick: (Category, String) -> Unit,
    private val onProductClick: (ProductSummary) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val isTon: Boolean,
    private val countryIso: String,
    private val isNewPriceUIEnabled: Boolean,
    private val isOmnibusEnabled: Boolean,
) : ListAdapter<DesignerSummaryItemType, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * The when has no else, so it must cover every subclass of the sealed type; a new row type
     * will not compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DesignerSummaryBadge -> VIEW_BADGE
        is DesignerSummaryText -> VIEW_TEXT
        is DesignerSummaryCategories -> VIEW_CATEGORIES
        is DesignerSummaryCount -> VIEW_COUNT
        is DesignerSummaryProducts -> VIEW_PRODUCTS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // VIEW_BADGE, VIEW_TEXT and VIEW_COUNT all fall to else, so three row kinds share
        // DesignerSummaryTextViewHolder, and any unknown view type also gets a text holder.
        return when (viewType) {
            VIEW_CATEGORIES -> DesignerSummaryTagsViewHolder(
                ViewtagDesignerSummaryTagsBinding.inflate(inflater, parent, false), onTagClick, onTagLongClick)
            // This is the only holder that receives the locale and the four price-display values.
            VIEW_PRODUCTS -> DesignerSummaryProductsViewHolder(
                ViewtagDesignerSummaryProductsBinding.inflate(inflater, parent, false),
                locale, onProductClick, isTon, countryIso, isNewPriceUIEnabled, isOmnibusEnabled)
            else -> DesignerSummaryTextViewHolder(parent, onUrlClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the view-type pairing, e.g. a DesignerSummaryCount gets VIEW_COUNT,
        // so it has a text holder and is bound with onBindCount; a null summary is bound as an
        // empty string.
        when (val item = getItem(position)) {
            is DesignerSummaryBadge -> (holder as DesignerSummaryTextViewHolder).onBindText(item.badge)
            is DesignerSummaryText -> (holder as DesignerSummaryTextViewHolder).onBindSummary(item.summary.orEmpty())
            is DesignerSummaryCategories -> (holder as DesignerSummaryTagsViewHolder).onBind(item.categories, item.designerLabel)
            is DesignerSummaryCount -> (holder as DesignerSummaryTextViewHolder).onBindCount(item.productCount)
            is DesignerSummaryProducts -> (holder as DesignerSummaryProductsViewHolder).onBind(item.products)
        }
    }

    companion object {
        /**
         * These values only need to be distinct, because RecyclerView pools and reuses holders by
         * them.
         */
        private const val VIEW_BADGE = 1
        private const val VIEW_TEXT = 2
        private const val VIEW_CATEGORIES = 3
        private const val VIEW_COUNT = 4
        private const val VIEW_PRODUCTS = 5

        // Each row type appears once, so rows match by type; data-class equality tells a change.
        private val diffUtil = object : DiffUtil.ItemCallback<DesignerSummaryItemType>() {
            // Identity by KClass means a new DesignerSummaryText stands for the old one, so only
            // its contents are compared.
            override fun areItemsTheSame(oldItem: DesignerSummaryItemType, newItem: DesignerSummaryItemType) =
                oldItem::class == newItem::class
            // Relies on every row being a data class; rows holding lists compare those lists
            // through their equals, so a changed product list rebinds the products row.
            override fun areContentsTheSame(oldItem: DesignerSummaryItemType, newItem: DesignerSummaryItemType) =
                oldItem == newItem
        }
    }
}
