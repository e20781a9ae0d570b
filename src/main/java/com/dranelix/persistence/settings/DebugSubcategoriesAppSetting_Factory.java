/*
 * Builds DebugSubcategoriesAppSetting instances from a key-value store supplied by a provider when
 * get is invoked.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata, so any single-instance guarantee does not come
 * from this class.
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
public final class DebugSubcategoriesAppSetting_Factory implements Factory<DebugSubcategoriesAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugSubcategoriesAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugSubcategoriesAppSetting get() {
    // Calls the provider on every invocation and returns a freshly built setting each time.
    return newInstance(storeProvider.get());
  }

  public static DebugSubcategoriesAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DebugSubcategoriesAppSetting_Factory(storeProvider);
  }

  public static DebugSubcategoriesAppSetting newInstance(KeyValueStore store) {
    // Takes a store that is already in hand; any value, null included, is handed on unchanged.
    return new DebugSubcategoriesAppSetting(store);
  }
}
