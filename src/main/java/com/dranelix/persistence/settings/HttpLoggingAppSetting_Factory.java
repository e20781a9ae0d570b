/*
 * Builds HttpLoggingAppSetting instances from a key-value store handed over by a provider when get
 * is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata; no instance is cached by this class.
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
public final class HttpLoggingAppSetting_Factory implements Factory<HttpLoggingAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public HttpLoggingAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public HttpLoggingAppSetting get() {
    // Calls the provider afresh each time and returns a new setting, so two calls give two
    // objects.
    return newInstance(storeProvider.get());
  }

  public static HttpLoggingAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new HttpLoggingAppSetting_Factory(storeProvider);
  }

  public static HttpLoggingAppSetting newInstance(KeyValueStore store) {
    // Builds from an existing store; its value, null included, is passed along unchecked.
    return new HttpLoggingAppSetting(store);
  }
}
