/*
 * Produces LanguageOldAppSetting, from the legacy settings package, out of a SharedPreferenceStore
 * and a default language String, both obtained from providers at the moment get is called. The
 * module's provide method does the building. The static provide method wraps that call with a null
 * check, so a missing result fails when it is injected.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageOldAppSettingFactory implements Factory<LanguageOldAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Forwarded to the module with no conversion; nothing in this class checks it for null or
   * emptiness.
   */
  private final Provider<String> defaultOldLanguageProvider;

  public PersistenceModule_ProvideLanguageOldAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider,
      Provider<String> defaultOldLanguageProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.defaultOldLanguageProvider = defaultOldLanguageProvider;
  }

  @Override
  public LanguageOldAppSetting get() {
    // Each call resolves both providers again and invokes the module; this class caches no result.
    return provideLanguageOldAppSetting(module, storeProvider.get(), defaultOldLanguageProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored unresolved.
   */
  public static PersistenceModule_ProvideLanguageOldAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider,
      Provider<String> defaultOldLanguageProvider) {
    return new PersistenceModule_ProvideLanguageOldAppSettingFactory(module, storeProvider, defaultOldLanguageProvider);
  }

  public static LanguageOldAppSetting provideLanguageOldAppSetting(PersistenceModule instance,
      SharedPreferenceStore store, String defaultOldLanguage) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLanguageOldAppSetting(store, defaultOldLanguage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
