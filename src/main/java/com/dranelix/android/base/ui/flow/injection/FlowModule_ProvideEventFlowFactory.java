/*
 * Dagger Factory that supplies EventsFlow through FlowModule.provideEventFlow. get() fetches
 * EventObservables from its provider and hands it to the module, whose result must be non-null.
 * EventsFlow then reads the event observable from that EventObservables.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.EventObservables;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideEventFlowFactory implements Factory<EventsFlow> {
  private final FlowModule module;

  private final Provider<EventObservables> observablesProvider;

  public FlowModule_ProvideEventFlowFactory(FlowModule module,
      Provider<EventObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  public static FlowModule_ProvideEventFlowFactory create(FlowModule module,
      Provider<EventObservables> observablesProvider) {
    return new FlowModule_ProvideEventFlowFactory(module, observablesProvider);
  }

  /**
   * Static helper: it calls the module's provider method and rejects a null result with a
   * NullPointerException.
   */
  public static EventsFlow provideEventFlow(FlowModule module, EventObservables observables) {
    return Preconditions.checkNotNull(module.provideEventFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventsFlow get() {
    // EventObservables is fetched anew on each call and is not cached by this factory.
    return provideEventFlow(module, observablesProvider.get());
  }
}
