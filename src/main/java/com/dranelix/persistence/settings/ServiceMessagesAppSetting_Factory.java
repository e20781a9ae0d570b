/*
 * Dagger factory for ServiceMessagesAppSetting. get() asks the provider for a KeyValueStore and
 * passes it to newInstance, which runs the injected constructor. create wraps a provider for use
 * by the component. The singleton scope recorded here is applied by the component; the factory
 * itself returns a new setting on every get().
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
public final class ServiceMessagesAppSetting_Factory implements Factory<ServiceMessagesAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ServiceMessagesAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ServiceMessagesAppSetting get() {
    // The store is resolved lazily on each call, so provider failures surface here rather than at
    // construction.
    return newInstance(storeProvider.get());
  }

  public static ServiceMessagesAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new ServiceMessagesAppSetting_Factory(storeProvider);
  }

  public static ServiceMessagesAppSetting newInstance(KeyValueStore store) {
    return new ServiceMessagesAppSetting(store);
  }
}
