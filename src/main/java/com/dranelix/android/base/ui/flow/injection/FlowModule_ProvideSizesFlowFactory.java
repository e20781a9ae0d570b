/*
 * Supplies a SizesFlow built by FlowModule.provideSizesFlow from a LadObservables. Each get()
 * fetches the observables from the Provider and delegates to the static method, which null-checks
 * the module's result. No value is cached between calls.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.size.SizesFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideSizesFlowFactory implements Factory<SizesFlow> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideSizesFlowFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public SizesFlow get() {
    // Each call returns whatever the module produces now; whether that is a new SizesFlow depends
    // on the module, not on this class.
    return provideSizesFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideSizesFlowFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideSizesFlowFactory(module, observablesProvider);
  }

  public static SizesFlow provideSizesFlow(FlowModule instance, LadObservables observables) {
    // A null return from the module throws here instead of reaching the injected field.
    return Preconditions.checkNotNull(instance.provideSizesFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
