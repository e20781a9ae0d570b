/*
 * Produces CMCategoriesPageOverrideAppSetting objects for injection: get() resolves a
 * KeyValueStore from the held provider and passes it to newInstance, which invokes the setting's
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
 * Singleton scope is metadata only here; the factory holds no instance and constructs a new
 * setting on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CMCategoriesPageOverrideAppSetting_Factory implements Factory<CMCategoriesPageOverrideAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public CMCategoriesPageOverrideAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CMCategoriesPageOverrideAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Static counterpart of the constructor; the provider is stored, not resolved.
   */
  public static CMCategoriesPageOverrideAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new CMCategoriesPageOverrideAppSetting_Factory(storeProvider);
  }

  public static CMCategoriesPageOverrideAppSetting newInstance(KeyValueStore store) {
    return new CMCategoriesPageOverrideAppSetting(store);
  }
}
