/*
 * Supplies a CountriesRepository to Dagger by drawing a CountryDao and a GetCountriesRunnable from
 * their providers and passing both to RepositoryModule.provideCountriesRepository. The instance
 * path through get() and the static path through provideCountriesRepository end in the same null
 * check. A null from the module therefore surfaces as a NullPointerException instead of being
 * injected.
 */
package com.dranelix.android.base.core.database.room.injection;

import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.database.room.repository.CountriesRepository;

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
    this.module = module;
    this.countryDaoProvider = countryDaoProvider;
    this.getCountriesRunnableProvider = getCountriesRunnableProvider;
  }

  @Override
  public CountriesRepository get() {
    // Each call reads both providers again and calls the module again, because nothing is cached
    // here; whether the same repository is reused depends on the providers and the module.
    return provideCountriesRepository(module, countryDaoProvider.get(), getCountriesRunnableProvider.get());
  }

  public static RepositoryModule_ProvideCountriesRepositoryFactory create(RepositoryModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> getCountriesRunnableProvider) {
    return new RepositoryModule_ProvideCountriesRepositoryFactory(module, countryDaoProvider, getCountriesRunnableProvider);
  }

  public static CountriesRepository provideCountriesRepository(RepositoryModule instance,
      CountryDao countryDao, GetCountriesRunnable getCountriesRunnable) {
    // Rejects a null return with Dagger's fixed message, so callers never receive null from this
    // method.
    return Preconditions.checkNotNull(instance.provideCountriesRepository(countryDao, getCountriesRunnable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
