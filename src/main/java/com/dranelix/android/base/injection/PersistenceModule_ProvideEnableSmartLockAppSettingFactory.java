/*
 * Supplies EnableSmartLockAppSetting for injection. get() takes a SharedPreferenceStore from
 * storeProvider, hands it to PersistenceModule, and lets only a non-null setting through.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnableSmartLockAppSettingFactory implements Factory<EnableSmartLockAppSetting> {
  private final PersistenceModule module;

  /**
   * Resolved on each get() call rather than at construction, so building the factory does not
   * touch the store.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideEnableSmartLockAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public EnableSmartLockAppSetting get() {
    return provideEnableSmartLockAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideEnableSmartLockAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideEnableSmartLockAppSettingFactory(module, storeProvider);
  }

  /**
   * Public and static, so a caller with its own module and store gets the same null check. A null
   * from the module raises NullPointerException.
   */
  public static EnableSmartLockAppSetting provideEnableSmartLockAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideEnableSmartLockAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
