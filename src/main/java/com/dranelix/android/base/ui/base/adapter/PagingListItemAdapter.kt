/*
 * Base PagingDataAdapter for ListItem lists, diffed with ListItemDiffCallback, whose rows take
 * their view type from the item or from getDefaultPlaceholderViewType when the item is null or
 * gives none.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem

abstract class PagingListItemAdapter<T : ListItem, VH : RecyclerView.ViewHolder> : PagingDataAdapter<T, VH>(ListItemDiffCallback()){

    abstract fun getDefaultPlaceholderViewType(): Int

    fun accessGetItem(position: Int):T?{
        return getItem(position)
    }

    /**
     * Returns null when no position has viewType, or when the first match is a null placeholder.
     */
    internal fun getItemType(viewType: Int): T? {
        (0 until itemCount).firstOrNull {
            getItemViewType(it) == viewType
        }.let { position->
            return position?.let { getItem(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType =
                item?.getViewType()
        return viewType
            ?: getDefaultPlaceholderViewType()
    }
    protected inline fun <reified T> getItemForPosition(position:Int):T{
        return getItem(position) as T
    }

    /**
     * Gives -1 when no loaded item is of type T, since null placeholders never match.
     */
    inline fun <reified T> getPositionForType(): Int = (0 until itemCount).indexOfFirst {
        accessGetItem(it) is T
    }
}
