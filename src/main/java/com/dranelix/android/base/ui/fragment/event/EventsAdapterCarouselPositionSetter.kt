/*
 * Writes a carousel position into the view model's store, replacing any value already held under
 * that key.
 */
package com.dranelix.android.base.ui.fragment.event

internal class EventsAdapterCarouselPositionSetter(private val fragment: EventsFragment) : (Int, Int) -> Unit {
    override fun invoke(key: Int, value: Int) {
        fragment.viewModel.carouselPosition.put(key, value)
    }
}
