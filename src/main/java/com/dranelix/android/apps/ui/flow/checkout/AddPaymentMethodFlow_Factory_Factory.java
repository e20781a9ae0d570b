/*
 * Dagger Factory for AddPaymentMethodFlow.Factory. get() builds a new Factory from the provider's
 * current AccountObservables, and create wraps a provider after the constructor's assertion-only
 * null check.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentMethodFlow_Factory_Factory
    implements Factory<AddPaymentMethodFlow.Factory> {
  private final Provider<AccountObservables> observablesProvider;

  public AddPaymentMethodFlow_Factory_Factory(Provider<AccountObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public AddPaymentMethodFlow.Factory get() {
    // Every get() call yields a separate Factory; any reuse depends on the provider.
    return new AddPaymentMethodFlow.Factory(observablesProvider.get());
  }

  public static Factory<AddPaymentMethodFlow.Factory> create(
      Provider<AccountObservables> observablesProvider) {
    return new AddPaymentMethodFlow_Factory_Factory(observablesProvider);
  }
}
