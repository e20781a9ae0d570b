/*
 * Dagger factory that builds an AccountPeoplePlanetFactory from a mapper and a brand. get() pulls
 * a fresh value from each stored provider and passes both to newInstance. create wraps the
 * providers for the component, and newInstance lets callers build the object directly from ready
 * values.
 */
package com.dranelix.android.apps.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountPeoplePlanetFactory_Factory implements Factory<AccountPeoplePlanetFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  private final Provider<Brand> brandProvider;

  public AccountPeoplePlanetFactory_Factory(Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<Brand> brandProvider) {
    this.mapperProvider = mapperProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public AccountPeoplePlanetFactory get() {
    // @ScopeMetadata carries no scope, so each get() call builds a new AccountPeoplePlanetFactory
    // rather than reusing one.
    return newInstance(mapperProvider.get(), brandProvider.get());
  }

  public static AccountPeoplePlanetFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider, Provider<Brand> brandProvider) {
    return new AccountPeoplePlanetFactory_Factory(mapperProvider, brandProvider);
  }

  public static AccountPeoplePlanetFactory newInstance(AccountDefaultModelMapper mapper,
      Brand brand) {
    return new AccountPeoplePlanetFactory(mapper, brand);
  }
}
