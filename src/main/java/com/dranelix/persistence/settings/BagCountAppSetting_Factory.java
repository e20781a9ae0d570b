package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import zb.a_2;

/**
 * Calling get() directly twice yields two distinct settings. The singleton scope relies on the
 * component caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BagCountAppSetting_Factory implements Factory<BagCountAppSetting> {
  private final a_2<KeyValueStore> storeProvider;

  public BagCountAppSetting_Factory(a_2<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BagCountAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Wraps a provider. No store is read until get().
   */
  public static BagCountAppSetting_Factory create(a_2<KeyValueStore> storeProvider) {
    return new BagCountAppSetting_Factory(storeProvider);
  }

  public static BagCountAppSetting newInstance(KeyValueStore store) {
    return new BagCountAppSetting(store);
  }
}
