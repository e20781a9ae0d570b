/*
 * Builds EnableSmartLockAppSetting instances over a key-value store obtained through a provider at
 * get time.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is carried only as metadata; the factory keeps no instance of its own.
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
public final class EnableSmartLockAppSetting_Factory implements Factory<EnableSmartLockAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public EnableSmartLockAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public EnableSmartLockAppSetting get() {
    // The store is resolved per call, so every call yields a new setting wrapping the provider's
    // current result.
    return newInstance(storeProvider.get());
  }

  public static EnableSmartLockAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new EnableSmartLockAppSetting_Factory(storeProvider);
  }

  public static EnableSmartLockAppSetting newInstance(KeyValueStore store) {
    // Builds the setting from an existing store, skipping the provider; no null check is made.
    return new EnableSmartLockAppSetting(store);
  }
}
