/*
 * Shows facet entries as clickable tags, using a diff keyed on the facet identifier. The
 * formatting flag and locale supplier are set through update and read on each bind, so tags
 * already on screen keep their old presentation until they are bound again.
 */
package com.dranelix.android.base.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.filter.FacetTagViewHolder
import com.obrario.sdk.product.model.facets.entries.FacetEntry

import java.util.Locale

class FacetTagAdapter(
        private val onItemClick: ((FacetEntry) -> Unit)?,
) : ListAdapter<FacetEntry, FacetTagViewHolder>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<FacetEntry>() {
            // Identity is the facet identifier, so an entry whose other fields change is rebound
            // in place rather than replaced.
            override fun areItemsTheSame(oldItem: FacetEntry, newItem: FacetEntry): Boolean {
                return oldItem.facetIdentifier == newItem.facetIdentifier
            }

            override fun areContentsTheSame(oldItem: FacetEntry, newItem: FacetEntry): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var onGetLocale: (() -> Locale)? = null
    var format = false
    private var originalCategoryKey: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetTagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_facet_tag, parent, false)
        return FacetTagViewHolder(view)
    }

    override fun onBindViewHolder(holder: FacetTagViewHolder, position: Int) {
        val entry = getItem(position)
        // The listener captures the entry for this position at bind time, and a null callback
        // makes clicks do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(entry) }
        holder.populate(entry, format, onGetLocale)
    }

    /**
     * Sends no change notification; callers have to submit or refresh the list for the new
     * settings to show.
     */
    fun update(
            format: Boolean = false,
            onGetLocale: (() -> Locale)?,
    ) {
        this.onGetLocale = onGetLocale
        this.format = format
        originalCategoryKey = null
    }
}
