/*
 * Gives Dagger the ProductObservables.ProductDetailsRequestBuilder.Factory, built from a single
 * GetProductDetailsFactory provider. get() resolves that provider and constructs a new builder
 * factory on every call, since nothing is cached. The result is what ProductObservables_Factory
 * receives as its first dependency.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_ProductDetailsRequestBuilder_Factory_Factory implements Factory<ProductObservables.ProductDetailsRequestBuilder.Factory> {
  private final Provider<GetProductDetailsFactory> getProductDetailsProvider;

  public ProductObservables_ProductDetailsRequestBuilder_Factory_Factory(
      Provider<GetProductDetailsFactory> getProductDetailsProvider) {
    this.getProductDetailsProvider = getProductDetailsProvider;
  }

  @Override
  public ProductObservables.ProductDetailsRequestBuilder.Factory get() {
    // The provider is resolved at call time, not at construction, so its value can change between
    // calls.
    return newInstance(getProductDetailsProvider.get());
  }

  public static ProductObservables_ProductDetailsRequestBuilder_Factory_Factory create(
      Provider<GetProductDetailsFactory> getProductDetailsProvider) {
    return new ProductObservables_ProductDetailsRequestBuilder_Factory_Factory(getProductDetailsProvider);
  }

  /**
   * Lets callers holding a GetProductDetailsFactory create the builder factory without going
   * through a provider.
   */
  public static ProductObservables.ProductDetailsRequestBuilder.Factory newInstance(GetProductDetailsFactory getProductDetails) {
    return new ProductObservables.ProductDetailsRequestBuilder.Factory(getProductDetails);
  }
}
