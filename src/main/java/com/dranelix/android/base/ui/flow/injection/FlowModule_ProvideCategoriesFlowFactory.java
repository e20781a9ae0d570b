/*
 * Supplies CategoriesOldFlow by calling FlowModule.provideCategoriesFlow with a LadObservables
 * taken from its provider. Every get() rebuilds the flow, so holders of this factory receive a new
 * instance per call rather than a shared one.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideCategoriesFlowFactory implements Factory<CategoriesOldFlow> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideCategoriesFlowFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CategoriesOldFlow get() {
    return provideCategoriesFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideCategoriesFlowFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideCategoriesFlowFactory(module, observablesProvider);
  }

  public static CategoriesOldFlow provideCategoriesFlow(FlowModule instance,
      LadObservables observables) {
    // Usable without a provider; the not-null check turns a null module result into
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCategoriesFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
