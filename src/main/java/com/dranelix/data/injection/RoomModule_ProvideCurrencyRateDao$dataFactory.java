/*
 * Supplies a CurrencyRateDao to Dagger from RoomModule and an AppDatabase provider. create stores
 * both, get resolves the database and hands it to the static helper, and the helper calls the
 * module and throws if the module returns null.
 */
package com.dranelix.data.injection;

import com.dranelix.data.persistence.database.room.AppDatabase;
import com.dranelix.data.persistence.database.room.dao.CurrencyRateDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideCurrencyRateDao$dataFactory implements Factory<CurrencyRateDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  private RoomModule_ProvideCurrencyRateDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrencyRateDao get() {
    return provideCurrencyRateDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideCurrencyRateDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCurrencyRateDao$dataFactory(module, databaseProvider);
  }

  public static CurrencyRateDao provideCurrencyRateDao$data(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyRateDao$data(database));
  }
}
