/*
 * Renders the filters screen as a RecyclerView of section rows, placeholder rows and a price
 * slider, and turns their taps and slider moves into FiltersSectionEvents for the handler
 * registered at that moment. Placeholder rows reuse the section layout, with the text and buttons
 * blanked and clicks turned off. The slider's starting bounds come from the selected entries'
 * prices. DiffUtil keeps sections by title and the slider by facet identifier.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagFilterListBinding
import com.dranelix.android.base.databinding.ViewtagPriceSliderFacetBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersListItemInterface
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersPlaceholderItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersPriceSliderItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersSectionItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersViewType
import com.dranelix.android.base.ui.viewtag.filter.PriceSliderFacetViewHolder
import com.dranelix.core.resources.toString
import java.util.concurrent.atomic.AtomicReference

/**
 * The rows of the filters screen: a section opens its entries (its clear button removes its
 * selection), the price slider reports its range. Events go to the registered handler as
 * [FiltersSectionEvents].
 */
class FiltersAdapter : ListAdapter<FiltersListItemInterface, RecyclerView.ViewHolder>(DIFF) {

    private val handlerReference = AtomicReference<ViewHolderListener<FiltersSectionEvents>>()

    fun registerEventHandler(listener: ViewHolderListener<FiltersSectionEvents>) {
        handlerReference.set(listener)
    }

    fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    private fun handle(event: FiltersSectionEvents) {
        handlerReference.get()?.handle(event)
    }

    /**
     * Each row's view type is a FiltersViewType ordinal, which onCreateViewHolder reads back
     * through entries.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FiltersPriceSliderItem -> FiltersViewType.Slider.ordinal
        is FiltersPlaceholderItem -> FiltersViewType.Placeholder.ordinal
        else -> FiltersViewType.Section.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than Slider, the placeholder included, gets a SectionViewHolder. That
        // is why bindPlaceholder lives on that holder.
        return when (FiltersViewType.entries[viewType]) {
            FiltersViewType.Slider -> PriceSliderFacetViewHolder(ViewtagPriceSliderFacetBinding.inflate(inflater, parent, false))
            else -> SectionViewHolder(ViewtagFilterListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FiltersSectionItem -> (holder as SectionViewHolder).bind(item)
            is FiltersPlaceholderItem -> (holder as SectionViewHolder).bindPlaceholder()
            is FiltersPriceSliderItem -> {
                // The starting bounds are the lowest minPrice and highest maxPrice among the
                // selected entries, cut to Int. Example: selected ranges 50–100 and 200–300 start
                // the slider at 50 and 300. With nothing selected, both bounds are null. A bound
                // the slider reports as null is sent as 0 or Int.MAX_VALUE, so PriceRangeChanged
                // always carries two ints.
                val selected = item.facet.entries.filter { it.isSelected }
                (holder as PriceSliderFacetViewHolder).populatePrice(
                    item.facet,
                    { lower, upper -> handle(FiltersSectionEvents.PriceRangeChanged(item.filter, (lower ?: 0) to (upper ?: Int.MAX_VALUE))) },
                    selected.minOfOrNull { it.minPrice }?.toInt(),
                    selected.maxOfOrNull { it.maxPrice }?.toInt()
                )
            }
        }
    }

    private inner class SectionViewHolder(private val binding: ViewtagFilterListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FiltersSectionItem) = with(binding) {
            val title = item.title.toString(root.context)
            // With a selection, facet_filter_label formats the title together with the selection
            // text; without one, only the title is shown.
            filterType.text = item.selection?.let { root.context.getString(R.string.facet_filter_label, title, it) } ?: title
            filterDropdown.visibility = View.GONE
            filterItemSwitch.visibility = View.GONE
            // The clear button shows only while the section has a selection. Its listener is set
            // either way, but it can't be tapped while the button is gone.
            filterClearButton.visibility = if (item.selection != null) View.VISIBLE else View.GONE
            filterClearButton.setOnClickListener { handle(FiltersSectionEvents.FilterRemoved(item.filter)) }
            root.setOnClickListener { handle(FiltersSectionEvents.FilterSelected(item.filter)) }
        }

        fun bindPlaceholder() = with(binding) {
            // Resets every part that bind sets, so a recycled section holder doesn't keep its
            // text, its clear button or its click listener.
            filterType.text = null
            filterDropdown.visibility = View.GONE
            filterItemSwitch.visibility = View.GONE
            filterClearButton.visibility = View.GONE
            root.setOnClickListener(null)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FiltersListItemInterface>() {
            // Sections are matched by title alone. Placeholders and any other pairs fall back to
            // equals, so for them identity and content are the same test.
            override fun areItemsTheSame(oldItem: FiltersListItemInterface, newItem: FiltersListItemInterface): Boolean =
                when {
                    oldItem is FiltersSectionItem && newItem is FiltersSectionItem -> oldItem.title == newItem.title
                    oldItem is FiltersPriceSliderItem && newItem is FiltersPriceSliderItem -> oldItem.facet.identifier == newItem.facet.identifier
                    else -> oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: FiltersListItemInterface, newItem: FiltersListItemInterface): Boolean =
                oldItem == newItem
        }
    }
}
