package com.dranelix.android.base.ui.account.item;

import dagger.internal.Factory;

import f.a.a;

/**
 * Each get() builds a new AccountAuthenticationFactory; newInstance lets callers pass the mapper
 * directly.
 */
public final class AccountAuthenticationFactory_Factory implements Factory<AccountAuthenticationFactory> {
  private final a<AccountAuthenticationModelMapper> mapperProvider;

  public AccountAuthenticationFactory_Factory(
      a<AccountAuthenticationModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountAuthenticationFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static AccountAuthenticationFactory_Factory create(
      a<AccountAuthenticationModelMapper> mapperProvider) {
    return new AccountAuthenticationFactory_Factory(mapperProvider);
  }

  public static AccountAuthenticationFactory newInstance(
      AccountAuthenticationModelMapper mapper) {
    return new AccountAuthenticationFactory(mapper);
  }
}
