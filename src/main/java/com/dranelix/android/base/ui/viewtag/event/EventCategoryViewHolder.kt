/*
 * Binds one event category card: a clickable wrapper, an optional title, a media view and an
 * optional horizontal list of subcategory links. bind sets margins, listeners, title visibility
 * and media, then calls bindSubcategories only for subcategory teasers that have additional CTAs.
 * bindSubcategories builds a fresh EventsCarouselContentAdapter and resets the list decorations.
 * It then submits a "see all" entry followed by one CategoryTarget per CTA. bindPlaceholder
 * instead disables the card and sizes the media from the column count and a height ratio resource.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCategoryItemBinding
import com.dranelix.android.base.ui.adapter.event.EventsCarouselContentAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.CarouselSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.events.EventsViewModel
import com.dranelix.android.base.utils.EventsUtils
import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The click callbacks and the analytics handler are passed straight through to the subcategory
 * adapter and the media view.
 */
class EventCategoryViewHolder(
    private val binding: ViewtagEventCategoryItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    private val isDebug: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Matched as a case-insensitive suffix of teaser.layoutVariant to hide the title.
         */
        private const val CATEGORY_NO_TITLE_END = "-no-title"
    }

    /**
     * A new adapter is created on every bind, so subcategory rows never carry state from a
     * previously bound teaser.
     */
    private fun bindSubcategories(
        binding: ViewtagEventCategoryItemBinding,
        position: Int,
        teaser: YNAPTeaser,
        screenNames: String
    ) {
        val subCategoryAdapter =
            EventsCarouselContentAdapter(
                parentPosition = position,
                clickCallbacks = clickCallbacks,
                trackEventHandler = trackEventHandler,
                15,
                emptyList()
            )

        binding.content.eventSubcategories.isVisible = true
        binding.content.eventSubcategories.adapter = subCategoryAdapter

        // Clears every existing decoration first; a recycled holder would otherwise stack another
        // spacing and pager indicator on each rebind.
        while (binding.content.eventSubcategories.itemDecorationCount > 0) {
            binding.content.eventSubcategories.removeItemDecorationAt(0)
        }

        val columnCount = itemView.resources.getInteger(R.integer.promo_list_columns)
        binding.content.eventSubcategories.addItemDecoration(
            CarouselSpacingDecoration(itemView.context, columnCount)
        )
        binding.content.eventSubcategories.addItemDecoration(CarouselLinePagerIndicator(itemView.context))

        // Each CTA becomes a CategoryTarget, its link serving as the SEO segment and its text as
        // the label.
        val additionalCategories = teaser.additionalCTA.map { ctaLink ->
            CategoryTarget(seoSegment = ctaLink.link, text = ctaLink.text)
        }.toMutableList()

        // Hilt wraps the context of views inside fragments; resolve against the underlying one
        val baseContext = itemView.context.let {
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
        }
        val seeAllTitle = baseContext.getString(
            R.string.category_all,
            teaser.getTextWithFallbacks().toString()
        )

        // The "see all" entry is always first; its segment comes from the first target only when
        // that target is a CategoryTarget, otherwise it is empty.
        additionalCategories.add(
            index = 0,
            element = CategoryTarget(
                seoSegment = (teaser.targets.firstOrNull() as? CategoryTarget)?.seoSegment ?: "",
                text = seeAllTitle
            )
        )

        // toList submits a separate read-only list rather than the mutable one built above.
        subCategoryAdapter.submitList(additionalCategories.toList())
    }

    /**
     * Height is the media width from EventsUtils.getMediaViewHolderWidth times the ratio string,
     * truncated by toInt; for example, a width of 540 with ratio "0.5" gives 270.
     */
    private fun getPlaceholderHeight(position: Int): Int {
        // Hilt wraps the context of views inside fragments; resolve against the underlying one
        val baseContext = itemView.context.let {
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
        }
        val columnCount = baseContext.resources.getInteger(R.integer.promo_list_columns)
        // The ratio is stored as a string resource and parsed, so a non-numeric value throws
        // NumberFormatException.
        val ratio =
            baseContext.getString(R.string.category_banner_height_ratio).toFloat()
        val holderWidth = EventsUtils.getMediaViewHolderWidth(baseContext, position, columnCount)
        val height = (holderWidth * ratio).toInt()

        return height
    }

    fun bind(
        teaser: YNAPTeaser,
        position: Int,
        bindingPosition: Int,
        applyBottomMargin: Boolean,
        screenNames: String
    ) {
        binding.apply {
            eventContentWrapper.isEnabled = !teaser.nonTappableEvent
            eventContentWrapper.isClickable = !teaser.nonTappableEvent
            eventContentWrapper.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the holder is
                // bound.
                clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null))
            }

            // Only non-CardView wrappers with FrameLayout params get margins; the bottom margin
            // mirrors the top one (top 16 gives bottom 16) or is zeroed.
            if (eventContentWrapper !is CardView && eventContentWrapper.layoutParams is FrameLayout.LayoutParams) {
                val params = eventContentWrapper.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = if (applyBottomMargin) params.topMargin else 0
                eventContentWrapper.layoutParams = params
            }

            if (isDebug) {
                binding.eventContentWrapper.setOnLongClickListener {
                    clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition))
                    return@setOnLongClickListener true
                }
            }

            val textColor = itemView.context.getValidTextColor(teaser.textColor, R.color.brand_dark)
            val teaserText = teaser.getTextWithFallbacks()

            // The title is hidden for "-no-title" variants or blank fallback text, and otherwise
            // recoloured and shown.
            if (teaser.layoutVariant.endsWith(CATEGORY_NO_TITLE_END, ignoreCase = true) || teaserText.isBlank()) {
                content.eventTitle.isVisible = false
            } else {
                content.eventTitle.setTextColor(textColor)
                content.eventTitle.text = teaserText
                content.eventTitle.isVisible = true
            }

            // The media uses bindingPosition, while the subcategory adapter below gets position.
            content.eventMedia.setMediaView(
                teaser = teaser,
                position = bindingPosition,
                columnCount = itemView.context.resources.getInteger(R.integer.promo_list_columns),
                textColor = textColor,
                context = itemView.context,
                trackEventHandler = trackEventHandler
            )

            if (EventsViewModel.isSubcategories(teaser)
                && teaser.additionalCTA.isNotEmpty()
            ) {
                bindSubcategories(binding, position, teaser, screenNames)
            } else {
                // The list must be hidden explicitly, since a recycled holder may still show one
                // from a subcategory teaser.
                binding.content.eventSubcategories.isVisible = false
            }
        }
    }

    /**
     * Unlike bind, a false applyBottomMargin here keeps the existing bottom margin instead of
     * zeroing it.
     */
    fun bindPlaceholder(bindingPosition: Int, applyBottomMargin: Boolean) {
        binding.apply {
            eventContentWrapper.isEnabled = false
            eventContentWrapper.isClickable = false

            (eventContentWrapper.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.bottomMargin = if (applyBottomMargin) params.topMargin else params.bottomMargin
                eventContentWrapper.layoutParams = params
            }

            // Reserves the final media height so the placeholder takes the same space as the
            // loaded card.
            content.eventMedia.setHeight(height = getPlaceholderHeight(bindingPosition))
        }
    }
}
