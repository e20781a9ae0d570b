/*
 * Provides AccountLastSignedAppSetting objects to the injector. create pairs a members injector
 * with a KeyValueStore provider. Each get call then asks the provider for a store, constructs a
 * fresh setting from it and runs member injection on the result. The same injected object is
 * returned, and nothing is cached between calls.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountLastSignedAppSetting_Factory implements Factory<AccountLastSignedAppSetting> {
  private final MembersInjector<AccountLastSignedAppSetting> accountLastSignedAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public AccountLastSignedAppSetting_Factory(
      MembersInjector<AccountLastSignedAppSetting> accountLastSignedAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    // Java assert checks only run when assertions are enabled. Without them, a null injector or
    // provider is stored here and fails with a NullPointerException once get runs.
    assert accountLastSignedAppSettingMembersInjector != null;
    this.accountLastSignedAppSettingMembersInjector = accountLastSignedAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AccountLastSignedAppSetting get() {
    return MembersInjectors.injectMembers(
        accountLastSignedAppSettingMembersInjector, new AccountLastSignedAppSetting(storeProvider.get()));
  }

  public static Factory<AccountLastSignedAppSetting> create(
      MembersInjector<AccountLastSignedAppSetting> accountLastSignedAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new AccountLastSignedAppSetting_Factory(accountLastSignedAppSettingMembersInjector, storeProvider);
  }
}
