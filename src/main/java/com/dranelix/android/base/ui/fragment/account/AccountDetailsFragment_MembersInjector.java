/*
 * Sets the internalPresenterFactory field of an AccountDetailsFragment to an
 * AccountDetailsPresenter.Factory taken from a stored provider. injectMembers reads the provider
 * on each call and passes the value to the static injectInternalPresenterFactory, which writes the
 * field directly and can be used on its own.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.android.base.ui.presenter.account.AccountDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<AccountDetailsPresenter.Factory> internalPresenterFactoryProvider;

  public AccountDetailsFragment_MembersInjector(
      Provider<AccountDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<AccountDetailsFragment> create(
      Provider<AccountDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    return new AccountDetailsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    // The provider is read once per call, so injecting the same fragment twice replaces the
    // factory with whatever the provider returns the second time.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(AccountDetailsFragment instance,
      AccountDetailsPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
