/*
 * Pages product summaries into a RecyclerView, giving items whose isPlaceholder() is true a
 * placeholder row and every other position a normal row. getItemViewType picks the row kind, and
 * onCreateViewHolder and onBindViewHolder both switch on that value, so the three must stay in
 * step. Each time the paged list is swapped, onCurrentListChanged compares part numbers and calls
 * the optional onRefresh callback when new ones appear.
 */
package com.dranelix.android.base.ui.presenter.product_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesPlaceholderViewHolder
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.orFalse
import com.obrario.sdk.product.model.ProductSummary

/*
 * The diff util is backed by the partNumber of each product summary.
 */
class ProductListPagingAdapter(
        private val onRefresh: (() -> Unit)? = null
) : PagedListAdapter<ProductSummary, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Bounds-checked lookup: any position outside 0 until itemCount yields null instead of
     * reaching getItem, e.g. position 5 with 5 items, or -1.
     */
    fun getItemByPosition(position: Int): ProductSummary? {
        return if (position !in 0 until itemCount) null else getItem(position)

    }

    override fun getItemViewType(position: Int): Int {
        // A null item or one whose isPlaceholder() is false gets TYPE_ITEM; only a non-null item
        // flagged as placeholder gets TYPE_PLACEHOLDER.
        return getItem(position)?.isPlaceholder()?.let {
            if (it) TYPE_PLACEHOLDER else TYPE_ITEM
        } ?: TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed so each cast matches the holder class built in
        // onCreateViewHolder; a null item on a TYPE_ITEM row is passed to bindViewHolder as it is.
        when (getItemViewType(position)) {
            TYPE_PLACEHOLDER -> (holder as ProductSummariesPlaceholderViewHolder).bindPlaceholder()
            TYPE_ITEM -> (holder as ProductSummariesViewHolder).bindViewHolder(getItem(position))
            else -> (holder as ProductSummariesViewHolder).bindViewHolder(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both holder kinds inflate the same layout; only the holder class and its binding
            // differ.
            TYPE_PLACEHOLDER -> ProductSummariesPlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_product_list_item, parent, false))
            TYPE_ITEM -> ProductSummariesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_product_list_item, parent, false))
            else -> ProductSummariesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_product_list_item, parent, false))
        }
    }

    override fun onCurrentListChanged(previousList: PagedList<ProductSummary>?, currentList: PagedList<ProductSummary>?) {
        super.onCurrentListChanged(previousList, currentList)

        // A null list becomes an empty one here, and the null checks below keep the first load
        // (previousList null) from ever triggering a refresh.
        val newItems = currentList?.map { it.partNumber } ?: emptyList()
        val oldItems = previousList?.map { it.partNumber } ?: emptyList()

        // Refresh only when the new list brings part numbers the previous one did not have
        val shouldRefreshList = currentList.isNotNullOrEmpty() &&
                previousList.isNotNullOrEmpty() &&
                (newItems.any { it !in oldItems }).orFalse()

        // Example: old part numbers [A, B] and new [B, C] give C as new, so onRefresh runs; new
        // [A] alone does not.
        if (shouldRefreshList) {
            onRefresh?.invoke()
        }
    }

    companion object {
        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_ITEM = 1
        /**
         * Rows keep their identity across updates by partNumber, while the data class equality in
         * areContentsTheSame rebinds a row whenever any other field changes.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductSummary>() {
            override fun areItemsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean {
                return oldItem.partNumber == newItem.partNumber
            }

            override fun areContentsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean {
                return oldItem == newItem
            }
        }
    }
}
