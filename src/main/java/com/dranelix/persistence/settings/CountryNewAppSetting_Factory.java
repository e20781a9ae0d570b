/*
 * Builds CountryNewAppSetting instances from a key-value store and a default country string, both
 * taken from providers only when get runs, not when the factory is made.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope and the Named qualifier are only recorded as metadata here; this class holds no
 * instance, so each get call builds a new setting.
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
public final class CountryNewAppSetting_Factory implements Factory<CountryNewAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  private final Provider<String> defaultCountryProvider;

  public CountryNewAppSetting_Factory(Provider<KeyValueStore> storeProvider,
      Provider<String> defaultCountryProvider) {
    this.storeProvider = storeProvider;
    this.defaultCountryProvider = defaultCountryProvider;
  }

  @Override
  public CountryNewAppSetting get() {
    // The store provider is asked first, then the default-country provider; whatever they return,
    // null included, is passed on without checks.
    return newInstance(storeProvider.get(), defaultCountryProvider.get());
  }

  public static CountryNewAppSetting_Factory create(Provider<KeyValueStore> storeProvider,
      Provider<String> defaultCountryProvider) {
    return new CountryNewAppSetting_Factory(storeProvider, defaultCountryProvider);
  }

  // Lets a caller that already holds both values build the setting without going through
  // providers.
  public static CountryNewAppSetting newInstance(KeyValueStore store, String defaultCountry) {
    return new CountryNewAppSetting(store, defaultCountry);
  }
}
