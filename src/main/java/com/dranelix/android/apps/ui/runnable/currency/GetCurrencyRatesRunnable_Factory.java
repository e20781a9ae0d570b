/*
 * Creates a GetCurrencyRatesRunnable from three providers, asking each for a value at every get()
 * call. Each runnable therefore receives whatever the DAO, observables and setting providers
 * return at that moment.
 */
package com.dranelix.android.apps.ui.runnable.currency;

import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRatesRunnable_Factory implements Factory<GetCurrencyRatesRunnable> {
  private final Provider<CurrencyRateDao> ratesDaoProvider;

  private final Provider<CountryOldObservables> countryObservablesProvider;

  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  public GetCurrencyRatesRunnable_Factory(
      Provider<CurrencyRateDao> ratesDaoProvider,
      Provider<CountryOldObservables> countryObservablesProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider is stored and
    // surfaces as an exception at the first get().
    assert ratesDaoProvider != null;
    this.ratesDaoProvider = ratesDaoProvider;
    assert countryObservablesProvider != null;
    this.countryObservablesProvider = countryObservablesProvider;
    assert approxPriceAppSettingProvider != null;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
  }

  @Override
  public GetCurrencyRatesRunnable get() {
    // Argument order must follow the runnable's constructor: rates DAO, country observables, then
    // the approximate-price setting.
    return new GetCurrencyRatesRunnable(
        ratesDaoProvider.get(), countryObservablesProvider.get(), approxPriceAppSettingProvider.get());
  }

  /**
   * Static entry point that forwards its providers to the constructor in the same order.
   */
  public static Factory<GetCurrencyRatesRunnable> create(
      Provider<CurrencyRateDao> ratesDaoProvider,
      Provider<CountryOldObservables> countryObservablesProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider) {
    return new GetCurrencyRatesRunnable_Factory(
        ratesDaoProvider, countryObservablesProvider, approxPriceAppSettingProvider);
  }
}
