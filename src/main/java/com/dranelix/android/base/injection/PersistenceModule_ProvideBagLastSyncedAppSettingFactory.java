/*
 * Creates BagLastSyncedAppSetting instances for injection. The factory keeps a PersistenceModule
 * and a store provider, and each get() combines the two and guards against null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBagLastSyncedAppSettingFactory implements Factory<BagLastSyncedAppSetting> {
  private final PersistenceModule module;

  /**
   * Resolved lazily: the store is requested only inside get(), never at construction.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideBagLastSyncedAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Nothing is cached here, so two calls mean two storeProvider.get() calls and two module calls.
   */
  @Override
  public BagLastSyncedAppSetting get() {
    return provideBagLastSyncedAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideBagLastSyncedAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideBagLastSyncedAppSettingFactory(module, storeProvider);
  }

  public static BagLastSyncedAppSetting provideBagLastSyncedAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideBagLastSyncedAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
