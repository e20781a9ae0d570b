/*
 * Supplies AccountEmailPreferencesDefaultFactory instances whose only dependency is an
 * AccountDefaultModelMapper, read from the stored provider each time get runs and passed to
 * newInstance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountEmailPreferencesDefaultFactory_Factory implements Factory<AccountEmailPreferencesDefaultFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  public AccountEmailPreferencesDefaultFactory_Factory(
      Provider<AccountDefaultModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountEmailPreferencesDefaultFactory get() {
    // One provider lookup per call; a new item factory is constructed every time, even when the
    // provider returns the same mapper.
    return newInstance(mapperProvider.get());
  }

  public static AccountEmailPreferencesDefaultFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider) {
    return new AccountEmailPreferencesDefaultFactory_Factory(mapperProvider);
  }

  // Lets callers that already hold a mapper build the item factory without going through a
  // Provider.
  public static AccountEmailPreferencesDefaultFactory newInstance(
      AccountDefaultModelMapper mapper) {
    return new AccountEmailPreferencesDefaultFactory(mapper);
  }
}
