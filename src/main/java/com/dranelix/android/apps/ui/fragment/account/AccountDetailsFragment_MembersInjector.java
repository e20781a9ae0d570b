/*
 * Fills AccountDetailsFragment's package-private presenterFactory from a provider held since
 * construction. Both injectMembers and the static injectPresenterFactory call get() on that
 * provider for each injection.
 */
package com.dranelix.android.apps.ui.fragment.account;

import com.dranelix.android.apps.ui.presenter.account.AccountDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<AccountDetailsPresenter.Factory> presenterFactoryProvider;

  public AccountDetailsFragment_MembersInjector(
      Provider<AccountDetailsPresenter.Factory> presenterFactoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces later,
    // at get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<AccountDetailsFragment> create(
      Provider<AccountDetailsPresenter.Factory> presenterFactoryProvider) {
      return new AccountDetailsFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      AccountDetailsFragment instance,
      Provider<AccountDetailsPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
