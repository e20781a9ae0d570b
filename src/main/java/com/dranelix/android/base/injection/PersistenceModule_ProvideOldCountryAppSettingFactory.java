/*
 * Supplies CountryOldAppSetting, a type from the legacy settings package, through a provide method
 * named provideOldCountryAppSetting. get resolves a SharedPreferenceStore and hands it to the
 * module by way of the static helper, which stops a null result from being returned. The factory
 * caches nothing between calls.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binds this factory by its CountryOldAppSetting type parameter, not by the method name.
 */
public final class PersistenceModule_ProvideOldCountryAppSettingFactory implements Factory<CountryOldAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideOldCountryAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public CountryOldAppSetting get() {
    // The store is fetched on each call, and the module runs every time.
    return provideOldCountryAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideOldCountryAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideOldCountryAppSettingFactory(module, storeProvider);
  }

  public static CountryOldAppSetting provideOldCountryAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOldCountryAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
