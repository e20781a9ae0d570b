/*
 * Supplies ExchangeRatesFlow.Factory to Dagger, filling each new Factory with the
 * CountryOldObservables that the stored Provider returns on that get() call.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRatesFlow_Factory_Factory implements Factory<ExchangeRatesFlow.Factory> {
  private final Provider<CountryOldObservables> countryObservablesProvider;

  public ExchangeRatesFlow_Factory_Factory(Provider<CountryOldObservables> countryObservablesProvider) {  
    // The check is a Java assertion, so it has no effect unless assertions are enabled, and a null
    // provider would then fail in get().
    assert countryObservablesProvider != null;
    this.countryObservablesProvider = countryObservablesProvider;
  }

  @Override
  public ExchangeRatesFlow.Factory get() {  
    return new ExchangeRatesFlow.Factory(countryObservablesProvider.get());
  }

  public static Factory<ExchangeRatesFlow.Factory> create(Provider<CountryOldObservables> countryObservablesProvider) {  
    return new ExchangeRatesFlow_Factory_Factory(countryObservablesProvider);
  }
}
