package com.dranelix.android.base.ui.flow.search;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import f.a.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSuggestionsFlow_Factory_Factory implements Factory<GetSuggestionsFlow.Factory> {
  private final a<ProductObservables> productObservablesProvider;

  public GetSuggestionsFlow_Factory_Factory(
      a<ProductObservables> productObservablesProvider) {
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public GetSuggestionsFlow.Factory get() {
    return newInstance(productObservablesProvider.get());
  }

  public static GetSuggestionsFlow_Factory_Factory create(
      a<ProductObservables> productObservablesProvider) {
    return new GetSuggestionsFlow_Factory_Factory(productObservablesProvider);
  }

  // Skips the provider entirely, for use where ProductObservables is already in hand.
  public static GetSuggestionsFlow.Factory newInstance(ProductObservables productObservables) {
    return new GetSuggestionsFlow.Factory(productObservables);
  }
}
