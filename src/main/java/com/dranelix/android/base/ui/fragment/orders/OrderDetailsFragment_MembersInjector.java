/*
 * Sets the presenter factory field of an OrderDetailsFragment through Dagger's MembersInjector
 * contract. The constructor holds a provider and create wraps that constructor. Each injectMembers
 * call asks the provider for a value and hands it to the static setter, which writes the field
 * directly.
 */
package com.dranelix.android.base.ui.fragment.orders;

import com.dranelix.android.base.ui.presenter.orders.OrderDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector
    implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter.Factory> internalPresenterFactoryProvider) {
    return new OrderDetailsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Calls get on every injection, so whether two fragments share one factory depends on how the
    // provider is bound, not on this class.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(OrderDetailsFragment instance,
      OrderDetailsPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
