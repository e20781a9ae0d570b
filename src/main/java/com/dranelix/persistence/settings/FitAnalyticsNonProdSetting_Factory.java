/*
 * Builds FitAnalyticsNonProdSetting instances from a key-value store that a provider supplies at
 * each get call.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded for this setting, unlike the Singleton-scoped factories next to it, so it
 * is not marked single-instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FitAnalyticsNonProdSetting_Factory implements Factory<FitAnalyticsNonProdSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public FitAnalyticsNonProdSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FitAnalyticsNonProdSetting get() {
    // Asks for the store per call and always returns a newly built setting.
    return newInstance(storeProvider.get());
  }

  public static FitAnalyticsNonProdSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new FitAnalyticsNonProdSetting_Factory(storeProvider);
  }

  public static FitAnalyticsNonProdSetting newInstance(KeyValueStore store) {
    // Direct construction from a given store, bypassing the provider.
    return new FitAnalyticsNonProdSetting(store);
  }
}
