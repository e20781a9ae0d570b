/*
 * Creates CMHomepageOverrideAppSetting objects for injection: get() asks the provider for a
 * KeyValueStore and passes it to newInstance, which calls the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is declared only as metadata; this factory keeps no instance and builds a new
 * setting on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CMHomepageOverrideAppSetting_Factory implements Factory<CMHomepageOverrideAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public CMHomepageOverrideAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CMHomepageOverrideAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static CMHomepageOverrideAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new CMHomepageOverrideAppSetting_Factory(storeProvider);
  }

  public static CMHomepageOverrideAppSetting newInstance(KeyValueStore store) {
    return new CMHomepageOverrideAppSetting(store);
  }
}
