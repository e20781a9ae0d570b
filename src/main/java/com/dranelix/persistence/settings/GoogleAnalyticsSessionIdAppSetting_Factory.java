/*
 * Builds GoogleAnalyticsSessionIdAppSetting instances from a key-value store obtained through a
 * provider each time get runs.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata; this class keeps no reference to any setting it
 * made.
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
public final class GoogleAnalyticsSessionIdAppSetting_Factory implements Factory<GoogleAnalyticsSessionIdAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public GoogleAnalyticsSessionIdAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public GoogleAnalyticsSessionIdAppSetting get() {
    // Fetching the store at call time means it is not resolved until a setting is first requested;
    // each call builds a separate setting.
    return newInstance(storeProvider.get());
  }

  public static GoogleAnalyticsSessionIdAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new GoogleAnalyticsSessionIdAppSetting_Factory(storeProvider);
  }

  public static GoogleAnalyticsSessionIdAppSetting newInstance(KeyValueStore store) {
    // Lets code that already has the store build the setting without a provider.
    return new GoogleAnalyticsSessionIdAppSetting(store);
  }
}
