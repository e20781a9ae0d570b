/*
 * Builds AccountDefaultFactory objects around an AccountDefaultModelMapper, which is drawn from
 * the stored provider on each get call and passed to newInstance.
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
public final class AccountDefaultFactory_Factory implements Factory<AccountDefaultFactory> {
  private final Provider modelMapperProvider;

  public AccountDefaultFactory_Factory(Provider modelMapperProvider) {
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AccountDefaultFactory get() {
    // The CPRA, change country, change language and change approx price factories also request the
    // unqualified AccountDefaultModelMapper type, so one binding of that type serves all five
    // factories.
    return newInstance((AccountDefaultModelMapper) modelMapperProvider.get());
  }

  public static AccountDefaultFactory_Factory create(
      Provider modelMapperProvider) {
    return new AccountDefaultFactory_Factory(modelMapperProvider);
  }

  public static AccountDefaultFactory newInstance(AccountDefaultModelMapper modelMapper) {
    return new AccountDefaultFactory(modelMapper);
  }
}
