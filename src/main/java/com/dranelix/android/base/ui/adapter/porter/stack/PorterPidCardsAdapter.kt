/*
 * Lists product summaries as cards in an AdapterView. Rows are recycled through the tag, as in the
 * carousel adapter, and PorterPidCardViewHolder binds each summary along with both click
 * callbacks.
 */
package com.dranelix.android.base.ui.adapter.porter.stack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.porter.PorterPidCardViewHolder
import com.dranelix.porterdigital.Summary

class PorterPidCardsAdapter(
    context: Context,
    items: List<Summary>,
    private val onOpenDetailsClicked: (pid: Int, designerName: String) -> Unit,
    private val onShareClicked: (Summary) -> Unit
) : ArrayAdapter<Summary>(context, 0) {

    /**
     * addAll adds every summary at construction. Resource id 0 is never used because getView
     * inflates its own layout.
     */
    init {
        addAll(items)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: PorterPidCardViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.viewtag_porter_pid_item, parent, false)
            viewHolder = PorterPidCardViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as PorterPidCardViewHolder
        }

        // Both callbacks are bound on every call, so a recycled card always acts on the summary at
        // this position.
        viewHolder.bindView(getItem(position), onOpenDetailsClicked, onShareClicked)

        return view
    }
}
