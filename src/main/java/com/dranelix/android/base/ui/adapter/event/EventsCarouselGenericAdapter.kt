/*
 * Feeds a carousel of ContentItem entries into a RecyclerView, choosing a view type from each
 * item's runtime class. getItemViewType decides the type and onCreateViewHolder builds a holder
 * for it. onBindViewHolder then derives the type again from the same item to choose between teaser
 * and target binding, passing the parent row position and the click listener through to the
 * holder.
 */
package com.dranelix.android.base.ui.adapter.event

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagEventCarouselGenericItemBinding
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.viewtag.event.EventCarouselGenericItemViewHolder
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.coremedia.model.YNAPTeaser

class EventsCarouselGenericAdapter(private val parentPosition: Int,
                                   private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                                   private val carouselViewType: Int,
                                   private val parentLayoutVariant: String? = null) :
        ListAdapter<ContentItem, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        private const val TEASER_VIEW_HOLDER = 1
        private const val TARGET_VIEW_HOLDER = 2
        private const val EMPTY_VIEW_HOLDER = 0
        /**
         * Both checks use plain equality, so an edited item never counts as the same item, and
         * DiffUtil reports it as a removal plus an insertion instead of an in-place change.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
        }
    }

    /**
     * Any item that is neither a YNAPTeaser nor a Target maps to the empty type, which renders a
     * blank holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is YNAPTeaser -> TEASER_VIEW_HOLDER
            is Target -> TARGET_VIEW_HOLDER
            else -> EMPTY_VIEW_HOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because the view type was derived from this same item; the empty type has
        // no branch, so nothing is bound.
        when (getItemViewType(position)) {
            TEASER_VIEW_HOLDER -> {
                (holder as EventCarouselGenericItemViewHolder).bindTeaserViewHolder(item as YNAPTeaser, parentPosition)
            }
            TARGET_VIEW_HOLDER -> {
                (holder as EventCarouselGenericItemViewHolder).bindTargetViewHolder(item as Target, parentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Teasers and targets get identical holders from the same layout; they differ only in
            // which bind method onBindViewHolder calls.
            TEASER_VIEW_HOLDER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ViewtagEventCarouselGenericItemBinding.inflate(inflater, parent, false)
                EventCarouselGenericItemViewHolder(binding, clickCallbacks, carouselViewType, parentLayoutVariant)
            }
            TARGET_VIEW_HOLDER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ViewtagEventCarouselGenericItemBinding.inflate(inflater, parent, false)
                EventCarouselGenericItemViewHolder(binding, clickCallbacks, carouselViewType, parentLayoutVariant)
            }
            else -> {
                EmptyViewHolder(parent).createViewHolder()
            }
        }
    }
}
