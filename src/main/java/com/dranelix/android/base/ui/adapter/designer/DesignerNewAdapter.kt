/*
 * Pinned-header list of designers that a text filter can narrow. The Filter builds matches from
 * originalData in performFiltering, which Android runs off the main thread. publishResults then
 * passes them to updateFiltered and reports the new count to an optional callback. Designer labels
 * feed the base adapter's index, and rows bind each designer with an empty second list.
 */
package com.dranelix.android.base.ui.adapter.designer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDesignerItemBinding
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderSimpleAdapter
import com.dranelix.android.base.ui.viewtag.designer.DesignerViewHolder
import com.dranelix.android.base.utils.JaroWinklerDistanceUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.persistence.database.room.entity.Designer

class DesignerNewAdapter : PinnedHeaderSimpleAdapter<Designer>(emptyList()), Filterable {

    /**
     * Set through setFilteredDataCallback and kept until clearFilteredDataCallback drops it. While
     * it is null, filtering still updates the list but reports nothing.
     */
    private var filteredDataCallback: ((Int) -> Unit)? = null

    fun clearFilteredDataCallback() {
        filteredDataCallback = null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                var filteredList: MutableList<Designer>
                // An empty constraint hands back originalData itself, so every designer shows
                // again.
                if (constraint.isEmpty()) {
                    filteredList = originalData
                } else {
                    // Case-insensitive substring match on the label, keeping originalData order.
                    val matchedDesigners = originalData.filter {
                        it.label.toLowerCase().contains(constraint.toString().toLowerCase())
                    }
                    filteredList = matchedDesigners.toMutableList()
                    // Append close matches by Jaro-Winkler distance that the substring search missed
                    val designersWithJaroDistances = JaroWinklerDistanceUtils.getOrderedDesignerJaroWinklerDistances(constraint.toString(), originalData.toList())

                    // Distance matches go after the substring hits, in the order the utility
                    // returns them, and the contains check skips repeats. E.g. substring hits [A,
                    // C] plus distance list [C, B] give [A, C, B].
                    if (designersWithJaroDistances.isNotNullOrEmpty()) {
                        for ((designer) in designersWithJaroDistances!!) {
                            if (!filteredList.contains(designer)) {
                                filteredList.add(designer)
                            }
                        }
                    }
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                // The cast holds because performFiltering always stores a list of designers in
                // values.
                updateFiltered(results.values as List<Designer>)
                filteredDataCallback?.invoke((results.values as List<Designer>).size)
            }
        }
    }

    /**
     * The non-null assertion throws if the root view has no pinned_header_text view.
     */
    override fun getHeaderView(rootView: View): TextView = rootView.findViewById(R.id.pinned_header_text)!!

    override fun getSectionTitle(sectionIndex: Int): CharSequence {
        return super.getSectionTitle(sectionIndex)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows with no item at this position are left unbound, and the base binding is skipped
        // too.
        val designer = getItemAt(position)
        designer?.let {
            (holder as DesignerViewHolder).bind(it, emptyList())
            // Base binding runs after the designer is bound.
            super.onBindViewHolder(holder, position)
        }
    }

    fun setFilteredDataCallback(filteredDataCallback: (Int) -> Unit) {
        this.filteredDataCallback = filteredDataCallback
    }

    override fun getIndexableStringFromPojo(pojo: Designer): String = pojo.label

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): DesignerViewHolder {
        // Every holder gets the same two false flags, two lambdas that do nothing, and null as the
        // last argument.
        return DesignerViewHolder(
                ViewtagDesignerItemBinding.inflate(LayoutInflater.from(group.context), group, false),
                false, false, {}, { _, _ -> }, null)
    }

    companion object {
        const val DESIGNER_PLACEHOLDER = "DESIGNER_PLACEHOLDER"
        private const val POPULAR_DESIGNERS_HEADER = "\u2606"
    }
}
