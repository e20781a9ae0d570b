/*
 * UI flow over lists of events: the constructor takes the event observable from EventObservables
 * and passes it to the ObservableUiFlow constructor as its stream.
 */
package com.dranelix.android.base.ui.flow.event.legacy;

import com.dranelix.android.base.core.rx.observable.api.EventObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

public class EventsFlow extends ObservableUiFlow<List<Event>> {

    public EventsFlow(EventObservables eventObservables) {
        super(eventObservables.getEventObservable());
    }

}
