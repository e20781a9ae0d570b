/*
 * Dagger Factory for GetAccountSummaryFlow, built from one LoginNewObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountSummaryFlow_Factory implements Factory<GetAccountSummaryFlow> {
  private final Provider<LoginNewObservables> observablesProvider;

  public GetAccountSummaryFlow_Factory(Provider<LoginNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GetAccountSummaryFlow get() {
    // The provider is resolved on each call, so every get() returns a new GetAccountSummaryFlow
    // that asks for its summary observable at construction.
    return newInstance(observablesProvider.get());
  }

  public static GetAccountSummaryFlow_Factory create(
      Provider<LoginNewObservables> observablesProvider) {
    return new GetAccountSummaryFlow_Factory(observablesProvider);
  }

  public static GetAccountSummaryFlow newInstance(LoginNewObservables observables) {
    return new GetAccountSummaryFlow(observables);
  }
}
