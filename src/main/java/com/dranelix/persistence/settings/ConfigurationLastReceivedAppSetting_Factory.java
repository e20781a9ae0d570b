/*
 * Supplies ConfigurationLastReceivedAppSetting objects for injection by resolving a KeyValueStore
 * through the held provider and passing it to newInstance, which invokes the setting's
 * constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; the factory keeps no instance, so every get()
 * builds a new setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationLastReceivedAppSetting_Factory implements Factory<ConfigurationLastReceivedAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ConfigurationLastReceivedAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ConfigurationLastReceivedAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static ConfigurationLastReceivedAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new ConfigurationLastReceivedAppSetting_Factory(storeProvider);
  }

  /**
   * Usable directly with a store, bypassing the provider.
   */
  public static ConfigurationLastReceivedAppSetting newInstance(KeyValueStore store) {
    return new ConfigurationLastReceivedAppSetting(store);
  }
}
