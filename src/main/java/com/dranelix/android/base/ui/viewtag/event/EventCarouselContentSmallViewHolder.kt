/*
 * Binds one CollectionItem into a list row as one of three things: a sized placeholder, a wrapping
 * flow of tag views, or a horizontal carousel backed by EventsCarouselContentAdapter, with an
 * optional background image. bindViewHolder picks the branch on every call and expects to be
 * called again on recycled rows. So the flow views, item decorations and scroll listener it
 * attaches are cleared or replaced first. Tag and carousel clicks reach clickCallbacks as
 * FeaturedEvents carrying the row position. The carousel offset is read and written through
 * getCarouselPosition and setCarouselPosition, keyed by that position, so a row rebound at the
 * same position can restore it.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallBinding
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallItemBinding
import com.dranelix.android.base.ui.adapter.event.EventsCarouselContentAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.CarouselSpacingDecoration
import com.dranelix.android.base.ui.view.flowviews.TagsFlowView
import com.dranelix.android.base.ui.view.flowviews.setup
import com.dranelix.android.base.utils.MediaUtils
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.android.ui.extension.setHeightWidthPx
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.removeNewLineAtEnd
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.Target
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Both carousel position callbacks are optional: with no getter the carousel stays at item 0, and
 * with no setter scroll changes are not recorded. trackEventHandler is not called here but is
 * handed to each carousel adapter.
 */
