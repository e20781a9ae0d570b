/*
 * Gives Dagger the ProductObservables.SuggestionsRequestBuilder.Factory, built from a single
 * GetSuggestionsFactory provider. Each get() resolves the provider and returns a newly built
 * builder factory, with no caching. ProductObservables_Factory uses the result as its third
 * dependency.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.search.getsuggestions.GetSuggestionsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_SuggestionsRequestBuilder_Factory_Factory implements Factory<ProductObservables.SuggestionsRequestBuilder.Factory> {
  private final Provider<GetSuggestionsFactory> getSuggestionsProvider;

  public ProductObservables_SuggestionsRequestBuilder_Factory_Factory(
      Provider<GetSuggestionsFactory> getSuggestionsProvider) {
    this.getSuggestionsProvider = getSuggestionsProvider;
  }

  @Override
  public ProductObservables.SuggestionsRequestBuilder.Factory get() {
    // Resolved on each call, so two calls can yield builder factories wrapping different
    // GetSuggestionsFactory instances.
    return newInstance(getSuggestionsProvider.get());
  }

  public static ProductObservables_SuggestionsRequestBuilder_Factory_Factory create(
      Provider<GetSuggestionsFactory> getSuggestionsProvider) {
    return new ProductObservables_SuggestionsRequestBuilder_Factory_Factory(getSuggestionsProvider);
  }

  /**
   * Builds the builder factory directly from an existing GetSuggestionsFactory.
   */
  public static ProductObservables.SuggestionsRequestBuilder.Factory newInstance(GetSuggestionsFactory getSuggestions) {
    return new ProductObservables.SuggestionsRequestBuilder.Factory(getSuggestions);
  }
}
