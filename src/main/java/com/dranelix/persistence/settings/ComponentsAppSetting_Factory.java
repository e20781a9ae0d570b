/*
 * Supplies ComponentsAppSetting objects for injection: get() resolves a KeyValueStore from the
 * held provider and hands it to newInstance, which runs the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; this factory caches nothing and constructs a new setting
 * per get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ComponentsAppSetting_Factory implements Factory<ComponentsAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ComponentsAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ComponentsAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static ComponentsAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new ComponentsAppSetting_Factory(storeProvider);
  }

  /**
   * Lets a caller with a store build the setting without a provider.
   */
  public static ComponentsAppSetting newInstance(KeyValueStore store) {
    return new ComponentsAppSetting(store);
  }
}
