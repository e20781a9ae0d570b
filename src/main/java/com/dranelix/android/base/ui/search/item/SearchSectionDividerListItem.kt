/*
 * A list row that draws the line between sections. It uses the divider layout id as its view type
 * and holds no data beyond the section name.
 */
package com.dranelix.android.base.ui.search.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagLineDividerBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents

/**
 * The line between two sections of the suggestions list; section names the section it closes.
 */
data class SearchSectionDividerListItem(val section: String) : SearchListItem {

    /**
     * All dividers share this view type, so RecyclerView can reuse their holders across sections.
     */
    override fun getViewType(): Int = R.layout.viewtag_line_divider

    /**
     * The holder has no bind logic, and the handler is not used.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SearchSectionEvents>?): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ViewtagLineDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
}
