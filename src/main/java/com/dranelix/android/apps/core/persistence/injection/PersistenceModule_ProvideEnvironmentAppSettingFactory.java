/*
 * Supplies EnvironmentAppSetting by handing the store from storeProvider to
 * PersistenceModule.provideEnvironmentAppSetting. The module and provider are fixed at
 * construction, and every get call goes through both.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnvironmentAppSettingFactory
    implements Factory<EnvironmentAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideEnvironmentAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // These assertions are skipped unless enabled, so a null argument would only show up as a
    // failure inside get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public EnvironmentAppSetting get() {
    // Builds a new setting per call from a freshly fetched store. A null from the module throws
    // NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideEnvironmentAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvironmentAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Wraps the constructor and returns the factory as the Factory interface.
    return new PersistenceModule_ProvideEnvironmentAppSettingFactory(module, storeProvider);
  }
}
