/*
 * Dagger Factory for AddCardToCheckoutFlow.Factory. Each get() wraps the provider's current
 * AccountObservables in a new Factory, which then passes that same instance to every flow it
 * creates.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardToCheckoutFlow_Factory_Factory
    implements Factory<AddCardToCheckoutFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AddCardToCheckoutFlow_Factory_Factory(
      Provider<AccountObservables> accountObservablesProvider) {
    // This is checked only with assertions enabled; otherwise a null provider fails later, in
    // get().
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AddCardToCheckoutFlow.Factory get() {
    return new AddCardToCheckoutFlow.Factory(accountObservablesProvider.get());
  }

  public static Factory<AddCardToCheckoutFlow.Factory> create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new AddCardToCheckoutFlow_Factory_Factory(accountObservablesProvider);
  }
}
