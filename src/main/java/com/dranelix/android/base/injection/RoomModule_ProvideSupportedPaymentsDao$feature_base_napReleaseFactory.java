/*
 * Supplies SupportedPaymentsDao to the dependency graph, getting the database from a provider and
 * the DAO from RoomModule's provides method.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.SupportedPaymentsDao;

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
public final class RoomModule_ProvideSupportedPaymentsDao$feature_base_napReleaseFactory implements Factory<SupportedPaymentsDao> {
  // Module whose method creates the DAO. It must be non-null, since the static method calls a
  // method on it.
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideSupportedPaymentsDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Each call goes through the provider and the module again. The Singleton scope listed above is
  // not applied by this class itself.
  @Override
  public SupportedPaymentsDao get() {
    return provideSupportedPaymentsDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSupportedPaymentsDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideSupportedPaymentsDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // A null result from the module is turned into a NullPointerException here rather than passed on
  // to injection sites.
  public static SupportedPaymentsDao provideSupportedPaymentsDao$feature_base_napRelease(
      RoomModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedPaymentsDao$feature_base_napRelease(database));
  }
}
