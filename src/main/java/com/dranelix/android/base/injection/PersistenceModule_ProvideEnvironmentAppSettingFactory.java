/*
 * Provides EnvironmentAppSetting through Dagger. It passes a store from storeProvider to
 * PersistenceModule and throws if the module returns null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnvironmentAppSettingFactory implements Factory<EnvironmentAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideEnvironmentAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Resolves the store, then delegates to the static helper. Nothing is cached, so repeated calls
   * repeat the module call.
   */
  @Override
  public EnvironmentAppSetting get() {
    return provideEnvironmentAppSetting(module, storeProvider.get());
  }

  /**
   * Builds the factory without resolving either dependency.
   */
  public static PersistenceModule_ProvideEnvironmentAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideEnvironmentAppSettingFactory(module, storeProvider);
  }

  /**
   * The check uses Dagger's Preconditions. A non-null setting is returned as is, and a null one
   * triggers NullPointerException with this message.
   */
  public static EnvironmentAppSetting provideEnvironmentAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideEnvironmentAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
