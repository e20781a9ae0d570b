/*
 * Supplies DesignerDao by passing the AppDatabase from its provider to RoomModule's provides
 * method and checking that the module did not return null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.DesignerDao;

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
public final class RoomModule_ProvideDesignerDao$feature_base_napReleaseFactory implements Factory<DesignerDao> {
  private final RoomModule module;

  // Queried only inside get().
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideDesignerDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // No result is cached, so two calls go to the module twice even though the class carries
  // Singleton scope metadata.
  @Override
  public DesignerDao get() {
    return provideDesignerDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideDesignerDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideDesignerDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // Static, so it works with any RoomModule instance and database. A null return becomes a
  // NullPointerException.
  public static DesignerDao provideDesignerDao$feature_base_napRelease(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDesignerDao$feature_base_napRelease(database));
  }
}
