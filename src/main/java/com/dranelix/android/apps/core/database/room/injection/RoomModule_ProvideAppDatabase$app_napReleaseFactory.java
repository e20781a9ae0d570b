/*
 * Supplies AppDatabase to Dagger by taking the NapApplication from its provider and passing it to
 * RoomModule.provideAppDatabase$app_napRelease, turning a null result into a NullPointerException
 * with a message. Each get() calls the module again, so whether one database is reused depends on
 * how this factory is wrapped.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.database.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideAppDatabase$app_napReleaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<NapApplication> applicationProvider;

  public RoomModule_ProvideAppDatabase$app_napReleaseFactory(RoomModule module,
      Provider<NapApplication> applicationProvider) {
    // Runs only when assertions are enabled; otherwise a null is stored and fails in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.provideAppDatabase$app_napRelease(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(RoomModule module,
      Provider<NapApplication> applicationProvider) {
    return new RoomModule_ProvideAppDatabase$app_napReleaseFactory(module, applicationProvider);
  }
}
