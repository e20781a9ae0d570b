/*
 * Produces EnvironmentLegacyAppSetting for injection. It uses PersistenceModule to build the
 * setting from a SharedPreferenceStore obtained through storeProvider and null-checks the result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnvironmentLegacyAppSettingFactory implements Factory<EnvironmentLegacyAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Assigns the arguments without checking them. A null module or provider shows up as
   * NullPointerException only in get().
   */
  public PersistenceModule_ProvideEnvironmentLegacyAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Fetches the store first, then calls the module through the static helper, on every call.
   */
  @Override
  public EnvironmentLegacyAppSetting get() {
    return provideEnvironmentLegacyAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideEnvironmentLegacyAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideEnvironmentLegacyAppSettingFactory(module, storeProvider);
  }

  /**
   * Guards the module's result. A null becomes a NullPointerException with the message; otherwise
   * the setting is returned unchanged.
   */
  public static EnvironmentLegacyAppSetting provideEnvironmentLegacyAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideEnvironmentLegacyAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
