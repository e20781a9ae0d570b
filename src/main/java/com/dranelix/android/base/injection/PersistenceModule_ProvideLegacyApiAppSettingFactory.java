/*
 * Builds a LegacyApiAppSetting from a SharedPreferenceStore and a Boolean flag, both taken from
 * providers inside get and passed through the static provide method to the module. The module's
 * return value is checked for null before it is handed back. The constructor and create do no work
 * beyond keeping the module and the providers.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.LegacyApiAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLegacyApiAppSettingFactory implements Factory<LegacyApiAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Boxed Boolean that get unboxes into the boolean parameter; a null from this provider throws a
   * NullPointerException there, before the module runs.
   */
  private final Provider<Boolean> useLegacyProvider;

  public PersistenceModule_ProvideLegacyApiAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<Boolean> useLegacyProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.useLegacyProvider = useLegacyProvider;
  }

  @Override
  public LegacyApiAppSetting get() {
    // The store is resolved before the flag because arguments are evaluated left to right.
    return provideLegacyApiAppSetting(module, storeProvider.get(), useLegacyProvider.get());
  }

  public static PersistenceModule_ProvideLegacyApiAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<Boolean> useLegacyProvider) {
    return new PersistenceModule_ProvideLegacyApiAppSettingFactory(module, storeProvider, useLegacyProvider);
  }

  public static LegacyApiAppSetting provideLegacyApiAppSetting(PersistenceModule instance,
      SharedPreferenceStore store, boolean useLegacy) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLegacyApiAppSetting(store, useLegacy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
