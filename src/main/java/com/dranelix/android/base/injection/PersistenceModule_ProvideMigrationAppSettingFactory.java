package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.MigrationAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.a.a;

/**
 * Supplies MigrationAppSetting by delegating to PersistenceModule with the store.
 */
public final class PersistenceModule_ProvideMigrationAppSettingFactory implements Factory<MigrationAppSetting> {
  private final PersistenceModule module;

  private final a<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideMigrationAppSettingFactory(PersistenceModule module,
      a<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public MigrationAppSetting get() {
    // Every call goes back to the module, and this factory caches nothing.
    return provideMigrationAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideMigrationAppSettingFactory create(PersistenceModule module,
      a<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideMigrationAppSettingFactory(module, storeProvider);
  }

  public static MigrationAppSetting provideMigrationAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideMigrationAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
