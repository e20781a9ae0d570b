/*
 * Supplies CountryDao by asking the AppDatabase provider for the database and handing it to
 * RoomModule's CountryDao provides method, with a null check on the result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.CountryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideCountryDao$feature_base_napReleaseFactory implements Factory<CountryDao> {
  // The module instance whose method builds the DAO, shared across every get() call.
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideCountryDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // The database is fetched from the provider on every call, so whether repeated calls see the
  // same database depends on the provider passed to create().
  @Override
  public CountryDao get() {
    return provideCountryDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideCountryDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCountryDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // A null from the module ends in a NullPointerException here.
  public static CountryDao provideCountryDao$feature_base_napRelease(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryDao$feature_base_napRelease(database));
  }
}
