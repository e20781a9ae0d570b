/*
 * Supplies ChangeCountrySubjectUiFlow.Factory to dagger, matching that class's @Inject
 * constructor. It keeps a Provider of CountryOldObservables and, on each get(), resolves it and
 * builds a new Factory with the result.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountrySubjectUiFlow_Factory_Factory
    implements Factory<ChangeCountrySubjectUiFlow.Factory> {
  private final Provider<CountryOldObservables> observablesProvider;

  public ChangeCountrySubjectUiFlow_Factory_Factory(
      Provider<CountryOldObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static ChangeCountrySubjectUiFlow_Factory_Factory create(
      Provider<CountryOldObservables> observablesProvider) {
    return new ChangeCountrySubjectUiFlow_Factory_Factory(observablesProvider);
  }

  public static ChangeCountrySubjectUiFlow.Factory newInstance(CountryOldObservables observables) {
    return new ChangeCountrySubjectUiFlow.Factory(observables);
  }

  @Override
  public ChangeCountrySubjectUiFlow.Factory get() {
    // The provider is queried on each call, so whether Factories share one CountryOldObservables
    // depends on what the provider returns each time.
    return newInstance(observablesProvider.get());
  }
}
