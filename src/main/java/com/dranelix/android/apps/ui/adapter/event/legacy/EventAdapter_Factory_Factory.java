/*
 * Implements dagger's Factory for EventAdapter.Factory, building each instance from whatever
 * EventsFlow the given Provider returns when get is called.
 */
package com.dranelix.android.apps.ui.adapter.event.legacy;

import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAdapter_Factory_Factory implements Factory<EventAdapter.Factory> {
  private final Provider<EventsFlow> eventsFlowProvider;

  public EventAdapter_Factory_Factory(Provider<EventsFlow> eventsFlowProvider) {
    assert eventsFlowProvider != null;
    this.eventsFlowProvider = eventsFlowProvider;
  }

  @Override
  public EventAdapter.Factory get() {
    // A new EventAdapter.Factory is built on every call, and the provider is asked for its
    // EventsFlow each time.
    return new EventAdapter.Factory(eventsFlowProvider.get());
  }

  public static Factory<EventAdapter.Factory> create(Provider<EventsFlow> eventsFlowProvider) {
    return new EventAdapter_Factory_Factory(eventsFlowProvider);
  }
}
