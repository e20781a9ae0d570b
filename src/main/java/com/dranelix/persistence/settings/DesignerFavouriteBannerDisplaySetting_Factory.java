/*
 * Builds DesignerFavouriteBannerDisplaySetting instances from a key-value store taken from a
 * provider each time get is called.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; no built setting is held here.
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
public final class DesignerFavouriteBannerDisplaySetting_Factory implements Factory<DesignerFavouriteBannerDisplaySetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DesignerFavouriteBannerDisplaySetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DesignerFavouriteBannerDisplaySetting get() {
    // The store is looked up lazily on this call, not when the factory is created, and a new
    // setting results from every call.
    return newInstance(storeProvider.get());
  }

  public static DesignerFavouriteBannerDisplaySetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new DesignerFavouriteBannerDisplaySetting_Factory(storeProvider);
  }

  public static DesignerFavouriteBannerDisplaySetting newInstance(KeyValueStore store) {
    // Builds directly from a given store; no validation happens on the way.
    return new DesignerFavouriteBannerDisplaySetting(store);
  }
}
