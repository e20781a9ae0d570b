/*
 * Dagger factory that builds an AnalyticsBagItemsAppSetting around a KeyValueStore. Each get()
 * pulls a store from the injected provider and hands it to newInstance, which calls the
 * constructor. The static create and newInstance methods let the generated component wire the
 * setting without calling get(). The factory itself never caches; the singleton scope recorded in
 * the metadata is applied by the component.
 */
package com.dranelix.persistence.settings;

import javax.inject.Provider;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsBagItemsAppSetting_Factory implements Factory<AnalyticsBagItemsAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AnalyticsBagItemsAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AnalyticsBagItemsAppSetting get() {
    // A new setting object is built on each call here; only the component's scoping makes it a
    // single shared instance.
    return newInstance(storeProvider.get());
  }

  public static AnalyticsBagItemsAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new AnalyticsBagItemsAppSetting_Factory(storeProvider);
  }

  public static AnalyticsBagItemsAppSetting newInstance(KeyValueStore store) {
    return new AnalyticsBagItemsAppSetting(store);
  }
}
