/*
 * Backs a dropdown of sort options and also listens for its selection, storing the pick on the
 * items themselves. Each SortOption's isSelected flag holds the state, and getSelectedPosition
 * reads it back from the cached list, giving -1 when nothing is marked.
 */
package com.dranelix.android.apps.ui.adapter.filter.sort

import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter
import com.dranelix.android.apps.ui.viewtag.filter.sort.SortOptionDropdownViewTag

class SortOptionAdapter(context: Context) : BaseViewTagAdapter<SortOption>(context, SortOptionDropdownViewTag::class.java), AdapterView.OnItemSelectedListener {

    fun update(sortOptions: List<SortOption>) {
        cachedItemList = sortOptions
        notifyDataSetChanged()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Clearing every flag first means at most one option stays marked after each pick.
        cleanSelection()
        getPojo(position).isSelected = true
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        cleanSelection()
    }

    private fun cleanSelection() {
        with(values) {
            forEach {
                it.isSelected = false
            }
        }
    }

    fun getSelectedPosition(): Int {
        return cachedItemList.indexOfFirst { it.isSelected }
    }
}
