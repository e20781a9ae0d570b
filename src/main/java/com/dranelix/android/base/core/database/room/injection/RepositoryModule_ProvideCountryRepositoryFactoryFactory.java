/*
 * Builds a CountryRepository.Factory for Dagger from a CountryDao, a GetCountriesRunnable and a
 * CountryNewAppSetting, each taken from its own Provider. get() resolves the three providers and
 * passes their values, in that order, to the static provideCountryRepositoryFactory. That static
 * method calls RepositoryModule and null-checks the result. create() and the constructor are two
 * ways to wire the same providers.
 */
package com.dranelix.android.base.core.database.room.injection;

import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRepositoryFactoryFactory implements Factory<CountryRepository.Factory> {
  private final RepositoryModule module;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<GetCountriesRunnable> getCountriesRunnableProvider;

  /**
   * The app setting is the one input this factory takes beyond those of
   * RepositoryModule_ProvideCountriesRepositoryFactory, so the module method receives three
   * arguments instead of two.
   */
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public RepositoryModule_ProvideCountryRepositoryFactoryFactory(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.module = module;
    this.countryDaoProvider = countryDaoProvider;
    this.getCountriesRunnableProvider = getCountriesRunnableProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public CountryRepository.Factory get() {
    // The three providers are queried left to right on every get(); if one of them throws, the
    // call stops before the module is reached.
    return provideCountryRepositoryFactory(module, countryDaoProvider.get(), getCountriesRunnableProvider.get(), countryNewAppSettingProvider.get());
  }

  public static RepositoryModule_ProvideCountryRepositoryFactoryFactory create(
      RepositoryModule module, Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactoryFactory(module, countryDaoProvider, getCountriesRunnableProvider, countryNewAppSettingProvider);
  }

  public static CountryRepository.Factory provideCountryRepositoryFactory(RepositoryModule instance,
      CountryDao countryDao, GetCountriesRunnable getCountriesRunnable,
      CountryNewAppSetting countryNewAppSetting) {
    // A null from the module becomes a NullPointerException carrying Dagger's fixed message,
    // rather than a null binding.
    return Preconditions.checkNotNull(instance.provideCountryRepositoryFactory(countryDao, getCountriesRunnable, countryNewAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
