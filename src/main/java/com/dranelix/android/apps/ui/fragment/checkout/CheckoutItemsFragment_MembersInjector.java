/*
 * Fills CheckoutItemsFragment's internalPresenterFactory field from a provider of
 * CheckoutItemsPresenter.Factory. create and the constructor both keep the provider. injectMembers
 * throws on a null instance before assigning.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutItemsFragment_MembersInjector
    implements MembersInjector<CheckoutItemsFragment> {
  private final Provider<CheckoutItemsPresenter.Factory> internalPresenterFactoryProvider;

  public CheckoutItemsFragment_MembersInjector(
      Provider<CheckoutItemsPresenter.Factory> internalPresenterFactoryProvider) {
    // Checked only when Java assertions are on. Otherwise a null provider is stored and fails only
    // when injectMembers calls get().
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<CheckoutItemsFragment> create(
      Provider<CheckoutItemsPresenter.Factory> internalPresenterFactoryProvider) {
    return new CheckoutItemsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutItemsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Injecting the same fragment twice replaces the field
    // with whatever the second get() returns.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
