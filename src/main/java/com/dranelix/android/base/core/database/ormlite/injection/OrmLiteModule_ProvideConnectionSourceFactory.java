/*
 * Supplies the ORMLite ConnectionSource by handing a DatabaseHelper to
 * OrmLiteModule.provideConnectionSource. The DAO factories take their ConnectionSource from this
 * binding, so every DAO sits downstream of the helper, and each get() here first resolves a
 * DatabaseHelper.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.android.base.core.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrmLiteModule_ProvideConnectionSourceFactory implements Factory<ConnectionSource> {
  private final OrmLiteModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public OrmLiteModule_ProvideConnectionSourceFactory(OrmLiteModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static OrmLiteModule_ProvideConnectionSourceFactory create(OrmLiteModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new OrmLiteModule_ProvideConnectionSourceFactory(module, databaseHelperProvider);
  }

  public static ConnectionSource provideConnectionSource(OrmLiteModule instance,
      DatabaseHelper databaseHelper) {
    // If the module returns null, checkNotNull throws with the message shown before any DAO
    // factory can receive a null source.
    return Preconditions.checkNotNull(instance.provideConnectionSource(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionSource get() {
    return provideConnectionSource(module, databaseHelperProvider.get());
  }
}
