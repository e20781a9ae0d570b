/*
 * Makes ExchangeRatesFlow.Factory available to dagger. It holds a Provider of
 * CountryOldObservables, and each get() unwraps it and constructs a new Factory through
 * newInstance.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRatesFlow_Factory_Factory
    implements Factory<ExchangeRatesFlow.Factory> {
  /**
   * This is the only dependency; get() reads it again each time rather than keeping the first
   * value.
   */
  private final Provider<CountryOldObservables> countryObservablesProvider;

  public ExchangeRatesFlow_Factory_Factory(
      Provider<CountryOldObservables> countryObservablesProvider) {
    this.countryObservablesProvider = countryObservablesProvider;
  }

  public static ExchangeRatesFlow_Factory_Factory create(
      Provider<CountryOldObservables> countryObservablesProvider) {
    return new ExchangeRatesFlow_Factory_Factory(countryObservablesProvider);
  }

  /**
   * Usable without a provider when a CountryOldObservables is already at hand.
   */
  public static ExchangeRatesFlow.Factory newInstance(CountryOldObservables countryObservables) {
    return new ExchangeRatesFlow.Factory(countryObservables);
  }

  @Override
  public ExchangeRatesFlow.Factory get() {
    return newInstance(countryObservablesProvider.get());
  }
}
