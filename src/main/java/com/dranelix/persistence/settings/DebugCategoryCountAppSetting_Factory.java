/*
 * Builds DebugCategoryCountAppSetting instances from a key-value store obtained through a provider
 * at get time.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; nothing in this class caches the object it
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
public final class DebugCategoryCountAppSetting_Factory implements Factory<DebugCategoryCountAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DebugCategoryCountAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DebugCategoryCountAppSetting get() {
    // The provider is read on every call, so each call returns a new setting backed by whatever
    // store the provider gives at that moment.
    return newInstance(storeProvider.get());
  }

  public static DebugCategoryCountAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DebugCategoryCountAppSetting_Factory(storeProvider);
  }

  // Builds the setting straight from an existing store, with no provider involved.
  public static DebugCategoryCountAppSetting newInstance(KeyValueStore store) {
    return new DebugCategoryCountAppSetting(store);
  }
}
