/*
 * Provides CMFutureDateAppSetting to the dependency graph. It forwards a SharedPreferenceStore
 * from its provider to PersistenceModule and rejects a null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCMFutureDateAppSettingFactory implements Factory<CMFutureDateAppSetting> {
  private final PersistenceModule module;

  /**
   * Held as a Provider rather than a store, so the store is looked up only when get() is called,
   * not when the factory is built.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideCMFutureDateAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public CMFutureDateAppSetting get() {
    return provideCMFutureDateAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideCMFutureDateAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideCMFutureDateAppSettingFactory(module, storeProvider);
  }

  /**
   * Returns the module's result unchanged when it is not null. Otherwise checkNotNull throws
   * NullPointerException with the given text.
   */
  public static CMFutureDateAppSetting provideCMFutureDateAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideCMFutureDateAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
