/*
 * Dagger factory for GetSuggestionsFlow.Factory. get() obtains product observables from the
 * provider each time, and newFactory constructs the Factory directly from a supplied instance.
 */
package com.dranelix.android.apps.ui.flow.search;

import com.dranelix.android.apps.core.rx.observable.api.ProductObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuggestionsFlow_Factory_Factory implements Factory<GetSuggestionsFlow.Factory> {
  private final Provider<ProductObservables> productObservablesProvider;

  public GetSuggestionsFlow_Factory_Factory(
      Provider<ProductObservables> productObservablesProvider) {  
    assert productObservablesProvider != null;
    this.productObservablesProvider = productObservablesProvider;
  }

  @Override
  public GetSuggestionsFlow.Factory get() {  
    // A new Factory is built on each call from whatever instance the provider currently returns.
    return new GetSuggestionsFlow.Factory(productObservablesProvider.get());
  }

  public static Factory<GetSuggestionsFlow.Factory> create(
      Provider<ProductObservables> productObservablesProvider) {  
    return new GetSuggestionsFlow_Factory_Factory(productObservablesProvider);
  }

  /** Proxies {@link GetSuggestionsFlow.Factory#Factory(ProductObservables)}. */
  public static GetSuggestionsFlow.Factory newFactory(ProductObservables productObservables) {  
    // Calls the same constructor as get(), but with the caller's instance instead of a provider
    // lookup.
    return new GetSuggestionsFlow.Factory(productObservables);
  }
}
