/*
 * Provides SearchHistoryAppSetting, from the legacy settings package. get resolves a
 * SharedPreferenceStore from its provider and passes it via the static helper to the module's
 * provide method, which must not return null. The factory keeps only the module and the provider
 * and caches no built setting.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSearchHistoryAppSettingFactory implements Factory<SearchHistoryAppSetting> {
  private final PersistenceModule module;

  /**
   * Resolved lazily, once per get call.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideSearchHistoryAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public SearchHistoryAppSetting get() {
    // The module method is invoked again on every call.
    return provideSearchHistoryAppSetting(module, storeProvider.get());
  }

  /**
   * Same effect as the constructor; no dependency is fetched here.
   */
  public static PersistenceModule_ProvideSearchHistoryAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideSearchHistoryAppSettingFactory(module, storeProvider);
  }

  public static SearchHistoryAppSetting provideSearchHistoryAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchHistoryAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
