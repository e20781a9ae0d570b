/*
 * Shows a fixed list of sort options as selectable tags in a RecyclerView, inflating each row from
 * one layout and binding it to its option. Taps are not handled here: each row reports them
 * through onSelectionChanged with its position, and the caller decides what changes.
 */
package com.dranelix.android.base.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.viewtag.filter.SelectableFacetViewHolder
import com.dranelix.android.base.utils.extensions.orZero

class SortOptionTagAdapter(
        private val sortOptions: List<SortOption>,
) : RecyclerView.Adapter<SelectableFacetViewHolder>() {

    var onSelectionChanged: ((selected: Boolean, position: Int) -> Unit)? = null

    var selectedPosition: Int = 0

    init {
        // indexOfFirst gives -1 when no option is marked selected, and that value passes through
        // orZero. The adapter never updates selectedPosition after this.
        selectedPosition = sortOptions.indexOfFirst { it.isSelected }.orZero()
    }

    override fun onBindViewHolder(holder: SelectableFacetViewHolder, position: Int) {
        // The lambda captures the position at bind time, so the callback reports an index into
        // sortOptions.
        holder.bind(sortOptions[position]) { selected ->
            onSelectionChanged?.invoke(selected, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableFacetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_selectable_facet, parent, false)
        return SelectableFacetViewHolder(view, true)
    }

    override fun getItemCount(): Int {
        return sortOptions.size
    }
}
