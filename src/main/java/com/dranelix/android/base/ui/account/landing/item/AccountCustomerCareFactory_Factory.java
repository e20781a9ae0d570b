/*
 * Builds AccountCustomerCareFactory objects, each around one AccountCustomerCareModelMapper
 * fetched from the stored provider whenever get runs.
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
public final class AccountCustomerCareFactory_Factory implements Factory<AccountCustomerCareFactory> {
  private final Provider mapperProvider;

  public AccountCustomerCareFactory_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountCustomerCareFactory get() {
    // Uses its own mapper type instead of AccountDefaultModelMapper. That mapper is built by
    // AccountCustomerCareModelMapper_Factory from a ContactsModelMapper, so this section reaches
    // contacts mapping through two factory steps.
    return newInstance((AccountCustomerCareModelMapper) mapperProvider.get());
  }

  public static AccountCustomerCareFactory_Factory create(
      Provider mapperProvider) {
    return new AccountCustomerCareFactory_Factory(mapperProvider);
  }

  public static AccountCustomerCareFactory newInstance(AccountCustomerCareModelMapper mapper) {
    return new AccountCustomerCareFactory(mapper);
  }
}
