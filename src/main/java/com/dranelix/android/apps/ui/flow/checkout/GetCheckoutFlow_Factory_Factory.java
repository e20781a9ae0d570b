/*
 * Dagger Factory for GetCheckoutFlow.Factory that builds a new Factory from the provider's current
 * AccountObservables on every get(); create only wraps the provider.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckoutFlow_Factory_Factory implements Factory<GetCheckoutFlow.Factory> {
  private final Provider<AccountObservables> observablesProvider;

  public GetCheckoutFlow_Factory_Factory(Provider<AccountObservables> observablesProvider) {
    // Non-null is enforced only when assertions are enabled; otherwise a null provider fails on
    // the first get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GetCheckoutFlow.Factory get() {
    return new GetCheckoutFlow.Factory(observablesProvider.get());
  }

  public static Factory<GetCheckoutFlow.Factory> create(
      Provider<AccountObservables> observablesProvider) {
    return new GetCheckoutFlow_Factory_Factory(observablesProvider);
  }
}
