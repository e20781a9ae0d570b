/*
 * Dagger factory for the nested CategoriesRequestBuilder.Factory type, supplying it with a
 * GetTopCategoriesFactory from a single provider. Each get() resolves that provider at that moment
 * and builds a new nested factory.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_CategoriesRequestBuilder_Factory_Factory implements Factory<ProductObservables.CategoriesRequestBuilder.Factory> {
  private final Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider;

  public ProductObservables_CategoriesRequestBuilder_Factory_Factory(
      Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider) {
    this.getTopCategoriesFactoryProvider = getTopCategoriesFactoryProvider;
  }

  /**
   * Resolves the provider on every call, so each returned factory gets whatever instance the
   * provider hands out then.
   */
  @Override
  public ProductObservables.CategoriesRequestBuilder.Factory get() {
    return newInstance(getTopCategoriesFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the single provider in a new factory.
   */
  public static ProductObservables_CategoriesRequestBuilder_Factory_Factory create(
      Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider) {
    return new ProductObservables_CategoriesRequestBuilder_Factory_Factory(getTopCategoriesFactoryProvider);
  }

  /** Proxies {@link ProductObservables.CategoriesRequestBuilder.Factory#Factory(GetTopCategoriesFactory)}. */
  public static ProductObservables.CategoriesRequestBuilder.Factory newInstance(GetTopCategoriesFactory getTopCategoriesFactory) {
    return new ProductObservables.CategoriesRequestBuilder.Factory(getTopCategoriesFactory);
  }
}
