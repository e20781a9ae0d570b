/*
 * Fills PaymentMethodsFragment's internalPresenterFactory field from a provider of
 * PaymentMethodsPresenter.Factory. create and the constructor store the provider. injectMembers
 * rejects a null fragment before the assignment.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector
    implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<PaymentMethodsPresenter.Factory> internalPresenterFactoryProvider;

  public PaymentMethodsFragment_MembersInjector(
      Provider<PaymentMethodsPresenter.Factory> internalPresenterFactoryProvider) {
    // Only enforced with assertions enabled. Without them a null provider is stored and the
    // failure moves to injectMembers.
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(
      Provider<PaymentMethodsPresenter.Factory> internalPresenterFactoryProvider) {
    return new PaymentMethodsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each call, so the provider's scoping decides whether fragments share one
    // factory or each receives a new one.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
