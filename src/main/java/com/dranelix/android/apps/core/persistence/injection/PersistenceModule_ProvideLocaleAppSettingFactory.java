/*
 * Builds LocaleAppSetting values from a SharedPreferenceStore in one of two ways. get() goes
 * through the Factory path and checks the result for null. The static proxy method calls the
 * module directly and does not check.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLocaleAppSettingFactory implements Factory<LocaleAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideLocaleAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public LocaleAppSetting get() {  
    // The store is asked for again on every call, so storeProvider's own scoping decides whether
    // settings built here share one store.
    return Preconditions.checkNotNull(
        module.provideLocaleAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideLocaleAppSettingFactory(module, storeProvider);
  }

  /**
   * Calls the module with a store the caller already holds. Unlike get(), it does no null check
   * and hands a null return straight back.
   */
  public static LocaleAppSetting proxyProvideLocaleAppSetting(PersistenceModule instance, SharedPreferenceStore store) {  
    return instance.provideLocaleAppSetting(store);
  }
}
