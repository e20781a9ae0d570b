/*
 * Supplies CountryDao to Dagger by asking its provider for the AppDatabase and passing it to
 * RoomModule.provideCountryDao$app_napRelease; a null result becomes a NullPointerException with a
 * message. The module is called again on every get().
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.AppDatabase;
import com.dranelix.android.apps.core.database.room.dao.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideCountryDao$app_napReleaseFactory implements Factory<CountryDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideCountryDao$app_napReleaseFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and first fails inside
    // get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {
    return Preconditions.checkNotNull(
        module.provideCountryDao$app_napRelease(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryDao> create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCountryDao$app_napReleaseFactory(module, databaseProvider);
  }
}
