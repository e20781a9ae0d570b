/*
 * Builds UserAppSetting objects for the injector. Each get call takes a KeyValueStore from
 * storeProvider and constructs a new setting with it. That setting is run through the members
 * injector and returned, so no two calls share an instance.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserAppSetting_Factory implements Factory<UserAppSetting> {
  private final MembersInjector<UserAppSetting> userAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public UserAppSetting_Factory(
      MembersInjector<UserAppSetting> userAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    assert userAppSettingMembersInjector != null;
    this.userAppSettingMembersInjector = userAppSettingMembersInjector;
    // Like the check above, this only runs with assertions enabled, so a null provider would
    // otherwise fail at get.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public UserAppSetting get() {
    return MembersInjectors.injectMembers(
        userAppSettingMembersInjector, new UserAppSetting(storeProvider.get()));
  }

  public static Factory<UserAppSetting> create(
      MembersInjector<UserAppSetting> userAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new UserAppSetting_Factory(userAppSettingMembersInjector, storeProvider);
  }
}
