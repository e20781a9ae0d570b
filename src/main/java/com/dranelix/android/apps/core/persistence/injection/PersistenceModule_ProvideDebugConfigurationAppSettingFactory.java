/*
 * Supplies DebugConfigurationAppSetting by routing a store from storeProvider into the module's
 * provideDebugConfigurationAppSetting. Both collaborators are captured in the constructor and used
 * together on every get call.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDebugConfigurationAppSettingFactory
    implements Factory<DebugConfigurationAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideDebugConfigurationAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // With assertions disabled, a null module or provider is accepted here and only causes a
    // NullPointerException once get runs.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugConfigurationAppSetting get() {
    // Every call asks storeProvider for a store and constructs a new setting. If the module
    // returns null, checkNotNull throws rather than passing it on.
    return Preconditions.checkNotNull(
        module.provideDebugConfigurationAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugConfigurationAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Static alternative to the constructor that returns the Factory interface type.
    return new PersistenceModule_ProvideDebugConfigurationAppSettingFactory(module, storeProvider);
  }
}
