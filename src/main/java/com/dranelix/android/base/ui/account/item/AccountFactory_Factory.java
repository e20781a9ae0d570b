package com.dranelix.android.base.ui.account.item;

import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Each get() returns a new AccountFactory built from the user setting and an authentication
 * factory fetched at that call.
 */
public final class AccountFactory_Factory implements Factory<AccountFactory> {
  private final a<UserAppSetting> userAppSettingProvider;

  private final a<AccountAuthenticationFactory> accountAuthenticationFactoryProvider;

  public AccountFactory_Factory(a<UserAppSetting> userAppSettingProvider,
      a<AccountAuthenticationFactory> accountAuthenticationFactoryProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.accountAuthenticationFactoryProvider = accountAuthenticationFactoryProvider;
  }

  @Override
  public AccountFactory get() {
    return newInstance(userAppSettingProvider.get(), accountAuthenticationFactoryProvider.get());
  }

  public static AccountFactory_Factory create(a<UserAppSetting> userAppSettingProvider,
      a<AccountAuthenticationFactory> accountAuthenticationFactoryProvider) {
    return new AccountFactory_Factory(userAppSettingProvider, accountAuthenticationFactoryProvider);
  }

  /**
   * Builds directly from supplied values, without the stored sources.
   */
  public static AccountFactory newInstance(UserAppSetting userAppSetting,
      AccountAuthenticationFactory accountAuthenticationFactory) {
    return new AccountFactory(userAppSetting, accountAuthenticationFactory);
  }
}
