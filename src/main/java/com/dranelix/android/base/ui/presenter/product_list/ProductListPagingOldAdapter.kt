/*
 * Shows a paged list of product summaries in a RecyclerView, with a separate view holder for
 * placeholder items. Paging supplies lists that DIFF_CALLBACK compares by part number.
 * getItemViewType decides for each position whether the item is a placeholder, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder repeats the same decision so it
 * can cast and bind that holder. When a non-empty list is replaced by another with a different
 * part-number order, the optional onRefresh runs.
 */
package com.dranelix.android.base.ui.presenter.product_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesPlaceholderViewHolder
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale

class ProductListPagingOldAdapter(private val locale: Locale,
                                  private val onRefresh: (() -> Unit)? = null,
                                  private val onItemClick: (ProductSummary?, Int) -> Unit,
                                  private val onItemLongClick: (ProductSummary?, View) -> Unit,
) : PagedListAdapter<ProductSummary, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Both branches inflate the same layout, and only the holder class differs; the else branch is
     * never reached because getItemViewType returns only 0 or 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PLACEHOLDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.product_list_item, parent, false)
                ProductSummariesPlaceholderViewHolder(view, onItemClick, onItemLongClick)
            }
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.product_list_item, parent, false)
                ProductSummariesViewHolder(view, onItemClick, onItemLongClick)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.product_list_item, parent, false)
                ProductSummariesViewHolder(view, onItemClick, onItemLongClick)
            }
        }
    }

    // Triggers a refresh when both lists are non-empty and their part numbers differ
    override fun onCurrentListChanged(previousList: PagedList<ProductSummary>?, currentList: PagedList<ProductSummary>?) {
        super.onCurrentListChanged(previousList, currentList)
        // Only the ordered part numbers are compared, so old [A, B] with new [A, C] or new [B, A]
        // calls onRefresh, while equal sequences with changed contents do not.
        val newPartNumbers = currentList?.map { it.partNumber } ?: listOf()
        val oldPartNumbers = previousList?.map { it.partNumber } ?: listOf()

        // A null or empty list on either side skips the refresh, so the first list delivered never
        // triggers it.
        if (currentList.isNotNullOrEmpty() && previousList.isNotNullOrEmpty() && oldPartNumbers != newPartNumbers) {
            onRefresh?.invoke()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, which paging yields for a slot not yet loaded, fails the == true test and
        // is treated as a normal item.
        return if (item?.isPlaceholder() == true) {
            TYPE_PLACEHOLDER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed here, so the casts hold only while it maps the same way as in
        // onCreateViewHolder.
        when (getItemViewType(position)) {
            TYPE_PLACEHOLDER -> {
                (holder as ProductSummariesPlaceholderViewHolder).bindPlaceholder(getItem(position), position)
            }
            TYPE_ITEM -> {
                (holder as ProductSummariesViewHolder).bindViewHolder(getItem(position), position, locale)
            }
            else -> {
                (holder as ProductSummariesViewHolder).bindViewHolder(getItem(position), position, locale)
            }
        }
    }

    fun getItemByPosition(position: Int): ProductSummary? {
        return when {
            // Out-of-range positions return null without reaching getItem; with itemCount 5,
            // position 5 or -1 gives null.
            position in 0 until itemCount -> getItem(position)
            else -> null
        }
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_PLACEHOLDER = 0

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductSummary>() {
            // Part number is the identity, so an item that changes position counts as a move
            // rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean {
                return oldItem.partNumber == newItem.partNumber
            }

            override fun areContentsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean {
                // Contents compare with equals, so any differing field makes DiffUtil rebind that
                // row.
                return oldItem == newItem
            }
        }
    }
}
