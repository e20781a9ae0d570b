/*
 * Dagger factory for GetProductRecommendationsFlow.Factory. get() resolves the product observables
 * through the provider, while newFactory builds the same Factory directly from an instance the
 * caller already holds.
 */
package com.dranelix.android.apps.ui.flow.product;

import com.dranelix.android.apps.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductRecommendationsFlow_Factory_Factory implements Factory<GetProductRecommendationsFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public GetProductRecommendationsFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {  
    assert productObservablesProvider != null;
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public GetProductRecommendationsFlow.Factory get() {  
    // The provider is resolved on every call, so two calls can yield two separate Factory objects.
    return new GetProductRecommendationsFlow.Factory(productObservablesProvider.get());
  }

  public static Factory<GetProductRecommendationsFlow.Factory> create(
      Provider<ProductObservables> productObservablesProvider) {  
    return new GetProductRecommendationsFlow_Factory_Factory(productObservablesProvider);
  }

  /** Proxies {@link GetProductRecommendationsFlow.Factory#Factory(ProductObservables)}. */
  public static GetProductRecommendationsFlow.Factory newFactory(ProductObservables productObservables) {  
    // Skips the provider entirely; given the same observables, it builds what get() would build.
    return new GetProductRecommendationsFlow.Factory(productObservables);
  }
}
