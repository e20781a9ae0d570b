/*
 * Lets Dagger obtain GetSuggestionsFlow.Factory instances. A ProductObservables provider is kept,
 * and get() resolves it and hands the value to newInstance, which calls the factory constructor.
 */
package com.dranelix.android.base.ui.flow.search;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSuggestionsFlow_Factory_Factory implements Factory<GetSuggestionsFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public GetSuggestionsFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public GetSuggestionsFlow.Factory get() {
    // No instance is cached, so repeated calls return separate factories, each built from the
    // provider's current result.
    return newInstance(productObservablesProvider.get());
  }

  // Only stores the provider; nothing is resolved until get().
  public static GetSuggestionsFlow_Factory_Factory create(
      Provider<ProductObservables> productObservablesProvider) {
    return new GetSuggestionsFlow_Factory_Factory(productObservablesProvider);
  }

  public static GetSuggestionsFlow.Factory newInstance(ProductObservables productObservables) {
    return new GetSuggestionsFlow.Factory(productObservables);
  }
}
