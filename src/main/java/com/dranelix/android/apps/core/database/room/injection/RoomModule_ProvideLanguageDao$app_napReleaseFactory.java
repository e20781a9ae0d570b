/*
 * Produces the LanguageDao binding for Dagger: the RoomModule and an AppDatabase provider are
 * stored at construction, and each get() resolves the database, lets the module derive the DAO
 * from it and refuses a null result.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.AppDatabase;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideLanguageDao$app_napReleaseFactory implements Factory<LanguageDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideLanguageDao$app_napReleaseFactory(
      RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    // Enforced only with assertions enabled; without them a null is kept and surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageDao get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLanguageDao$app_napRelease(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageDao> create(
      RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideLanguageDao$app_napReleaseFactory(module, databaseProvider);
  }
}
