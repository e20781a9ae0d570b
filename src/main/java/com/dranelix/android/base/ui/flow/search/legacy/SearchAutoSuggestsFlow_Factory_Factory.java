/*
 * Supplies SearchAutoSuggestsFlow.Factory objects through Dagger and keeps a provider of
 * SearchObservables. get() pulls a SearchObservables from it and passes it to newInstance to build
 * the factory.
 */
package com.dranelix.android.base.ui.flow.search.legacy;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAutoSuggestsFlow_Factory_Factory implements Factory<SearchAutoSuggestsFlow.Factory> {
  private final Provider<SearchObservables> searchObservablesProvider;

  public SearchAutoSuggestsFlow_Factory_Factory(
      Provider<SearchObservables> searchObservablesProvider) {
    this.searchObservablesProvider = searchObservablesProvider;
  }

  @Override
  public SearchAutoSuggestsFlow.Factory get() {
    // The provider is consulted on every call, and a new SearchAutoSuggestsFlow.Factory results
    // each time.
    return newInstance(searchObservablesProvider.get());
  }

  public static SearchAutoSuggestsFlow_Factory_Factory create(
      Provider<SearchObservables> searchObservablesProvider) {
    return new SearchAutoSuggestsFlow_Factory_Factory(searchObservablesProvider);
  }

  // Builds the factory from an already resolved SearchObservables, bypassing any provider.
  public static SearchAutoSuggestsFlow.Factory newInstance(SearchObservables searchObservables) {
    return new SearchAutoSuggestsFlow.Factory(searchObservables);
  }
}
