/*
 * Supplies an order details fragment with its presenter factory: Dagger builds this injector
 * through create with one provider, then calls injectMembers on an already constructed fragment to
 * fill its package-visible field.
 */
package com.dranelix.android.apps.ui.fragment.orders;

import com.dranelix.android.apps.ui.presenter.orders.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    // A Java assert runs only when assertions are enabled, so normally a null provider is stored
    // here and only fails once injectMembers calls get.
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    return new OrderDetailsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
