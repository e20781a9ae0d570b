/*
 * Supplies LanguageNewAppSetting objects. get takes a SharedPreferenceStore from its provider and
 * passes it to the module's provide method by way of the static helper, which turns a null result
 * into an exception. Building the factory through the constructor or create only records the
 * module and the provider.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageNewAppSettingFactory implements Factory<LanguageNewAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideLanguageNewAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageNewAppSetting get() {
    // The store is fetched here, not earlier, and the module is called again on every get.
    return provideLanguageNewAppSetting(module, storeProvider.get());
  }

  /**
   * Same effect as the constructor; keeps the provider rather than a resolved store, so nothing is
   * read until get.
   */
  public static PersistenceModule_ProvideLanguageNewAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideLanguageNewAppSettingFactory(module, storeProvider);
  }

  public static LanguageNewAppSetting provideLanguageNewAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideLanguageNewAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
