/*
 * Produces ConfigurationApproxPriceAppSetting objects for injection, routing a KeyValueStore from
 * the provider through newInstance into the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded for this binding; each get() call resolves a store afresh and returns a
 * distinct setting.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationApproxPriceAppSetting_Factory implements Factory<ConfigurationApproxPriceAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ConfigurationApproxPriceAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ConfigurationApproxPriceAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static ConfigurationApproxPriceAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new ConfigurationApproxPriceAppSetting_Factory(storeProvider);
  }

  /**
   * Also callable directly when a store is already available, skipping the provider.
   */
  public static ConfigurationApproxPriceAppSetting newInstance(KeyValueStore store) {
    return new ConfigurationApproxPriceAppSetting(store);
  }
}
