/*
 * Supplies CountryManager by fetching a CountryDao from its provider and passing it to
 * ManagerModule.provideCountryManager, which wraps it in a new CountryManager.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCountryManagerFactory implements Factory<CountryManager> {
  private final ManagerModule module;

  private final Provider<CountryDao> countryDaoProvider;

  public ManagerModule_ProvideCountryManagerFactory(ManagerModule module,
      Provider<CountryDao> countryDaoProvider) {
    this.module = module;
    this.countryDaoProvider = countryDaoProvider;
  }

  public static ManagerModule_ProvideCountryManagerFactory create(ManagerModule module,
      Provider<CountryDao> countryDaoProvider) {
    return new ManagerModule_ProvideCountryManagerFactory(module, countryDaoProvider);
  }

  public static CountryManager provideCountryManager(ManagerModule instance, CountryDao countryDao) {
    // This null check matches the other factories, but with the module as written it cannot
    // trigger, because the method returns the result of a constructor call.
    return Preconditions.checkNotNull(instance.provideCountryManager(countryDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryManager get() {
    // Each call requests a CountryDao again, so the manager gets whatever the DAO binding yields
    // at that moment.
    return provideCountryManager(module, countryDaoProvider.get());
  }
}
