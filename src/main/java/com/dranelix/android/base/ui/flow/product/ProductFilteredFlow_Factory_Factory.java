/*
 * Dagger factory for ProductFilteredFlow.Factory that keeps a ProductObservables provider. On each
 * get() it resolves the provider and passes the value through newInstance to build a new factory.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFilteredFlow_Factory_Factory implements Factory<ProductFilteredFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public ProductFilteredFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public ProductFilteredFlow.Factory get() {
    // Resolving the provider inside get() rather than in the constructor means ProductObservables
    // is only obtained when a factory is actually requested.
    return newInstance(productObservablesProvider.get());
  }

  public static ProductFilteredFlow_Factory_Factory create(
      Provider<ProductObservables> productObservablesProvider) {
    return new ProductFilteredFlow_Factory_Factory(productObservablesProvider);
  }

  public static ProductFilteredFlow.Factory newInstance(
      ProductObservables productObservables) {
    return new ProductFilteredFlow.Factory(productObservables);
  }
}
