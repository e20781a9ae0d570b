/*
 * Builds DebugLoyaltyTierExpansionAppSetting instances, drawing the key-value store from a
 * provider only at the moment get is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as recorded metadata; this class keeps no reference to what it
 * builds.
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
public final class DebugLoyaltyTierExpansionAppSetting_Factory implements Factory<DebugLoyaltyTierExpansionAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugLoyaltyTierExpansionAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugLoyaltyTierExpansionAppSetting get() {
    // Each call asks the provider again and wraps the result in a new setting, so two calls give
    // two distinct objects.
    return newInstance(storeProvider.get());
  }

  public static DebugLoyaltyTierExpansionAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    // Same as the public constructor, offered as a static entry point.
    return new DebugLoyaltyTierExpansionAppSetting_Factory(storeProvider);
  }

  public static DebugLoyaltyTierExpansionAppSetting newInstance(KeyValueStore store) {
    return new DebugLoyaltyTierExpansionAppSetting(store);
  }
}
