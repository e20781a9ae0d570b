/*
 * Dagger factory for DowntimeAppSetting: get asks the provider for a KeyValueStore, constructs a
 * new setting with it, then runs the members injector on the instance before handing it back. No
 * instance is cached, so every get builds another one; create is a static shortcut to the
 * constructor.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DowntimeAppSetting_Factory implements Factory<DowntimeAppSetting> {
  private final MembersInjector<DowntimeAppSetting> downtimeAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public DowntimeAppSetting_Factory(
      MembersInjector<DowntimeAppSetting> downtimeAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // Only enforced when assertions are enabled; without them a null is accepted here and fails in
    // get.
    assert downtimeAppSettingMembersInjector != null;
    this.downtimeAppSettingMembersInjector = downtimeAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public DowntimeAppSetting get() {
    // A new store lookup and a new setting are made on each call.
    return MembersInjectors.injectMembers(
        downtimeAppSettingMembersInjector, new DowntimeAppSetting(storeProvider.get()));
  }

  public static Factory<DowntimeAppSetting> create(
      MembersInjector<DowntimeAppSetting> downtimeAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new DowntimeAppSetting_Factory(downtimeAppSettingMembersInjector, storeProvider);
  }
}
