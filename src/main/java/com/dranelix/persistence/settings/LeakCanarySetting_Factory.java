/*
 * Builds LeakCanarySetting instances from a key-value store drawn from a provider each time get
 * runs.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only carried as metadata; this class does not cache its product.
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
public final class LeakCanarySetting_Factory implements Factory<LeakCanarySetting> {
  private final Provider<KeyValueStore> storeProvider;

  public LeakCanarySetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LeakCanarySetting get() {
    // The provider is consulted per call, so each call wraps the store it returns at that moment
    // in a new setting.
    return newInstance(storeProvider.get());
  }

  public static LeakCanarySetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new LeakCanarySetting_Factory(storeProvider);
  }

  public static LeakCanarySetting newInstance(KeyValueStore store) {
    // Builds straight from a given store, with no provider lookup.
    return new LeakCanarySetting(store);
  }
}
