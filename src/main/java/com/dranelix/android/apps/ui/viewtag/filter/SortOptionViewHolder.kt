/*
 * Binds the sort-order row, which reuses the filter row layout with a fixed sorting title and a
 * spinner. A single SortOptionAdapter is both the spinner's data source and its item-selected
 * listener. populate hides the switch and the clear button, loads the options and then moves the
 * spinner to the adapter's selectedPosition.
 */
package com.dranelix.android.apps.ui.viewtag.filter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.apps.ui.adapter.filter.sort.SortOptionAdapter
import com.dranelix.android.apps.ui.view.CloseableSpinner

class SortOptionViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val spinner = itemView.findViewById(R.id.filter_spinner) as CloseableSpinner
    private val title = itemView.findViewById(R.id.filter_type) as TextView
    private val clearButton = itemView.findViewById(R.id.filter_clear_button) as ImageButton
    private val itemSwitch = itemView.findViewById(R.id.filter_item_switch) as SwitchCompat
    private val dropDownView = itemView.findViewById<View>(R.id.filter_dropdown)
    private val orderByAdapter = SortOptionAdapter(context)

    init {
        spinner.adapter = orderByAdapter
    }

    fun populate(sortOptions: List<SortOption>) {

        title.text = NapApplication.getInstance().getString(R.string.fab_filters_title_sorting)
        title.setOnClickListener { spinner.performClick() }

        // This is the same visibility reset as for facet rows; sorting has no clear action, so the
        // button always stays hidden here.
        dropDownView.visibility = View.VISIBLE
        itemSwitch.visibility = View.GONE
        clearButton.visibility = View.GONE

        spinner.onItemSelectedListener = orderByAdapter
        orderByAdapter.update(sortOptions)
        // selectedPosition is read after update, so it refers to the list that was just loaded.
        spinner.setSelection(orderByAdapter.selectedPosition)
    }
}
