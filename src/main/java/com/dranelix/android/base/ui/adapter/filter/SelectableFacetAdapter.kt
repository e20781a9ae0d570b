/*
 * Lists selectable facet entries. For a brand facet, when favourite identifiers were given, it
 * puts a synthetic favourites header in front of them. update rebuilds entries and records the
 * brand flag. Both selection callbacks convert the adapter position back to a facet index by
 * subtracting the header offset, so callers receive indices into facet.entries.
 */
package com.dranelix.android.base.ui.adapter.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.FavouriteDesignersFacetBinding
import com.dranelix.android.base.databinding.ViewtagSelectableFacetBinding
import com.dranelix.android.base.ui.viewtag.filter.FavouriteDesignersFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.SelectableFacetViewHolder
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.Facet.BrandFacet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.BrandFacetEntry

import java.util.Locale

class SelectableFacetAdapter(
        private val onSelectionChanged: (selected: Boolean, singleSelection: Boolean, index: Int, selectAll: Boolean) -> Unit,
        private val onFavouriteDesignersSelection: () -> Unit,
        private val singleSelection: Boolean = false,
        private val favouritesIdentifiers: List<String> = emptyList(),
        private val locale: Locale? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals serve as view-type ids, so reordering the constants changes which holder each
     * type inflates.
     */
    enum class FacetType {
        FAVOURITES_HEADER,
        BRAND_FACET,
    }

    var entries: List<FacetEntry> = emptyList()
    private var isBrandFacet = false

    /**
     * The header appears only at position zero and only when header mode is on; every other row
     * uses the brand-facet type.
     */
    override fun getItemViewType(position: Int) =
            if (isHeaderEnabled() && position == 0) {
                FacetType.FAVOURITES_HEADER.ordinal
            } else {
                FacetType.BRAND_FACET.ordinal
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavouriteDesignersFacetViewHolder) {
            // Tapping the header reports a selection for each entry whose brand identifier matches
            // a favourite, ignoring case, then signals the favourites selection once. With the
            // header on, entries[3] is reported as facet index 2.
            holder.bind {
                entries.forEachIndexed { index, entry ->
                    val brandIdentifier = (entry as? BrandFacetEntry)?.identifier ?: ""
                    val isFavourite = favouritesIdentifiers.any { s -> s.equals(brandIdentifier, ignoreCase = true) }
                    if (isFavourite) {
                        onSelectionChanged(true, singleSelection, index - getHeaderOffset(), false)
                    }
                }
                onFavouriteDesignersSelection.invoke()
            }
        } else if (holder is SelectableFacetViewHolder) {
            holder.bind(entries[position], locale) { isSelected -> onSelectionChanged(isSelected, singleSelection, position - getHeaderOffset(), false) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FacetType.FAVOURITES_HEADER.ordinal) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FavouriteDesignersFacetBinding.inflate(inflater, parent, false)
            FavouriteDesignersFacetViewHolder(binding.root)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewtagSelectableFacetBinding.inflate(inflater, parent, false)
            SelectableFacetViewHolder(binding.root, singleSelection)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(facet: Facet, index: Int? = null) {
        isBrandFacet = facet is BrandFacet
        // The header is a placeholder BrandFacetEntry prepended to the facet's entries, so
        // getItemCount includes it.
        entries = if (isBrandFacet && favouritesIdentifiers.isNotEmpty()) {
            listOf(
                    BrandFacetEntry(
                            identifier = "FAVOURITES_HEADER",
                            label = "FAVOURITES_HEADER",
                            value = "FAVOURITES_HEADER"
                    )
            ) + facet.entries

        } else {
            facet.entries
        }
        // index refers to facet.entries. With the header on, index 4 refreshes adapter position 5,
        // and a null index redraws the whole list.
        if (index == null) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(index + getHeaderOffset())
        }
    }

    override fun getItemCount() = entries.size

    private fun getHeaderOffset(): Int {
        return if (isHeaderEnabled()) {
            1
        } else {
            0
        }
    }

    /**
     * Depends on the brand flag from the last update and on a non-empty favourites list, which is
     * fixed at construction.
     */
    private fun isHeaderEnabled(): Boolean {
        return isBrandFacet && favouritesIdentifiers.isNotEmpty()
    }
}
