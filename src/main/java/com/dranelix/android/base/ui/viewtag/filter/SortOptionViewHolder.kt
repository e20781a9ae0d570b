/*
 * Binds the sorting row of a filter list, where tapping the title opens a spinner that a
 * SortOptionAdapter both fills and listens to for selections. populate sets the title and hides
 * the switch and the clear button that this row layout also holds. It then loads the options and
 * selects the position the adapter reports as selected.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.apps.ui.adapter.filter.sort.SortOptionAdapter
import com.dranelix.android.base.ui.view.CloseableSpinner

class SortOptionViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! on each lookup makes construction throw if the layout lacks any of these views.
     */
    private val spinner: CloseableSpinner = itemView.findViewById(R.id.filter_spinner)!!
    private val title: TextView = itemView.findViewById(R.id.filter_type)!!
    private val clearButton: ImageButton = itemView.findViewById(R.id.filter_clear_button)!!
    private val itemSwitch: SwitchCompat = itemView.findViewById(R.id.filter_item_switch)!!
    private val dropDownView: View = itemView.findViewById(R.id.filter_dropdown)!!
    private val orderByAdapter: SortOptionAdapter = SortOptionAdapter(context)

    init {
        spinner.adapter = orderByAdapter
    }

    fun populate(sortOptions: List<SortOption>) {
        title.text = itemView.context.getString(R.string.fab_filters_title_sorting)
        // Tapping the title opens the dropdown as if the spinner itself were tapped.
        title.setOnClickListener {
            spinner.performClick()
        }
        dropDownView.visibility = View.VISIBLE
        itemSwitch.visibility = View.GONE
        clearButton.visibility = View.GONE
        spinner.onItemSelectedListener = orderByAdapter
        orderByAdapter.update(sortOptions)
        spinner.setSelection(orderByAdapter.getSelectedPosition())
    }
}
