/*
 * Sets the internalPresenterFactory field of an AddressBookFragment to an
 * AddressBookPresenter.Factory from a stored provider. injectMembers reads the provider on each
 * call and passes the value to the static injectInternalPresenterFactory, which writes the field
 * directly and can also be called alone.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.android.base.ui.presenter.account.AddressBookPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider;

  public AddressBookFragment_MembersInjector(
      Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider) {
    return new AddressBookFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AddressBookFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(AddressBookFragment instance,
      AddressBookPresenter.Factory internalPresenterFactory) {
    // The value is assigned directly without a null check, so a null from the provider is stored
    // as it is.
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
