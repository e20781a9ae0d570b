/*
 * Binds a featured-event teaser into an overlay-style list item, where the text placement depends
 * on the promo column count and the item's display position. bindViewHolder wires the click
 * callback, and in debug builds the long-click callback. It resolves one text colour, picks which
 * set of pre-title, title, text and CTA views to fill, and passes them to setTextViews, which
 * fills or hides each view. The media view is set last through setMediaView, with the same colour
 * and the analytics handler.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventOverlayItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.coremedia.model.YNAPTeaser


class EventOverlayViewHolder(
        private val binding: ViewtagEventOverlayItemBinding,
        private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
        private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
        private val isDebug: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each of the four fields is shown in the shared colour only when it is non-blank, and is
     * otherwise set to GONE, so a recycled holder never keeps stale text from an earlier teaser.
     * The views are nullable because some layout variants lack them, and a null view is simply
     * skipped. The pre-title uses its plain value as is, while the other three pass through
     * cleanHtml first.
     */
    private fun setTextViews(teaser: YNAPTeaser, textColor: Int, preTitleTV: TextView?, titleTV: TextView?, textTV: TextView?, ctaTV: TextView?) {
        val preTitle = teaser.preTitlePlain
        val title = StringUtils.cleanHtml(teaser.title, true)
        val text = StringUtils.cleanHtml(teaser.teaserText, true)
        val cta = StringUtils.cleanHtml(teaser.subTitle, true)

        if (preTitle.isNotNullOrBlank()) {
            preTitleTV?.text = preTitle
            preTitleTV?.setTextColor(textColor)
            preTitleTV?.visibility = View.VISIBLE
        } else {
            preTitleTV?.visibility = View.GONE
        }

        if (title.isNotNullOrBlank()) {
            titleTV?.text = title
            titleTV?.setTextColor(textColor)
            titleTV?.visibility = View.VISIBLE
        } else {
            titleTV?.visibility = View.GONE
        }

        if (text.isNotNullOrBlank()) {
            textTV?.text = text
            textTV?.setTextColor(textColor)
            textTV?.visibility = View.VISIBLE
        } else {
            textTV?.visibility = View.GONE
        }

        if (cta.isNotNullOrBlank()) {
            val description = SpannableString(cta)
            // The CTA is underlined only when the teaser is tappable and has at least one target;
            // otherwise it is shown as plain text.
            if (!teaser.nonTappableEvent && teaser.targets.isNotNullOrEmpty()) {
                description.setSpan(UnderlineSpan(), FIRST_CHAR_POSITION, description.length, 0)
            }

            ctaTV?.text = description
            ctaTV?.setTextColor(textColor)
            ctaTV?.visibility = View.VISIBLE
        } else {
            ctaTV?.visibility = View.GONE
        }
    }

    fun bindViewHolder(teaser: YNAPTeaser, displayPosition: Int) {
        // Enabled and clickable state is reset from the teaser on every bind, because the holder
        // may earlier have been bound to a teaser with the opposite flag.
        binding.eventContentWrapper.isEnabled = !teaser.nonTappableEvent
        binding.eventContentWrapper.isClickable = !teaser.nonTappableEvent
        // bindingAdapterPosition is read when the click happens, not at bind time, so the reported
        // position follows later inserts or removals. It can be RecyclerView.NO_POSITION if the
        // item has gone.
        binding.eventContentWrapper.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null)) }
        if (isDebug) {
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            binding.eventContentWrapper.setOnLongClickListener { clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition)); true }
        }
        val promoListColumns = itemView.resources.getInteger(R.integer.promo_list_columns)

        val textColor = itemView.context.getValidTextColor(teaser.textColor, R.color.text_dark)

        binding.content.apply {
            // With one column, the plain event* views carry all the text. With more columns,
            // LEFT_EVENT_POSITION and RIGHT_EVENT_POSITION split the fields between the lhs and
            // rhs groups, and any other position hides the lhs group and fills only the rhs views.
            if (promoListColumns == 1) {
                eventLhs?.visibility = View.VISIBLE
                eventRhs?.visibility = View.VISIBLE
                setTextViews(teaser, textColor, eventPreTitle, eventTitle, eventText, eventCta)
            } else {
                when (displayPosition) {
                    // The title goes to the left group, while pre-title, text and CTA go to the
                    // right group. Their counterparts in the other group are hidden, so each field
                    // shows only once.
                    LEFT_EVENT_POSITION -> {
                        eventLhs?.visibility = View.VISIBLE
                        eventRhs?.visibility = View.VISIBLE
                        eventLhsPreTitle?.visibility = View.GONE
                        eventRhsTitle?.visibility = View.GONE
                        eventLhsText?.visibility = View.GONE
                        eventLhsCta?.visibility = View.GONE
                        setTextViews(teaser, textColor, eventRhsPreTitle, eventLhsTitle, eventRhsText, eventRhsCta)
                    }
                    // This mirrors the left case: the title goes in the right group, and
                    // pre-title, text and CTA go in the left group.
                    RIGHT_EVENT_POSITION -> {
                        eventLhs?.visibility = View.VISIBLE
                        eventRhs?.visibility = View.VISIBLE
                        eventRhsPreTitle?.visibility = View.GONE
                        eventLhsTitle?.visibility = View.GONE
                        eventRhsText?.visibility = View.GONE
                        eventRhsCta?.visibility = View.GONE
                        setTextViews(teaser, textColor, eventLhsPreTitle, eventRhsTitle, eventLhsText, eventLhsCta)
                    }
                    else -> {
                        eventLhs?.visibility = View.GONE
                        eventRhs?.visibility = View.VISIBLE
                        setTextViews(teaser, textColor, eventRhsPreTitle, eventRhsTitle, eventRhsText, eventRhsCta)
                    }
                }
            }

            // The column count is read again from the same integer resource here rather than
            // reusing promoListColumns.
            eventMedia.setMediaView(teaser, displayPosition, itemView.context.resources.getInteger(R.integer.promo_list_columns), textColor, itemView.context, trackEventHandler)
        }
    }

    companion object {
        private const val FIRST_CHAR_POSITION = 0
        private const val LEFT_EVENT_POSITION = 7
        private const val RIGHT_EVENT_POSITION = 8
    }
}
