/*
 * Dagger factory that assembles an AccountFactory from the stored user setting and an
 * AccountAuthenticationFactory. get() resolves both providers and delegates to newInstance. The
 * authentication factory therefore comes from whichever provider was passed to create() or the
 * constructor.
 */
package com.dranelix.android.base.ui.account.item;

import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFactory_Factory implements Factory<AccountFactory> {
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AccountAuthenticationFactory> accountAuthenticationFactoryProvider;

  public AccountFactory_Factory(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAuthenticationFactory> accountAuthenticationFactoryProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.accountAuthenticationFactoryProvider = accountAuthenticationFactoryProvider;
  }

  @Override
  public AccountFactory get() {
    // The user setting is resolved before the authentication factory, and both are fetched anew on
    // every get(), which always returns a new AccountFactory.
    return newInstance(userAppSettingProvider.get(), accountAuthenticationFactoryProvider.get());
  }

  public static AccountFactory_Factory create(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAuthenticationFactory> accountAuthenticationFactoryProvider) {
    return new AccountFactory_Factory(userAppSettingProvider, accountAuthenticationFactoryProvider);
  }

  /**
   * Builds an AccountFactory directly from instances the caller already has, bypassing the
   * providers.
   */
  public static AccountFactory newInstance(UserAppSetting userAppSetting,
      AccountAuthenticationFactory accountAuthenticationFactory) {
    return new AccountFactory(userAppSetting, accountAuthenticationFactory);
  }
}
