/*
 * Binds one teaser to a promotion row in a RecyclerView and, in carousel mode, sizes the row as a
 * fraction of the screen width. The wrapper view forwards taps, and debug long-presses, to
 * clickCallbacks as FeaturedEvents. The title, body and link text are each shown or hidden.
 * Padding or margins are then chosen from the wrapper's type and from which texts are visible.
 * setMediaView draws the media. In debug builds a load listener stores the loaded image in
 * drawable, where the long-press reads it to build a palette.
 */
package com.dranelix.android.apps.ui.viewtag.event

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.databinding.ViewtagEventPromotionItemBinding
import com.dranelix.android.apps.ui.adapter.event.FeaturedEvents
import com.dranelix.android.apps.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.apps.ui.view.ImageLoadListener
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.getPalette
import com.dranelix.android.apps.utils.extensions.getScreenWidth
import com.dranelix.android.apps.utils.extensions.getValidTextColor
import com.dranelix.android.apps.utils.extensions.isParentLayoutVariant
import com.dranelix.android.apps.utils.extensions.setMediaView
import com.dranelix.common.extensions.isNotNullOrBlank
import com.dranelix.common.utils.ApplicationUtils
import com.dranelix.domain.analytics.OptimizelyAttribute
import com.dranelix.domain.content.model.coremedia.LayoutVariantCollection
import com.obrario.coremedia.model.YNAPTeaser
import unnamed.OpenDetailsListener

class EventPromotionViewHolder(private val binding: ViewtagEventPromotionItemBinding,
                               private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                               private val trackEventHandler: OpenDetailsListener,
                               private val isDebug: Boolean) : RecyclerView.ViewHolder(binding.root) {

    private var maxRowItems = ApplicationUtils.appContext.getString(R.string.cm_carousel_max_row_items).toDouble()

    /**
     * Null until the debug image listener reports a loaded image. Only the debug long-press reads
     * it.
     */
    var drawable: Drawable? = null

    fun bindViewHolder(teaser: YNAPTeaser, position: Int, isCarousel: Boolean = false, addBottomMargin: Boolean = false) {
        // Cleared first so a recycled holder cannot hand the previous teaser's image to the
        // long-press palette.
        drawable = null
        val validContext = binding.root.context

        if (isCarousel) {
            binding.eventWrapper.layoutParams.width = (validContext.getScreenWidth() / maxRowItems).toInt()

            // Non-card wrappers get even padding here. A CardView instead gets content padding
            // further down.
            if (binding.eventContentWrapper !is CardView) {
                val padding = itemView.resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                binding.eventContentWrapper.setPadding(padding, padding, padding, padding)
            }
        }

        binding.eventContentWrapper.run {
            // A non-tappable teaser stays enabled as false, so the click listener set below never
            // fires for it.
            isEnabled = teaser.nonTappableEvent.not()
            isClickable = teaser.nonTappableEvent.not()
            // The match ignores case. For example, an analytics text of "hp-SALE-banner" tags the
            // click as the homepage sale banner, and any other text passes null.
            val optimizelyAttribute = if (teaser.analyticsTextString.contains("-sale-", true)) OptimizelyAttribute.HOMEPAGE_SALE_BANNER else null
            setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it reflects the holder's current position.
                clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, optimizelyAttribute))
            }
            // The long-press listener is only attached when the holder is built with isDebug true.
            if (isDebug) {
                setOnLongClickListener {
                    val defaultColor = context.getColor(R.color.white)

                    clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition,
                        this@EventPromotionViewHolder.drawable?.let { getPalette(it, defaultColor) }))
                    // Returning true consumes the long-press, so no ordinary click follows it.
                    true
                }
            }
        }

        val itemView = itemView
        val context = itemView.context

        // R.color.brand_light is passed as the fallback when the teaser's own text colour is not
        // used.
        val itemTextColor = getValidTextColor(context, teaser.textColor, R.color.brand_light)

        binding.content.run {
            val eventTitleText = StringUtils.cleanHtml(teaser.title, true)
            val eventBodyText = StringUtils.cleanHtml(teaser.teaserText, true)
            val eventLinkText = StringUtils.cleanHtml(teaser.subTitle, true)

            if (eventTitleText.isNotNullOrBlank()) {
                eventTitle.text = eventTitleText
                eventTitle.visibility = View.VISIBLE
            } else {
                eventTitle.visibility = View.GONE
            }

            // The native-carousel variant gets a larger title in pixel units, an extra top margin,
            // and a flat card with no elevation and square corners.
            if (teaser.isParentLayoutVariant(LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS)) {
                eventTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.xlarge_text_size))
                (eventTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = itemView.resources.getDimensionPixelOffset(R.dimen.standard_double_margin)

                (binding.eventContentWrapper as? CardView)?.apply {
                    cardElevation = 0f
                    radius = 0f
                }
            }

            if (eventBodyText.isNotNullOrBlank()) {
                eventText.text = eventBodyText
                eventText.visibility = View.VISIBLE
            } else {
                eventText.visibility = View.GONE
            }

            if (eventLinkText.isNotNullOrBlank()) {
                // The underline covers the whole link text.
                val eventTitleTextWithUnderline = SpannableString(eventLinkText).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }

                eventCta.text = eventTitleTextWithUnderline
                eventCta.visibility = View.VISIBLE
            } else {
                eventCta.visibility = View.GONE
            }

            when (binding.eventContentWrapper) {
                is CardView -> {
                    // This reads the visibility set just above, so this block must stay after the
                    // three text blocks. With no text at all, the card drops its bottom padding.
                    if (eventTitle.isVisible.not() && eventText.isVisible.not() && eventCta.isVisible.not()) {
                        (binding.eventContentWrapper as CardView).setContentPadding(0, 0, 0, 0)
                    } else {
                        val eventPadding = itemView.resources.getDimensionPixelSize(R.dimen.standard_double_margin)

                        (binding.eventContentWrapper as CardView).setContentPadding(0, 0, 0, eventPadding)
                    }
                }
                else -> {
                    if (addBottomMargin) {
                        val bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.standard_single_margin)
                        // This assumes the wrapper's layoutParams are FrameLayout.LayoutParams.
                        // Reassigning them makes the view pick up the new margin.
                        binding.eventContentWrapper.layoutParams = (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).apply {
                            bottomMargin = bottomPadding
                        }
                    } else {
                        binding.eventContentWrapper.layoutParams = (binding.eventContentWrapper.layoutParams as FrameLayout.LayoutParams).apply {
                            bottomMargin = 0
                        }
                    }
                }
            }

            // Load failures are ignored, which leaves drawable null.
            val imageLoadListener = object : ImageLoadListener {
                override fun onImageLoadFailed() {}

                override fun onImageLoad(drawable: Drawable) {
                    this@EventPromotionViewHolder.drawable = drawable
                }
            }

            // The width factor is maxRowItems for carousel cells and 1.0 otherwise. The load
            // listener is only passed in debug.
            eventMedia.setMediaView(teaser, position, itemView.context.resources.getInteger(R.integer.promo_list_columns),
                itemTextColor, context, trackEventHandler, if (isCarousel) maxRowItems else 1.0, if (isDebug) imageLoadListener else null)
        }
    }

    /**
     * Releases the media view's player. bindViewHolder never calls this, so whoever owns the
     * holder has to.
     */
    fun release() {
        binding.content.eventMedia.releasePlayer()
    }
}
