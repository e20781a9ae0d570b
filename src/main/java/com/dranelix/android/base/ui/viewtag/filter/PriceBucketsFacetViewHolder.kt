/*
 * Shows a price facet as an expandable section holding a list of selectable price buckets, plus a
 * counter that reports how many are selected. Selections are written back into the facet's own
 * entry list, which the code treats as mutable. After each write the adapter row is refreshed and
 * the caller's callback is fired. Tapping the counter clears every selected bucket one at a time.
 * The hide and show hooks switch the list's visibility and change the container height between
 * wrap and match parent.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPriceBucketFacetBinding
import com.dranelix.android.base.ui.adapter.filter.SelectableFacetAdapter
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

import java.util.Locale

class PriceBucketsFacetViewHolder(internal val binding: ViewtagPriceBucketFacetBinding) :
    BaseExpandingViewHolder(binding.root) {
    override val headerWrapper: ConstraintLayout = binding.facetHeader
    override val dropdownArrow: ImageView = binding.dropdownArrow

    /**
     * Header setup runs once, when the holder is created, not on each bind.
     */
    init {
        setupExpandableHeader()
    }

    /**
     * setSelected's result is stored back at the same index, so the facet list itself holds the
     * change. The adapter row and the callback are updated once for each entry that gets cleared.
     */
    private fun unSelectAll(facet: Facet.PriceFacet, onSelectionChanged: (() -> Unit)?) {
        facet.entries.forEachIndexed { index, item ->
            if (item.isSelected) {
                (facet.entries as MutableList<FacetEntry.PriceFacetEntry>)[index] =
                    facet.entries[index].setSelected(false)
                (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet, index)
                onSelectionChanged?.invoke()
            }
        }
        // The counter is refreshed only once, after the whole loop has finished.
        updateSelectedCount(facet)
    }

    /**
     * With two buckets selected, the counter shows facet_filter_selected formatted with 2. With
     * none selected, it shows the "all" text instead, and the remove icon and counter wrapper are
     * disabled.
     */
    internal fun updateSelectedCount(facet: Facet) {
        val count = facet.entries.count { it.isSelected }
        val isSelectedAny = count > 0
        if (isSelectedAny) {
            binding.counter.text = itemView.context.getString(R.string.facet_filter_selected, count)
        } else {
            binding.counter.text = itemView.context.getString(R.string.facet_filter_selected_all)
        }
        binding.facetTagRemove.isVisible = isSelectedAny
        binding.counterWrapper.isEnabled = isSelectedAny
        binding.counterWrapper.isClickable = isSelectedAny
        binding.counterWrapper.isFocusable = isSelectedAny
    }

    /**
     * A new adapter is built on every bind. Its selection callback rewrites the tapped entry in
     * the facet, refreshes the counter and that row, then notifies the caller.
     */
    fun bind(facet: Facet.PriceFacet, locale: Locale, onSelectionChanged: (() -> Unit)?) {
        binding.title.text = facet.label
        val adapter = SelectableFacetAdapter({ selected, _, index, _ ->
            (facet.entries as MutableList<FacetEntry.PriceFacetEntry>)[index] =
                facet.entries[index].setSelected(selected)
            updateSelectedCount(facet)
            (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet, index)
            onSelectionChanged?.invoke()
        }, {}, false, locale = locale)
        // The counter is set from the facet's current state before the adapter is attached, so it
        // is already correct when first displayed.
        updateSelectedCount(facet)
        binding.facetEntryList.adapter = adapter
        (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet)
        // The counter wrapper is clickable only while something is selected, as set in
        // updateSelectedCount.
        binding.counterWrapper.setOnClickListener { unSelectAll(facet, onSelectionChanged) }
    }

    /**
     * The delayed transition is started on the parent RecyclerView, when there is one, so the
     * collapse animates within the list.
     */
    override fun hideContents() {
        binding.facetEntryList.isVisible = false
        (itemView.parent as? RecyclerView)?.let { TransitionManager.beginDelayedTransition(it) }
        binding.container.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /**
     * Expanding sets the container to match the parent height and starts no transition.
     */
    override fun showContents() {
        binding.facetEntryList.isVisible = true
        binding.container.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }
}
