/*
 * Sends adapter analytics events to the view model's tracker together with the carousel position,
 * which may be null.
 */
package com.dranelix.android.base.ui.fragment.event

import com.dranelix.analytics.models.AnalyticsEvent

internal class EventsAdapterTrackListener(private val fragment: EventsFragment) : (AnalyticsEvent, Int?) -> Unit {
    override fun invoke(event: AnalyticsEvent, carouselPosition: Int?) = fragment.viewModel.trackEvent(event, carouselPosition)
}
