/*
 * Supplies a SearchDao to Dagger from RoomModule and an AppDatabase provider. Dagger builds the
 * factory through create, and each get resolves the database and delegates to the static helper,
 * which calls the module and throws a NullPointerException on a null result.
 */
package com.dranelix.data.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.SearchDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideSearchDao$dataFactory implements Factory<SearchDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  private RoomModule_ProvideSearchDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchDao get() {
    // Nothing is cached here, so repeated calls repeat both the database lookup and the module
    // call.
    return provideSearchDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSearchDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideSearchDao$dataFactory(module, databaseProvider);
  }

  public static SearchDao provideSearchDao$data(RoomModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDao$data(database));
  }
}
