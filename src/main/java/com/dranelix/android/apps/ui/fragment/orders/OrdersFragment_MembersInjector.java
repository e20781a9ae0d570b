/*
 * Supplies an orders list fragment with its presenter factory, copied from a Dagger provider into
 * the fragment's field each time injectMembers is called on an existing instance.
 */
package com.dranelix.android.apps.ui.fragment.orders;

import com.dranelix.android.apps.ui.presenter.orders.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersPresenter.Factory> internalPresenterFactoryProvider;

  public OrdersFragment_MembersInjector(
      Provider<OrdersPresenter.Factory> internalPresenterFactoryProvider) {
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<OrdersPresenter.Factory> internalPresenterFactoryProvider) {
    return new OrdersFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether separate fragments share one factory depends on
    // how the provider is scoped.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
