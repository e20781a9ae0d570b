/*
 * Supplies AddressValidationDao to the dependency graph by taking the AppDatabase from its
 * provider and passing it to RoomModule's matching provides method. Callers either hold an
 * instance built by create() and call get(), or call the static provide method directly with a
 * database they already have.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.AddressValidationDao;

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
public final class RoomModule_ProvideAddressValidationDao$feature_base_napReleaseFactory implements Factory<AddressValidationDao> {
  private final RoomModule module;

  // Read on each get() rather than at construction, so building this factory does not touch the
  // database.
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideAddressValidationDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // No caching here: each call asks the provider and the module again, and the Singleton scope
  // recorded above is not enforced by this class.
  @Override
  public AddressValidationDao get() {
    return provideAddressValidationDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideAddressValidationDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideAddressValidationDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // The null check makes a null return from the module method fail at once with a
  // NullPointerException rather than injecting null.
  public static AddressValidationDao provideAddressValidationDao$feature_base_napRelease(
      RoomModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressValidationDao$feature_base_napRelease(database));
  }
}
