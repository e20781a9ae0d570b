/*
 * Exposes the list of events from EventsNewObservables as a UI flow. The observable is fetched
 * once, when the flow is constructed.
 */
package com.dranelix.android.apps.ui.flow.event

import com.dranelix.android.apps.core.rx.observable.api.EventsNewObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.dranelix.api.client.event.pojo.Event
import javax.inject.Inject

class EventsNewFlow @Inject constructor(observables: EventsNewObservables) : ObservableUiFlow<List<Event>>(observables.getEventObservable())
