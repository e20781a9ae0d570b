/*
 * Builds a CurrencyRatesRepository from two providers, one for GetCurrencyRates and one for
 * CurrencyRateDao. The providers are stored at construction and resolved only inside get(), which
 * passes both to the static newInstance, so each get() call constructs a fresh repository.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import com.dranelix.persistence.database.room.dao.CurrencyRateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyRatesRepository_Factory implements Factory<CurrencyRatesRepository> {
  private final Provider<GetCurrencyRates> sourceProvider;

  private final Provider<CurrencyRateDao> currencyRateDaoProvider;

  public CurrencyRatesRepository_Factory(Provider<GetCurrencyRates> sourceProvider,
      Provider<CurrencyRateDao> currencyRateDaoProvider) {
    this.sourceProvider = sourceProvider;
    this.currencyRateDaoProvider = currencyRateDaoProvider;
  }

  public static CurrencyRatesRepository_Factory create(Provider<GetCurrencyRates> sourceProvider,
      Provider<CurrencyRateDao> currencyRateDaoProvider) {
    return new CurrencyRatesRepository_Factory(sourceProvider, currencyRateDaoProvider);
  }

  public static CurrencyRatesRepository newInstance(GetCurrencyRates source,
      CurrencyRateDao currencyRateDao) {
    return new CurrencyRatesRepository(source, currencyRateDao);
  }

  @Override
  public CurrencyRatesRepository get() {
    // Providers are resolved in constructor-argument order, source first and then the DAO,
    // matching the parameter order of the repository constructor.
    return newInstance(sourceProvider.get(), currencyRateDaoProvider.get());
  }
}
