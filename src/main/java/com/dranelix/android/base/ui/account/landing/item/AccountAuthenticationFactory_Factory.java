/*
 * Produces AccountAuthenticationFactory objects, each built around one
 * AccountAuthenticationModelMapper taken from a stored provider. get fetches the mapper and hands
 * it to newInstance, which calls the constructor directly.
 */
package com.dranelix.android.base.ui.account.landing.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountAuthenticationFactory_Factory implements Factory<AccountAuthenticationFactory> {
  private final Provider mapperProvider;

  public AccountAuthenticationFactory_Factory(
      Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountAuthenticationFactory get() {
    // The mapper is fetched on every get call, so each factory receives whichever mapper instance
    // the provider yields at that moment.
    return newInstance((AccountAuthenticationModelMapper) mapperProvider.get());
  }

  public static AccountAuthenticationFactory_Factory create(
      Provider mapperProvider) {
    return new AccountAuthenticationFactory_Factory(mapperProvider);
  }

  public static AccountAuthenticationFactory newInstance(AccountAuthenticationModelMapper mapper) {
    return new AccountAuthenticationFactory(mapper);
  }
}
