/*
 * Builds SessionAppSetting instances for the injector. Each get call fetches a KeyValueStore from
 * storeProvider, constructs the setting with it, then passes the object through the members
 * injector and returns it. Every call yields a new instance.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SessionAppSetting_Factory implements Factory<SessionAppSetting> {
  private final MembersInjector<SessionAppSetting> sessionAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public SessionAppSetting_Factory(
      MembersInjector<SessionAppSetting> sessionAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null is stored and surfaces
    // as a NullPointerException on the first get.
    assert sessionAppSettingMembersInjector != null;
    this.sessionAppSettingMembersInjector = sessionAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionAppSetting get() {
    return MembersInjectors.injectMembers(
        sessionAppSettingMembersInjector, new SessionAppSetting(storeProvider.get()));
  }

  public static Factory<SessionAppSetting> create(
      MembersInjector<SessionAppSetting> sessionAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new SessionAppSetting_Factory(sessionAppSettingMembersInjector, storeProvider);
  }
}
