/*
 * Builds LanguageRolloutAppSetting instances from a key-value store that a provider gives whenever
 * get is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so unlike the Singleton-scoped settings factories beside it, nothing marks
 * this setting as single-instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageRolloutAppSetting_Factory implements Factory<LanguageRolloutAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public LanguageRolloutAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageRolloutAppSetting get() {
    // Looks up the store on every call and returns a separate new setting each time.
    return newInstance(storeProvider.get());
  }

  public static LanguageRolloutAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new LanguageRolloutAppSetting_Factory(storeProvider);
  }

  public static LanguageRolloutAppSetting newInstance(KeyValueStore store) {
    // Construction path for callers that already hold a store; no checks are made.
    return new LanguageRolloutAppSetting(store);
  }
}
