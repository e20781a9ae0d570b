/*
 * Provides CurrentCountryFlow instances, each built with a CountryObservables taken from the
 * stored provider at the moment get() is called. create() and the public constructor are two
 * equivalent ways to set that provider.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.CountryObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentCountryFlow_Factory implements Factory<CurrentCountryFlow> {
  private final Provider<CountryObservables> observablesProvider;

  public CurrentCountryFlow_Factory(Provider<CountryObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static CurrentCountryFlow_Factory create(
      Provider<CountryObservables> observablesProvider) {
    return new CurrentCountryFlow_Factory(observablesProvider);
  }

  public static CurrentCountryFlow newInstance(CountryObservables observables) {
    return new CurrentCountryFlow(observables);
  }

  /**
   * Throws whatever the provider throws; nothing here catches it or retries.
   */
  @Override
  public CurrentCountryFlow get() {
    return newInstance(observablesProvider.get());
  }
}
