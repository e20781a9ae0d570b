/*
 * Dagger factory that supplies SearchPidsFlow.Factory instances, pulling SearchObservables from
 * its provider when get is called.
 */
package com.dranelix.android.apps.ui.flow.search.legacy;

import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPidsFlow_Factory_Factory implements Factory<SearchPidsFlow.Factory> {
  private final Provider<SearchObservables> searchObservablesProvider;

  public SearchPidsFlow_Factory_Factory(Provider<SearchObservables> searchObservablesProvider) {
    // Runs only with assertions enabled; a null provider otherwise surfaces at get.
    assert searchObservablesProvider != null;
    this.searchObservablesProvider = searchObservablesProvider;
  }

  @Override
  public SearchPidsFlow.Factory get() {
    // A new Factory per call; nothing is cached here.
    return new SearchPidsFlow.Factory(
        searchObservablesProvider.get());
  }

  public static Factory<SearchPidsFlow.Factory> create(
      Provider<SearchObservables> searchObservablesProvider) {
    return new SearchPidsFlow_Factory_Factory(searchObservablesProvider);
  }
}
