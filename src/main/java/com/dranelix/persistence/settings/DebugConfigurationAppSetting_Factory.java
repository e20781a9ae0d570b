/*
 * Builds DebugConfigurationAppSetting instances from a key-value store that a provider supplies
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
 * Singleton scope is kept only as metadata; the factory itself stores no built setting.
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
public final class DebugConfigurationAppSetting_Factory implements Factory<DebugConfigurationAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugConfigurationAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugConfigurationAppSetting get() {
    // Resolves the store when called rather than at construction, and returns a new setting on
    // every call.
    return newInstance(storeProvider.get());
  }

  public static DebugConfigurationAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DebugConfigurationAppSetting_Factory(storeProvider);
  }

  public static DebugConfigurationAppSetting newInstance(KeyValueStore store) {
    // Direct construction path for callers that already have a store; no null check is made on it.
    return new DebugConfigurationAppSetting(store);
  }
}
