/*
 * Supplies UrlSchemeDao instances to Dagger by delegating to a RoomModule method, passing it an
 * AppDatabase obtained from a provider. Each get() call asks the database provider for an
 * AppDatabase, then the static provide method calls the module and rejects a null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.UrlSchemeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideUrlSchemeDao$feature_base_napReleaseFactory implements Factory<UrlSchemeDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideUrlSchemeDao$feature_base_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UrlSchemeDao get() {
    return provideUrlSchemeDao$feature_base_napRelease(module, databaseProvider.get());
  }

  public static RoomModule_ProvideUrlSchemeDao$feature_base_napReleaseFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideUrlSchemeDao$feature_base_napReleaseFactory(module, databaseProvider);
  }

  public static UrlSchemeDao provideUrlSchemeDao$feature_base_napRelease(RoomModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing DAO fails at this point rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideUrlSchemeDao$feature_base_napRelease(database));
  }
}
