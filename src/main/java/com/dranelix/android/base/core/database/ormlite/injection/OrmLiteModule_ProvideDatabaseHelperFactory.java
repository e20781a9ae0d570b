/*
 * Supplies the DatabaseHelper by passing a context, a database name, a version number and a
 * deferred CountryDao to OrmLiteModule.provideDatabaseHelper. The deferral matters because the
 * bindings form a loop: CountryDao needs a ConnectionSource, the ConnectionSource needs a
 * DatabaseHelper, and the helper takes a CountryDao. Wrapping the DAO provider in a Lazy lets the
 * helper be built first.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import android.content.Context;

import com.dranelix.android.base.core.database.DatabaseHelper;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrmLiteModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final OrmLiteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> databaseNameProvider;

  private final Provider<Integer> databaseVersionProvider;

  /**
   * get() never calls this provider directly; it is reached only when the helper calls get() on
   * the Lazy.
   */
  private final Provider<CountryDao> countryDaoProvider;

  public OrmLiteModule_ProvideDatabaseHelperFactory(OrmLiteModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider, Provider<CountryDao> countryDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.databaseVersionProvider = databaseVersionProvider;
    this.countryDaoProvider = countryDaoProvider;
  }

  public static OrmLiteModule_ProvideDatabaseHelperFactory create(OrmLiteModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider, Provider<CountryDao> countryDaoProvider) {
    return new OrmLiteModule_ProvideDatabaseHelperFactory(module, contextProvider, databaseNameProvider, databaseVersionProvider, countryDaoProvider);
  }

  /**
   * databaseVersion is a primitive int, so get() unboxes the Integer from its provider, and a null
   * version would throw a NullPointerException there.
   */
  public static DatabaseHelper provideDatabaseHelper(OrmLiteModule instance, Context context,
      String databaseName, int databaseVersion, Lazy<CountryDao> countryDao) {
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(context, databaseName, databaseVersion, countryDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DatabaseHelper get() {
    // DoubleCheck.lazy builds a new Lazy on every get(). Each DatabaseHelper therefore asks for a
    // CountryDao at most once, on its first Lazy.get(), and reuses that DAO afterwards.
    return provideDatabaseHelper(module, contextProvider.get(), databaseNameProvider.get(), databaseVersionProvider.get(), DoubleCheck.lazy(countryDaoProvider));
  }
}
