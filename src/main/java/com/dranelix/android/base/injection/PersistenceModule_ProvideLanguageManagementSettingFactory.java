/*
 * Creates LanguageManagementSetting instances from a SharedPreferenceStore and a default String,
 * both taken from providers when get runs and passed to the module's provide method. The
 * constructor and create only store references, deferring every dependency lookup to get. The
 * static provide method stands between the module and the caller so that a null result fails at
 * injection time rather than later.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.LanguageManagementSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageManagementSettingFactory implements Factory<LanguageManagementSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * The String is passed on as-is with no unboxing, so a null from this provider reaches the
   * module method unchanged; the null check here covers only the returned setting.
   */
  private final Provider<String> defaultOldLanguageProvider;

  public PersistenceModule_ProvideLanguageManagementSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider,
      Provider<String> defaultOldLanguageProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.defaultOldLanguageProvider = defaultOldLanguageProvider;
  }

  @Override
  public LanguageManagementSetting get() {
    // Both providers are resolved afresh on each call, and the module method runs again every
    // time.
    return provideLanguageManagementSetting(module, storeProvider.get(), defaultOldLanguageProvider.get());
  }

  public static PersistenceModule_ProvideLanguageManagementSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider,
      Provider<String> defaultOldLanguageProvider) {
    return new PersistenceModule_ProvideLanguageManagementSettingFactory(module, storeProvider, defaultOldLanguageProvider);
  }

  public static LanguageManagementSetting provideLanguageManagementSetting(PersistenceModule instance,
      SharedPreferenceStore store, String defaultOldLanguage) {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideLanguageManagementSetting(store, defaultOldLanguage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
