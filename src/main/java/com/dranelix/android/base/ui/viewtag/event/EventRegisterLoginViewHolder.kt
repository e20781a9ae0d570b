/*
 * Binds a featured-event teaser into a card that offers register and login buttons. The layout
 * depends on whether the teaser has any pictures or media. Without media, the card lies flat with
 * no margins, no image and the dark brand colour. With media, it gets elevation and a gradient
 * over the loaded media, and margins unless brand.isTon() is true. The chosen colour then drives
 * the subtitle and both buttons. Clicks pass only the fixed Register or Login values to the shared
 * listener, with no teaser or position attached.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventRegisterLoginItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.removeNewLineAtEnd
import com.obrario.sdk.coremedia.model.YNAPTeaser


class EventRegisterLoginViewHolder(
    private val binding: ViewtagEventRegisterLoginItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    private val isDebug: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * RecyclerView reuses this holder, so this runs on every bind. Both branches below overwrite
     * the elevation, visibility and foreground left by the previous teaser.
     */
    fun bindViewHolder(teaser: YNAPTeaser, contentType: Int, brand: Brand) {
        with(binding) {
            with(content) {
                // An empty media list picks brand_dark and any media picks brand_light. The light
                // colour is therefore only used when the media view is shown behind the text.
                val colourRes = if (teaser.picturesAndMedia.isEmpty()) {
                    R.color.brand_dark
                } else {
                    R.color.brand_light
                }
                val colour = itemView.context.getCompatColor(colourRes)
                // The no-media branch clears the media foreground as well as hiding the view, so a
                // gradient from an earlier bind does not linger.
                if (teaser.picturesAndMedia.isEmpty()) {
                    (eventContentWrapper as? CardView)?.let { it.elevation = 0f }
                    (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).apply {
                        setMargins(0, 0, 0, 0)
                    }
                    eventMedia.visibility = View.GONE
                    eventMedia.foreground = null
                } else {
                    (eventContentWrapper as? CardView)?.let {
                        it.elevation = itemView.resources.getDimension(R.dimen.card_elevation)
                    }
                    // When isTon() is true, the margins are not touched. They keep whatever the
                    // layout or a previous bind set.
                    if (!brand.isTon()) {
                        val margin = itemView.resources.getDimensionPixelOffset(R.dimen.standard_single_margin)
                        (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(margin, margin, margin, margin)
                        }
                    }
                    eventMedia.visibility = View.VISIBLE
                    eventMedia.foreground = ContextCompat.getDrawable(eventMedia.context, R.drawable.event_takeover_gradient)
                    // The media uses the promo_list_columns integer as its column count and the
                    // same colour chosen above. The tracking handler is forwarded unchanged.
                    eventMedia.setMediaView(
                        teaser,
                        contentType,
                        itemView.context.resources.getInteger(R.integer.promo_list_columns),
                        colour,
                        itemView.context,
                        trackEventHandler = trackEventHandler
                    )
                }

                val heading = teaser.title.removeNewLineAtEnd()
                // A blank teaserTextPlain falls back to the HTML-cleaned title. For example, a
                // teaser with title "Gala\n" and empty teaser text shows the title text both as
                // the heading and as the subheading.
                val subHeading = teaser.teaserTextPlain.ifBlank { StringUtils.cleanHtml(teaser.title, true) }?.removeNewLineAtEnd()

                if (heading.isNotNullOrBlank()) {
                    eventTitle.text = heading
                    // Only the title honours teaser.textColor, with colourRes as the fallback when
                    // that colour is invalid. The subtitle and buttons always use the branch
                    // colour.
                    eventTitle.setTextColor(itemView.context.getValidTextColor(teaser.textColor, colourRes))
                    eventTitle.visibility = View.VISIBLE
                } else {
                    eventTitle.visibility = View.GONE
                }

                if (subHeading.isNotNullOrBlank()) {
                    eventText.text = subHeading
                    eventText.setTextColor(colour)
                    eventText.visibility = View.VISIBLE
                } else {
                    eventText.visibility = View.GONE
                }

                // Both listeners are replaced on each bind, so a recycled holder never keeps a
                // stale handler.
                eventRegister.changeColour(colour)
                eventRegister.setOnClickListener {
                    clickCallbacks.handle(FeaturedEvents.Register)
                }

                eventLogin.changeColour(colour)
                eventLogin.setOnClickListener {
                    clickCallbacks.handle(FeaturedEvents.Login)
                }
            }
        }
    }
}
