/*
 * Shows categories as tags through a ListAdapter that diffs by identifier. Each row's click and
 * long-press handlers report the category bound to it.
 */
package com.dranelix.android.base.ui.adapter.product_tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.tag.TagViewHolder
import com.obrario.sdk.product.model.Category

/**
 * Categories shown as tags by their labels; a tap hands the tag's category to [onTagClick], a long
 * press to [onTagLongClick]. The list is submitted at construction.
 */
class ProductTagsAdapter(
    categories: List<Category>,
    private val onTagClick: (Category) -> Unit,
    private val onTagLongClick: (Category) -> Unit
) : ListAdapter<Category, TagViewHolder>(diffUtil) {

    init {
        // The list is submitted once at construction; later changes need another submitList call,
        // which is diffed against this one.
        submitList(categories)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_tag_item, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val category = getItem(position)
        holder.tagTextView.text = category.label
        // Listeners are set again on every bind, so a recycled holder reports the category it now
        // shows and not an earlier one.
        holder.itemView.setOnClickListener { onTagClick(category) }
        holder.itemView.setOnLongClickListener {
            onTagLongClick(category)
            // Returning true consumes the long press, so the tap handler does not also run for the
            // same touch.
            true
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Category>() {
            // Rows count as the same tag when the identifiers match. Their content is compared
            // with equals to decide whether a row needs rebinding.
            override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.identifier == newItem.identifier
            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
        }
    }
}
