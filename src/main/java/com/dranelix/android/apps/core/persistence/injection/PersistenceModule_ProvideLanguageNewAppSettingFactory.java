/*
 * Supplies LanguageNewAppSetting by calling PersistenceModule.provideLanguageNewAppSetting with a
 * store taken from storeProvider. The constructor stores the two references, and get uses them on
 * each request.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageNewAppSettingFactory
    implements Factory<LanguageNewAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideLanguageNewAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Only enforced when assertions are enabled. Otherwise a null reaches get and throws there.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageNewAppSetting get() {
    // A store is fetched and a new setting built on every call. A null from the module is turned
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLanguageNewAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageNewAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Same as the constructor, but the result is typed as Factory.
    return new PersistenceModule_ProvideLanguageNewAppSettingFactory(module, storeProvider);
  }
}
