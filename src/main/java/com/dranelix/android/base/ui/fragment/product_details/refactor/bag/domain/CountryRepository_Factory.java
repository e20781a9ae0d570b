/*
 * Supplies CountryRepository instances through Dagger's Factory interface. Providers for a
 * CountryDao, a GetCountriesRunnable and Schedulers are stored when the factory is built. get()
 * pulls one value from each and passes them to newInstance, which forwards them to the
 * CountryRepository constructor in the same order.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.database.room.dao.CountryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<CountryDao> sourceProvider;

  private final Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider;

  private final Provider<Schedulers> schedulersProvider;

  public CountryRepository_Factory(Provider<CountryDao> sourceProvider,
      Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider,
      Provider<Schedulers> schedulersProvider) {
    this.sourceProvider = sourceProvider;
    this.loadFromNetworkRunnableProvider = loadFromNetworkRunnableProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CountryRepository get() {
    // The three Providers are read in argument order (source, runnable, schedulers) on each call,
    // so every repository is built from whatever those Providers return at that moment.
    return newInstance(sourceProvider.get(), loadFromNetworkRunnableProvider.get(), schedulersProvider.get());
  }

  /**
   * Only wraps the Providers; no dependency is fetched until get() runs.
   */
  public static CountryRepository_Factory create(
      Provider<CountryDao> sourceProvider, Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider,
      Provider<Schedulers> schedulersProvider) {
    return new CountryRepository_Factory(sourceProvider, loadFromNetworkRunnableProvider, schedulersProvider);
  }

  /**
   * Static, so code that already holds the three concrete values can build a repository without
   * wrapping them in Providers.
   */
  public static CountryRepository newInstance(CountryDao source,
      GetCountriesRunnable loadFromNetworkRunnable, Schedulers schedulers) {
    return new CountryRepository(source, loadFromNetworkRunnable, schedulers);
  }
}