class EventCarouselContentSmallViewHolder(
    private val binding: ViewtagEventCarouselContentSmallBinding,
    internal val clickCallbacks: ViewHolderListener<FeaturedEvents>,
    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    private val getCarouselPosition: ((Int) -> Int?)?,
    private val setCarouselPosition: ((Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Link value of the extra "more" tag built in generateFlowViews.
         */
        const val FAVOURITE_DESIGNERS_MORE = "more"
        /**
         * The tag flow shows at most 10 tags and collapses only when at least 3 would be hidden,
         * so 13 is the smallest item count that gets a "more" tag.
         */
        private const val FAVOURITE_DESIGNERS_THRESHOLD = 3
        private const val FAVOURITE_DESIGNERS_MAX = FAVOURITE_DESIGNERS_THRESHOLD + 7
    }

    /**
     * Listener added by the last carousel bind, kept so the next bind can detach it; otherwise
     * listeners would pile up and older ones would keep saving offsets under the position they
     * captured.
     */
    private var carouselScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Maps collection items to tag views by index; items past the cut-off become null and
     * mapIndexedNotNull drops them, so the result has at most 11 views.
     */
    private fun generateFlowViews(item: CollectionItem, position: Int, showIcon: Boolean): List<TagsFlowView> {
        var items = item.items

        val initialEventsSize = items.size
        // With 15 items the cut-off is 10: indices 0 to 9 become tags, index 10 becomes "more" and
        // 11 to 14 are dropped. With 12 items the cut-off is 13, so all 12 show and no "more" tag
        // appears.
        val maxEventsToDisplay = if (initialEventsSize >= FAVOURITE_DESIGNERS_MAX + FAVOURITE_DESIGNERS_THRESHOLD) {
            items = items.toList()
            FAVOURITE_DESIGNERS_MAX
        } else {
            FAVOURITE_DESIGNERS_MAX + FAVOURITE_DESIGNERS_THRESHOLD
        }

        return items.mapIndexedNotNull { index: Int, contentItem: ContentItem? ->
            // Unwrap the Hilt fragment context wrapper
            val context = itemView.context.let {
                if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
            }
            // Each item gets its own binding, inflated without a parent view.
            val eventsTagView = ViewtagEventCarouselContentSmallItemBinding.inflate(LayoutInflater.from(context))

            if (index < maxEventsToDisplay) {
                // Items before the cut-off must be non-null Target instances; the cast throws for
                // anything else.
                TagsFlowView(eventsTagView, contentItem as Target) { eventLink ->
                    clickCallbacks.handle(FeaturedEvents.EventClick(eventLink, position, null))
                }
            } else if (index == maxEventsToDisplay) {
                // Hard codes the click event of the more button
                val remainingItems = initialEventsSize - index
                // The count covers the item at this index too: 15 items at index 10 gives 15 − 10
                // = 5.
                val title = context.getString(R.string.facet_filter_label_more_items, remainingItems.toString())
                TagsFlowView(
                    eventsTagView,
                    LinkTarget(title, FAVOURITE_DESIGNERS_MORE, teaserTextPlain = "")
                ) {
                    clickCallbacks.handle(
                        FeaturedEvents.OpenDesignersFavouriteFilter
                    )
                }
            } else {
                null
            }
        }
    }

    fun bindViewHolder(
        collection: CollectionItem,
        position: Int,
        numColumns: Int,
        showIcon: Boolean
    ) {
        // Computed once and reused for the title, the text and the pager indicator's active
        // colour.
        val textColor = itemView.context.getValidTextColor(collection.textColor, R.color.text_dark)
        with(binding) {
            if (collection.isPlaceholder) {
                eventCarouselTitle.visibility = View.GONE
                eventCarouselText.visibility = View.GONE
                eventCarouselRecyclerView.visibility = View.GONE
                eventCarouselBackground.visibility = View.GONE
                carouselFlowWrapper.visibility = View.GONE
                eventCarouselPlaceholder.visibility = View.VISIBLE
                eventCarouselContentSmallWrapper.setBackgroundColor(itemView.context.getCompatColor(R.color.white))
                // Half the height implied by the width ratio string, which must parse as a float.
                // For example, a 1080-pixel screen with a ratio of 2 gives 1080 / 2 / 2 = 270
                // pixels.
                eventCarouselContentSmallWrapper.layoutParams.height = (
                    ApplicationUtils.deviceWidthPixels().toFloat() / itemView.context.getString(R.string.event_width_normal_ratio)
                        .toFloat() / 2
                    ).toInt()
            } else {
                eventCarouselPlaceholder.visibility = View.GONE
                eventCarouselRecyclerView.visibility = View.VISIBLE
                // A recycled row may still carry the fixed placeholder height, so it is reset
                // here.
                eventCarouselContentSmallWrapper.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                val promoListColumns = itemView.resources.getInteger(R.integer.promo_list_columns)

                // Different background colour for full width collections.
                val backgroundId = when (promoListColumns) {
                    1 -> R.color.event_image_background
                    else -> R.color.white
                }
                eventCarouselContentSmallWrapper.setBackgroundColor(itemView.context.getCompatColor(backgroundId))

                eventCarouselTitle.text = collection.title
                eventCarouselTitle.setTextColor(textColor)
                eventCarouselTitle.visibility = if (collection.title.isNotBlank()) View.VISIBLE else View.GONE

                eventCarouselText.text = collection.textPlain.removeNewLineAtEnd()
                eventCarouselText.setTextColor(textColor)
                // Visibility is decided on the trimmed text, so text made only of a trailing
                // newline hides the view.
                eventCarouselText.visibility = if (!collection.textPlain.removeNewLineAtEnd().isNullOrBlank()) View.VISIBLE else View.GONE

                // The long-click hooks are set only in debug builds. Returning true consumes the
                // gesture so no normal click follows.
                if (ApplicationUtils.isDebug()) {
                    eventCarouselTitle.setOnLongClickListener {
                        clickCallbacks.handle(
                            FeaturedEvents.EventLongClick(
                                collection,
                                position
                            )
                        )
                        true
                    }

                    eventCarouselText.setOnLongClickListener {
                        clickCallbacks.handle(
                            FeaturedEvents.EventLongClick(
                                collection,
                                position
                            )
                        )
                        true
                    }
                }

                // Favourite Designers
                if (ApplicationUtils.isDebug() && numColumns == 13) {
                    // clear() comes before setup, so a rebind replaces the tags instead of
                    // appending to them. This branch runs only in debug builds with exactly 13
                    // columns.
                    carouselFlow.clear()
                    carouselFlow.setup(generateFlowViews(collection, position, showIcon))
                    carouselFlowWrapper.visibility = View.VISIBLE
                    eventCarouselRecyclerView.visibility = View.GONE
                } else {
                    carouselFlowWrapper.visibility = View.GONE
                    eventCarouselRecyclerView.visibility = View.VISIBLE

                    // Carousel items recyclerview
                    val adapter = EventsCarouselContentAdapter(
                        position,
                        clickCallbacks,
                        trackEventHandler,
                        numColumns,
                        collection.parentLayoutVariants
                    )
                    // A new adapter is created on every bind, with the row position captured so
                    // item clicks report the right row.
                    eventCarouselRecyclerView.adapter = adapter

                    // Decorations are removed from index 0 until none remain, so repeated binds
                    // add exactly one spacing decoration and one pager indicator.
                    while (eventCarouselRecyclerView.itemDecorationCount > 0) {
                        eventCarouselRecyclerView.removeItemDecorationAt(0)
                    }
                    eventCarouselRecyclerView.addItemDecoration(CarouselSpacingDecoration(itemView.context, promoListColumns))
                    eventCarouselRecyclerView.addItemDecoration(CarouselLinePagerIndicator(itemView.context).setColorActive(textColor))

                    // The whole list is submitted only when every item is a ContentItem, otherwise
                    // null is passed. An empty collection passes the check and submits an empty
                    // list.
                    adapter.submitList(if (collection.items.all { it is ContentItem }) collection.items else null)

                    // A missing getter or a null result becomes 0, which leaves the carousel at
                    // its start.
                    val carouselScrollPosition = getCarouselPosition?.invoke(position).orZero()

                    // Restore the saved carousel position
                    if (carouselScrollPosition > 0 && carouselScrollPosition < adapter.itemCount) {
                        // Only offsets from 1 to itemCount − 1 are restored; 0 needs no scroll,
                        // and larger values are skipped when the list shrank.
                        eventCarouselRecyclerView.scrollToPosition(carouselScrollPosition)
                    }

                    // Captures the position of this bind, so offsets are stored under the row the
                    // carousel was bound for.
                    val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // The carousel must use a LinearLayoutManager or a subclass; the cast
                            // throws otherwise.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible.
                            // That value may be stored, and the > 0 check on restore ignores it.
                            val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                            setCarouselPosition?.invoke(position, firstCompletelyVisibleItem)
                        }
                    }

                    // Detaches the previous bind's listener before attaching the new one.
                    carouselScrollListener?.let { eventCarouselRecyclerView.removeOnScrollListener(it) }
                    eventCarouselRecyclerView.addOnScrollListener(scrollListener)
                    carouselScrollListener = scrollListener
                }

                // Uses the first ImageItem's URL, or an empty string when there is none.
                val backgroundImage = collection.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull()?.imageUrl.orEmpty()
                if (backgroundImage.isNotNullOrBlank()) {
                    val url = MediaUtils.getCoreMediaImageSphereUrl(backgroundImage, ApplicationUtils.deviceWidthPixels())
                    // Posted so it runs after layout, when the wrapper's measured height and width
                    // are set; the background then matches the wrapper in that order of arguments.
                    eventCarouselContentSmallWrapper.post {
                        eventCarouselBackground.setHeightWidthPx(
                            eventCarouselContentSmallWrapper.measuredHeight,
                            eventCarouselContentSmallWrapper.measuredWidth
                        )
                    }
                    eventCarouselBackground.visibility = View.VISIBLE
                    // The image is cropped to fill the resized view.
                    eventCarouselBackground.loadInto(url, ImageView.ScaleType.CENTER_CROP, R.color.white)
                } else {
                    eventCarouselBackground.visibility = View.GONE
                }
            }
        }
    }
}
