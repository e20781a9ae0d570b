/*
 * Shows NavigationDrawerItem entries in a RecyclerView list. Lists are submitted to ListAdapter,
 * which compares them with debugDiff. onCreateViewHolder inflates one row binding per holder and
 * gives it both callbacks. onBindViewHolder passes the item at a position to
 * DebugViewHolder.onBind, which sets the text and the listeners.
 */
package com.dranelix.android.base.modularisation.debug.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagNavigationItemBinding
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem

class DebugOptionAdapter(private val handler: (NavigationDrawerItem) -> Unit,
                         private val longClickHandler: (NavigationDrawerItem) -> Boolean
) : ListAdapter<NavigationDrawerItem, DebugViewHolder>(debugDiff) {

    companion object {
        /**
         * Two items count as the same row when their viewType matches, so DiffUtil treats two
         * entries with one viewType as one row. Contents are compared with equals, so a difference
         * in any compared field rebinds the row.
         */
        private val debugDiff = object : DiffUtil.ItemCallback<NavigationDrawerItem>() {
            override fun areItemsTheSame(oldItem: NavigationDrawerItem, newItem: NavigationDrawerItem): Boolean = oldItem.viewType == newItem.viewType
            override fun areContentsTheSame(oldItem: NavigationDrawerItem, newItem: NavigationDrawerItem): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ViewtagNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebugViewHolder(binding, handler, longClickHandler)
    }
}
