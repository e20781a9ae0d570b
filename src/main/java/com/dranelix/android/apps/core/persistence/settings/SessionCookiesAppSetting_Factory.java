/*
 * Creates SessionCookiesAppSetting objects for the injector. The static create method wires a
 * members injector and a KeyValueStore provider into the factory. Each get call then asks the
 * provider for a store and constructs a new setting with it. That object goes through member
 * injection before it is returned, and no instance is kept between calls.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SessionCookiesAppSetting_Factory implements Factory<SessionCookiesAppSetting> {
  private final MembersInjector<SessionCookiesAppSetting> sessionCookiesAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public SessionCookiesAppSetting_Factory(
      MembersInjector<SessionCookiesAppSetting> sessionCookiesAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    assert sessionCookiesAppSettingMembersInjector != null;
    this.sessionCookiesAppSettingMembersInjector = sessionCookiesAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionCookiesAppSetting get() {
    // Construction has to come first because injectMembers needs an existing object to fill. It
    // returns that same object, which is why its result can be returned directly.
    return MembersInjectors.injectMembers(
        sessionCookiesAppSettingMembersInjector, new SessionCookiesAppSetting(storeProvider.get()));
  }

  public static Factory<SessionCookiesAppSetting> create(
      MembersInjector<SessionCookiesAppSetting> sessionCookiesAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new SessionCookiesAppSetting_Factory(sessionCookiesAppSettingMembersInjector, storeProvider);
  }
}
