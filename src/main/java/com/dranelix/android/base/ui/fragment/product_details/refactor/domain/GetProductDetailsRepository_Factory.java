/*
 * Creates GetProductDetailsRepository instances from a GetProductDetailsFactory provider and a
 * GetProductDetails provider. get() resolves both and forwards them to newInstance, which calls
 * the repository constructor with the factory first and the source second.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailsRepository_Factory implements Factory<GetProductDetailsRepository> {
  private final Provider<GetProductDetailsFactory> factoryProvider;

  private final Provider<GetProductDetails> sourceProvider;

  public GetProductDetailsRepository_Factory(Provider<GetProductDetailsFactory> factoryProvider,
      Provider<GetProductDetails> sourceProvider) {
    this.factoryProvider = factoryProvider;
    this.sourceProvider = sourceProvider;
  }

  public static GetProductDetailsRepository_Factory create(
      Provider<GetProductDetailsFactory> factoryProvider,
      Provider<GetProductDetails> sourceProvider) {
    return new GetProductDetailsRepository_Factory(factoryProvider, sourceProvider);
  }

  public static GetProductDetailsRepository newInstance(GetProductDetailsFactory factory,
      GetProductDetails source) {
    return new GetProductDetailsRepository(factory, source);
  }

  @Override
  public GetProductDetailsRepository get() {
    // A new repository is built on every call; only the providers decide whether the two
    // dependencies are shared between repositories.
    return newInstance(factoryProvider.get(), sourceProvider.get());
  }
}
