/*
 * Builds AccountDebugLocaleFactory objects from an AccountDebugLocaleMapper and a Brand, each held
 * behind its own provider. get reads the mapper first and the brand second, then passes both to
 * newInstance.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDebugLocaleFactory_Factory implements Factory<AccountDebugLocaleFactory> {
  private final Provider modelMapperProvider;

  private final Provider brandProvider;

  public AccountDebugLocaleFactory_Factory(Provider modelMapperProvider,
      Provider brandProvider) {
    this.modelMapperProvider = modelMapperProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public AccountDebugLocaleFactory get() {
    // AccountAuthenticationModelMapper_Factory passes the Brand into a mapper, but this factory
    // gives the Brand to the factory itself, alongside its mapper.
    return newInstance((AccountDebugLocaleMapper) modelMapperProvider.get(), (Brand) brandProvider.get());
  }

  public static AccountDebugLocaleFactory_Factory create(
      Provider modelMapperProvider, Provider brandProvider) {
    return new AccountDebugLocaleFactory_Factory(modelMapperProvider, brandProvider);
  }

  public static AccountDebugLocaleFactory newInstance(AccountDebugLocaleMapper modelMapper,
      Brand brand) {
    return new AccountDebugLocaleFactory(modelMapper, brand);
  }
}
