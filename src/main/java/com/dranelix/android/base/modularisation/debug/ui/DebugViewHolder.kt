/*
 * Binds one debug option row. It sets the row's label and attaches a click listener and an
 * optional long-click listener, which pass the item back to the callbacks that DebugOptionAdapter
 * supplies.
 */
package com.dranelix.android.base.modularisation.debug.ui

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagNavigationItemBinding
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem

class DebugViewHolder(private val binding: ViewtagNavigationItemBinding,
                      private val handler: (NavigationDrawerItem) -> Unit,
                      private val longClickHandler: (NavigationDrawerItem) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: NavigationDrawerItem) {
        // A string resource id, when present, is used before the plain title; title is shown only
        // when titleResId is null.
        binding.navigationItemName.text = item.titleResId?.let { binding.root.context.getString(it) } ?: item.title
        binding.root.setOnClickListener { handler(item) }

        // Holders are reused, so the long-click listener is cleared for items without a long
        // press; otherwise a recycled row would keep the listener of the item it showed before.
        if (item.hasLongPress()) {
            binding.root.setOnLongClickListener { longClickHandler(item) }
        } else {
            binding.root.setOnLongClickListener(null)
        }
    }
}
