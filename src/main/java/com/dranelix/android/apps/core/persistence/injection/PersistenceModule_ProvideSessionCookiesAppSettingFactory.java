/*
 * Supplies SessionCookiesAppSetting by taking a store from storeProvider and passing it to the
 * module's provideSessionCookiesAppSetting on each get() call, rejecting a null result.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.SessionCookiesAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSessionCookiesAppSettingFactory implements Factory<SessionCookiesAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  /**
   * Null checks here run only under enabled assertions. Without them, nulls are stored and fail at
   * get() time.
   */
  public PersistenceModule_ProvideSessionCookiesAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionCookiesAppSetting get() {  
    // The store is fetched before the module is called, and nothing is memoised, so repeated get()
    // calls repeat both steps.
    return Preconditions.checkNotNull(
        module.provideSessionCookiesAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory around the constructor. Callers get the Factory interface rather than this
   * concrete class.
   */
  public static Factory<SessionCookiesAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideSessionCookiesAppSettingFactory(module, storeProvider);
  }
}
