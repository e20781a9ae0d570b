/*
 * Builds EnvironmentAppSetting instances from a key-value store and a default environment string,
 * both resolved from providers only when get runs.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope and the Named qualifier on a dependency are only recorded here as metadata; this
 * class caches nothing itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnvironmentAppSetting_Factory implements Factory<EnvironmentAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  // Supplies the fallback environment string; it is read anew on every get call rather than
  // captured at construction.
  private final Provider<String> defaultEnvironmentProvider;

  public EnvironmentAppSetting_Factory(Provider<KeyValueStore> storeProvider,
      Provider<String> defaultEnvironmentProvider) {
    this.storeProvider = storeProvider;
    this.defaultEnvironmentProvider = defaultEnvironmentProvider;
  }

  @Override
  public EnvironmentAppSetting get() {
    // The store provider is called before the default-environment provider, and both results go to
    // the constructor unchecked.
    return newInstance(storeProvider.get(), defaultEnvironmentProvider.get());
  }

  public static EnvironmentAppSetting_Factory create(Provider<KeyValueStore> storeProvider,
      Provider<String> defaultEnvironmentProvider) {
    return new EnvironmentAppSetting_Factory(storeProvider, defaultEnvironmentProvider);
  }

  public static EnvironmentAppSetting newInstance(KeyValueStore store, String defaultEnvironment) {
    // Builds the setting directly from values already resolved, in the same store-then-default
    // order as get.
    return new EnvironmentAppSetting(store, defaultEnvironment);
  }
}
