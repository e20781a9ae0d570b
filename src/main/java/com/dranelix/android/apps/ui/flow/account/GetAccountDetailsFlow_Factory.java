/*
 * Builds GetAccountDetailsFlow objects for Dagger in two steps. get() first constructs the flow
 * with a LoginNewObservables taken from its provider. It then passes the new object through the
 * members injector, so any field or method injection runs after the constructor, and returns the
 * injected object.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAccountDetailsFlow_Factory implements Factory<GetAccountDetailsFlow> {
  private final MembersInjector<GetAccountDetailsFlow> getAccountDetailsFlowMembersInjector;
  private final Provider<LoginNewObservables> observablesProvider;

  public GetAccountDetailsFlow_Factory(
      MembersInjector<GetAccountDetailsFlow> getAccountDetailsFlowMembersInjector, Provider<LoginNewObservables> observablesProvider) {
    // These null checks run only when Java assertions are enabled, for example with -ea. Without
    // that flag, a null argument is stored as is.
    assert getAccountDetailsFlowMembersInjector != null;
    this.getAccountDetailsFlowMembersInjector = getAccountDetailsFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GetAccountDetailsFlow get() {
    // The flow must be fully constructed before members are injected, because injectMembers works
    // on an existing instance.
    return MembersInjectors.injectMembers(
        getAccountDetailsFlowMembersInjector, new GetAccountDetailsFlow(observablesProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor, returned as the Factory interface.
   */
  public static Factory<GetAccountDetailsFlow> create(
      MembersInjector<GetAccountDetailsFlow> getAccountDetailsFlowMembersInjector, Provider<LoginNewObservables> observablesProvider) {
    return new GetAccountDetailsFlow_Factory(getAccountDetailsFlowMembersInjector, observablesProvider);
  }
}
