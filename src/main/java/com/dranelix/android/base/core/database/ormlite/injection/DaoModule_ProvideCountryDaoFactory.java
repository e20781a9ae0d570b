/*
 * Supplies CountryDao by passing the current ConnectionSource to DaoModule.provideCountryDao. The
 * ConnectionSource binding in OrmLiteModule's factory is built from a DatabaseHelper, and that
 * helper in turn takes this DAO. This binding therefore sits inside a dependency loop, which the
 * helper breaks by accepting CountryDao lazily.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideCountryDaoFactory implements Factory<CountryDao> {
  private final DaoModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public DaoModule_ProvideCountryDaoFactory(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static DaoModule_ProvideCountryDaoFactory create(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new DaoModule_ProvideCountryDaoFactory(module, connectionSourceProvider);
  }

  public static CountryDao provideCountryDao(DaoModule instance,
      ConnectionSource connectionSource) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // helper that waits on this DAO.
    return Preconditions.checkNotNull(instance.provideCountryDao(connectionSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryDao get() {
    return provideCountryDao(module, connectionSourceProvider.get());
  }
}
