/*
 * Builds AbbaNotificationTimeAppSetting objects for injection: get() asks the stored KeyValueStore
 * provider for a store and hands it to newInstance, which runs the setting's constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is recorded as metadata only; the factory holds no instance, so each
 * get() call constructs a fresh setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AbbaNotificationTimeAppSetting_Factory implements Factory<AbbaNotificationTimeAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AbbaNotificationTimeAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AbbaNotificationTimeAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static AbbaNotificationTimeAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new AbbaNotificationTimeAppSetting_Factory(storeProvider);
  }

  public static AbbaNotificationTimeAppSetting newInstance(KeyValueStore store) {
    return new AbbaNotificationTimeAppSetting(store);
  }
}
