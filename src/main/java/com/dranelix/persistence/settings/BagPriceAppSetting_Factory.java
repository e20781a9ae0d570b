/*
 * Builds BagPriceAppSetting objects for injection, feeding a KeyValueStore from the provider
 * through newInstance into the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the binding is unscoped and get() returns a new setting over a freshly
 * resolved store each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BagPriceAppSetting_Factory implements Factory<BagPriceAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public BagPriceAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BagPriceAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static BagPriceAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new BagPriceAppSetting_Factory(storeProvider);
  }

  /**
   * Callable directly when a store is already held.
   */
  public static BagPriceAppSetting newInstance(KeyValueStore store) {
    return new BagPriceAppSetting(store);
  }
}
