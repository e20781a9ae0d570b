/*
 * Base ListAdapter for ListItem lists, diffed with ListItemDiffCallback, that takes each row's
 * view type from its item and offers lookups of items and positions by view type, class or
 * predicate.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem

/**
 * Generic adapter for lists of [ListItem].
 */

abstract class ListItemRecyclerAdapter<T : ListItem, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH>(ListItemDiffCallback()){

    fun accessGetItem(position:Int):T{
        return getItem(position)
    }

    internal fun getItemType(viewType: Int): T {
        (0 until itemCount).firstOrNull {
            getItemViewType(it) == viewType
        }.let { position->
            return getItem(position?:-1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType =
                item.getViewType()
        // When getViewType returns null, the type falls back to the index of the first item equal
        // to this one, so a unique item at position 3 gets type 3.
        return viewType
            ?: (0 until itemCount).firstOrNull {
                getItem(it) == item
            }
            ?: RecyclerView.NO_POSITION
    }

    protected inline fun <reified T> getItemForPosition(position:Int):T{
        return getItem(position) as T
    }

    /**
     * Returns -1 when no item matches.
     */
    fun getPositionForPredicate(predicate: (T) -> Boolean) = (0 until itemCount).indexOfFirst { predicate(accessGetItem(it)) }

    inline fun <reified T> getPositionForType(): Int = (0 until itemCount).indexOfFirst {
        accessGetItem(it) is T
    }
}
