/*
 * Supplies GetCurrencyRatesRunnable instances through the Factory interface, holding a Provider
 * each for the rate DAO, the country observables and the approx-price setting. The dependencies
 * are looked up only when get is called, in constructor order, and are passed to newInstance.
 */
package com.dranelix.android.base.ui.runnable.currency;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.persistence.database.room.dao.CurrencyRateDao;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRatesRunnable_Factory implements Factory<GetCurrencyRatesRunnable> {
  /**
   * The three providers match the runnable's constructor parameters one to one; adding a
   * constructor argument means adding a provider here, in create and in newInstance.
   */
  private final Provider<CurrencyRateDao> ratesDaoProvider;

  private final Provider<CountryOldObservables> countryObservablesProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  public GetCurrencyRatesRunnable_Factory(Provider<CurrencyRateDao> ratesDaoProvider,
      Provider<CountryOldObservables> countryObservablesProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider) {
    this.ratesDaoProvider = ratesDaoProvider;
    this.countryObservablesProvider = countryObservablesProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
  }

  @Override
  public GetCurrencyRatesRunnable get() {
    // Each call builds a new runnable; whether the three dependencies are shared across calls
    // depends on how the providers are scoped.
    return newInstance(ratesDaoProvider.get(), countryObservablesProvider.get(), approxPriceNewAppSettingProvider.get());
  }

  public static GetCurrencyRatesRunnable_Factory create(Provider<CurrencyRateDao> ratesDaoProvider,
      Provider<CountryOldObservables> countryObservablesProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider) {
    return new GetCurrencyRatesRunnable_Factory(ratesDaoProvider, countryObservablesProvider, approxPriceNewAppSettingProvider);
  }

  /**
   * Builds the runnable from values that are already resolved; get uses it so the constructor is
   * called in one place.
   */
  public static GetCurrencyRatesRunnable newInstance(CurrencyRateDao ratesDao,
      CountryOldObservables countryObservables, ApproxPriceNewAppSetting approxPriceNewAppSetting) {
    return new GetCurrencyRatesRunnable(ratesDao, countryObservables, approxPriceNewAppSetting);
  }
}
