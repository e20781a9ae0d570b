/*
 * Supplies CMFutureDateAppSetting objects for injection by taking a KeyValueStore from the
 * provider and routing it through newInstance to the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only; nothing is cached, so each get() yields a
 * separate setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CMFutureDateAppSetting_Factory implements Factory<CMFutureDateAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public CMFutureDateAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CMFutureDateAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static CMFutureDateAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new CMFutureDateAppSetting_Factory(storeProvider);
  }

  /**
   * Also usable directly with a store, without any provider.
   */
  public static CMFutureDateAppSetting newInstance(KeyValueStore store) {
    return new CMFutureDateAppSetting(store);
  }
}
