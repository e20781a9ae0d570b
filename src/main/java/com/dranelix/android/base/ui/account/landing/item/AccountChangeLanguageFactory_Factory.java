/*
 * Builds AccountChangeLanguageFactory objects from a single AccountDefaultModelMapper, which is
 * read from the stored provider on each get call and handed to newInstance.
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
public final class AccountChangeLanguageFactory_Factory implements Factory<AccountChangeLanguageFactory> {
  private final Provider mapperProvider;

  public AccountChangeLanguageFactory_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountChangeLanguageFactory get() {
    // No language data is passed in here: the factory receives only the mapper, and the provider
    // is not touched until get is called.
    return newInstance((AccountDefaultModelMapper) mapperProvider.get());
  }

  public static AccountChangeLanguageFactory_Factory create(
      Provider mapperProvider) {
    return new AccountChangeLanguageFactory_Factory(mapperProvider);
  }

  public static AccountChangeLanguageFactory newInstance(AccountDefaultModelMapper mapper) {
    return new AccountChangeLanguageFactory(mapper);
  }
}
