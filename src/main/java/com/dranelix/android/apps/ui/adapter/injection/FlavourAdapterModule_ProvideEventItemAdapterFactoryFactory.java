/*
 * Supplies EventAdapter.Factory objects by passing the EventsFlow from its provider to
 * FlavourAdapterModule.provideEventItemAdapterFactory, which builds a new EventAdapter.Factory
 * around it. This class keeps no instance itself, so each get() here results in a fresh factory.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory implements Factory<EventAdapter.Factory> {
  private final FlavourAdapterModule module;
  private final Provider<EventsFlow> eventsFlowProvider;

  /**
   * The asserts check for null only when Java assertions are enabled.
   */
  public FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory(FlavourAdapterModule module, Provider<EventsFlow> eventsFlowProvider) {  
    assert module != null;
    this.module = module;
    assert eventsFlowProvider != null;
    this.eventsFlowProvider = eventsFlowProvider;
  }

  @Override
  public EventAdapter.Factory get() {  
    // If the module method returned null, checkNotNull would throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideEventItemAdapterFactory(eventsFlowProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventAdapter.Factory> create(FlavourAdapterModule module, Provider<EventsFlow> eventsFlowProvider) {  
    return new FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory(module, eventsFlowProvider);
  }
}
