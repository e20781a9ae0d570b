/*
 * Supplies MigrationAppSetting instances. On each get it resolves a SharedPreferenceStore from its
 * provider and passes it through the static helper to the module's provide method, where a null
 * result is rejected. The constructor and create only record their arguments.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.MigrationAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMigrationAppSettingFactory implements Factory<MigrationAppSetting> {
  private final PersistenceModule module;

  /**
   * Resolved lazily in get, so creating the factory never touches the store.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideMigrationAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public MigrationAppSetting get() {
    // Every call builds through the module again; nothing is kept between calls.
    return provideMigrationAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideMigrationAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideMigrationAppSettingFactory(module, storeProvider);
  }

  public static MigrationAppSetting provideMigrationAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMigrationAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
