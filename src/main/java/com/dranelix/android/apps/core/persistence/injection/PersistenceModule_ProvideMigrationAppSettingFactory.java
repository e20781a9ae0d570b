/*
 * Produces a MigrationAppSetting on each get() call by asking storeProvider for the store and
 * passing it to the module's provideMigrationAppSetting.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMigrationAppSettingFactory implements Factory<MigrationAppSetting> {
  /**
   * Kept as a Provider rather than a store, so the store is resolved when get() runs, not when the
   * factory is built.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideMigrationAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public MigrationAppSetting get() {  
    // Preconditions.checkNotNull returns the value unchanged when it is non-null and throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNull(
        module.provideMigrationAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideMigrationAppSettingFactory(module, storeProvider);
  }
}
