/*
 * Binds one cell of an event carousel from either a Target or a YNAPTeaser, setting its title,
 * title width, colours and media, and wiring its click. carouselViewType and parentLayoutVariant
 * are fixed when the holder is built, so every bind on one holder takes the same layout branch and
 * the same analytics rule. A Target is always drawn as a bordered text tag. A teaser is drawn as a
 * tag, a square story tile or a cropped media tile, depending on carouselViewType. Each click goes
 * to clickCallbacks as FeaturedEvents.EventClick, carrying the item, the bound position and an
 * optional Optimizely attribute.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.TypedValue
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselGenericItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.EventsUtils
import com.dranelix.android.base.utils.MediaUtils
import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.dranelix.android.base.utils.extensions.setCarouselMediaView
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.coremedia.model.VideoItem
import com.obrario.sdk.coremedia.model.YNAPTeaser

class EventCarouselGenericItemViewHolder(private val binding: ViewtagEventCarouselGenericItemBinding,
                                          private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                                          private val carouselViewType: Int,
                                         private val parentLayoutVariant: String?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaces the label's background with the border drawable and tints it with the label's
     * current text colour. Callers must set the text colour first, or the border keeps the
     * previous colour.
     */
    private fun setTextViewBorder(textView: TextView) {
        textView.setBackgroundResource(R.drawable.event_tag_border)
        // SRC_ATOP paints the text colour only over the drawable's opaque pixels, so the border
        // shape is kept. API Q and above takes a BlendModeColorFilter, while older versions use
        // the PorterDuff overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val bgDrawable = textView.background
            bgDrawable.colorFilter = BlendModeColorFilter(textView.currentTextColor, BlendMode.SRC_ATOP)
        } else {
            textView.background.setColorFilter(textView.currentTextColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
    /**
     * Targets carry no media here, so the image is always hidden and only the bordered title
     * shows.
     */
    fun bindTargetViewHolder(target: Target, position: Int) {
        binding.apply {
            val numberOfCarouselVisibleItems = itemView.context.resources.getInteger(R.integer.homepage_carousel_visible_items)
            val targetTitle = target.getTextWithFallbacks()
            eventCarouselItemTitle.text = targetTitle

            setTextViewBorder(textView = eventCarouselItemTitle)
            // A blank title hides the label, but the root still gets a click listener below.
            eventCarouselItemTitle.isVisible = targetTitle.isNotBlank()
            // Caps the tag at one visible slot's share of the screen, using integer division. For
            // example, a 1080 px screen with 3 visible items gives a maxWidth of 360 px.
            eventCarouselItemTitle.maxWidth = (ApplicationUtils.deviceWidthPixels() / numberOfCarouselVisibleItems)
            eventCarouselItemImage.isGone = true

            // takeIf yields HOMEPAGE_SALE_CAROUSEL only when the parent variant equals the
            // experimentation value. Any other value, including null, gives null.
            val optimizelyAttributeForPDPCarousel = OptimizelyAttribute.HOMEPAGE_SALE_CAROUSEL.takeIf {
                parentLayoutVariant == LayoutVariantCollection.COLLECTION_NATIVE_EXPERIMENTATION.value
            }
            // The lambda captures the position passed to this bind, so a rebind is needed for the
            // click to report a new position.
            root.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(target, position, optimizelyAttributeForPDPCarousel)) }
        }
    }

    /**
     * Teaser bind. The text colour is applied before any border is drawn, so the tag border in the
     * type 12 branch takes the teaser's colour.
     */
    fun bindTeaserViewHolder(teaser: YNAPTeaser, position: Int) {
        binding.apply {
            val optimizelyAttributeForPDPCarousel = OptimizelyAttribute.HOMEPAGE_SALE_CAROUSEL.takeIf {
                parentLayoutVariant == LayoutVariantCollection.COLLECTION_NATIVE_EXPERIMENTATION.value
            }
            val teaserTextColor = itemView.context.getValidTextColor(
                color = teaser.textColor,
                fallbackColor = R.color.text_dark
            )
            val imageView = eventCarouselItemImage
            val listSpanCount = itemView.resources.getInteger(R.integer.promo_list_columns)
            // This is a colour resource id, not a resolved colour: white for a single-column
            // layout, event_image_background otherwise.
            val backgroundColour = if (listSpanCount == 1) {
                R.color.white
            } else {
                R.color.event_image_background
            }

            val teaserTitle = teaser.getTextWithFallbacks()
            eventCarouselItemTitle.text = teaserTitle
            eventCarouselItemTitle.setTextColor(teaserTextColor)
            eventCarouselItemTitle.isVisible = teaserTitle.isNotBlank()

            // View type 12 is the text tag carousel, which shows no media
            if (carouselViewType != 12) {
                // gifUrl is the first image whose URL extension is GIF, so it can come from a
                // different ImageItem than validImageUrl. With no images, both are null.
                val imageItem = teaser.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull()
                val validImageUrl = imageItem?.imageUrl
                val gifUrl = teaser.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull {
                    MediaUtils.isExtensionGif(MediaUtils.getMediaExtension(it.imageUrl))
                }?.imageUrl
                val videoItem = teaser.picturesAndMedia.filterIsInstance<VideoItem>().firstOrNull()
                val videoUrl = videoItem?.videoUrl

                // View type 9 is the stories carousel
                if (carouselViewType == 9) {
                    val numberOfCarouselVisibleItems = itemView.context.resources.getInteger(R.integer.homepage_carousel_stories_visible_items)
                    // Only the first value of the returned pair is used, for both height and
                    // width, so the story tile is square.
                    val heightAndWidth = EventsUtils.getCarouselMediaDimensions(itemView.context, imageItem, videoItem, numberOfCarouselVisibleItems).first

                    eventCarouselItemTitle.maxWidth = heightAndWidth
                    // Stories show a fixed four-line, mixed-case title capped at the tile's width.
                    eventCarouselItemTitle.setLines(4)
                    eventCarouselItemTitle.isAllCaps = false

                    imageView.setCarouselMediaView(image = validImageUrl,
                            gif = gifUrl,
                            video = videoUrl,
                            height = heightAndWidth,
                            width = heightAndWidth,
                            textColor = teaserTextColor,
                            backgroundColor = backgroundColour,
                            null,
                            useCrop = false)
                    eventCarouselItemImageCard.run {
                        elevation = context.resources.getDimension(R.dimen.card_elevation)
                        // The corner radius is derived from the tile size itself, not from a fixed
                        // dimension.
                        radius = TypedValue.applyDimension(1, heightAndWidth.toFloat(), context.resources.displayMetrics)
                    }
                } else {
                    val numberOfCarouselVisibleItems = itemView.context.resources.getInteger(R.integer.homepage_carousel_visible_items)
                    // Here the pair is used as height then width. The title is capped by the
                    // height value, not the width.
                    val heightAndWidth = EventsUtils.getCarouselMediaDimensions(itemView.context, imageItem, videoItem, numberOfCarouselVisibleItems)
                    val height = heightAndWidth.first
                    val width = heightAndWidth.second
                    eventCarouselItemTitle.maxWidth = height

                    // Unlike the stories branch, this call passes useCrop = true.
                    imageView.setCarouselMediaView(image = validImageUrl,
                            gif = gifUrl,
                            video = videoUrl,
                            height = height,
                            width = width,
                            textColor = teaserTextColor,
                            backgroundColor = backgroundColour,
                            null,
                            useCrop = true)
                }

            } else {
                // The tag branch sizes by its own visible-items count. Example: 1080 px and 4 tags
                // give a maxWidth of 270 px.
                val numberOfCarouselVisibleItems = itemView.context.resources.getInteger(R.integer.homepage_carousel_tag_visible_items)
                setTextViewBorder(textView = eventCarouselItemTitle)
                eventCarouselItemImage.isGone = true
                eventCarouselItemTitle.maxWidth = (ApplicationUtils.deviceWidthPixels() / numberOfCarouselVisibleItems)
            }

            // setOnClickListener below marks the view clickable again. It is isEnabled = false
            // that stops a non-tappable teaser from performing the click.
            root.run {
                isEnabled = !teaser.nonTappableEvent
                isClickable = !teaser.nonTappableEvent
            }

            root.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(teaser, position, optimizelyAttributeForPDPCarousel)) }
        }
    }
}
