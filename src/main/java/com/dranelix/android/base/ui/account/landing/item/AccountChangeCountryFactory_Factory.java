/*
 * Builds AccountChangeCountryFactory objects. Each one wraps an AccountDefaultModelMapper that get
 * pulls from the stored provider and passes to newInstance.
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
public final class AccountChangeCountryFactory_Factory implements Factory<AccountChangeCountryFactory> {
  private final Provider mapperProvider;

  public AccountChangeCountryFactory_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountChangeCountryFactory get() {
    // This factory shares the unqualified AccountDefaultModelMapper type with the language, CPRA
    // and default factories, so a change to how that mapper is provided reaches all of them.
    return newInstance((AccountDefaultModelMapper) mapperProvider.get());
  }

  public static AccountChangeCountryFactory_Factory create(
      Provider mapperProvider) {
    return new AccountChangeCountryFactory_Factory(mapperProvider);
  }

  public static AccountChangeCountryFactory newInstance(AccountDefaultModelMapper mapper) {
    return new AccountChangeCountryFactory(mapper);
  }
}
