/*
 * Builds DebugWishListAlertsMarkAsSeenAppSetting instances around a key-value store that a
 * provider hands over only once get runs.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is present only as metadata; this class does not remember the setting it
 * creates.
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
public final class DebugWishListAlertsMarkAsSeenAppSetting_Factory implements Factory<DebugWishListAlertsMarkAsSeenAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugWishListAlertsMarkAsSeenAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugWishListAlertsMarkAsSeenAppSetting get() {
    // Each call resolves the store again and wraps it in a new setting, so callers that need one
    // shared object must keep it themselves.
    return newInstance(storeProvider.get());
  }

  public static DebugWishListAlertsMarkAsSeenAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new DebugWishListAlertsMarkAsSeenAppSetting_Factory(storeProvider);
  }

  public static DebugWishListAlertsMarkAsSeenAppSetting newInstance(KeyValueStore store) {
    // Static path for building the setting from a store already obtained elsewhere.
    return new DebugWishListAlertsMarkAsSeenAppSetting(store);
  }
}
