/*
 * Gives Dagger the ProductObservables.ProductListRequestBuilder.Factory, built from a single
 * GetProductSummariesFactory provider. Each get() resolves the provider and builds a new builder
 * factory, with no caching. ProductObservables_Factory takes the result as its second dependency.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_ProductListRequestBuilder_Factory_Factory implements Factory<ProductObservables.ProductListRequestBuilder.Factory> {
  private final Provider<GetProductSummariesFactory> getProductSummariesProvider;

  public ProductObservables_ProductListRequestBuilder_Factory_Factory(
      Provider<GetProductSummariesFactory> getProductSummariesProvider) {
    this.getProductSummariesProvider = getProductSummariesProvider;
  }

  @Override
  public ProductObservables.ProductListRequestBuilder.Factory get() {
    // Resolving the provider here rather than in the constructor keeps this factory lazy until the
    // graph first asks for the value.
    return newInstance(getProductSummariesProvider.get());
  }

  public static ProductObservables_ProductListRequestBuilder_Factory_Factory create(
      Provider<GetProductSummariesFactory> getProductSummariesProvider) {
    return new ProductObservables_ProductListRequestBuilder_Factory_Factory(getProductSummariesProvider);
  }

  /**
   * Direct construction path for callers that already hold a GetProductSummariesFactory.
   */
  public static ProductObservables.ProductListRequestBuilder.Factory newInstance(GetProductSummariesFactory getProductSummaries) {
    return new ProductObservables.ProductListRequestBuilder.Factory(getProductSummaries);
  }
}
