/*
 * Assembles GetProductDetailsRepository for Dagger from a GetProductDetailsFactory and a
 * GetProductDetails source. get() resolves both stored Providers and passes them to newInstance in
 * that order.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailsRepository_Factory implements Factory<GetProductDetailsRepository> {
  private final Provider<GetProductDetailsFactory> factoryProvider;

  /**
   * GetProductDetails_Factory in this package is a Factory, and therefore a Provider, of this
   * type, so it can fill this slot.
   */
  private final Provider<GetProductDetails> sourceProvider;

  public GetProductDetailsRepository_Factory(Provider<GetProductDetailsFactory> factoryProvider,
      Provider<GetProductDetails> sourceProvider) {
    this.factoryProvider = factoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GetProductDetailsRepository get() {
    // The factory argument is resolved before the source. A new repository is returned on every
    // call.
    return newInstance(factoryProvider.get(), sourceProvider.get());
  }

  public static GetProductDetailsRepository_Factory create(
      Provider<GetProductDetailsFactory> factoryProvider, Provider<GetProductDetails> sourceProvider) {
    return new GetProductDetailsRepository_Factory(factoryProvider, sourceProvider);
  }

  public static GetProductDetailsRepository newInstance(GetProductDetailsFactory factory,
      GetProductDetails source) {
    return new GetProductDetailsRepository(factory, source);
  }
}
