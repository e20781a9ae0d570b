/*
 * Binds one carousel row from a CollectionItem, either as a fixed-height placeholder or as a
 * horizontal list of items. For a real collection, each bind builds a fresh
 * EventsCarouselGenericAdapter, replaces the item decorations and submits the items. It then
 * restores the row's scroll offset through getCarouselPosition and reports new offsets through
 * setCarouselPosition, both keyed by the row's adapter position. An optional background image is
 * loaded and resized to the wrapper's measured size once layout has run.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselGenericBinding
import com.dranelix.android.base.ui.adapter.event.EventsCarouselGenericAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.CarouselSpacingDecoration
import com.dranelix.android.base.utils.MediaUtils
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.android.ui.extension.setHeightWidthPx
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ImageItem

/**
 * Both position callbacks may be null. Without a getter the row always starts at item 0, and
 * without a setter scroll offsets are not recorded.
 */
class EventCarouselGenericViewHolder(private val binding: ViewtagEventCarouselGenericBinding,
                                     private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                                     private val getCarouselPosition: ((position: Int) -> Int?)?,
                                     private val setCarouselPosition: ((position: Int, scrollPosition: Int) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder(collection: CollectionItem, position: Int, carouselViewType: Int) {
        binding.apply {
            val textColor = itemView.context.getValidTextColor(
                color = collection.textColor,
                fallbackColor = R.color.text_dark
            )

            if (collection.isPlaceholder) {
                eventCarouselTitle.isGone = true
                eventCarouselRecyclerView.isGone = true
                eventCarouselPlaceholder.isVisible = true
                eventCarouselBackground.isGone = true
                eventCarouselGenericWrapper.setBackgroundColor(itemView.context.getCompatColor(R.color.white))
                // The placeholder height is half of screen width divided by the ratio string. For
                // example, 1080 px with a ratio of 1.5 gives 720, halved to 360 px.
                eventCarouselGenericWrapper.layoutParams.height = ((ApplicationUtils.deviceWidthPixels().toFloat() / itemView.context.getString(R.string.event_width_normal_ratio).toFloat()) / 2).toInt()
            } else {
                eventCarouselPlaceholder.isGone = true
                eventCarouselRecyclerView.isVisible = true
                // Reset to wrap content, because a recycled holder may still carry the
                // placeholder's fixed height.
                eventCarouselGenericWrapper.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // determine if there is more than 1 item per row
                val listSpanCount = itemView.resources.getInteger(R.integer.promo_list_columns)
                // Single-column layouts get event_image_background behind the row, and
                // multi-column layouts get white.
                val backgroundColour = if (listSpanCount == 1) {
                    R.color.event_image_background
                } else {
                    R.color.white
                }
                eventCarouselGenericWrapper.setBackgroundColor(itemView.context.getCompatColor(backgroundColour))

                eventCarouselTitle.text = collection.title
                eventCarouselTitle.setTextColor(textColor)
                eventCarouselTitle.isVisible = collection.title.isNotBlank()

                // Passes the last entry of parentLayoutVariants, or null when the list is empty.
                val adapter = EventsCarouselGenericAdapter(position, clickCallbacks, carouselViewType, collection.parentLayoutVariants.lastOrNull())
                eventCarouselRecyclerView.adapter = adapter

                // A reused holder already has decorations from its last bind. Removing them all
                // first stops the spacing and the line indicator from stacking.
                while (eventCarouselRecyclerView.itemDecorationCount > 0) {
                    eventCarouselRecyclerView.removeItemDecorationAt(0)
                }

                eventCarouselRecyclerView.apply {
                    addItemDecoration(CarouselSpacingDecoration(itemView.context, listSpanCount))

                    addItemDecoration(
                        CarouselLinePagerIndicator(itemView.context)
                        .setColorActive(textColor))
                }

                // The list is all-or-nothing. If any item is not a ContentItem, null is submitted
                // instead of a filtered list.
                val items = collection.items.takeIf { it.all { item -> item is ContentItem } }
                adapter.submitList(items)
                val carouselPosition = getCarouselPosition?.invoke(position).orZero()
                // Only offsets above 0 and inside the item count are restored. A stored -1 or a
                // stale index past the end leaves the list where it is.
                if (carouselPosition > 0 && carouselPosition < adapter.itemCount) {
                    eventCarouselRecyclerView.scrollToPosition(carouselPosition)
                }
                // Old listeners captured an earlier row position, so they are cleared before one
                // for this position is added.
                eventCarouselRecyclerView.clearOnScrollListeners()
                eventCarouselRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // This assumes a LinearLayoutManager. When no item is fully visible, the
                        // value passed on is RecyclerView.NO_POSITION (-1), which the restore
                        // check above ignores.
                        val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        setCarouselPosition?.invoke(position, firstVisiblePosition)
                    }
                })
                val collectionBackgroundUrl = collection.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull()?.imageUrl.orEmpty()
                // An empty or blank URL hides the background instead of loading it.
                if (collectionBackgroundUrl.isNotNullOrBlank()) {
                    val backgroundUrl = MediaUtils.getCoreMediaImageSphereUrl(url = collectionBackgroundUrl, widthParam = ApplicationUtils.deviceWidthPixels())
                    // The wrapper has no measured size until layout, so sizing is deferred with
                    // post. Otherwise the height and width could be read as 0.
                    eventCarouselGenericWrapper.post {
                        eventCarouselBackground.setHeightWidthPx(
                            heightPx = eventCarouselGenericWrapper.measuredHeight,
                            widthPx = eventCarouselGenericWrapper.measuredWidth
                        )
                    }
                    eventCarouselBackground.isVisible = true
                    // The image is centre-cropped to fill the wrapper, showing white until it
                    // loads.
                    eventCarouselBackground.loadInto(
                        url = backgroundUrl,
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        placeholder = R.color.white
                    )
                } else {
                    eventCarouselBackground.isGone = true
                }
            }
        }
    }
}
