/*
 * Supplies AccountGuestOrderTrackingFactory instances from an AccountDefaultModelMapper provider
 * and a SessionHandler provider, with the same shape as the guest create-return factory. No
 * dependency is touched until get, which resolves both values and forwards them to newInstance for
 * construction.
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
public final class AccountGuestOrderTrackingFactory_Factory implements Factory<AccountGuestOrderTrackingFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public AccountGuestOrderTrackingFactory_Factory(Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.mapperProvider = mapperProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public AccountGuestOrderTrackingFactory get() {
    // Two lookups per call, mapper first, then a new item factory; it shares a handler with the
    // other guest item only if that provider returns one shared instance.
    return newInstance(mapperProvider.get(), sessionHandlerProvider.get());
  }

  public static AccountGuestOrderTrackingFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new AccountGuestOrderTrackingFactory_Factory(mapperProvider, sessionHandlerProvider);
  }

  // Builds the item factory straight from resolved values, keeping the constructor's
  // mapper-then-handler order.
  public static AccountGuestOrderTrackingFactory newInstance(AccountDefaultModelMapper mapper,
      SessionHandler sessionHandler) {
    return new AccountGuestOrderTrackingFactory(mapper, sessionHandler);
  }
}
