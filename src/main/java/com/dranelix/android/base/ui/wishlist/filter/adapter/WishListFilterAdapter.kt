/*
 * Shows the sheet's rows in a RecyclerView using three view types: a subhead TextView for section
 * titles, a sort option holder, and a check row holder that catalog and category options share.
 * ListAdapter diffs each submitted list with DIFF, so rows keep their identity when a selection
 * changes and only changed rows rebind. Each click passes the row's item to the callback. For a
 * sort row, the clicked option is wrapped in a new Sort. The callback then decides the next list
 * to submit.
 */
package com.dranelix.android.base.ui.wishlist.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWishListFilterOptionBinding
import com.dranelix.android.base.databinding.ViewtagWishListSortOptionBinding
import com.dranelix.android.base.ui.viewtag.wish_list.WishListSortOptionViewHolder
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem

/** The rows of the sort and filter sheet: section titles, sort orders and check rows. Taps go to [onItemClick]. */
class WishListFilterAdapter(
    private val onItemClick: (WishListFilterListItem) -> Unit
) : ListAdapter<WishListFilterListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Every subclass other than Title and Sort maps to OPTION, so onBindViewHolder must be able to
     * cast such an item's holder to OptionViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is WishListFilterListItem.Title -> TITLE
        is WishListFilterListItem.Sort -> SORT
        else -> OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The title holder has no class of its own. Its item view is the TextView, which
            // onBindViewHolder reads back through itemView.
            TITLE -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // The view is built in code rather than inflated against parent, so its
                // RecyclerView layout params are set by hand.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Subhead)
            }) {}
            // The holder reports a WishListSortOption, and it is wrapped back into a Sort so the
            // callback gets the same type the list holds.
            SORT -> WishListSortOptionViewHolder(
                ViewtagWishListSortOptionBinding.inflate(inflater, parent, false)
            ) { onItemClick(WishListFilterListItem.Sort(it)) }
            else -> OptionViewHolder(ViewtagWishListFilterOptionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having picked the holder for this same position. A
        // catalog label is a string resource resolved here; a category label is already text.
        when (val item = getItem(position)) {
            is WishListFilterListItem.Title -> (holder.itemView as TextView).setText(item.title)
            is WishListFilterListItem.Sort -> (holder as WishListSortOptionViewHolder).bind(item.option)
            is WishListFilterListItem.CatalogOption ->
                (holder as OptionViewHolder).bind(holder.itemView.context.getString(item.label), item.isSelected, item)
            is WishListFilterListItem.CategoryOption ->
                (holder as OptionViewHolder).bind(item.category.label, item.isSelected, item)
        }
    }

    private inner class OptionViewHolder(private val binding: ViewtagWishListFilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on each bind, so it captures the item now bound rather
         * than one from a recycled row. isSelected chooses a checked or blank box icon.
         */
        fun bind(label: String, isSelected: Boolean, item: WishListFilterListItem) {
            binding.wishListFilterLabel.text = label
            binding.wishListFilterCheckbox.setImageResource(
                if (isSelected) R.drawable.ic_check_box_black_24dp else R.drawable.ic_check_box_outline_blank_black_24dp
            )
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    private companion object {
        const val TITLE = 0
        const val SORT = 1
        const val OPTION = 2

        /**
         * Rows match by a stable key (sort id, catalog, or category identifier), so a flipped
         * isSelected counts as the same row with changed contents. Titles and pairs of different
         * types fall back to equality. For example, CategoryOption(c, false) followed by
         * CategoryOption(c, true) is the same item with different contents, so that one row
         * rebinds in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<WishListFilterListItem>() {
            override fun areItemsTheSame(oldItem: WishListFilterListItem, newItem: WishListFilterListItem): Boolean = when {
                oldItem is WishListFilterListItem.Sort && newItem is WishListFilterListItem.Sort -> oldItem.option.sortId == newItem.option.sortId
                oldItem is WishListFilterListItem.CatalogOption && newItem is WishListFilterListItem.CatalogOption -> oldItem.catalog == newItem.catalog
                oldItem is WishListFilterListItem.CategoryOption && newItem is WishListFilterListItem.CategoryOption ->
                    oldItem.category.identifier == newItem.category.identifier
                else -> oldItem == newItem
            }

            // Data class equality covers every field, including isSelected and the sort option's
            // own flag.
            override fun areContentsTheSame(oldItem: WishListFilterListItem, newItem: WishListFilterListItem): Boolean = oldItem == newItem
        }
    }
}
