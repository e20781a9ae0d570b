/*
 * Supplies CategoriesTopLevelSummariesOldFlow.Factory objects through the dagger Factory
 * interface. Each get() call takes a LadObservables from the held provider and passes it to the
 * Factory constructor, so every call builds a new Factory.
 */
package com.dranelix.android.base.ui.flow.category.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesTopLevelSummariesOldFlow_Factory_Factory
    implements Factory<CategoriesTopLevelSummariesOldFlow.Factory> {
  /**
   * Nothing is read from this until get() runs, and it is asked again on every call.
   */
  private final Provider<LadObservables> observablesProvider;

  public CategoriesTopLevelSummariesOldFlow_Factory_Factory(
      Provider<LadObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static CategoriesTopLevelSummariesOldFlow_Factory_Factory create(
      Provider<LadObservables> observablesProvider) {
    return new CategoriesTopLevelSummariesOldFlow_Factory_Factory(observablesProvider);
  }

  /**
   * Lets callers build the Factory from a LadObservables they already hold, without going through
   * the provider.
   */
  public static CategoriesTopLevelSummariesOldFlow.Factory newInstance(LadObservables observables) {
    return new CategoriesTopLevelSummariesOldFlow.Factory(observables);
  }

  @Override
  public CategoriesTopLevelSummariesOldFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }
}
