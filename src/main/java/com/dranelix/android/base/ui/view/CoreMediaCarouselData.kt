package com.dranelix.android.base.ui.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.adapter.event.EventsCarouselContentAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.obrario.sdk.coremedia.model.ContentItem

/**
 * Shows a CMS collection's items as a horizontal carousel, starting at [initialPosition] (kept when
 * it is within the items), and reports the first fully visible item to [onPositionChanged] whenever
 * a scroll ends. The indicator that [indicator] gives is shown only for more than one item.
 */
fun CoreMediaCarouselRecyclerView.setData(
    items: List<ContentItem>,
    indicator: () -> RecyclerView,
    initialPosition: Int,
    onPositionChanged: (Int) -> Unit,
    position: Int,
    clickCallbacks: ViewHolderListener<FeaturedEvents>,
    trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
    screenNames: String,
    parentPosition: Int,
    parentLayoutVariants: List<String>,
    showPartialItems: Boolean
) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    val carouselAdapter = EventsCarouselContentAdapter(position, clickCallbacks, trackEventHandler, parentPosition, parentLayoutVariants, showPartialItems)
    adapter = carouselAdapter
    carouselAdapter.submitList(items)
    indicator().isVisible = items.size > 1
    if (initialPosition in 1 until items.size) scrollToPosition(initialPosition)
    clearOnScrollListeners()
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (first != RecyclerView.NO_POSITION) onPositionChanged(first)
        }
    })
}
