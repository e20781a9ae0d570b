/*
 * Binds a carousel header card from a teaser: four views each get text built by
 * EventsUtils.formatTeaserCarouselText from the teaser's first target and one teaser field. Each
 * view hides itself when that text is blank. The more button reports a click through the optional
 * listener. In debug builds every one of the four views also reports a long click. Colours come
 * from the teaser's text colour, with R.color fallbacks for the normal and muted tones.
 */
package com.dranelix.android.base.ui.viewtag.event

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductHeaderBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.EventsUtils
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.YNAPTeaser

/**
 * The listener is nullable, so every click and long click is silently dropped when it is null.
 */
class EventCarouselProductHeaderViewHolder(
    private val binding: ViewtagEventCarouselProductHeaderBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>?

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinds every view on each call, so a recycled holder never keeps text, visibility or
     * listeners from an earlier teaser; position is captured here and later reported unchanged by
     * the click lambdas.
     */
    fun bindItemViewHolder(teaser: YNAPTeaser, position: Int) {
        // Both colours share teaser.textColor and differ only in the fallback resource, used when
        // getValidTextColor rejects the teaser value.
        val textColor = itemView.context.getValidTextColor(teaser.textColor, R.color.text_dark)
        val mutedTextColor = itemView.context.getValidTextColor(teaser.textColor, R.color.text_dark_muted)

        binding.apply {
            // firstOrNull gives null for an empty targets list, so the formatter must cope with a
            // missing target.
            with(EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.preTitle)) {
                eventCarouselCount.text = this
                eventCarouselCount.setTextColor(mutedTextColor)
                // A blank result hides the view, so a teaser without a pre-title shows no count
                // line rather than an empty gap.
                eventCarouselCount.isVisible = isNotBlank()

            }

            with(EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.title)) {
                eventCarouselTitle.text = this
                eventCarouselTitle.setTextColor(textColor)
                eventCarouselTitle.isVisible = isNotBlank()
            }

            with(EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.teaserText)) {
                eventCarouselDescription.text = this
                eventCarouselDescription.setTextColor(textColor)
                eventCarouselDescription.isVisible = isNotBlank()
            }

            // The sub-title becomes the button's action text; the button shows only when that text
            // is not blank.
            with(EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.subTitle)) {
                eventCarouselMoreButton.showAction(this)
                eventCarouselMoreButton.isVisible = isNotBlank()
            }

            eventCarouselMoreButton.setOnClickListener {
                clickCallbacks?.handle(FeaturedEvents.EventClick(teaser, position, null))
            }

            // Long-click handlers are attached only in debug builds; in release the views keep
            // whatever long-click listener they already had.
            if (ApplicationUtils.isDebug()) {
                eventCarouselCount.setOnLongClickListener {
                    clickCallbacks?.handle(FeaturedEvents.EventLongClick(teaser, position))
                    // Returning true consumes the long press, so no normal click follows it.
                    return@setOnLongClickListener true
                }

                eventCarouselTitle.setOnLongClickListener {
                    clickCallbacks?.handle(FeaturedEvents.EventLongClick(teaser, position))
                    return@setOnLongClickListener true
                }


                eventCarouselDescription.setOnLongClickListener {
                    clickCallbacks?.handle(FeaturedEvents.EventLongClick(teaser, position))
                    return@setOnLongClickListener true
                }

                eventCarouselMoreButton.setOnLongClickListener {
                    clickCallbacks?.handle(FeaturedEvents.EventLongClick(teaser, position))
                    return@setOnLongClickListener true
                }

            }
        }
    }
}
