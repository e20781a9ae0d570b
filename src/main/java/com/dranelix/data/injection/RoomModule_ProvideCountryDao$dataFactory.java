/*
 * Supplies a CountryDao to Dagger by delegating to RoomModule with an AppDatabase taken from a
 * provider. A component obtains the factory through create, and each get call then resolves the
 * database and passes it to the static helper. The helper invokes the module method and rejects a
 * null result.
 */
package com.dranelix.data.injection;

import com.dranelix.data.persistence.database.room.AppDatabase;
import com.dranelix.data.persistence.database.room.dao.CountryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideCountryDao$dataFactory implements Factory<CountryDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  private RoomModule_ProvideCountryDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {
    // The database is requested from its provider on every call rather than captured when the
    // factory is built.
    return provideCountryDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideCountryDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCountryDao$dataFactory(module, databaseProvider);
  }

  public static CountryDao provideCountryDao$data(RoomModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryDao$data(database));
  }
}
