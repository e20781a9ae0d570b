/*
 * Dagger factory that yields SearchPidsFlow.Factory objects. It holds a SearchObservables
 * provider, and get() resolves that provider and delegates construction to newInstance.
 */
package com.dranelix.android.base.ui.flow.search.legacy;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPidsFlow_Factory_Factory implements Factory<SearchPidsFlow.Factory> {
  private final Provider<SearchObservables> searchObservablesProvider;

  public SearchPidsFlow_Factory_Factory(Provider<SearchObservables> searchObservablesProvider) {
    this.searchObservablesProvider = searchObservablesProvider;
  }

  @Override
  public SearchPidsFlow.Factory get() {
    // Every call resolves the provider again and constructs a separate SearchPidsFlow.Factory;
    // nothing is reused.
    return newInstance(searchObservablesProvider.get());
  }

  public static SearchPidsFlow_Factory_Factory create(
      Provider<SearchObservables> searchObservablesProvider) {
    return new SearchPidsFlow_Factory_Factory(searchObservablesProvider);
  }

  // Static path for callers that already have SearchObservables in hand.
  public static SearchPidsFlow.Factory newInstance(SearchObservables searchObservables) {
    return new SearchPidsFlow.Factory(searchObservables);
  }
}
