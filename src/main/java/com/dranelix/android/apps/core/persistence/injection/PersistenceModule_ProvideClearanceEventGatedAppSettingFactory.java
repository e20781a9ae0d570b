/*
 * Supplies ClearanceEventGatedAppSetting to the graph by calling the module's provider with a
 * store fetched from storeProvider. The module and provider are set once in the constructor and
 * read on every get call.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideClearanceEventGatedAppSettingFactory
    implements Factory<ClearanceEventGatedAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideClearanceEventGatedAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Enforced only under -ea. With assertions off, null arguments are kept and fail later when
    // get dereferences them.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ClearanceEventGatedAppSetting get() {
    // The store is requested fresh and the module builds a new setting each time. Returning null
    // from the module throws NullPointerException instead of handing null onward.
    return Preconditions.checkNotNull(
        module.provideClearanceEventGatedAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearanceEventGatedAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Equivalent to calling the constructor, but the result is exposed through the Factory
    // interface.
    return new PersistenceModule_ProvideClearanceEventGatedAppSettingFactory(module, storeProvider);
  }
}
