/*
 * Dagger Factory that supplies EventsOldAdapter.Factory by delegating to
 * FlavourAdapterModule.provideEventItemAdapterFactory. get() fetches an EventsFlow from its
 * provider and hands it, with the stored module, to the static helper. The helper throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory implements Factory<EventsOldAdapter.Factory> {
  private final FlavourAdapterModule module;

  private final Provider<EventsFlow> eventsFlowProvider;

  public FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory(FlavourAdapterModule module,
      Provider<EventsFlow> eventsFlowProvider) {
    this.module = module;
    this.eventsFlowProvider = eventsFlowProvider;
  }

  public static FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory create(
      FlavourAdapterModule module, Provider<EventsFlow> eventsFlowProvider) {
    return new FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory(module, eventsFlowProvider);
  }

  public static EventsOldAdapter.Factory provideEventItemAdapterFactory(FlavourAdapterModule module,
      EventsFlow eventsFlow) {
    return Preconditions.checkNotNull(module.provideEventItemAdapterFactory(eventsFlow), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventsOldAdapter.Factory get() {
    // The EventsFlow is resolved on each get(), and the module creates a new adapter factory every
    // time.
    return provideEventItemAdapterFactory(module, eventsFlowProvider.get());
  }
}
