/*
 * Dagger Factory for UpdateCardFlow. Each get() reads AccountObservables from its provider and
 * constructs a new flow. It then passes the flow through the members injector so injection runs
 * after the constructor, and returns the injected instance.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateCardFlow_Factory implements Factory<UpdateCardFlow> {
  private final MembersInjector<UpdateCardFlow> updateCardFlowMembersInjector;
  private final Provider<AccountObservables> observablesProvider;

  public UpdateCardFlow_Factory(
      MembersInjector<UpdateCardFlow> updateCardFlowMembersInjector, Provider<AccountObservables> observablesProvider) {
    assert updateCardFlowMembersInjector != null;
    this.updateCardFlowMembersInjector = updateCardFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdateCardFlow get() {
    // Construction comes first because injectMembers needs an existing object to inject into.
    return MembersInjectors.injectMembers(
        updateCardFlowMembersInjector, new UpdateCardFlow(observablesProvider.get()));
  }

  public static Factory<UpdateCardFlow> create(
      MembersInjector<UpdateCardFlow> updateCardFlowMembersInjector, Provider<AccountObservables> observablesProvider) {
    return new UpdateCardFlow_Factory(updateCardFlowMembersInjector, observablesProvider);
  }
}
