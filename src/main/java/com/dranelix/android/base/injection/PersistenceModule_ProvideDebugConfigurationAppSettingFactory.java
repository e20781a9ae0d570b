/*
 * Hands DebugConfigurationAppSetting to Dagger. It resolves a SharedPreferenceStore from its
 * provider, lets PersistenceModule create the setting from it, and refuses a null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.DebugConfigurationAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDebugConfigurationAppSettingFactory implements Factory<DebugConfigurationAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideDebugConfigurationAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Each call resolves the store again and calls the module again, keeping no instance between
   * calls.
   */
  @Override
  public DebugConfigurationAppSetting get() {
    return provideDebugConfigurationAppSetting(module, storeProvider.get());
  }

  /**
   * Does the same as the constructor. The factory does no work until get() is called.
   */
  public static PersistenceModule_ProvideDebugConfigurationAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideDebugConfigurationAppSettingFactory(module, storeProvider);
  }

  /**
   * checkNotNull passes a non-null result straight through. On null it throws NullPointerException
   * with the message.
   */
  public static DebugConfigurationAppSetting provideDebugConfigurationAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideDebugConfigurationAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
