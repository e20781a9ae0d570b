/*
 * Binds one featured-event teaser into a RecyclerView row. bindViewHolder sets up taps on the
 * content wrapper, which report FeaturedEvents to clickCallbacks. It passes the title, teaser text
 * and subtitle through StringUtils.cleanHtml and shows or hides each text view. It then sets the
 * card's bottom padding from those visibilities and hands the media view to setMediaView, which
 * reports analytics through trackEventHandler.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.extensions.isNotNullOrBlank
import com.obrario.sdk.coremedia.model.YNAPTeaser

class EventNewViewHolder(
        private val binding: ViewtagEventItemBinding,
        private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
        private val trackEventHandler: (AnalyticsEvent) -> Unit,
        private val isDebug: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder(teaser: YNAPTeaser, position: Int) {
        binding.eventContentWrapper.apply {
            // A teaser marked nonTappableEvent gets a disabled, non-clickable wrapper, so the
            // click listener set below does not fire for it.
            isEnabled = teaser.nonTappableEvent.not();
            isClickable = teaser.nonTappableEvent.not()
            // The match ignores case and needs the hyphens, so "Home-SALE-Banner" gives
            // HOMEPAGE_SALE_BANNER while "homesale" gives null.
            val attribute: OptimizelyAttribute? = if (teaser.analyticsTextString.contains(ANALYTICS_SALE_KEYWORD, true)) OptimizelyAttribute.HOMEPAGE_SALE_BANNER else null
            // bindingAdapterPosition is read when the click happens rather than taken from the
            // position argument, so it follows the item if the list shifts after binding.
            setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, attribute)) }
            if (isDebug) {
                // The long-click listener is only attached when isDebug is true; returning true
                // consumes the press so no normal click follows it.
                setOnLongClickListener {
                    clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition))
                    return@setOnLongClickListener true
                }
            }
        }

        // The resolved colour goes only to setMediaView; R.color.brand_light is passed as the
        // default.
        val textColorRes = itemView.context.getValidTextColor(teaser.textColor, R.color.brand_light)

        val eventViewTag = binding.content

        val title = StringUtils.cleanHtml(teaser.title, true)
        val teaserText = StringUtils.cleanHtml(teaser.teaserText, true)
        val call2Action = StringUtils.cleanHtml(teaser.subTitle, true)

        // A blank value hides the view with GONE so it takes no layout space; the old text is left
        // in the view, not cleared.
        if (title.isNotNullOrBlank()) {
            eventViewTag.eventTitle.text = title
            eventViewTag.eventTitle.visibility = View.VISIBLE
        }
        else {
            eventViewTag.eventTitle.visibility = View.GONE
        }

        if(teaserText.isNotNullOrBlank()) {
            eventViewTag.eventText.text = teaserText
            eventViewTag.eventText.visibility = View.VISIBLE
        }
        else {
            eventViewTag.eventText.visibility = View.GONE
        }

        if (call2Action.isNotNullOrBlank()) {
            val underlineText = SpannableString(call2Action)
            // The span covers the whole string, from 0 to its length, so the entire call-to-action
            // is underlined.
            underlineText.setSpan(UnderlineSpan(), 0, underlineText.length, 0)
            eventViewTag.eventCta.text = underlineText
            eventViewTag.eventCta.visibility = View.VISIBLE
        }
        else {
            eventViewTag.eventCta.visibility = View.GONE
        }

        // Bottom padding on the card only when any text is shown
        if(binding.eventContentWrapper is CardView) {
            // This reads the visibilities set just above, so it must stay after those three
            // blocks; with all three gone the padding drops to zero.
            if(eventViewTag.eventTitle.isVisible || eventViewTag.eventText.isVisible || eventViewTag.eventCta.isVisible) {
                (binding.eventContentWrapper as CardView).setContentPadding(0, 0, 0, binding.eventWrapper.context.resources.getDimensionPixelSize(R.dimen.standard_double_margin))
            } else {
                (binding.eventContentWrapper as CardView).setContentPadding(0,0,0,0)
            }
        }
        eventViewTag.eventMedia.run {
            // The column count comes from R.integer.promo_list_columns, and the callback keeps
            // only the event, dropping its second argument.
            setMediaView(
                    teaser,
                    position,
                    itemView.context.resources.getInteger(R.integer.promo_list_columns),
                    textColorRes,
                    itemView.context,
                    { event, _ -> trackEventHandler(event) }
            )
        }
    }

    companion object {
        private const val ANALYTICS_SALE_KEYWORD = "-sale-"
    }
}
