/*
 * Supplies EnableSmartLockAppSetting by calling PersistenceModule.provideEnableSmartLockAppSetting
 * with the store from storeProvider. The constructor only stores the two references, and get
 * combines them on each call.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnableSmartLockAppSettingFactory
    implements Factory<EnableSmartLockAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideEnableSmartLockAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Takes effect only with -ea. Otherwise a null passed in here is kept and breaks get later.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public EnableSmartLockAppSetting get() {
    // Nothing is cached here: a store is fetched and a new setting built on each call. A null
    // result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEnableSmartLockAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnableSmartLockAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Same result as the constructor, typed as Factory.
    return new PersistenceModule_ProvideEnableSmartLockAppSettingFactory(module, storeProvider);
  }
}
