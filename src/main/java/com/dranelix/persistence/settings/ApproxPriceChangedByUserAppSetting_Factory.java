/*
 * Dagger factory for ApproxPriceChangedByUserAppSetting. Each call to get() takes a KeyValueStore
 * from the provider and builds a new setting through newInstance, while create wraps a provider in
 * a factory. Nothing is cached here, so each get() returns a distinct instance.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApproxPriceChangedByUserAppSetting_Factory implements Factory<ApproxPriceChangedByUserAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ApproxPriceChangedByUserAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ApproxPriceChangedByUserAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static ApproxPriceChangedByUserAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new ApproxPriceChangedByUserAppSetting_Factory(storeProvider);
  }

  public static ApproxPriceChangedByUserAppSetting newInstance(KeyValueStore store) {
    return new ApproxPriceChangedByUserAppSetting(store);
  }
}
