/*
 * Supplies a LanguageOldAppSetting by taking a SharedPreferenceStore from storeProvider and
 * passing it to PersistenceModule.provideLanguageOldAppSetting. Nothing is cached here, so every
 * get() repeats both steps.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLanguageOldAppSettingFactory implements Factory<LanguageOldAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideLanguageOldAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored silently and fails later, inside get().
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageOldAppSetting get() {  
    // If the module returns null, this throws a NullPointerException with the message below, so
    // null never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideLanguageOldAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageOldAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideLanguageOldAppSettingFactory(module, storeProvider);
  }
}
