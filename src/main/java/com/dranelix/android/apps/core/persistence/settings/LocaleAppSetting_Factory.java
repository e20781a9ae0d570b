/*
 * Dagger factory for LocaleAppSetting: get fetches a KeyValueStore from its provider, constructs a
 * new setting with it, then runs member injection on that instance before returning it. Each call
 * produces a separate instance; create is the static way to build the factory.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocaleAppSetting_Factory implements Factory<LocaleAppSetting> {
  private final MembersInjector<LocaleAppSetting> localeAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public LocaleAppSetting_Factory(
      MembersInjector<LocaleAppSetting> localeAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // Only enforced under enabled assertions; a null otherwise surfaces in get.
    assert localeAppSettingMembersInjector != null;
    this.localeAppSettingMembersInjector = localeAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public LocaleAppSetting get() {
    // injectMembers returns the same instance it was given, after injecting its members.
    return MembersInjectors.injectMembers(
        localeAppSettingMembersInjector, new LocaleAppSetting(storeProvider.get()));
  }

  public static Factory<LocaleAppSetting> create(
      MembersInjector<LocaleAppSetting> localeAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new LocaleAppSetting_Factory(localeAppSettingMembersInjector, storeProvider);
  }
}
