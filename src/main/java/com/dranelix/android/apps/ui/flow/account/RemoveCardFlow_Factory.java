/*
 * Dagger Factory for RemoveCardFlow that takes both constructor arguments from providers,
 * including the card token as a Provider<String>. On get() it reads each provider once and builds
 * the flow. It then runs the members injector on the new flow and returns it.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoveCardFlow_Factory implements Factory<RemoveCardFlow> {
  private final MembersInjector<RemoveCardFlow> removeCardFlowMembersInjector;
  private final Provider<AccountObservables> accountObservablesProvider;
  /**
   * Source of the card token. The String it returns when get() runs is the value passed on to
   * getRemoveCardObservable.
   */
  private final Provider<String> cardTokenProvider;

  public RemoveCardFlow_Factory(
      MembersInjector<RemoveCardFlow> removeCardFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider, Provider<String> cardTokenProvider) {
    assert removeCardFlowMembersInjector != null;
    this.removeCardFlowMembersInjector = removeCardFlowMembersInjector;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
    assert cardTokenProvider != null;
    this.cardTokenProvider = cardTokenProvider;
  }

  @Override
  public RemoveCardFlow get() {
    // The providers are read in argument order, first AccountObservables and then the token, on
    // every get(). Every call therefore yields a separate flow that may carry a different token.
    return MembersInjectors.injectMembers(
        removeCardFlowMembersInjector,
        new RemoveCardFlow(accountObservablesProvider.get(), cardTokenProvider.get()));
  }

  public static Factory<RemoveCardFlow> create(
      MembersInjector<RemoveCardFlow> removeCardFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider, Provider<String> cardTokenProvider) {
    return new RemoveCardFlow_Factory(removeCardFlowMembersInjector, accountObservablesProvider, cardTokenProvider);
  }
}
