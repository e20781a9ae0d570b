/*
 * Supplies ClearanceEventGatedAppSetting through Dagger. It keeps a PersistenceModule and a
 * SharedPreferenceStore provider, and get() feeds the provided store into the module's method,
 * failing fast on null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideClearanceEventGatedAppSettingFactory implements Factory<ClearanceEventGatedAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideClearanceEventGatedAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Delegates to the static helper with a freshly resolved store. This class caches nothing.
   */
  @Override
  public ClearanceEventGatedAppSetting get() {
    return provideClearanceEventGatedAppSetting(module, storeProvider.get());
  }

  /**
   * Static alternative to the constructor. Both arguments are kept without any checks.
   */
  public static PersistenceModule_ProvideClearanceEventGatedAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideClearanceEventGatedAppSettingFactory(module, storeProvider);
  }

  /**
   * A null from provideClearanceEventGatedAppSetting becomes a NullPointerException here instead
   * of a null injected further on.
   */
  public static ClearanceEventGatedAppSetting provideClearanceEventGatedAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideClearanceEventGatedAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
