/*
 * Reads the carousel position stored for an adapter position from the view model, and the result
 * may be null.
 */
package com.dranelix.android.base.ui.fragment.event

internal class EventsAdapterCarouselPosition(private val fragment: EventsFragment) : (Int) -> Int? {
    override fun invoke(adapterPosition: Int) = fragment.viewModel.carouselPosition[adapterPosition]
}
