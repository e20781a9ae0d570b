/*
 * Builds DowntimesAppSetting instances from a key-value store that a provider supplies whenever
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
 * No scope is recorded, unlike the Singleton-scoped settings factories beside it, so nothing marks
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
public final class DowntimesAppSetting_Factory implements Factory<DowntimesAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DowntimesAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DowntimesAppSetting get() {
    // Asks the provider for the store each time and returns a separate new setting per call.
    return newInstance(storeProvider.get());
  }

  public static DowntimesAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DowntimesAppSetting_Factory(storeProvider);
  }

  public static DowntimesAppSetting newInstance(KeyValueStore store) {
    // Construction path for callers that already hold the store.
    return new DowntimesAppSetting(store);
  }
}
