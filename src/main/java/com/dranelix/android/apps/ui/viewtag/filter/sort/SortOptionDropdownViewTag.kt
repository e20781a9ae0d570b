package com.dranelix.android.apps.ui.viewtag.filter.sort

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag

/**
 * A row of the sort dropdown. Sorting is a single choice made by the spinner, so the row shows
 * the option's label as plain text, with no checkbox or title.
 */
class SortOptionDropdownViewTag private constructor(context: Context) : PojoViewTag<SortOption>(context) {

    private val titleView = getView<TextView>(R.id.filter_dropdown_title)
    private val textView = getView<TextView>(R.id.filter_dropdown_text)
    private val checkboxView = getView<CheckBox>(R.id.filter_dropdown_checkbox)

    override fun getLayoutId(): Int = R.layout.viewtag_filter_dropdown

    override fun populate(sortOption: SortOption) {
        checkboxView.visibility = View.GONE
        titleView.visibility = View.GONE
        textView.visibility = View.VISIBLE
        textView.text = sortOption.label
    }
}
