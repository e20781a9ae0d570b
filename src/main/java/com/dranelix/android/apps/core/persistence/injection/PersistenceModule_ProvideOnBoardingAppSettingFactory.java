/*
 * Supplies OnBoardingAppSetting for injection. Each get() resolves the store provider, passes the
 * store into the module's provideOnBoardingAppSetting, then requires a non-null result.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.OnBoardingAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideOnBoardingAppSettingFactory implements Factory<OnBoardingAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  /**
   * The module and provider are fixed here. get() can then be called any number of times and
   * reuses both.
   */
  public PersistenceModule_ProvideOnBoardingAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnBoardingAppSetting get() {  
    // storeProvider.get() runs before the module method, so a failure while resolving the store
    // ends the call before the module is reached.
    return Preconditions.checkNotNull(
        module.provideOnBoardingAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideOnBoardingAppSettingFactory(module, storeProvider);
  }
}
