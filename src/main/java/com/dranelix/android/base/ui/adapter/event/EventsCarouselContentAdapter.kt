/*
 * Renders the items of one event carousel and picks a cell layout for each content item. Teasers
 * whose parent layout variant is the native promotions or takeovers collection get their own
 * cells. Other teasers and targets share the small content cell, and any other item gets an empty
 * holder. getItemViewType drives both creation and binding, so each holder is cast to the class
 * built for its type. Clicks go to clickCallbacks, and promotion and takeover cells also report
 * tracking events through trackEventHandler.
 */
package com.dranelix.android.base.ui.adapter.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallItemBinding
import com.dranelix.android.base.databinding.ViewtagEventPromotionItemBinding
import com.dranelix.android.base.databinding.ViewtagEventTakeoverItemBinding
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.viewtag.event.EventCarouselContentSmallItemViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventPromotionViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventTakeoverViewHolder
import com.dranelix.android.base.utils.extensions.isParentLayoutVariant
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.coremedia.model.YNAPTeaser

/**
 * parentPosition reaches only the small cells at bind time, while showPartialItems reaches only
 * promotion and takeover cells. carouselViewType and parentLayoutVariants are given to small cells
 * when they are created.
 */
class EventsCarouselContentAdapter(
    private val parentPosition: Int,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    private val carouselViewType: Int,
    private val parentLayoutVariants: List<String> = emptyList(),
    private val showPartialItems: Boolean = false,
) : ListAdapter<ContentItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * The view type codes are non-negative. The two negative constants are never returned as view
     * types; they are only passed as the second argument to the promotion and takeover bind calls.
     */
    companion object {
        private const val EMPTY_VIEW_HOLDER = 0
        private const val GENERIC_TEASER_VIEW_HOLDER = 1
        private const val GENERIC_TARGET_VIEW_HOLDER = 2
        private const val PROMOTION_VIEW_HOLDER = 3
        private const val TAKEOVER_VIEW_HOLDER = 4
        private const val PROMOTION_CAROUSEL_ITEM_VIEW = -1
        private const val TAKEOVER_CAROUSEL_ITEM_VIEW = -2

        /**
         * Full equality is used both for identity and for contents. A changed field therefore
         * makes DiffUtil treat the item as removed and reinserted rather than changed in place.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem
        }
    }

    /**
     * The promotion check runs first, so a teaser that matches both the promotion and the takeover
     * variant gets PROMOTION_VIEW_HOLDER.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is YNAPTeaser -> when {
                item.isParentLayoutVariant(LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_PROMOTIONS) -> PROMOTION_VIEW_HOLDER
                item.isParentLayoutVariant(LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_TAKEOVERS) -> TAKEOVER_VIEW_HOLDER
                else -> GENERIC_TEASER_VIEW_HOLDER
            }
            is Target -> GENERIC_TARGET_VIEW_HOLDER
            else -> EMPTY_VIEW_HOLDER
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type is worked out again from the same item to choose the casts. EMPTY_VIEW_HOLDER
        // has no branch, so empty holders are left unbound.
        when (getItemViewType(position)) {
            GENERIC_TEASER_VIEW_HOLDER -> (holder as EventCarouselContentSmallItemViewHolder).bindTeaserViewHolder(item as YNAPTeaser, parentPosition)
            GENERIC_TARGET_VIEW_HOLDER -> (holder as EventCarouselContentSmallItemViewHolder).bindTargetViewHolder(item as Target, parentPosition)
            PROMOTION_VIEW_HOLDER -> (holder as EventPromotionViewHolder).bindViewHolder(item as YNAPTeaser, PROMOTION_CAROUSEL_ITEM_VIEW, showPartialItems)
            TAKEOVER_VIEW_HOLDER -> (holder as EventTakeoverViewHolder).bindViewHolder(item as YNAPTeaser, TAKEOVER_CAROUSEL_ITEM_VIEW, showPartialItems)
        }
    }

    /**
     * The teaser and target types build the same holder class with the same arguments. Only the
     * bind method chosen in onBindViewHolder differs between them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            GENERIC_TEASER_VIEW_HOLDER ->
                EventCarouselContentSmallItemViewHolder(
                    ViewtagEventCarouselContentSmallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickCallbacks,
                    carouselViewType,
                    parentLayoutVariants)

            GENERIC_TARGET_VIEW_HOLDER -> EventCarouselContentSmallItemViewHolder(
                ViewtagEventCarouselContentSmallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickCallbacks,
                carouselViewType,
                parentLayoutVariants)

            // ApplicationUtils.isDebug() is read once when each promotion or takeover holder is
            // created, not on every bind.
            PROMOTION_VIEW_HOLDER ->
                EventPromotionViewHolder(
                    ViewtagEventPromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickCallbacks,
                    trackEventHandler,
                    ApplicationUtils.isDebug())

            // Takeover holders take the same listeners and debug flag as promotion holders but use
            // their own binding and class.
            TAKEOVER_VIEW_HOLDER ->
                EventTakeoverViewHolder(
                    ViewtagEventTakeoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickCallbacks,
                    trackEventHandler,
                    ApplicationUtils.isDebug())

            else -> EmptyViewHolder(parent).createViewHolder()
        }

}
