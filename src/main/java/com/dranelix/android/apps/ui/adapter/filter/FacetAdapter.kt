/*
 * Shows an optional sort-option row followed by one row per Facet. When sortOptions is non-empty,
 * that row occupies position 0 and every facet shifts down by one. update replaces both lists and
 * redraws all rows. Both view types inflate the same layout and differ only in the holder class
 * that populates it.
 */
package com.dranelix.android.apps.ui.adapter.filter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.apps.ui.viewtag.filter.FacetViewHolder
import com.dranelix.android.apps.ui.viewtag.filter.SortOptionViewHolder
import com.obrario.sdk.product.model.facets.Facet

class FacetAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private val SORT_OPTION = 0
        private val FACET = 1
    }

    var facets: List<Facet> = emptyList()
        private set
    var sortOptions: List<SortOption> = emptyList()
        private set

    fun update(facets: List<Facet>, sortOptions: List<SortOption>) {
        this.facets = facets
        this.sortOptions = sortOptions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_filter_list, parent, false)
        return when (viewType) {
            SORT_OPTION -> SortOptionViewHolder(parent.context, view)
            else -> FacetViewHolder(parent.context, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The sort row receives the whole sortOptions list at once.
            SORT_OPTION -> (holder as? SortOptionViewHolder)?.populate(sortOptions)
            else -> {
                val facet = getFacetFromGenericPosition(position)
                facet?.let {
                    (holder as? FacetViewHolder)?.populate(it)
                }
            }
        }
    }

    /**
     * Only reached for FACET rows, so position 0 never arrives while sortOptions is non-empty;
     * with two facets and sort options, positions 1 and 2 map to facets 0 and 1.
     */
    private fun getFacetFromGenericPosition(position: Int): Facet? =
            when {
                // sort options take the first row, so facets are shifted by one
                sortOptions.isNotEmpty() && position < facets.size + 1 -> facets[position - 1]
                (position < facets.size) -> facets[position]
                else -> null
            }


    /**
     * Three facets and any sort options give four rows; with no sort options, three.
     */
    override fun getItemCount() = facets.size + if (sortOptions.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int) = if (position == 0 && sortOptions.isNotEmpty()) SORT_OPTION else FACET

}
