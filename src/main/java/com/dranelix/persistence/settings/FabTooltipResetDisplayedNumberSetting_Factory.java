/*
 * Builds FabTooltipResetDisplayedNumberSetting instances from a key-value store that a provider
 * yields each time get is invoked.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is present only as metadata; this class holds no built setting between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FabTooltipResetDisplayedNumberSetting_Factory implements Factory<FabTooltipResetDisplayedNumberSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public FabTooltipResetDisplayedNumberSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FabTooltipResetDisplayedNumberSetting get() {
    // Resolves the store on this call and wraps it in a new setting, so repeated calls never
    // return the same object.
    return newInstance(storeProvider.get());
  }

  public static FabTooltipResetDisplayedNumberSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new FabTooltipResetDisplayedNumberSetting_Factory(storeProvider);
  }

  public static FabTooltipResetDisplayedNumberSetting newInstance(KeyValueStore store) {
    // Static route for callers that already own a store; whatever is passed, null included, goes
    // straight through.
    return new FabTooltipResetDisplayedNumberSetting(store);
  }
}
