/*
 * Supplies CountriesRepository to Dagger by resolving a CountryDao and a GetCountriesRunnable from
 * their providers and passing them to RepositoryModule.provideCountriesRepository. Each get() asks
 * both providers again and calls the module again, so this class keeps no instance of its own. A
 * null from the module becomes a NullPointerException carrying the message shown.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountriesRepositoryFactory implements Factory<CountriesRepository> {
  private final RepositoryModule module;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<GetCountriesRunnable> getCountriesRunnableProvider;

  public RepositoryModule_ProvideCountriesRepositoryFactory(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when get() uses it.
    assert module != null;
    this.module = module;
    assert countryDaoProvider != null;
    this.countryDaoProvider = countryDaoProvider;
    assert getCountriesRunnableProvider != null;
    this.getCountriesRunnableProvider = getCountriesRunnableProvider;
  }

  @Override
  public CountriesRepository get() {
    return Preconditions.checkNotNull(
        module.provideCountriesRepository(countryDaoProvider.get(), getCountriesRunnableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountriesRepository> create(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider) {
    return new RepositoryModule_ProvideCountriesRepositoryFactory(module, countryDaoProvider, getCountriesRunnableProvider);
  }

  /**
   * Calls the module directly with arguments that are already resolved, bypassing the providers
   * and the null check that get() performs.
   */
  public static CountriesRepository proxyProvideCountriesRepository(RepositoryModule instance,
      CountryDao countryDao, GetCountriesRunnable getCountriesRunnable) {
    return instance.provideCountriesRepository(countryDao, getCountriesRunnable);
  }
}
