/*
 * Supplies GetProductRecommendationsFlow.Factory instances through Dagger's Factory interface and
 * holds a provider of ProductObservables. get() draws one ProductObservables from that provider
 * and delegates to newInstance to construct the result.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetProductRecommendationsFlow_Factory_Factory implements Factory<GetProductRecommendationsFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public GetProductRecommendationsFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public GetProductRecommendationsFlow.Factory get() {
    // Nothing is cached here, so every call yields a new factory built around whatever the
    // provider returns at that moment.
    return newInstance(productObservablesProvider.get());
  }

  public static GetProductRecommendationsFlow_Factory_Factory create(
      Provider<ProductObservables> productObservablesProvider) {
    return new GetProductRecommendationsFlow_Factory_Factory(productObservablesProvider);
  }

  // Static entry that skips providers when the caller already holds ProductObservables.
  public static GetProductRecommendationsFlow.Factory newInstance(
      ProductObservables productObservables) {
    return new GetProductRecommendationsFlow.Factory(productObservables);
  }
}
