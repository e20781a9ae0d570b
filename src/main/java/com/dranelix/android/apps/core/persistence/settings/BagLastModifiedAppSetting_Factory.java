/*
 * Dagger factory for BagLastModifiedAppSetting: get reads a KeyValueStore from its provider,
 * constructs a new setting with it, runs the members injector on that instance and returns it.
 * Each get call yields a fresh instance; create is the static entry point that wires the two
 * dependencies.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagLastModifiedAppSetting_Factory implements Factory<BagLastModifiedAppSetting> {
  private final MembersInjector<BagLastModifiedAppSetting> bagLastModifiedAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public BagLastModifiedAppSetting_Factory(
      MembersInjector<BagLastModifiedAppSetting> bagLastModifiedAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces only when get is called.
    assert bagLastModifiedAppSettingMembersInjector != null;
    this.bagLastModifiedAppSettingMembersInjector = bagLastModifiedAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public BagLastModifiedAppSetting get() {
    // The store is fetched from the provider on every call, not cached.
    return MembersInjectors.injectMembers(
        bagLastModifiedAppSettingMembersInjector,
        new BagLastModifiedAppSetting(storeProvider.get()));
  }

  public static Factory<BagLastModifiedAppSetting> create(
      MembersInjector<BagLastModifiedAppSetting> bagLastModifiedAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new BagLastModifiedAppSetting_Factory(
        bagLastModifiedAppSettingMembersInjector, storeProvider);
  }
}
