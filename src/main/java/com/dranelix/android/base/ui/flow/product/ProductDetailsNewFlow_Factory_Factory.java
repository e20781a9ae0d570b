/*
 * Produces ProductDetailsNewFlow.Factory objects on demand. The constructor stores a
 * ProductObservables provider, and get() resolves it and forwards the value to newInstance, which
 * calls the factory's constructor.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsNewFlow_Factory_Factory implements Factory<ProductDetailsNewFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public ProductDetailsNewFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public ProductDetailsNewFlow.Factory get() {
    // A new ProductDetailsNewFlow.Factory is made per call, and none is kept between calls.
    return newInstance(productObservablesProvider.get());
  }

  // Wraps the given provider without resolving it; resolution waits until get().
  public static ProductDetailsNewFlow_Factory_Factory create(
      Provider<ProductObservables> productObservablesProvider) {
    return new ProductDetailsNewFlow_Factory_Factory(productObservablesProvider);
  }

  public static ProductDetailsNewFlow.Factory newInstance(
      ProductObservables productObservables) {
    return new ProductDetailsNewFlow.Factory(productObservables);
  }
}
