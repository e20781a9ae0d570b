/*
 * Adapter for the search suggestions list; each SearchListItem row creates and binds its own view
 * holder.
 */
package com.dranelix.android.base.ui.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents

/**
 * The search suggestions list; each row kind makes and binds its own view holder.
 */
class SearchAdapter : BaseListItemAdapter<SearchListItem, RecyclerView.ViewHolder, SearchSectionEvents>() {

    /**
     * The row type for viewType builds the holder, given the handler held in handlerReference.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            getItemType(viewType).createViewHolder(parent, handlerReference.get())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row binds itself into the holder it receives.
        getItem(position).bind(holder, position)
    }
}
