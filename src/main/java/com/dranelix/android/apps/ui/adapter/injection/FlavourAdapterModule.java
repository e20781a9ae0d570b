/*
 * Declares a Dagger module that builds the EventAdapter.Factory from an EventsFlow.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class FlavourAdapterModule {

    @Provides
    @Singleton
    public EventAdapter.Factory provideEventItemAdapterFactory(EventsFlow eventsFlow) {
        return new EventAdapter.Factory(eventsFlow);
    }

}
