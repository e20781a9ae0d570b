/*
 * Produces ApproxPriceNewAppSetting objects for injection: get() takes a KeyValueStore from the
 * provider and routes it through newInstance to the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope appears here as metadata only; nothing is cached, so repeated get() calls yield
 * separate settings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApproxPriceNewAppSetting_Factory implements Factory<ApproxPriceNewAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public ApproxPriceNewAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ApproxPriceNewAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static ApproxPriceNewAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new ApproxPriceNewAppSetting_Factory(storeProvider);
  }

  /**
   * Also callable directly with a store, bypassing the provider.
   */
  public static ApproxPriceNewAppSetting newInstance(KeyValueStore store) {
    return new ApproxPriceNewAppSetting(store);
  }
}
