/*
 * Supplies BagCountAppSetting objects for injection by resolving a KeyValueStore from the provider
 * and passing it through newInstance to the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is declared as metadata only; the factory keeps no instance and builds a new
 * setting on each get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BagCountAppSetting_Factory implements Factory<BagCountAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public BagCountAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BagCountAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static BagCountAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new BagCountAppSetting_Factory(storeProvider);
  }

  public static BagCountAppSetting newInstance(KeyValueStore store) {
    return new BagCountAppSetting(store);
  }
}
