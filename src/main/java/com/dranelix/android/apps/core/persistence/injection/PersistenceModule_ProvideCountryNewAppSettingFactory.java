/*
 * Supplies CountryNewAppSetting by delegating to PersistenceModule.provideCountryNewAppSetting
 * with a store obtained from storeProvider. Nothing is computed at construction, and get does all
 * the work per call.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCountryNewAppSettingFactory
    implements Factory<CountryNewAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideCountryNewAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Java only evaluates these assertions when they are enabled. Otherwise a null module would
    // first fail inside get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public CountryNewAppSetting get() {
    // The factory holds no instance, so each call yields a new setting. A null from the module is
    // rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCountryNewAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryNewAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Same as the constructor, returned as Factory.
    return new PersistenceModule_ProvideCountryNewAppSettingFactory(module, storeProvider);
  }
}
