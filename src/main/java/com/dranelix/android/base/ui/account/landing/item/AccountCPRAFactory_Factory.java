/*
 * Builds AccountCPRAFactory objects around an AccountDefaultModelMapper read from a stored
 * provider each time get runs. newInstance is the direct path to the constructor.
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
public final class AccountCPRAFactory_Factory implements Factory<AccountCPRAFactory> {
  private final Provider mapperProvider;

  public AccountCPRAFactory_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountCPRAFactory get() {
    // Takes the default mapper rather than a mapper of its own, which is the same type that the
    // change country, change language, change approx price and default factories here use.
    return newInstance((AccountDefaultModelMapper) mapperProvider.get());
  }

  public static AccountCPRAFactory_Factory create(
      Provider mapperProvider) {
    return new AccountCPRAFactory_Factory(mapperProvider);
  }

  public static AccountCPRAFactory newInstance(AccountDefaultModelMapper mapper) {
    return new AccountCPRAFactory(mapper);
  }
}
