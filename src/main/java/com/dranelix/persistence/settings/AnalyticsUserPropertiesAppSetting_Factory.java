/*
 * Builds AnalyticsUserPropertiesAppSetting objects for injection: get() resolves a KeyValueStore
 * from the provider and hands it to newInstance, which invokes the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names no scope, so this binding is unscoped; get() returns a distinct setting
 * each time it is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsUserPropertiesAppSetting_Factory implements Factory<AnalyticsUserPropertiesAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AnalyticsUserPropertiesAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AnalyticsUserPropertiesAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static AnalyticsUserPropertiesAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new AnalyticsUserPropertiesAppSetting_Factory(storeProvider);
  }

  /**
   * Usable without a provider when a store is already at hand.
   */
  public static AnalyticsUserPropertiesAppSetting newInstance(KeyValueStore store) {
    return new AnalyticsUserPropertiesAppSetting(store);
  }
}
