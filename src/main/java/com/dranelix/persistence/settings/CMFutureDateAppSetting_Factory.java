package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import zb.a_2;

/**
 * Marked singleton for the component. This factory itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CMFutureDateAppSetting_Factory implements Factory<CMFutureDateAppSetting> {
  private final a_2<KeyValueStore> storeProvider;

  public CMFutureDateAppSetting_Factory(a_2<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CMFutureDateAppSetting get() {
    // The store comes from the provider at call time. Building the factory never reads it.
    return newInstance(storeProvider.get());
  }

  public static CMFutureDateAppSetting_Factory create(a_2<KeyValueStore> storeProvider) {
    return new CMFutureDateAppSetting_Factory(storeProvider);
  }

  public static CMFutureDateAppSetting newInstance(KeyValueStore store) {
    return new CMFutureDateAppSetting(store);
  }
}
