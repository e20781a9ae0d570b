/*
 * Sets the view-model factory on an AccountFragment through Dagger's MembersInjector contract.
 * injectMembers takes a value from the provider on every call and hands it to the static
 * injectViewModelFactory. That method writes the fragment's field directly, so the field must stay
 * visible to this class's package.
 */
package com.dranelix.android.base.ui.account.fragment;

import com.dranelix.android.base.ui.account.viewmodel.AccountViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountViewModelFactory> viewModelFactoryProvider;

  public AccountFragment_MembersInjector(Provider<AccountViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountViewModelFactory> viewModelFactoryProvider) {
    return new AccountFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Each injection asks the provider again, so whether fragments share one factory depends on
    // what the provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.account.fragment.AccountFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountFragment instance,
      AccountViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
