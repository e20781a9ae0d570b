/*
 * Builds `EventsNewFlow` instances for Dagger in two steps. First the constructor receives an
 * `EventsNewObservables` taken from the provider. Then the members injector fills the flow's
 * injected members before the flow is returned. Every `get()` yields a new flow.
 */
package com.dranelix.android.apps.ui.flow.event;

import com.dranelix.android.apps.core.rx.observable.api.EventsNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventsNewFlow_Factory implements Factory<EventsNewFlow> {
  private final MembersInjector<EventsNewFlow> eventsNewFlowMembersInjector;

  private final Provider<EventsNewObservables> observablesProvider;

  public EventsNewFlow_Factory(
      MembersInjector<EventsNewFlow> eventsNewFlowMembersInjector,
      Provider<EventsNewObservables> observablesProvider) {
    assert eventsNewFlowMembersInjector != null;
    this.eventsNewFlowMembersInjector = eventsNewFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public EventsNewFlow get() {
    // `injectMembers` hands back the same instance it was given, so the caller only sees the flow
    // after member injection has finished. The constructor must run first, because injection needs
    // an existing object.
    return MembersInjectors.injectMembers(
        eventsNewFlowMembersInjector, new EventsNewFlow(observablesProvider.get()));
  }

  public static Factory<EventsNewFlow> create(
      MembersInjector<EventsNewFlow> eventsNewFlowMembersInjector,
      Provider<EventsNewObservables> observablesProvider) {
    return new EventsNewFlow_Factory(eventsNewFlowMembersInjector, observablesProvider);
  }
}
