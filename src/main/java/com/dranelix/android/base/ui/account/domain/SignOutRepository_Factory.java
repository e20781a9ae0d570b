/*
 * Creates SignOutRepository instances for Dagger. get() resolves a LogoutFactory and a Schedulers
 * object from their providers, in that order, and passes them to newInstance, which calls the
 * repository constructor.
 */
package com.dranelix.android.base.ui.account.domain;

import com.dranelix.core.Schedulers;
import com.obrario.wcs.user.logout.LogoutFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutRepository_Factory implements Factory<SignOutRepository> {
  private final Provider<LogoutFactory> logoutFactoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Only stores the two providers. Nothing is resolved until get() is called, and each get()
   * resolves both again.
   */
  public SignOutRepository_Factory(Provider<LogoutFactory> logoutFactoryProvider,
      Provider<Schedulers> schedulersProvider) {
    this.logoutFactoryProvider = logoutFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SignOutRepository get() {
    return newInstance(logoutFactoryProvider.get(), schedulersProvider.get());
  }

  public static SignOutRepository_Factory create(Provider<LogoutFactory> logoutFactoryProvider,
      Provider<Schedulers> schedulersProvider) {
    return new SignOutRepository_Factory(logoutFactoryProvider, schedulersProvider);
  }

  public static SignOutRepository newInstance(LogoutFactory logoutFactory, Schedulers schedulers) {
    return new SignOutRepository(logoutFactory, schedulers);
  }
}
