/*
 * Lets DiffUtil compare ListItem values by asking the old item for identity, content equality and
 * the change payload against the new item.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dranelix.android.base.ui.base.model.ListItem

class ListItemDiffCallback<T : ListItem> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.isTheSameItemAs(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.hasTheSameContentsAs(newItem)

    override fun getChangePayload(oldItem: T, newItem: T) = oldItem.getChangePayload(newItem)
}
