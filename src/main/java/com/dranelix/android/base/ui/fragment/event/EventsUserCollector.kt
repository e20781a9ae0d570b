/*
 * Ignores the emitted user, null included, and reloads the events data on every emission.
 */
package com.dranelix.android.base.ui.fragment.event

import com.obrario.wcs.user.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class EventsUserCollector(private val fragment: EventsFragment) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        fragment.viewModel.loadEventsData()
    }
}
