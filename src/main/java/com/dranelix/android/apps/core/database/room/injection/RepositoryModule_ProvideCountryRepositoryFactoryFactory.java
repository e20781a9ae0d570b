/*
 * Supplies CountryRepository.Factory to Dagger by resolving a CountryDao, a GetCountriesRunnable
 * and a CountryNewAppSetting from their providers and passing them to
 * RepositoryModule.provideCountryRepositoryFactory. Each get() queries all three providers and
 * calls the module again; this class stores only the module and the providers, never a built
 * factory. A null from the module is turned into a NullPointerException carrying the message
 * shown.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.repository.CountryRepository;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRepositoryFactoryFactory implements Factory<CountryRepository.Factory> {
  private final RepositoryModule module;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<GetCountriesRunnable> getCountriesRunnableProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public RepositoryModule_ProvideCountryRepositoryFactoryFactory(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    // Checked only when assertions are enabled, so in a normal run a null provider is first
    // noticed when get() calls it.
    assert module != null;
    this.module = module;
    assert countryDaoProvider != null;
    this.countryDaoProvider = countryDaoProvider;
    assert getCountriesRunnableProvider != null;
    this.getCountriesRunnableProvider = getCountriesRunnableProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public CountryRepository.Factory get() {
    // The providers are queried in argument order, dao, then runnable, then setting, and a
    // provider that throws stops the call before the module is reached.
    return Preconditions.checkNotNull(
        module.provideCountryRepositoryFactory(countryDaoProvider.get(), getCountriesRunnableProvider.get(), countryNewAppSettingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRepository.Factory> create(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactoryFactory(module, countryDaoProvider, getCountriesRunnableProvider, countryNewAppSettingProvider);
  }

  /**
   * Gives direct access to the module method with resolved arguments; unlike get(), a null result
   * is passed back to the caller unchecked.
   */
  public static CountryRepository.Factory proxyProvideCountryRepositoryFactory(
      RepositoryModule instance, CountryDao countryDao, GetCountriesRunnable getCountriesRunnable,
      CountryNewAppSetting countryNewAppSetting) {
    return instance.provideCountryRepositoryFactory(countryDao, getCountriesRunnable, countryNewAppSetting);
  }
}
