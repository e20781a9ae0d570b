/*
 * Supplies SupportAppSetting through the module's provideRecommendedAppVersionAppSetting, which
 * gets a store from storeProvider on every get() call. A null result is turned into an exception.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory implements Factory<SupportAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  /**
   * These asserts are checked only when assertions are enabled. Otherwise the constructor accepts
   * nulls and leaves the failure to get().
   */
  public PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SupportAppSetting get() {  
    // Each call resolves a store and calls the module again. Whether the same SupportAppSetting
    // comes back depends on the module and provider, not on this class.
    return Preconditions.checkNotNull(
        module.provideRecommendedAppVersionAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory(module, storeProvider);
  }
}
