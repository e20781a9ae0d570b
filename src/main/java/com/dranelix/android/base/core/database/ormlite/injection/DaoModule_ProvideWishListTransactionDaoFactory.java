/*
 * Supplies LocalWishListTransactionDao the same way the bag and country DAO factories do: get()
 * fetches a ConnectionSource and passes it to DaoModule.provideWishListTransactionDao. The
 * DaoModule instance given to create or the constructor is reused for every call.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideWishListTransactionDaoFactory implements Factory<LocalWishListTransactionDao> {
  private final DaoModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public DaoModule_ProvideWishListTransactionDaoFactory(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static DaoModule_ProvideWishListTransactionDaoFactory create(DaoModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new DaoModule_ProvideWishListTransactionDaoFactory(module, connectionSourceProvider);
  }

  public static LocalWishListTransactionDao provideWishListTransactionDao(DaoModule instance,
      ConnectionSource connectionSource) {
    // The static form lets the module method be called with a connection source the caller already
    // holds. checkNotNull turns a null DAO into an immediate NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideWishListTransactionDao(connectionSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalWishListTransactionDao get() {
    return provideWishListTransactionDao(module, connectionSourceProvider.get());
  }
}
