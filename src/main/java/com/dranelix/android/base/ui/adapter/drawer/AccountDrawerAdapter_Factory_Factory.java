/*
 * Dagger factory for AccountDrawerAdapter.Factory. It keeps providers for the account and user
 * settings, resolves both on each get(), and hands them to newInstance, so every call yields a new
 * Factory.
 */
package com.dranelix.android.base.ui.adapter.drawer;

import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDrawerAdapter_Factory_Factory implements Factory<AccountDrawerAdapter.Factory> {
  // Resolved only when get() runs.
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public AccountDrawerAdapter_Factory_Factory(Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  // Reads both providers in argument order and builds a new Factory.
  @Override
  public AccountDrawerAdapter.Factory get() {
    return newInstance(accountAppSettingProvider.get(), userAppSettingProvider.get());
  }

  // Only stores the providers; nothing is resolved here.
  public static AccountDrawerAdapter_Factory_Factory create(
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new AccountDrawerAdapter_Factory_Factory(accountAppSettingProvider, userAppSettingProvider);
  }

  // Builds the Factory from values the caller has already resolved.
  public static AccountDrawerAdapter.Factory newInstance(AccountAppSetting accountAppSetting,
      UserAppSetting userAppSetting) {
    return new AccountDrawerAdapter.Factory(accountAppSetting, userAppSetting);
  }
}
