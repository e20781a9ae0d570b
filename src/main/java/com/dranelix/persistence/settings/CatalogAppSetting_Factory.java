/*
 * Builds CatalogAppSetting objects for injection by passing a KeyValueStore from the provider
 * through newInstance to the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names no scope, so this binding is unscoped; every get() resolves a store and
 * returns a new setting.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogAppSetting_Factory implements Factory<CatalogAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public CatalogAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CatalogAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static CatalogAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new CatalogAppSetting_Factory(storeProvider);
  }

  /**
   * Callable directly with a store, skipping the provider.
   */
  public static CatalogAppSetting newInstance(KeyValueStore store) {
    return new CatalogAppSetting(store);
  }
}
