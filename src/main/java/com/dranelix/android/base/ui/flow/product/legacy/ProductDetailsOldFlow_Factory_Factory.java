/*
 * Creates ProductDetailsOldFlow.Factory objects for Dagger from a stored LadObservables provider.
 * get() resolves the provider, and newInstance performs the construction.
 */
package com.dranelix.android.base.ui.flow.product.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsOldFlow_Factory_Factory implements Factory<ProductDetailsOldFlow.Factory> {
  private final Provider<LadObservables> ladObservablesProvider;

  public ProductDetailsOldFlow_Factory_Factory(Provider<LadObservables> ladObservablesProvider) {
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public ProductDetailsOldFlow.Factory get() {
    // Each call resolves the provider anew and returns a distinct factory object.
    return newInstance(ladObservablesProvider.get());
  }

  public static ProductDetailsOldFlow_Factory_Factory create(
      Provider<LadObservables> ladObservablesProvider) {
    return new ProductDetailsOldFlow_Factory_Factory(ladObservablesProvider);
  }

  // Direct construction path for callers that already hold a LadObservables, with no provider
  // involved.
  public static ProductDetailsOldFlow.Factory newInstance(LadObservables ladObservables) {
    return new ProductDetailsOldFlow.Factory(ladObservables);
  }
}
