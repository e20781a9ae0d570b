/*
 * Binds a favourite-category tile showing the teaser text. A tap on the tile sends EventClick and
 * a long press sends EventLongClick. A tap on the favourite icon sends ClearFavouriteCategory.
 * Each event goes through the same listener.
 */
package com.dranelix.android.base.ui.viewtag.event

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagEventFavouriteCategoryBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.obrario.sdk.coremedia.model.YNAPTeaser

class EventFavouriteCategoryViewHolder(
    private val binding: ViewtagEventFavouriteCategoryBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(teaser: YNAPTeaser?, applyBottomMargin: Boolean) {
        // Called before the null check, so even a holder bound with a null teaser is never
        // recycled.
        setIsRecyclable(false)
        // A null teaser leaves the views and listeners untouched.
        teaser ?: return

        (binding.root.layoutParams as? GridLayoutManager.LayoutParams)?.let { params ->
            params.bottomMargin = if (applyBottomMargin) params.topMargin else params.bottomMargin
            // With applyBottomMargin the bottom margin copies the top margin; otherwise it is kept
            // as is.
            binding.root.layoutParams = params
        }

        binding.eventText.text = teaser.teaserText
        binding.eventRootView.setOnClickListener {
            clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null))
        }
        binding.eventRootView.setOnLongClickListener {
            clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition))
            // Consuming the long press stops a click from also firing.
            return@setOnLongClickListener true
        }
        binding.eventFavourite.setOnClickListener {
            clickCallbacks.handle(FeaturedEvents.ClearFavouriteCategory(teaser))
        }
    }
}
