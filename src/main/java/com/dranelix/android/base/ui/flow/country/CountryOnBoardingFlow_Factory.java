/*
 * Produces CountryOnBoardingFlow objects for dependency injection, backed by CountryObservables
 * rather than the legacy type. The provider is stored at construction and read once per get(), and
 * each read yields a new flow.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.CountryObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryOnBoardingFlow_Factory implements Factory<CountryOnBoardingFlow> {
  private final Provider<CountryObservables> observablesProvider;

  public CountryOnBoardingFlow_Factory(Provider<CountryObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static CountryOnBoardingFlow_Factory create(
      Provider<CountryObservables> observablesProvider) {
    return new CountryOnBoardingFlow_Factory(observablesProvider);
  }

  /**
   * Direct construction path; get() is a thin wrapper around it.
   */
  public static CountryOnBoardingFlow newInstance(CountryObservables observables) {
    return new CountryOnBoardingFlow(observables);
  }

  @Override
  public CountryOnBoardingFlow get() {
    return newInstance(observablesProvider.get());
  }
}
