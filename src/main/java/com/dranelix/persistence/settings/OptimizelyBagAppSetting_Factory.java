/*
 * Builds OptimizelyBagAppSetting objects for Dagger: get takes a KeyValueStore from the held
 * provider and hands it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory. get makes a new instance on every call.
 */
package com.dranelix.persistence.settings;

import javax.inject.Provider;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OptimizelyBagAppSetting_Factory implements Factory<OptimizelyBagAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public OptimizelyBagAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public OptimizelyBagAppSetting get() {
    // The store is taken from the provider only when an instance is asked for, not when the
    // factory is made.
    return newInstance(storeProvider.get());
  }

  public static OptimizelyBagAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new OptimizelyBagAppSetting_Factory(storeProvider);
  }

  public static OptimizelyBagAppSetting newInstance(KeyValueStore store) {
    return new OptimizelyBagAppSetting(store);
  }
}
