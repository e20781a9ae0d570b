/*
 * Bridges DiffUtil to ListItem by forwarding both checks to the old item. DiffUtil asks
 * areContentsTheSame only for pairs that areItemsTheSame matched.
 */
package com.dranelix.android.base.zlayer.base.list

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback<T: ListItem> : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.hasTheSameContentsAs(newItem)
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.isTheSameItemAs(newItem)
    }
}
