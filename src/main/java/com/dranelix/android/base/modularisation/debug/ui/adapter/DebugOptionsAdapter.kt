/*
 * Shows each debug option as a navigation row and serves the search of the base list by the
 * option's title. The title comes from the option's string resource when it has one and from its
 * plain title otherwise. Each bind sets every part of the row again, because recycled views keep
 * the previous row's state. The listeners read the current handler only when an event fires, so a
 * handler registered after the rows are bound still gets their events.
 */
package com.dranelix.android.base.modularisation.debug.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagNavigationItemBinding
import com.dranelix.android.base.modularisation.debug.ui.model.DebugOptionsItem
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsLongClick
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsSectionEvents
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsToggle
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.searchablelist.adapter.SearchableListAdapter
import com.dranelix.core.utils.ApplicationUtils

/**
 * The searchable debug menu: each option with its subtitle, its switch when it is a toggle, and its
 * arrow when it opens a screen. Taps, long presses (on the options that take them) and switch
 * changes go to the registered handler; none go anywhere while no handler is registered.
 */
class DebugOptionsAdapter : SearchableListAdapter<DebugOptionsItem>() {

    /**
     * Read when a tap, long press or switch change happens, not when the row is bound, so
     * registering or unregistering takes effect on rows already on screen.
     */
    private var eventHandler: ViewHolderListener<DebugOptionsSectionEvents>? = null

    fun registerEventHandler(handler: ViewHolderListener<DebugOptionsSectionEvents>) {
        eventHandler = handler
    }

    fun unregisterEventHandler() {
        eventHandler = null
    }

    /**
     * Looked up again on each read, through ApplicationUtils.appContext, so search and binding
     * always use the current resource string.
     */
    private val DebugOptionsItem.title: String
        get() = debugOption.titleResId?.let { ApplicationUtils.appContext.getString(it) } ?: debugOption.title.orEmpty()

    override fun DebugOptionsItem.getItemSearchTerm(): String = title

    /**
     * Case-insensitive substring match: the query "LOG" keeps a title "Enable HTTP logs" and drops
     * "Clear cache".
     */
    override fun List<DebugOptionsItem>.filterData(query: String): List<DebugOptionsItem> =
        filter { it.title.contains(query, ignoreCase = true) }

    /**
     * An entry matches only if it equals the lowercased title, so "clear cache" finds "Clear
     * cache" but "Clear Cache" finds nothing; the items keep their original order, and items with
     * equal titles all match.
     */
    override fun List<String>.convert(originalData: List<DebugOptionsItem>): List<DebugOptionsItem> =
        originalData.filter { it.title.lowercase() in this }

    override fun getIndexableStringFromPojo(item: DebugOptionsItem): String = item.title

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DebugOptionViewHolder(ViewtagNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val option = item.debugOption
        with((holder as DebugOptionViewHolder).binding) {
            navigationItemName.text = item.title
            navigationItemSubname.text = option.subTitle.orEmpty()
            // A null or empty subtitle hides the line instead of leaving a blank gap.
            navigationItemSubname.isVisible = !option.subTitle.isNullOrEmpty()
            navigationItemIndicator.isVisible = option.showNavigationArrow
            // The listener is cleared before the state is set, so rebinding sends no toggle event.
            navigationItemSwitch.setOnCheckedChangeListener(null)
            // A null isChecked hides the switch and leaves it unchecked; true or false shows it in
            // that state.
            navigationItemSwitch.isVisible = option.isChecked != null
            navigationItemSwitch.isChecked = option.isChecked == true
            navigationItemSwitch.setOnCheckedChangeListener { _, checked -> eventHandler?.handle(DebugOptionsToggle(option, checked)) }
            // The event comes from the row model, so each row decides what a tap sends.
            root.setOnClickListener { eventHandler?.handle(item.clickEvent) }
            if (option.hasLongPress()) {
                // Returning true consumes the long press, so no tap event follows it.
                root.setOnLongClickListener { eventHandler?.handle(DebugOptionsLongClick(option)); true }
            } else {
                // Cleared so that a recycled view does not keep the long press of an option bound
                // to it earlier.
                root.setOnLongClickListener(null)
            }
        }
    }

    class DebugOptionViewHolder(val binding: ViewtagNavigationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
