/*
 * Gives a ReturnOrderFragment its presenter factory using Dagger's MembersInjector contract. The
 * constructor stores the provider and create is a static shortcut to it. injectMembers pulls one
 * value from the provider and writes it into the fragment's field through the static setter.
 */
package com.dranelix.android.base.ui.fragment.orders;

import com.dranelix.android.base.ui.presenter.orders.ReturnOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReturnOrderFragment_MembersInjector
    implements MembersInjector<ReturnOrderFragment> {
  private final Provider<ReturnOrderPresenter.Factory> internalPresenterFactoryProvider;

  public ReturnOrderFragment_MembersInjector(
      Provider<ReturnOrderPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ReturnOrderFragment> create(
      Provider<ReturnOrderPresenter.Factory> internalPresenterFactoryProvider) {
    return new ReturnOrderFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnOrderFragment instance) {
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.orders.ReturnOrderFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(ReturnOrderFragment instance,
      ReturnOrderPresenter.Factory internalPresenterFactory) {
    // Plain field write with no null check, so whatever the caller passes replaces any earlier
    // value.
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
