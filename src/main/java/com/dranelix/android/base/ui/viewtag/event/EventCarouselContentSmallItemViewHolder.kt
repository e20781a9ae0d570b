/*
 * Binds one cell of a horizontal content carousel from either a Target or a YNAPTeaser. Both bind
 * methods set the title's text, colour, visibility and maximum width, so a recycled cell keeps no
 * styling from the item it showed before. Targets hide the media card, while teasers show it at
 * the size EventsUtils gives. A tap builds an EventClick with the item, the position passed in,
 * and optimizelyAttribute, which is read at the moment of the tap.
 */
package com.dranelix.android.base.ui.viewtag.event

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallItemBinding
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

/**
 * One small item of a content carousel: a teaser (title and picture, GIF or video) or a target
 * (its title only). A tap hands the item to the click callbacks, with the sale-carousel attribute
 * when a parent collection is the experimentation one.
 */
class EventCarouselContentSmallItemViewHolder(
    private val binding: ViewtagEventCarouselContentSmallItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val carouselViewType: Int,
    private val parentLayoutVariants: List<String>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout's own title colours, captured once when the holder is created, so a target bound
     * after a teaser gets back the default colours instead of the teaser's colour.
     */
    private val defaultTitleTextColors = binding.eventCarouselItemTitle.textColors

    /**
     * Worked out again on every read. It is null unless the parent's layout variants contain the
     * experimentation collection's value.
     */
    private val optimizelyAttribute: OptimizelyAttribute?
        get() = OptimizelyAttribute.HOMEPAGE_SALE_CAROUSEL.takeIf {
            parentLayoutVariants.contains(LayoutVariantCollection.COLLECTION_NATIVE_EXPERIMENTATION.value)
        }

    fun bindTargetViewHolder(target: Target, position: Int) = with(binding) {
        val visibleItems = itemView.resources.getInteger(R.integer.homepage_carousel_visible_items)
        val title = target.getTextWithFallbacks()
        eventCarouselItemTitle.text = title
        eventCarouselItemTitle.setTextColor(defaultTitleTextColors)
        eventCarouselItemTitle.isVisible = title.isNotBlank()
        // This caps the title at one carousel slot. With a 1080 px screen and a resource value of
        // 3, the title is at most 360 px wide.
        eventCarouselItemTitle.maxWidth = ApplicationUtils.deviceWidthPixels() / visibleItems
        // Targets have no media, so the card is taken out of the layout.
        eventCarouselItemImageCard.isGone = true
        // The cell is enabled again because a non-tappable teaser bound earlier may have disabled
        // it.
        root.isEnabled = true
        root.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(target, position, optimizelyAttribute)) }
    }

    fun bindTeaserViewHolder(teaser: YNAPTeaser, position: Int) = with(binding) {
        // The teaser's own text colour, with the dark text colour passed as the fallback. The same
        // colour is used for the title and is also passed to the media view.
        val textColor = itemView.context.getValidTextColor(color = teaser.textColor, fallbackColor = R.color.text_dark)
        val title = teaser.getTextWithFallbacks()
        eventCarouselItemTitle.text = title
        eventCarouselItemTitle.setTextColor(textColor)
        eventCarouselItemTitle.isVisible = title.isNotBlank()

        val images = teaser.picturesAndMedia.filterIsInstance<ImageItem>()
        val imageItem = images.firstOrNull()
        // The first image whose URL has a GIF extension, if there is one, is passed on its own.
        // The plain image is the first image either way.
        val gifUrl = images.firstOrNull { MediaUtils.isExtensionGif(MediaUtils.getMediaExtension(it.imageUrl)) }?.imageUrl
        val videoItem = teaser.picturesAndMedia.filterIsInstance<VideoItem>().firstOrNull()
        val visibleItems = itemView.resources.getInteger(R.integer.homepage_carousel_visible_items)
        // Height and width come from the first image, the first video and the number of visible
        // items. The same width also caps the title.
        val (height, width) = EventsUtils.getCarouselMediaDimensions(itemView.context, imageItem, videoItem, visibleItems)
        eventCarouselItemTitle.maxWidth = width
        eventCarouselItemImageCard.isVisible = true
        // useCrop is false only for the stories view type.
        eventCarouselItemImage.setCarouselMediaView(image = imageItem?.imageUrl,
                gif = gifUrl,
                video = videoItem?.videoUrl,
                height = height,
                width = width,
                textColor = textColor,
                backgroundColor = R.color.event_image_background,
                null,
                useCrop = carouselViewType != STORIES_CAROUSEL_VIEW)

        // The enabled state is set on every bind, so a recycled cell does not keep the state of an
        // earlier teaser.
        root.isEnabled = !teaser.nonTappableEvent
        root.isClickable = !teaser.nonTappableEvent
        root.setOnClickListener { clickCallbacks.handle(FeaturedEvents.EventClick(teaser, position, optimizelyAttribute)) }
    }

    companion object {
        // The stories carousel shows its media uncropped.
        private const val STORIES_CAROUSEL_VIEW = 9
    }
}
