/*
 * Binds one collection of event content into a carousel row. A tablet uses a RecyclerView that
 * draws its own line pager indicator as an item decoration. A phone uses a RecyclerView with a
 * snap helper and a separate indicator list. A placeholder collection hides every child and gives
 * the wrapper a fixed height taken from the device width. Each carousel's scroll position is read
 * through getCarouselPosition and written back through setCarouselPosition, keyed by the bind
 * position, so a recycled holder can reopen where the user left off. Scroll listeners only ever
 * raise the recycler's minimum height, so the row does not shrink below the tallest height
 * measured so far.
 */
package com.dranelix.android.base.ui.viewtag.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentLargeBinding
import com.dranelix.android.base.ui.adapter.event.EventsCarouselContentAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.setData
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.extensions.removeNewLineAtEnd
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem

/**
 * The position callbacks are nullable; when they are null, saved positions read as 0 and nothing
 * is stored.
 */
class EventCarouselContentLargeViewHolder(private val binding: ViewtagEventCarouselContentLargeBinding,
                                          private val clickCallbacks: ViewHolderListener<FeaturedEvents>,
                                          private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
                                          private val getCarouselPosition: ((Int) -> Int?)?,
                                          private val setCarouselPosition: ((Int, Int) -> Unit)?,
                                          private val isTablet: Boolean = false) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the wrapper's background state from construction, so a real bind can undo the
     * placeholder's setBackgroundColor with a fresh drawable. If the layout has no background,
     * this is null and the wrapper's background becomes null.
     */
    private val defaultContentBackground = binding.eventCarouselContentWrapper.background?.constantState

    fun bindViewHolder(collection: CollectionItem, position: Int, parentPosition: Int, screenNames: String) {
        val context = itemView.context

        // One resolved color is used for the title, the text and the tablet indicator's active
        // color.
        val textColor = context.getValidTextColor(collection.textColor, R.color.text_dark)

        with(binding) {
            if (collection.isPlaceholder) {
                eventCarouselTitle.visibility = View.GONE
                eventCarouselText.visibility = View.GONE
                eventCarouselTabletRecyclerView.visibility = View.GONE
                eventCarouselPhoneRecyclerView.visibility = View.GONE
                eventCarouselIndicatorRecyclerView.visibility = View.GONE
                // Every property changed in this branch is set again in the else branch, because a
                // recycled holder may move between placeholder and real collections.
                eventCarouselContentWrapper.setBackgroundColor(context.getCompatColor(R.color.white))

                with(eventCarouselContentWrapper.layoutParams) {
                    // The height is device width divided by the ratio string, halved. For example,
                    // 1080 px with a ratio of "1.5" gives 1080 / 1.5 / 2 = 360 px. A non-numeric
                    // string would make toFloat throw.
                    height = (ApplicationUtils.deviceWidthPixels() / itemView.context.getString(R.string.event_width_normal_ratio)
                            .toFloat() / 2).toInt()
                }
            } else {
                eventCarouselTabletRecyclerView.visibility = if (isTablet) View.VISIBLE else View.GONE
                eventCarouselPhoneRecyclerView.visibility = if (!isTablet) View.VISIBLE else View.GONE
                // The separate indicator list only appears on phones and only when there is more
                // than one item.
                eventCarouselIndicatorRecyclerView.visibility = if (!isTablet && collection.items.size > 1) View.VISIBLE else View.GONE
                // WRAP_CONTENT undoes the fixed height that a placeholder bind may have set.
                eventCarouselContentWrapper.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                eventCarouselContentWrapper.background = defaultContentBackground?.newDrawable()

                eventCarouselTitle.text = collection.title
                eventCarouselTitle.setTextColor(textColor)
                eventCarouselTitle.visibility = if (collection.title.isNotBlank()) View.VISIBLE else View.GONE

                eventCarouselText.text = collection.textPlain.removeNewLineAtEnd()
                eventCarouselText.setTextColor(textColor)
                // Visibility is tested on the text after the trailing newline is removed, so text
                // that is only a newline stays hidden.
                eventCarouselText.visibility = if (!collection.textPlain.removeNewLineAtEnd().isNullOrBlank()) View.VISIBLE else View.GONE

                // Long-click listeners are attached only when ApplicationUtils.isDebug() is true.
                if (ApplicationUtils.isDebug()) {
                    eventCarouselTitle.setOnLongClickListener {
                        clickCallbacks.handle(FeaturedEvents.EventLongClick(collection, position))
                        return@setOnLongClickListener true
                    }

                    eventCarouselText.setOnLongClickListener {
                        clickCallbacks.handle(FeaturedEvents.EventLongClick(collection, position))
                        return@setOnLongClickListener true
                    }
                }

                if (isTablet) {
                    // A new adapter is created on every bind, so it carries this bind's position
                    // and parent position.
                    val carouselContentAdapter = EventsCarouselContentAdapter(position, clickCallbacks, trackEventHandler, parentPosition, collection.parentLayoutVariants, showPartialItems = true)
                    eventCarouselTabletRecyclerView.adapter = carouselContentAdapter
                    // All decorations and scroll listeners are cleared before new ones are added.
                    // Without this, rebinds would stack indicators and listeners, and
                    // getItemDecorationAt(0) below might not return the indicator.
                    while (eventCarouselTabletRecyclerView.itemDecorationCount > 0) {
                        eventCarouselTabletRecyclerView.removeItemDecorationAt(0)
                    }
                    eventCarouselTabletRecyclerView.clearOnScrollListeners()

                    // The list is submitted only if every item is a ContentItem; otherwise null is
                    // submitted. An empty items list passes all{} and is submitted as empty.
                    carouselContentAdapter.submitList(if (collection.items.all { item -> item is ContentItem}) collection.items else null)

                    if (collection.items.size > 1) {
                        eventCarouselTabletRecyclerView.addItemDecoration(
                                CarouselLinePagerIndicator(context).setColorActive(textColor))

                        // A null callback or result becomes 0 through orZero. The scroll is
                        // restored only for values above 0 and below itemCount. For example, a
                        // saved 3 with 5 items scrolls to 3, while a saved 7 stays at the start.
                        val currentCarouselPosition = getCarouselPosition?.invoke(position).orZero()
                        if (currentCarouselPosition > 0 && currentCarouselPosition < carouselContentAdapter.itemCount) {
                            eventCarouselTabletRecyclerView.scrollToPosition(currentCarouselPosition)
                        }

                        eventCarouselTabletRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                            // Read once when the listener is created. This relies on the indicator
                            // being decoration index 0, which holds because all decorations were
                            // removed above.
                            val indicatorHeight =
                                    (eventCarouselTabletRecyclerView.getItemDecorationAt(0) as CarouselLinePagerIndicator).indicatorHeight

                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)

                                // If no item is fully visible, this gives -1, and -1 is saved. On
                                // the next bind, -1 fails the > 0 check, so the carousel starts at
                                // the beginning.
                                val currentPosition = (recyclerView.layoutManager as LinearLayoutManager)
                                        .findFirstCompletelyVisibleItemPosition()
                                setCarouselPosition?.invoke(position, currentPosition)

                                // The indicator's height is subtracted so the minimum covers only
                                // the content area. For example, a measured 500 with a 24 px
                                // indicator gives 476, which is applied only if it is larger than
                                // the current minimum.
                                val currentContentHeight = recyclerView.measuredHeight - indicatorHeight
                                if (currentContentHeight != 0 && currentContentHeight > recyclerView.minimumHeight) {
                                    recyclerView.minimumHeight = currentContentHeight
                                }
                            }
                        })

                        // The bottom margin gives the decoration indicator room below the items.
                        // The single-item branch sets it back to 0.
                        with(eventCarouselTabletRecyclerView.layoutParams as ConstraintLayout.LayoutParams) {
                            setMargins(leftMargin, topMargin,
                                    rightMargin, itemView.context.resources.getDimensionPixelOffset(R.dimen.standard_double_margin))
                        }
                    } else {
                        with(eventCarouselTabletRecyclerView.layoutParams as ConstraintLayout.LayoutParams) {
                            setMargins(leftMargin, topMargin,
                                    rightMargin, 0)
                        }
                    }
                } else {
                    eventCarouselPhoneRecyclerView.setHasFixedSize(true)
                    // The indicator list is passed lazily. The saved position defaults to 0, and
                    // scroll changes are reported back under this bind's position.
                    eventCarouselPhoneRecyclerView.setData(
                            collection.items,
                            { eventCarouselIndicatorRecyclerView },
                            getCarouselPosition?.invoke(position).orZero(),
                            { setCarouselPosition?.invoke(position, it) },
                            position, clickCallbacks, trackEventHandler, screenNames,
                            parentPosition, collection.parentLayoutVariants, true)

                    // If LinearSnapHelper attached more than once it crashes
                    LinearSnapHelper().also {
                        // attachToRecyclerView fails if an OnFlingListener is already set, for
                        // example from a previous bind. Nulling it lets a fresh helper attach on
                        // every rebind.
                        eventCarouselPhoneRecyclerView.onFlingListener = null
                        it.attachToRecyclerView(eventCarouselPhoneRecyclerView)
                    }

                    // set minimum height to max height of item in the recycler so far
                    eventCarouselPhoneRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // The full measured height is used here because the phone indicator is
                            // a separate view, not a decoration inside this recycler.
                            val contentHeight = recyclerView.measuredHeight

                            if (contentHeight != 0 && contentHeight > recyclerView.minimumHeight) {
                                recyclerView.minimumHeight = contentHeight
                            }
                        }
                    })
                }
            }
        }
    }
}
