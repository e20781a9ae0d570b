/*
 * Hands out the ProductDetailsOldFlow.Factory built by
 * FlowModule.provideGetProductDetailsFlowFactory from a LadObservables; get() fetches the
 * observables from its provider and calls the module each time, storing no result.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideGetProductDetailsFlowFactoryFactory implements Factory<ProductDetailsOldFlow.Factory> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideGetProductDetailsFlowFactoryFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  /**
   * The value returned is the nested ProductDetailsOldFlow.Factory type, not a
   * ProductDetailsOldFlow itself.
   */
  @Override
  public ProductDetailsOldFlow.Factory get() {
    return provideGetProductDetailsFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideGetProductDetailsFlowFactoryFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideGetProductDetailsFlowFactoryFactory(module, observablesProvider);
  }

  public static ProductDetailsOldFlow.Factory provideGetProductDetailsFlowFactory(FlowModule instance,
      LadObservables observables) {
    // Static entry point for callers that already hold a LadObservables; a null from the module
    // fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGetProductDetailsFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
