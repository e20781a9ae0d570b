/*
 * Dagger factory that builds an AccountAuthenticationFactory by resolving its mapper from the held
 * provider and passing it to newInstance.
 */
package com.dranelix.android.base.ui.account.item;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAuthenticationFactory_Factory implements Factory<AccountAuthenticationFactory> {
  private final Provider<AccountAuthenticationModelMapper> mapperProvider;

  public AccountAuthenticationFactory_Factory(
      Provider<AccountAuthenticationModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountAuthenticationFactory get() {
    // Each call constructs a new AccountAuthenticationFactory around whatever mapper the provider
    // returns at that moment.
    return newInstance(mapperProvider.get());
  }

  public static AccountAuthenticationFactory_Factory create(
      Provider<AccountAuthenticationModelMapper> mapperProvider) {
    return new AccountAuthenticationFactory_Factory(mapperProvider);
  }

  public static AccountAuthenticationFactory newInstance(
      AccountAuthenticationModelMapper mapper) {
    return new AccountAuthenticationFactory(mapper);
  }
}
