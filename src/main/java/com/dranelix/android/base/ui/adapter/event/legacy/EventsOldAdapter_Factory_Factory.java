/*
 * Supplies EventsOldAdapter.Factory through Dagger's Factory interface. Each get call reads the
 * EventsFlow provider once and wraps that flow in a new factory, whose adapters then all share it.
 */
package com.dranelix.android.base.ui.adapter.event.legacy;

import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsOldAdapter_Factory_Factory implements Factory<EventsOldAdapter.Factory> {
  private final Provider<EventsFlow> eventsFlowProvider;

  public EventsOldAdapter_Factory_Factory(Provider<EventsFlow> eventsFlowProvider) {
    this.eventsFlowProvider = eventsFlowProvider;
  }

  @Override
  public EventsOldAdapter.Factory get() {
    return newInstance(eventsFlowProvider.get());
  }

  public static EventsOldAdapter_Factory_Factory create(
      Provider<EventsFlow> eventsFlowProvider) {
    return new EventsOldAdapter_Factory_Factory(eventsFlowProvider);
  }

  /**
   * Takes an already resolved flow, skipping the provider.
   */
  public static EventsOldAdapter.Factory newInstance(EventsFlow eventsFlow) {
    return new EventsOldAdapter.Factory(eventsFlow);
  }
}
