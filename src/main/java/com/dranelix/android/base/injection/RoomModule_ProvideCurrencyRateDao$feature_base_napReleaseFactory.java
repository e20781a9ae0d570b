/*
 * Supplies CurrencyRateDao for the dependency graph. get() pulls an AppDatabase from its provider,
 * then the static method passes it to RoomModule and rejects a null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.CurrencyRateDao;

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
public final class RoomModule_ProvideCurrencyRateDao$feature_base_napReleaseFactory implements Factory<CurrencyRateDao> {
  private final RoomModule module;

  // Held as a Provider so the database is looked up at get() time, not when the factory is built.
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideCurrencyRateDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrencyRateDao get() {
    return provideCurrencyRateDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideCurrencyRateDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCurrencyRateDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // Can be called without a factory instance when the database is already at hand, and the null
  // check still applies.
  public static CurrencyRateDao provideCurrencyRateDao$feature_base_napRelease(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyRateDao$feature_base_napRelease(database));
  }
}
