/*
 * Supplies AccountAppSetting instances to the injector. Each get call pulls a KeyValueStore from
 * storeProvider and creates a new setting from it. The members injector then fills that object,
 * which is returned. create is the static way to assemble the factory.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountAppSetting_Factory implements Factory<AccountAppSetting> {
  private final MembersInjector<AccountAppSetting> accountAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public AccountAppSetting_Factory(
      MembersInjector<AccountAppSetting> accountAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    assert accountAppSettingMembersInjector != null;
    this.accountAppSettingMembersInjector = accountAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AccountAppSetting get() {
    // A new object is built on each call, so callers wanting a single shared setting must get that
    // from a scoped binding outside this factory.
    return MembersInjectors.injectMembers(
        accountAppSettingMembersInjector, new AccountAppSetting(storeProvider.get()));
  }

  public static Factory<AccountAppSetting> create(
      MembersInjector<AccountAppSetting> accountAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new AccountAppSetting_Factory(accountAppSettingMembersInjector, storeProvider);
  }
}
