/*
 * Supplies BagLastModifiedAppSetting by passing the store from storeProvider to
 * PersistenceModule.provideBagLastModifiedAppSetting. The module and provider are fixed at
 * construction, and each get call uses both.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBagLastModifiedAppSettingFactory
    implements Factory<BagLastModifiedAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideBagLastModifiedAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // This check runs only when assertions are enabled. Otherwise a null slips through and
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public BagLastModifiedAppSetting get() {
    // A new setting is built on every call, and a null return from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBagLastModifiedAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BagLastModifiedAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Does the same as the constructor but returns the object typed as Factory.
    return new PersistenceModule_ProvideBagLastModifiedAppSettingFactory(module, storeProvider);
  }
}
