/*
 * Creates BagLastModifiedAppSetting objects for injection: get() pulls a KeyValueStore from the
 * provider held since construction and hands it to newInstance, which calls the setting's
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
 * The Singleton scope is recorded as metadata only; this factory caches nothing, so every get()
 * builds a new setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BagLastModifiedAppSetting_Factory implements Factory<BagLastModifiedAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public BagLastModifiedAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BagLastModifiedAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Wraps the provider without resolving it; no store is fetched until get().
   */
  public static BagLastModifiedAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new BagLastModifiedAppSetting_Factory(storeProvider);
  }

  public static BagLastModifiedAppSetting newInstance(KeyValueStore store) {
    return new BagLastModifiedAppSetting(store);
  }
}
