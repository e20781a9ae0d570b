/*
 * Supplies a SupportedPaymentsDao to Dagger from RoomModule and an AppDatabase provider. create
 * stores the module and provider, get resolves the database on each call, and the static helper
 * asks the module for the DAO and rejects null.
 */
package com.dranelix.data.injection;

import com.dranelix.data.persistence.database.room.AppDatabase;
import com.dranelix.data.persistence.database.room.dao.SupportedPaymentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideSupportedPaymentsDao$dataFactory implements Factory<SupportedPaymentsDao> {
  /**
   * The module instance that owns the provide method; the same object is reused for every get.
   */
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  private RoomModule_ProvideSupportedPaymentsDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupportedPaymentsDao get() {
    return provideSupportedPaymentsDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSupportedPaymentsDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideSupportedPaymentsDao$dataFactory(module, databaseProvider);
  }

  public static SupportedPaymentsDao provideSupportedPaymentsDao$data(RoomModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides returns the DAO unchanged when it is present and throws a
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedPaymentsDao$data(database));
  }
}
