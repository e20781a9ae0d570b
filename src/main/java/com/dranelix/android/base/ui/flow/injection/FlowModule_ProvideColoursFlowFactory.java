/*
 * Supplies ColoursFlow by feeding a LadObservables from its provider into
 * FlowModule.provideColoursFlow. No instance is kept, so every get() yields a new flow built from
 * the provider's current value.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.colour.ColoursFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideColoursFlowFactory implements Factory<ColoursFlow> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideColoursFlowFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ColoursFlow get() {
    return provideColoursFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideColoursFlowFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideColoursFlowFactory(module, observablesProvider);
  }

  public static ColoursFlow provideColoursFlow(FlowModule instance, LadObservables observables) {
    // Static form of get() that takes the LadObservables directly; a null module result becomes a
    // NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideColoursFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
