/*
 * Binds a promotional event teaser into a list or carousel item, setting size, spacing, click
 * handling, text and media. In carousel mode the item width is a share of the device width. Card
 * layouts get bottom content padding only when some text is shown, while other layouts take an
 * optional bottom margin. Clicks report the teaser with a sale attribute when its analytics text
 * contains the sale keyword. In debug builds, an image-load listener stores the loaded image in
 * drawable so the long-click can send its palette.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventPromotionItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.ImageLoadListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.getPalette
import com.dranelix.android.base.utils.extensions.setMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.YNAPTeaser


class EventPromotionViewHolder(
        private val binding: ViewtagEventPromotionItemBinding,
        private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
        private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
        private val isDebug: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only through the debug image listener and read by the debug long-click. It is
     * cleared on each bind.
     */
    var drawable: Drawable? = null

    fun bindViewHolder(eventItem: YNAPTeaser, position: Int, isCarousel: Boolean = false, hasMarginBottom: Boolean = false) {
        drawable = null
        if (isCarousel) {
            // The width is device width / MAX_ROW_ITEMS, truncated; a value of 2.5 on a 1080 px
            // screen gives 432 px. The width is set only in carousel mode.
            binding.eventWrapper.layoutParams.width = (ApplicationUtils.deviceWidthPixels() / MAX_ROW_ITEMS).toInt()
            // Card layouts get their inner spacing from setContentPadding further down, so this
            // uniform padding applies only to the other layout.
            if (binding.eventContentWrapper !is CardView) {
                val defaultPadding = itemView.resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                binding.eventContentWrapper.setPadding(
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                    defaultPadding
                )
            }
        }

        binding.eventContentWrapper.isEnabled = !eventItem.nonTappableEvent
        binding.eventContentWrapper.isClickable = !eventItem.nonTappableEvent
        // Matches the keyword anywhere in the analytics text, ignoring case; for example,
        // "Home-SALE-banner" yields HOMEPAGE_SALE_BANNER. Otherwise the click carries null.
        val attributeEventType = if (eventItem.analyticsTextString.contains(ANALYTICS_SALE_KEYWORD, true)) {
            OptimizelyAttribute.HOMEPAGE_SALE_BANNER
        } else {
            null
        }

        binding.eventContentWrapper.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(eventItem, bindingAdapterPosition, attributeEventType)) }
        if (isDebug) {
            // Returning true consumes the long press. The palette comes from the last drawable
            // delivered by the debug listener, with white passed as the default colour. If no
            // image has loaded since the last bind, the palette argument is null.
            binding.eventContentWrapper.setOnLongClickListener {
                val defaultPalette = ContextCompat.getColor(binding.eventContentWrapper.context, R.color.white)
                clickCallbacks.handle(FeaturedEvents.EventLongClick(eventItem, bindingAdapterPosition, drawable?.getPalette(defaultPalette)))
                true
            }
        }

        // The colour is only passed on to the media view; the text views below are not recoloured
        // here.
        val textColor = itemView.context.getValidTextColor(eventItem.textColor, R.color.brand_light)

        binding.content.apply {
            val title = StringUtils.cleanHtml(eventItem.title, true)
            val text = StringUtils.cleanHtml(eventItem.teaserText, true)
            val cta = StringUtils.cleanHtml(eventItem.subTitle, true)

            if (title.isNotNullOrBlank()) {
                eventTitle.text = title
                eventTitle.visibility = View.VISIBLE
            } else {
                eventTitle.visibility = View.GONE
            }

            if (text.isNotNullOrBlank()) {
                eventText.text = text
                eventText.visibility = View.VISIBLE
            } else {
                eventText.visibility = View.GONE
            }

            if (cta.isNotNullOrBlank()) {
                val description = SpannableString(cta)
                // Unlike the overlay holder, the CTA is underlined whenever it is shown,
                // regardless of tappability or targets.
                description.setSpan(UnderlineSpan(), FIRST_CHAR_POSITION, description.length, 0)
                eventCta.text = description
                eventCta.visibility = View.VISIBLE
            } else {
                eventCta.visibility = View.GONE
            }

            // These checks read the visibility just set above, so the padding follows this
            // teaser's text. With all three fields blank the padding is zero; with any one shown,
            // the bottom padding is standard_double_margin.
            if (binding.eventContentWrapper is CardView) {
                if (eventTitle.visibility == View.VISIBLE || eventText.visibility == View.VISIBLE || eventCta.visibility == View.VISIBLE) {
                    val bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.standard_double_margin)

                    (binding.eventContentWrapper as CardView).setContentPadding(0, 0, 0, bottomPadding)
                } else {
                    (binding.eventContentWrapper as CardView).setContentPadding(0, 0, 0, 0)
                }
            } else {
                // Both branches write the margin, so a recycled holder never keeps the previous
                // item's value. The cast requires the wrapper to sit in a FrameLayout and throws
                // ClassCastException otherwise. Assigning layoutParams back makes the view request
                // a new layout.
                if (hasMarginBottom) {
                    val bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

                    val params = binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams
                    params.bottomMargin = bottomPadding
                    binding.eventContentWrapper.layoutParams = params
                } else {
                    val params = binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams
                    params.bottomMargin = 0
                    binding.eventContentWrapper.layoutParams = params
                }


            }

            // The listener only records the drawable for the debug long-click. A failed load
            // leaves drawable null, as cleared at the start of the bind.
            val imageLoadListener = object : ImageLoadListener {
                override fun onImageLoad(resource: Drawable) {
                    drawable = resource
                }

                override fun onImageLoadFailed() {
                    /*no-op*/
                }
            }

            // The items-per-row argument is MAX_ROW_ITEMS in carousel mode and 1.0 otherwise. The
            // image listener is passed only in debug builds.
            eventMedia.setMediaView(eventItem, position, itemView.context.resources.getInteger(R.integer.promo_list_columns), textColor, itemView.context, trackEventHandler, if (isCarousel) MAX_ROW_ITEMS else MIN_CAROUSEL_ITEMS, if (isDebug) imageLoadListener else null)
        }
    }

    companion object {
        private const val MIN_CAROUSEL_ITEMS = 1.0
        /**
         * The value is read once from app resources when the companion is initialised and parsed
         * as a Double, so a non-numeric string makes class initialisation fail.
         */
        private val MAX_ROW_ITEMS = ApplicationUtils.appContext.getString(R.string.cm_carousel_max_row_items).toDouble()
        private const val FIRST_CHAR_POSITION = 0
        private const val ANALYTICS_SALE_KEYWORD = "-sale-"
    }
}
