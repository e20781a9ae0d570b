/*
 * Builds LanguageNewAppSetting instances from a key-value store supplied by a provider only once
 * get is invoked.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; no built setting is retained here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageNewAppSetting_Factory implements Factory<LanguageNewAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public LanguageNewAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageNewAppSetting get() {
    // Each call fetches the store again and creates a new setting, never reusing an earlier one.
    return newInstance(storeProvider.get());
  }

  public static LanguageNewAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new LanguageNewAppSetting_Factory(storeProvider);
  }

  public static LanguageNewAppSetting newInstance(KeyValueStore store) {
    // Builds the setting from a store already in hand, skipping the provider.
    return new LanguageNewAppSetting(store);
  }
}
