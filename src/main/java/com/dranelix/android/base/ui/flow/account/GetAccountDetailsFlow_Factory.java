/*
 * Dagger Factory for GetAccountDetailsFlow, built from one LoginNewObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountDetailsFlow_Factory implements Factory<GetAccountDetailsFlow> {
  private final Provider<LoginNewObservables> observablesProvider;

  public GetAccountDetailsFlow_Factory(Provider<LoginNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GetAccountDetailsFlow get() {
    // The provider is resolved on each call, so every get() returns a new GetAccountDetailsFlow
    // that asks for its details observable at construction.
    return newInstance(observablesProvider.get());
  }

  public static GetAccountDetailsFlow_Factory create(
      Provider<LoginNewObservables> observablesProvider) {
    return new GetAccountDetailsFlow_Factory(observablesProvider);
  }

  public static GetAccountDetailsFlow newInstance(LoginNewObservables observables) {
    return new GetAccountDetailsFlow(observables);
  }
}
