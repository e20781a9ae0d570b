/*
 * Creates CurrencyRatesRepository objects for Dagger by combining two inputs: a GetCurrencyRates
 * source and a CurrencyRateDao. Both come from Providers kept in final fields, and get() resolves
 * them and builds the repository through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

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

  @Override
  public CurrencyRatesRepository get() {
    // The source is resolved before the DAO, matching the constructor's parameter order. A fresh
    // repository results from every call.
    return newInstance(sourceProvider.get(), currencyRateDaoProvider.get());
  }

  public static CurrencyRatesRepository_Factory create(Provider<GetCurrencyRates> sourceProvider,
      Provider<CurrencyRateDao> currencyRateDaoProvider) {
    return new CurrencyRatesRepository_Factory(sourceProvider, currencyRateDaoProvider);
  }

  public static CurrencyRatesRepository newInstance(GetCurrencyRates source,
      CurrencyRateDao currencyRateDao) {
    return new CurrencyRatesRepository(source, currencyRateDao);
  }
}
