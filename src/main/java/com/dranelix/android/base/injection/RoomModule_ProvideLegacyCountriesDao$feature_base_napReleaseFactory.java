/*
 * Supplies a LegacyCountriesDao by getting an AppDatabase from its provider and passing it to a
 * RoomModule method. The database is requested only inside get, so building the factory through
 * create or the constructor does not touch it. Every call repeats both steps with no caching in
 * this class. If the module returns a null DAO, the call fails through Preconditions.checkNotNull.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.LegacyCountriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideLegacyCountriesDao$feature_base_napReleaseFactory implements Factory<LegacyCountriesDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideLegacyCountriesDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LegacyCountriesDao get() {
    return provideLegacyCountriesDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideLegacyCountriesDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideLegacyCountriesDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  public static LegacyCountriesDao provideLegacyCountriesDao$feature_base_napRelease(
      RoomModule instance, AppDatabase database) {
    // This message becomes the NullPointerException text when the module method returns null.
    return Preconditions.checkNotNull(instance.provideLegacyCountriesDao$feature_base_napRelease(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
