/*
 * Dagger module that builds the legacy event adapter factory around the injected EventsFlow,
 * creating a new factory object on every call.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;

import dagger.Provides;

@dagger.Module
public class FlavourAdapterModule {

    @Provides
    public EventsOldAdapter.Factory provideEventItemAdapterFactory(EventsFlow eventsFlow) {
        return new EventsOldAdapter.Factory(eventsFlow);
    }

}
