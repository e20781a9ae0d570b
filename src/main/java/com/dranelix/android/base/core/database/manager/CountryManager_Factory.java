/*
 * Builds CountryManager instances for Dagger, pulling a CountryDao from the injected provider on
 * each get call.
 */
package com.dranelix.android.base.core.database.manager;

import com.dranelix.persistence.database.ormlite.dao.CountryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryManager_Factory implements Factory<CountryManager>  {
  private final Provider<CountryDao> countryDaoProvider;

  public CountryManager_Factory(Provider<CountryDao> countryDaoProvider) {
    this.countryDaoProvider = countryDaoProvider;
  }

  @Override
  public CountryManager get() {
    // Each call creates a new CountryManager; whether the DAO is shared between them depends on
    // the provider.
    return newInstance(countryDaoProvider.get());
  }

  public static CountryManager_Factory create(Provider<CountryDao> countryDaoProvider) {
    return new CountryManager_Factory(countryDaoProvider);
  }

  public static CountryManager newInstance(CountryDao countryDao) {
    return new CountryManager(countryDao);
  }
}
