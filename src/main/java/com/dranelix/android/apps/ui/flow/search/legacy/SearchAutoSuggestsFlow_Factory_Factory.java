/*
 * Dagger factory that supplies SearchAutoSuggestsFlow.Factory instances, reading SearchObservables
 * from the injected provider at each get call rather than at construction.
 */
package com.dranelix.android.apps.ui.flow.search.legacy;

import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAutoSuggestsFlow_Factory_Factory implements Factory<SearchAutoSuggestsFlow.Factory> {
  private final Provider<SearchObservables> searchObservablesProvider;

  public SearchAutoSuggestsFlow_Factory_Factory(
      Provider<SearchObservables> searchObservablesProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert searchObservablesProvider != null;
    this.searchObservablesProvider = searchObservablesProvider;
  }

  @Override
  public SearchAutoSuggestsFlow.Factory get() {
    // Each call builds a new Factory around whatever the provider returns at that moment.
    return new SearchAutoSuggestsFlow.Factory(
        searchObservablesProvider.get());
  }

  public static Factory<SearchAutoSuggestsFlow.Factory> create(
      Provider<SearchObservables> searchObservablesProvider) {
    return new SearchAutoSuggestsFlow_Factory_Factory(searchObservablesProvider);
  }
}
