/*
 * Fills ShippingMethodsFragment's internalPresenterFactory field from a provider of
 * ShippingMethodsPresenter.Factory. create and the constructor store the provider. injectMembers
 * throws on a null fragment and otherwise assigns provider.get().
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingMethodsFragment_MembersInjector
    implements MembersInjector<ShippingMethodsFragment> {
  private final Provider<ShippingMethodsPresenter.Factory> internalPresenterFactoryProvider;

  public ShippingMethodsFragment_MembersInjector(
      Provider<ShippingMethodsPresenter.Factory> internalPresenterFactoryProvider) {
    // Active only when assertions are enabled. Otherwise a null provider is accepted and fails at
    // the first injection.
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ShippingMethodsFragment> create(
      Provider<ShippingMethodsPresenter.Factory> internalPresenterFactoryProvider) {
    return new ShippingMethodsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ShippingMethodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each injection, so repeated injection can replace the field with a different
    // factory, depending on the provider's scoping.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
