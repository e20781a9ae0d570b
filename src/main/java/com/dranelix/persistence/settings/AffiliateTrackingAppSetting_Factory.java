/*
 * Creates AffiliateTrackingAppSetting objects for injection: get() resolves a KeyValueStore from
 * the provider held since construction and passes it to newInstance, which calls the setting's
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
 * Singleton scope is recorded as metadata only; this factory caches nothing, so each get() returns
 * a new setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AffiliateTrackingAppSetting_Factory implements Factory<AffiliateTrackingAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AffiliateTrackingAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AffiliateTrackingAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is not resolved here.
   */
  public static AffiliateTrackingAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new AffiliateTrackingAppSetting_Factory(storeProvider);
  }

  public static AffiliateTrackingAppSetting newInstance(KeyValueStore store) {
    return new AffiliateTrackingAppSetting(store);
  }
}
