/*
 * Produces AddressValidationLastReceivedAppSetting objects for injection by pairing a
 * KeyValueStore provider with the setting's constructor; get() resolves a store and passes it
 * through newInstance.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only declared as metadata; nothing is cached here, so each get() returns a
 * new setting.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AddressValidationLastReceivedAppSetting_Factory implements Factory<AddressValidationLastReceivedAppSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public AddressValidationLastReceivedAppSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AddressValidationLastReceivedAppSetting get() {
    return newInstance(storeProvider.get());
  }

  public static AddressValidationLastReceivedAppSetting_Factory create(
      Provider<KeyValueStore> storeProvider) {
    return new AddressValidationLastReceivedAppSetting_Factory(storeProvider);
  }

  /**
   * Lets a caller that already holds a store build the setting without a provider; get() uses the
   * same path.
   */
  public static AddressValidationLastReceivedAppSetting newInstance(KeyValueStore store) {
    return new AddressValidationLastReceivedAppSetting(store);
  }
}
