/*
 * Builds DebugPlpFilterAppSetting instances over a key-value store that comes from a provider on
 * each get call.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only declared as metadata; no instance is cached in this class.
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
public final class DebugPlpFilterAppSetting_Factory implements Factory<DebugPlpFilterAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugPlpFilterAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugPlpFilterAppSetting get() {
    // Fetching the store here, not in the constructor, defers its creation until a setting is
    // actually asked for; each call returns a new setting.
    return newInstance(storeProvider.get());
  }

  public static DebugPlpFilterAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DebugPlpFilterAppSetting_Factory(storeProvider);
  }

  public static DebugPlpFilterAppSetting newInstance(KeyValueStore store) {
    // Builds from an already resolved store, bypassing the provider.
    return new DebugPlpFilterAppSetting(store);
  }
}
