/*
 * Exposes the list of events from `EventObservables` as a UI flow; the observable is fetched once,
 * when the flow is constructed.
 */
package com.dranelix.android.apps.ui.flow.event.legacy;

import com.dranelix.android.apps.core.rx.observable.api.EventObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

public class EventsFlow extends ObservableUiFlow<List<Event>> {

    public EventsFlow(EventObservables observables) {
        super(observables.getEventObservable());
    }

}
