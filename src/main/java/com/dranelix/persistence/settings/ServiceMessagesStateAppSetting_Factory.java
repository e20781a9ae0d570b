/*
 * Dagger factory that builds a ServiceMessagesStateAppSetting from a KeyValueStore. The component
 * calls create with a store provider, and each get() resolves a store and passes it to
 * newInstance, which calls the constructor. The singleton scope in the metadata is applied by the
 * component; this factory never holds a built instance.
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
public final class ServiceMessagesStateAppSetting_Factory implements Factory<ServiceMessagesStateAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ServiceMessagesStateAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ServiceMessagesStateAppSetting get() {
    // The store comes from the provider each time get() runs.
    return newInstance(storeProvider.get());
  }

  public static ServiceMessagesStateAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new ServiceMessagesStateAppSetting_Factory(storeProvider);
  }

  public static ServiceMessagesStateAppSetting newInstance(KeyValueStore store) {
    return new ServiceMessagesStateAppSetting(store);
  }
}
