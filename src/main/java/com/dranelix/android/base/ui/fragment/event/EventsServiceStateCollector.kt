/*
 * Turns each service state emission into exactly one fragment callback, for loading, for loaded
 * with its event list, or for error.
 */
package com.dranelix.android.base.ui.fragment.event

import com.dranelix.android.base.ui.viewmodel.events.EventsServiceEvents

import kotlinx.coroutines.flow.FlowCollector

internal class EventsServiceStateCollector(private val fragment: EventsFragment) : FlowCollector<EventsServiceEvents> {
    override suspend fun emit(value: EventsServiceEvents) {
        // Only OnLoaded carries data, its eventList, and the other two states call fragment
        // methods that take no arguments.
        when (value) {
            is EventsServiceEvents.OnError -> fragment.onLoadingError()
            is EventsServiceEvents.OnLoaded -> fragment.onDataLoaded(value.eventList)
            is EventsServiceEvents.OnLoading -> fragment.onLoading()
        }
    }
}
