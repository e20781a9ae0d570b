/*
 * Creates CoreMediaBypassCacheAppSetting objects for injection: get() pulls a KeyValueStore from
 * the provider and hands it to newInstance, which calls the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; nothing is cached here, so each get() call returns a
 * separate setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreMediaBypassCacheAppSetting_Factory implements Factory<CoreMediaBypassCacheAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public CoreMediaBypassCacheAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CoreMediaBypassCacheAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Wraps the provider without resolving it; no store is fetched until get().
   */
  public static CoreMediaBypassCacheAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new CoreMediaBypassCacheAppSetting_Factory(storeProvider);
  }

  public static CoreMediaBypassCacheAppSetting newInstance(KeyValueStore store) {
    return new CoreMediaBypassCacheAppSetting(store);
  }
}
