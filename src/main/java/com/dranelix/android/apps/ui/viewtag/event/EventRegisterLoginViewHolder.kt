/*
 * Binds a teaser to a card with register and login actions. Whether the teaser has pictures or
 * media decides the card's look: without media the media view is hidden, the card loses its
 * elevation and margins, and the text uses the dark brand colour. With media the view shows it
 * under a gradient foreground, the card gets elevation, and the text uses the light colour. The
 * title and body are shown only when non-blank. Both buttons are tinted with the chosen colour and
 * forward FeaturedEvents.Register or FeaturedEvents.Login.
 */
package com.dranelix.android.apps.ui.viewtag.event

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.setMargins
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.databinding.ViewtagEventRegisterLoginItemBinding
import com.dranelix.android.apps.ui.adapter.event.FeaturedEvents
import com.dranelix.android.apps.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.getCompatColor
import com.dranelix.android.apps.utils.extensions.getValidTextColor
import com.dranelix.android.apps.utils.extensions.setMediaView
import com.dranelix.common.extensions.isNotNullOrBlank
import com.dranelix.common.extensions.removeNewLineAtEnd
import com.dranelix.common.models.Brand
import com.obrario.coremedia.model.YNAPTeaser
import unnamed.OpenDetailsListener

class EventRegisterLoginViewHolder(private val binding: ViewtagEventRegisterLoginItemBinding,
                                   private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                                   private val trackEventHandler: OpenDetailsListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder(teaser: YNAPTeaser, position: Int, brand: Brand) {
        binding.content.run {
            // The same colour id also serves as the title's fallback colour below.
            val colorId = if (teaser.picturesAndMedia.isEmpty()) R.color.brand_dark else R.color.brand_light
            val themedColor = itemView.context.getCompatColor(colorId)

            if (teaser.picturesAndMedia.isEmpty()) {
                // This single-branch when acts as a type check, so non-card wrappers keep their
                // elevation.
                when (binding.eventContentWrapper) {
                    is CardView -> (binding.eventContentWrapper as CardView).elevation = 0f
                }

                (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)


                eventMedia.visibility = View.GONE
                // The foreground is cleared so a recycled holder does not keep the gradient from
                // an earlier media teaser.
                eventMedia.foreground = null
            } else {
                when (binding.eventContentWrapper) {
                    is CardView -> (binding.eventContentWrapper as CardView).elevation =
                        itemView.resources.getDimension(R.dimen.card_elevation)
                }

                // When brand.isTon is true, the existing margins are left untouched.
                if (brand.isTon.not()) {
                    val padding = itemView.resources.getDimensionPixelOffset(R.dimen.standard_single_margin)
                    (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).setMargins(padding)
                }

                eventMedia.visibility = View.VISIBLE
                // The gradient is drawn as the media view's foreground, so it sits over the media.
                eventMedia.foreground = eventMedia.context.getDrawable(R.drawable.event_takeover_gradient)

                eventMedia.setMediaView(teaser, position, itemView.context.resources.getInteger(R.integer.promo_list_columns),
                    themedColor, itemView.context, trackEventHandler)
            }

            val eventTitleText = teaser.title.removeNewLineAtEnd()
            // A blank plain teaser text falls back to the cleaned title. In that case the body can
            // repeat the title's text, and a null cleaned title leaves the body hidden.
            val eventBodyText = teaser.teaserTextPlain.ifBlank { StringUtils.cleanHtml(teaser.title, true) }?.removeNewLineAtEnd()

            if (eventTitleText.isNotNullOrBlank()) {
                eventTitle.text = eventTitleText
                // The title may take the teaser's text colour, with colorId as the fallback. The
                // body always uses themedColor.
                eventTitle.setTextColor(getValidTextColor(itemView.context, teaser.textColor, colorId))
                eventTitle.visibility = View.VISIBLE
            } else {
                eventTitle.visibility = View.GONE
            }

            if (eventBodyText.isNotNullOrBlank()) {
                eventText.text = eventBodyText
                eventText.setTextColor(themedColor)
                eventText.visibility = View.VISIBLE
            } else {
                eventText.visibility = View.GONE
            }

            eventRegister.changeColour(themedColor)
            // Register and Login carry no teaser or position, so every card of this kind sends the
            // same event.
            eventRegister.setOnClickListener { clickCallbacks.handle(FeaturedEvents.Register) }

            eventLogin.changeColour(themedColor)
            eventLogin.setOnClickListener { clickCallbacks.handle(FeaturedEvents.Login) }
        }
    }

    /**
     * Releases the media view's player. bindViewHolder never calls this.
     */
    fun release() {
        binding.content.eventMedia.releasePlayer()
    }

}
