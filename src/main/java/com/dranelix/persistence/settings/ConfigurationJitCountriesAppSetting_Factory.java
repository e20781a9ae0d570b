/*
 * Builds ConfigurationJitCountriesAppSetting objects for injection: get() takes a KeyValueStore
 * from the provider and passes it to newInstance, which calls the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, so the binding is unscoped and get() yields a new setting on every
 * call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationJitCountriesAppSetting_Factory implements Factory<ConfigurationJitCountriesAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ConfigurationJitCountriesAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ConfigurationJitCountriesAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Static counterpart of the constructor; the provider is not resolved here.
   */
  public static ConfigurationJitCountriesAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new ConfigurationJitCountriesAppSetting_Factory(storeProvider);
  }

  public static ConfigurationJitCountriesAppSetting newInstance(KeyValueStore store) {
    return new ConfigurationJitCountriesAppSetting(store);
  }
}
