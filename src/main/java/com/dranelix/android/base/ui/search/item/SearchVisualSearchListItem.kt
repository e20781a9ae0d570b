/*
 * Provides a stateless row for the visual search buttons. Being a single object, it only compares
 * equal to itself, so the list diff treats it as the same unchanged row across updates. It keeps
 * the interface's empty bind because the row carries no data.
 */
package com.dranelix.android.base.ui.search.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagSearchVisualItemBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents
import com.dranelix.android.base.ui.search.viewholder.SearchVisualSearchViewHolder

/**
 * The camera and upload-photo buttons of visual search.
 */
object SearchVisualSearchListItem : SearchListItem {

    /**
     * The layout id is also the view type.
     */
    override fun getViewType(): Int = R.layout.viewtag_search_visual_item

    /**
     * When the handler is null, a listener that ignores every event is passed instead, so the
     * holder always gets a non-null listener.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SearchSectionEvents>?): RecyclerView.ViewHolder =
            SearchVisualSearchViewHolder(
                    ViewtagSearchVisualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    handler ?: object : ViewHolderListener<SearchSectionEvents> {
                        override fun handle(event: SearchSectionEvents) {}
                    })
}
