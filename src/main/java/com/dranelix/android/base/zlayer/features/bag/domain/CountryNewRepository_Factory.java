/*
 * Assembles CountryNewRepository objects from four dependencies: a Room CountryDao, a
 * GetCountriesRunnable, a CountryNewAppSetting and a Schedulers helper. Each dependency comes from
 * its own provider, held in a final field. The get method resolves all four and passes them to
 * newInstance, which calls the constructor with them in that fixed order.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.android.base.utils.Schedulers;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryNewRepository_Factory implements Factory<CountryNewRepository> {
  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<Schedulers> schedulersProvider;

  public CountryNewRepository_Factory(Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<Schedulers> schedulersProvider) {
    this.countryDaoProvider = countryDaoProvider;
    this.loadFromNetworkRunnableProvider = loadFromNetworkRunnableProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CountryNewRepository get() {
    // Java evaluates arguments left to right, so the DAO provider is asked first and the
    // schedulers provider last. If one provider throws, the later ones are never asked and no
    // repository is built.
    return newInstance(countryDaoProvider.get(), loadFromNetworkRunnableProvider.get(), countryNewAppSettingProvider.get(), schedulersProvider.get());
  }

  public static CountryNewRepository_Factory create(Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRunnable> loadFromNetworkRunnableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<Schedulers> schedulersProvider) {
    return new CountryNewRepository_Factory(countryDaoProvider, loadFromNetworkRunnableProvider, countryNewAppSettingProvider, schedulersProvider);
  }

  /**
   * The constructor, create, get and this method all list the dependencies in the same order. A
   * new dependency has to go in at the same position in each of them.
   */
  public static CountryNewRepository newInstance(CountryDao countryDao,
      GetCountriesRunnable loadFromNetworkRunnable, CountryNewAppSetting countryNewAppSetting,
      Schedulers schedulers) {
    return new CountryNewRepository(countryDao, loadFromNetworkRunnable, countryNewAppSetting, schedulers);
  }
}
