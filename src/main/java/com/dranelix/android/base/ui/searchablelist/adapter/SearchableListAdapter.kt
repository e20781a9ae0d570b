/*
 * Base adapter for a pinned-header list that a text query can narrow. Its Filter applies the
 * subclass's filterData to the original data. When nothing matches, it falls back to similarity
 * suggestions from JaroWinklerDistanceUtils. The resulting list is published through
 * updateFiltered, and its size goes to an optional callback. Subclasses supply each item's search
 * term, the matching rule and the mapping from suggested terms back to items.
 */
package com.dranelix.android.base.ui.searchablelist.adapter

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderSimpleAdapter
import com.dranelix.android.base.utils.JaroWinklerDistanceUtils

abstract class SearchableListAdapter<T> : PinnedHeaderSimpleAdapter<T>(listOf()), Filterable {

    /**
     * Receives the number of published items. It is null until set and after
     * clearFilteredDataCallback, and counts are then dropped.
     */
    private var filteredDataCallback: ((Int) -> Unit)? = null

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val constraint = charSequence.toString()
            // An empty query skips filterData and keeps every original item.
            var filteredData = if (constraint.isNotEmpty()) getOriginalData().filterData(constraint) else getOriginalData()

            // This fallback also runs when the original data is empty. Terms are lowercased and
            // made distinct, so items Apple and apple give one term. At most 10 suggestions are
            // mapped back to items by convert.
            if (filteredData.isEmpty()) {
                // use spell-checking to find similar terms
                filteredData = JaroWinklerDistanceUtils.getSuggestedItems(
                    search = constraint.lowercase(),
                    terms = getOriginalData().map { it.getItemSearchTerm().lowercase() }.distinct(),
                    maxSuggestions = MAX_NUMBER_OF_SUGGESTIONS
                ).convert(getOriginalData())
            }

            val filterResults = FilterResults()
            filterResults.values = filteredData
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            // The cast is unchecked. If values is null or fails the cast, the result becomes an
            // empty list, which clears the view and reports 0 to the callback.
            runCatching {
                filterResults.values as List<T>
            }.getOrNull()
                .orEmpty()
                .run {
                    updateFiltered(this)
                    filteredDataCallback?.invoke(this.size)
                }
        }
    }

    override fun getHeaderView(view: View): TextView? {
        return view.findViewById<TextView>(R.id.pinned_header_text)
    }

    fun getItem(i: Int) = getItemAt(i)

    fun setFilteredDataCallback(filteredDataCallback: (Int) -> Unit) {
        this.filteredDataCallback = filteredDataCallback
    }

    fun clearFilteredDataCallback() {
        this.filteredDataCallback = null
    }

    /**
     * Only the suggestion fallback uses this, and the term is lowercased before comparison.
     */
    abstract fun T.getItemSearchTerm(): String

    abstract fun List<T>.filterData(query: String): List<T>

    abstract fun List<String>.convert(originalData: List<T>): List<T>

    companion object {
        private const val MAX_NUMBER_OF_SUGGESTIONS = 10
    }
}
