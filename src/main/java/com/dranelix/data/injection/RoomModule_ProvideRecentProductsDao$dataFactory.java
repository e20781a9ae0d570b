/*
 * Supplies a RecentProductsDao to Dagger from RoomModule and an AppDatabase provider. create
 * builds the factory, get resolves the database on each call and delegates to the static helper,
 * and the helper asks the module for the DAO and refuses a null one.
 */
package com.dranelix.data.injection;

import com.dranelix.data.persistence.database.room.AppDatabase;
import com.dranelix.data.persistence.database.room.dao.RecentProductsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideRecentProductsDao$dataFactory implements Factory<RecentProductsDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Private, so instances come only from create, which passes both arguments through unchanged.
   */
  private RoomModule_ProvideRecentProductsDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentProductsDao get() {
    // The database lookup happens here, on each call, before the module is reached.
    return provideRecentProductsDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideRecentProductsDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideRecentProductsDao$dataFactory(module, databaseProvider);
  }

  public static RecentProductsDao provideRecentProductsDao$data(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentProductsDao$data(database));
  }
}
