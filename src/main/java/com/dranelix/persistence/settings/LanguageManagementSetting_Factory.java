/*
 * Builds LanguageManagementSetting instances over a key-value store that comes from a provider
 * each time get is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is kept only as metadata; this factory stores nothing it builds.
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
public final class LanguageManagementSetting_Factory implements Factory<LanguageManagementSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public LanguageManagementSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageManagementSetting get() {
    // Resolves the store during this call, not at construction, and produces a new setting on
    // every call.
    return newInstance(storeProvider.get());
  }

  public static LanguageManagementSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new LanguageManagementSetting_Factory(storeProvider);
  }

  public static LanguageManagementSetting newInstance(KeyValueStore store) {
    // Static path for building the setting from a store that has already been resolved.
    return new LanguageManagementSetting(store);
  }
}
