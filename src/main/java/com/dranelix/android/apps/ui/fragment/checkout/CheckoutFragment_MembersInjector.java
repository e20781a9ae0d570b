/*
 * Fills CheckoutFragment's internalPresenterFactory field from a provider. create and the
 * constructor both store the provider. injectMembers rejects a null instance and then assigns a
 * fresh provider result.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<CheckoutPresenter.Factory> internalPresenterFactoryProvider;

  public CheckoutFragment_MembersInjector(
      Provider<CheckoutPresenter.Factory> internalPresenterFactoryProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later in injectMembers.
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<CheckoutFragment> create(
      Provider<CheckoutPresenter.Factory> internalPresenterFactoryProvider) {
      return new CheckoutFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
