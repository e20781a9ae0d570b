/*
 * Adapts the details rows to a RecyclerView. Each row's view type is the ordinal of its section
 * type, the item type found for that view type creates its own view holder, and binding hands the
 * row back to the holder. Every holder reports to one fixed listener, which forwards each event to
 * whatever handler is registered on the base adapter at that moment, so holders never reference
 * the fragment directly.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsItem
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.SectionEvents

/**
 * The sections of the wish list item details; each section makes its own view holder, and its
 * section type is its view type.
 */
class WishListDetailsAdapter : BaseListItemAdapter<ListItem, RecyclerView.ViewHolder, SectionEvents>() {

    private val handler = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            // When the reference yields null because nothing is registered, the event is dropped.
            handlerReference.get()?.handle(event)
        }
    }

    /**
     * Every item in the list must implement WishListDetailsItem, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as WishListDetailsItem<*>).sectionViewType.ordinal

    /**
     * Whatever getItemType returns for this view type must also implement
     * ViewHolderHandlerActions, or the cast fails. Every holder gets the same forwarding listener.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        (getItemType(viewType) as ViewHolderHandlerActions<RecyclerView.ViewHolder, ViewGroup, ViewHolderListener<SectionEvents>>)
            .createViewHolder(parent, handler)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseListItemInputViewHolder<ListItem, SectionEvents>).bind(getItem(position))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A partial bind with payloads reaches only holders that accept payloads, and each payload
        // is bound on its own. In every other case the row is bound again in full.
        if (payloads.isNotEmpty() && holder is BaseListItemInputPayloadViewHolder<*, *>) {
            payloads.forEach { (holder as BaseListItemInputPayloadViewHolder<ListItem, SectionEvents>).bind(getItem(position), it) }
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
