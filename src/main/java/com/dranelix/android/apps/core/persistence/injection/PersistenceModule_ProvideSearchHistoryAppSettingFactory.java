/*
 * Builds SearchHistoryAppSetting values: get() takes a SharedPreferenceStore from storeProvider,
 * hands it to provideSearchHistoryAppSetting on the module, and refuses a null return.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSearchHistoryAppSettingFactory implements Factory<SearchHistoryAppSetting> {
  /**
   * Resolved lazily, only when get() runs, so building this factory never touches the store.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideSearchHistoryAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SearchHistoryAppSetting get() {  
    // A null from the module becomes a NullPointerException carrying this message. A non-null
    // value is returned as is, with no caching between calls.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideSearchHistoryAppSettingFactory(module, storeProvider);
  }
}
