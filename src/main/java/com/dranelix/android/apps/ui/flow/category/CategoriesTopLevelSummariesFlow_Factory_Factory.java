/*
 * Dagger factory that builds CategoriesTopLevelSummariesFlow.Factory. It stores one LadObservables
 * provider, and on each get it reads that provider and wraps the result in a new factory.
 */
package com.dranelix.android.apps.ui.flow.category;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesTopLevelSummariesFlow_Factory_Factory implements Factory<CategoriesTopLevelSummariesFlow.Factory> {
  private final Provider<LadObservables> observablesProvider;

  public CategoriesTopLevelSummariesFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CategoriesTopLevelSummariesFlow.Factory get() {
    return new CategoriesTopLevelSummariesFlow.Factory(observablesProvider.get());
  }

  public static Factory<CategoriesTopLevelSummariesFlow.Factory> create(Provider<LadObservables> observablesProvider) {
    return new CategoriesTopLevelSummariesFlow_Factory_Factory(observablesProvider);
  }
}
