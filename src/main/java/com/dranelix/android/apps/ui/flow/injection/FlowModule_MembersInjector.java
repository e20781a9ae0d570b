/*
 * Fills a `FlowModule` instance by calling its four `@Inject`-annotated methods, each with a value
 * taken from the matching provider. The constructor only stores the three providers. Nothing is
 * fetched until `injectMembers` runs, and every run fetches again.
 */
package com.dranelix.android.apps.ui.flow.injection;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowModule_MembersInjector implements MembersInjector<FlowModule> {
  private final Provider<ShippingInfoObservables> shippingInfoObservablesProvider;

  private final Provider<OrdersObservables> ordersObservablesProvider;

  private final Provider<AccountObservables> accountObservablesProvider;

  public FlowModule_MembersInjector(
      Provider<ShippingInfoObservables> shippingInfoObservablesProvider,
      Provider<OrdersObservables> ordersObservablesProvider,
      Provider<AccountObservables> accountObservablesProvider) {
    assert shippingInfoObservablesProvider != null;
    this.shippingInfoObservablesProvider = shippingInfoObservablesProvider;
    assert ordersObservablesProvider != null;
    this.ordersObservablesProvider = ordersObservablesProvider;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  public static MembersInjector<FlowModule> create(
      Provider<ShippingInfoObservables> shippingInfoObservablesProvider,
      Provider<OrdersObservables> ordersObservablesProvider,
      Provider<AccountObservables> accountObservablesProvider) {
    return new FlowModule_MembersInjector(
        shippingInfoObservablesProvider, ordersObservablesProvider, accountObservablesProvider);
  }

  @Override
  public void injectMembers(FlowModule instance) {
    // A null module fails fast with `NullPointerException` before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls run in a fixed order: shipping, orders, wallet, then add card.
    instance.provideShippingMethodsFlow(shippingInfoObservablesProvider.get());
    instance.provideMyOrdersFlow(ordersObservablesProvider.get());
    // The account provider is asked twice, once here and once for the add-card flow. With an
    // unscoped binding, those two calls may yield different instances.
    instance.provideGetWalletFlow(accountObservablesProvider.get());
    instance.provideAddCardToWalletFlow(accountObservablesProvider.get());
  }
}
