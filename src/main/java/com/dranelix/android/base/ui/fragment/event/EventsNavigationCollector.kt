/*
 * Turns the fragment into a flow collector that hands every navigation emission unchanged to the
 * fragment's navigation handler.
 */
package com.dranelix.android.base.ui.fragment.event

import com.dranelix.android.base.ui.viewmodel.events.EventsNavigation

import kotlinx.coroutines.flow.FlowCollector

internal class EventsNavigationCollector(private val fragment: EventsFragment) : FlowCollector<EventsNavigation> {
    override suspend fun emit(navigation: EventsNavigation) = fragment.handleNavigation(navigation = navigation)
}
