/*
 * Supplies AppInstallUIdAppSetting objects for injection by resolving a KeyValueStore through the
 * held provider and passing it to newInstance, which calls the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; this factory stores no instance and builds a new setting
 * per get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppInstallUIdAppSetting_Factory implements Factory<AppInstallUIdAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AppInstallUIdAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AppInstallUIdAppSetting get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only wraps the provider.
   */
  public static AppInstallUIdAppSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new AppInstallUIdAppSetting_Factory(storeProvider);
  }

  public static AppInstallUIdAppSetting newInstance(KeyValueStore store) {
    return new AppInstallUIdAppSetting(store);
  }
}
