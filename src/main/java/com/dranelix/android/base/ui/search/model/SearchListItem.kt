package com.dranelix.android.base.ui.search.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * A row of the search suggestions list; each kind makes its own view holder and binds it.
 */
interface SearchListItem : ListItem {

    fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SearchSectionEvents>?): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}
