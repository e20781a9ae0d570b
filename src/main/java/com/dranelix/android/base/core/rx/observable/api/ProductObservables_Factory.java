/*
 * Supplies Dagger with ProductObservables instances built from five providers: the three
 * request-builder factories nested in ProductObservables, a category-key factory and an e-spot
 * factory. The graph keeps one ProductObservables_Factory made by create. Each get() pulls one
 * value from every provider and hands them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so every get() call constructs a fresh ProductObservables.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables.ProductDetailsRequestBuilder;
import com.dranelix.android.base.core.rx.observable.api.ProductObservables.ProductListRequestBuilder;
import com.dranelix.android.base.core.rx.observable.api.ProductObservables.SuggestionsRequestBuilder;
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.espot.GetESpotByNameFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_Factory implements Factory<ProductObservables> {
  private final Provider<ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider;

  private final Provider<ProductListRequestBuilder.Factory> productListFactoryProvider;

  private final Provider<SuggestionsRequestBuilder.Factory> suggestionFactoryProvider;

  private final Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider;

  private final Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs, so providers can be
   * wired before their values exist.
   */
  public ProductObservables_Factory(
      Provider<ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider,
      Provider<ProductListRequestBuilder.Factory> productListFactoryProvider,
      Provider<SuggestionsRequestBuilder.Factory> suggestionFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider,
      Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
    this.productDetailsFactoryProvider = productDetailsFactoryProvider;
    this.productListFactoryProvider = productListFactoryProvider;
    this.suggestionFactoryProvider = suggestionFactoryProvider;
    this.categoryKeyForTypeFactoryProvider = categoryKeyForTypeFactoryProvider;
    this.getESpotByNameFactoryProvider = getESpotByNameFactoryProvider;
  }

  @Override
  public ProductObservables get() {
    // Each provider is asked for its value in constructor-parameter order, and any of those get()
    // calls may itself construct objects, so one call here can build a chain of dependencies.
    return newInstance(
        productDetailsFactoryProvider.get(),
        productListFactoryProvider.get(),
        suggestionFactoryProvider.get(),
        categoryKeyForTypeFactoryProvider.get(),
        getESpotByNameFactoryProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; equivalent to calling the constructor.
   */
  public static ProductObservables_Factory create(
      Provider<ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider,
      Provider<ProductListRequestBuilder.Factory> productListFactoryProvider,
      Provider<SuggestionsRequestBuilder.Factory> suggestionFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider,
      Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
    return new ProductObservables_Factory(productDetailsFactoryProvider, productListFactoryProvider, suggestionFactoryProvider, categoryKeyForTypeFactoryProvider, getESpotByNameFactoryProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the five factories can build an
   * instance without Dagger.
   */
  public static ProductObservables newInstance(
      ProductDetailsRequestBuilder.Factory productDetailsFactory,
      ProductListRequestBuilder.Factory productListFactory,
      SuggestionsRequestBuilder.Factory suggestionFactory,
      GetCategoryKeyForTypeFactory categoryKeyForTypeFactory,
      GetESpotByNameFactory getESpotByNameFactory) {
    // Arguments go to the constructor by position and must stay in the order the
    // ProductObservables constructor declares.
    return new ProductObservables(productDetailsFactory, productListFactory, suggestionFactory, categoryKeyForTypeFactory, getESpotByNameFactory);
  }
}
