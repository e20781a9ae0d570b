/*
 * Yields a CountryOldAppSetting: get() fetches a SharedPreferenceStore, feeds it to
 * PersistenceModule.provideOldCountryAppSetting and rejects a null result.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideOldCountryAppSettingFactory implements Factory<CountryOldAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideOldCountryAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    // These checks are assertions only. With assertions disabled, a null module shows up as a
    // NullPointerException on the first get() call rather than here.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public CountryOldAppSetting get() {  
    return Preconditions.checkNotNull(
        module.provideOldCountryAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the constructor. It adds no checks beyond the constructor's
   * asserts, and those need assertions enabled.
   */
  public static Factory<CountryOldAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideOldCountryAppSettingFactory(module, storeProvider);
  }
}
