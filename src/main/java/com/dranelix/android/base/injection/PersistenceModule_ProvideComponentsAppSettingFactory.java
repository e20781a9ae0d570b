/*
 * Makes ComponentsAppSetting available for injection. It builds the setting through
 * PersistenceModule from a SharedPreferenceStore taken from storeProvider and checks that it is
 * not null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ComponentsAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideComponentsAppSettingFactory implements Factory<ComponentsAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideComponentsAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Fetches the store and calls the module each time it runs, so repeated calls repeat both steps.
   */
  @Override
  public ComponentsAppSetting get() {
    return provideComponentsAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideComponentsAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideComponentsAppSettingFactory(module, storeProvider);
  }

  /**
   * Static, so the same construction can be used when a store is already at hand. checkNotNull
   * throws NullPointerException with the message if the module returns null.
   */
  public static ComponentsAppSetting provideComponentsAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideComponentsAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
