/*
 * Creates AnalyticsListTrackingAppSetting objects for injection, passing a store taken from the
 * KeyValueStore provider through newInstance to the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded for this binding, and get() constructs a new setting on every call, each
 * over the store the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsListTrackingAppSetting_Factory implements Factory<AnalyticsListTrackingAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AnalyticsListTrackingAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AnalyticsListTrackingAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static AnalyticsListTrackingAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new AnalyticsListTrackingAppSetting_Factory(storeProvider);
  }

  public static AnalyticsListTrackingAppSetting newInstance(KeyValueStore store) {
    return new AnalyticsListTrackingAppSetting(store);
  }
}
