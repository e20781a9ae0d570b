/*
 * Supplies CategoryByUrlKeyFlow.Factory objects by passing a LadObservables into
 * FlowModule.provideCategoryByUrlKeyFlowFactory. The module and the provider are stored once at
 * construction, and each get() fetches a fresh LadObservables and reruns the module method.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory implements Factory<CategoryByUrlKeyFlow.Factory> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CategoryByUrlKeyFlow.Factory get() {
    return provideCategoryByUrlKeyFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory(module, observablesProvider);
  }

  public static CategoryByUrlKeyFlow.Factory provideCategoryByUrlKeyFlowFactory(FlowModule instance,
      LadObservables observables) {
    // Entry point for callers that already hold the module and a LadObservables; a null from the
    // module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCategoryByUrlKeyFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
