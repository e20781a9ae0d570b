/*
 * ListAdapter base that diffs ListItem lists through ListItemDiffCallback.
 */
package com.dranelix.android.base.zlayer.base.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ListItemRecyclerAdapter<T: ListItem, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH>(ListItemDiffCallback<T>()) {

    protected inline fun <reified T> getItemForPosition(position: Int): T = getItem(position) as T

    /**
     * Returns the first position holding an item equal to this one, so the list [a, b, a] gives
     * types 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        val currentList = getItem(position)
        return (0 until itemCount).firstOrNull {
            getItem(it) == currentList
        } ?: -1
    }

    /**
     * Finds the first position whose view type equals the argument and returns its item; with [a,
     * b, a], an argument of 1 yields b.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getItemType(position: Int): T {
        val itemType = (0 until itemCount).indexOfFirst { getItemViewType(it) == position }
        return getItem(itemType) as T
    }
}
