/*
 * Supplies AccountGuestCreateReturnFactory instances from two providers, an
 * AccountDefaultModelMapper and a SessionHandler. The constructor or create keeps the providers as
 * given, and they are read only when get runs, which passes the two values to newInstance with the
 * mapper first and the handler second.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.domain.session.repository.SessionHandler;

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
public final class AccountGuestCreateReturnFactory_Factory implements Factory<AccountGuestCreateReturnFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public AccountGuestCreateReturnFactory_Factory(Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.mapperProvider = mapperProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public AccountGuestCreateReturnFactory get() {
    // Resolves the mapper before the session handler on every call and builds a new item factory
    // each time, so a provider that throws stops construction.
    return newInstance(mapperProvider.get(), sessionHandlerProvider.get());
  }

  public static AccountGuestCreateReturnFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new AccountGuestCreateReturnFactory_Factory(mapperProvider, sessionHandlerProvider);
  }

  // Direct construction path for callers that already hold both values; get relies on it as well.
  public static AccountGuestCreateReturnFactory newInstance(AccountDefaultModelMapper mapper,
      SessionHandler sessionHandler) {
    return new AccountGuestCreateReturnFactory(mapper, sessionHandler);
  }
}
