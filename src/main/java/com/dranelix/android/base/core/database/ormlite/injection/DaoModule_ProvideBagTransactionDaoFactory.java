/*
 * Supplies LocalBagTransactionDao instances by asking DaoModule to build one from the
 * ConnectionSource its provider yields. The module instance is fixed at construction, while the
 * connection source is fetched again on every get().
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideBagTransactionDaoFactory implements Factory<LocalBagTransactionDao> {
  private final DaoModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public DaoModule_ProvideBagTransactionDaoFactory(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static DaoModule_ProvideBagTransactionDaoFactory create(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new DaoModule_ProvideBagTransactionDaoFactory(module, connectionSourceProvider);
  }

  public static LocalBagTransactionDao provideBagTransactionDao(DaoModule instance,
      ConnectionSource connectionSource) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get() never receive a null DAO.
    return Preconditions.checkNotNull(instance.provideBagTransactionDao(connectionSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalBagTransactionDao get() {
    return provideBagTransactionDao(module, connectionSourceProvider.get());
  }
}
