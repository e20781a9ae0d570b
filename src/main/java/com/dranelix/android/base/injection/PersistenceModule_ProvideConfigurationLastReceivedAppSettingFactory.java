/*
 * Delivers ConfigurationLastReceivedAppSetting for dependency injection. A SharedPreferenceStore
 * from storeProvider goes into PersistenceModule's provider method, and a null result is rejected
 * with NullPointerException.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideConfigurationLastReceivedAppSettingFactory implements Factory<ConfigurationLastReceivedAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Keeps the module and the provider as given. Nothing is resolved or checked until get() runs.
   */
  public PersistenceModule_ProvideConfigurationLastReceivedAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Calls storeProvider.get() first, then passes that store and the module to the static helper
   * below.
   */
  @Override
  public ConfigurationLastReceivedAppSetting get() {
    return provideConfigurationLastReceivedAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideConfigurationLastReceivedAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideConfigurationLastReceivedAppSettingFactory(module, storeProvider);
  }

  /**
   * Usable without a factory object. The module's return value is handed back only after
   * checkNotNull confirms it is not null.
   */
  public static ConfigurationLastReceivedAppSetting provideConfigurationLastReceivedAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideConfigurationLastReceivedAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
