/*
 * Shows product categories as tag rows, each showing the category's label. The list given to the
 * constructor is submitted in init, and later changes are diffed by the category identifier.
 */
package com.dranelix.android.base.ui.adapter.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.tag.TagViewHolder
import com.obrario.sdk.product.model.Category

class ProductTagsAdapter(
        categories: List<Category>
) : ListAdapter<Category, TagViewHolder>(diffUtil) {

    init {
        submitList(categories)
    }

    /**
     * Any exception from getItem, such as an out-of-range position, is caught and turned into
     * null.
     */
    fun getItemAt(position: Int): Category? = runCatching { getItem(position) }.getOrNull()

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
            // Rows count as the same item by identifier, while contents compare the whole
            // Category.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.identifier == newItem.identifier
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.viewtag_tag_item,
                        parent,
                        false
                ))
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.tagTextView.text = getItem(position).label
    }
}
