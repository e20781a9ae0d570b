/*
 * Builds FabTooltipSortDisplayedNumberSetting instances around a key-value store fetched from a
 * provider only when get is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is merely recorded as metadata; nothing here keeps the instance it builds.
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
public final class FabTooltipSortDisplayedNumberSetting_Factory implements Factory<FabTooltipSortDisplayedNumberSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public FabTooltipSortDisplayedNumberSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FabTooltipSortDisplayedNumberSetting get() {
    // Every call consults the provider again and creates a new setting, so any sharing of one
    // instance has to happen outside this class.
    return newInstance(storeProvider.get());
  }

  public static FabTooltipSortDisplayedNumberSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new FabTooltipSortDisplayedNumberSetting_Factory(storeProvider);
  }

  public static FabTooltipSortDisplayedNumberSetting newInstance(KeyValueStore store) {
    // Builds from a store already in hand, without any provider lookup or checks.
    return new FabTooltipSortDisplayedNumberSetting(store);
  }
}
