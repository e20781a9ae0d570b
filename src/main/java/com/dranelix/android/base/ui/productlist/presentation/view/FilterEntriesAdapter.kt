/*
 * Shows one filter section's choices as a RecyclerView list. Each item kind maps to a view type,
 * and each row's tap becomes an event for whichever handler is registered at that moment. The
 * handler sits in an atomic reference: registering replaces the previous one, and after
 * unregistering, taps are dropped. DiffUtil matches rows by stable keys (the category id, the
 * facet plus entry identifier, the sort key, or the single All row) and rebinds a row when its
 * items are no longer equal.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagFilterDefaultBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.productlist.presentation.viewholder.CategoryEntryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FacetEntryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesAllItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesListItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.OrderByEntryItem
import com.dranelix.android.base.ui.viewtag.filter.SelectableFacetViewHolder
import com.obrario.sdk.product.model.facets.entries.FacetEntry.SimpleFacetEntry
import java.util.concurrent.atomic.AtomicReference

/**
 * The rows of a filter section's entries screen. Taps go to the registered handler as
 * [FilterEntriesEvents]; choosing "All" or a category also calls [onListReset], since the rows
 * below may change.
 */
class FilterEntriesAdapter(
    private val onListReset: () -> Unit
) : ListAdapter<FilterEntriesListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * getItemViewType returns these ordinals, and onCreateViewHolder maps them back with
     * entries[viewType], so both sides use the same order.
     */
    private enum class ViewType { ALL, SINGLE, MULTIPLE }

    private val handlerReference = AtomicReference<ViewHolderListener<FilterEntriesEvents>>()

    fun registerEventHandler(listener: ViewHolderListener<FilterEntriesEvents>) {
        handlerReference.set(listener)
    }

    fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    /**
     * The handler is looked up when the tap happens, not at bind time, so a row bound before
     * registration still reaches a handler registered later.
     */
    private fun handle(event: FilterEntriesEvents) {
        handlerReference.get()?.handle(event)
    }

    // Categories and sort options take one choice (radio icons), facet entries several.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FilterEntriesAllItem -> ViewType.ALL.ordinal
        is FacetEntryItem -> ViewType.MULTIPLE.ordinal
        else -> ViewType.SINGLE.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.entries[viewType]) {
            ViewType.ALL -> AllViewHolder(ViewtagFilterDefaultBinding.inflate(inflater, parent, false))
            // SINGLE and MULTIPLE holders share one layout and differ only in this boolean: SINGLE
            // passes true, MULTIPLE passes false.
            ViewType.SINGLE -> SelectableFacetViewHolder(inflater.inflate(R.layout.viewtag_selectable_facet, parent, false), true)
            ViewType.MULTIPLE -> SelectableFacetViewHolder(inflater.inflate(R.layout.viewtag_selectable_facet, parent, false), false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FilterEntriesAllItem -> (holder as AllViewHolder).bind(item) {
                handle(FilterEntriesEvents.ClearFilters)
                // onListReset runs after the handler, so the handler receives the event before the
                // owner reacts to the reset.
                onListReset()
            }
            is CategoryEntryItem -> (holder as SelectableFacetViewHolder).bind(item.entry, null) {
                handle(FilterEntriesEvents.CategorySelectionChanged(item.entry))
                onListReset()
            }
            is FacetEntryItem -> (holder as SelectableFacetViewHolder).bind(item.entry, null) {
                // Unlike the All and category rows, a facet entry tap does not call onListReset.
                handle(FilterEntriesEvents.FacetSelectionChanged(item.facet, item.entry))
            }
            is OrderByEntryItem -> {
                // A sort option is shown in the facet row by wrapping it in a SimpleFacetEntry
                // whose identifier is the sort key. The tap still reports the original OrderBy,
                // not this wrapper.
                val option = SimpleFacetEntry(identifier = item.orderBy.key, label = item.orderBy.label, isSelected = item.orderBy.selected)
                (holder as SelectableFacetViewHolder).bind(option, null) {
                    handle(FilterEntriesEvents.OrderBySelectionChanged(item.orderBy))
                }
            }
        }
    }

    private class AllViewHolder(private val binding: ViewtagFilterDefaultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterEntriesAllItem, onClick: () -> Unit) {
            binding.filterDefaultText.setText(R.string.facet_filter_selected_all)
            binding.filterDefaultText.isSelected = item.isSelected
            // The listener is set again on every bind, so a recycled holder calls the callback of
            // the item it now shows.
            binding.root.setOnClickListener { onClick() }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FilterEntriesListItem>() {
            override fun areItemsTheSame(oldItem: FilterEntriesListItem, newItem: FilterEntriesListItem): Boolean =
                when {
                    // Two category rows are the same row when their category ids match, even if
                    // the label or selection changed. areContentsTheSame then decides whether the
                    // row is rebound.
                    oldItem is CategoryEntryItem && newItem is CategoryEntryItem -> oldItem.entry.categoryId == newItem.entry.categoryId
                    oldItem is FacetEntryItem && newItem is FacetEntryItem ->
                        oldItem.facet.identifier == newItem.facet.identifier && oldItem.entry.identifier == newItem.entry.identifier
                    oldItem is OrderByEntryItem && newItem is OrderByEntryItem -> oldItem.orderBy.key == newItem.orderBy.key
                    else -> oldItem is FilterEntriesAllItem && newItem is FilterEntriesAllItem
                }

            // Falls back to the items' equals. A row is rebound only when equals sees a
            // difference, such as a changed selection, provided equals compares that field.
            override fun areContentsTheSame(oldItem: FilterEntriesListItem, newItem: FilterEntriesListItem): Boolean =
                oldItem == newItem
        }
    }
}
