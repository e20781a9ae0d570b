/*
 * Supplies SearchDao. get() asks the database provider for an AppDatabase and hands it, with the
 * stored RoomModule, to the static method, which calls the module and refuses a null DAO.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.SearchDao;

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
public final class RoomModule_ProvideSearchDao$feature_base_napReleaseFactory implements Factory<SearchDao> {
  private final RoomModule module;

  // Not resolved in the constructor, so building the factory costs nothing until get() runs.
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideSearchDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchDao get() {
    return provideSearchDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSearchDao$feature_base_napReleaseFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideSearchDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  // The Preconditions check throws a NullPointerException when the module method yields null, so
  // consumers never receive a null SearchDao.
  public static SearchDao provideSearchDao$feature_base_napRelease(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDao$feature_base_napRelease(database));
  }
}
