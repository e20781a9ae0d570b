/*
 * Dagger factory for AddCardToWalletFlow. On each get() it builds the flow with the
 * AccountObservables from its provider, then runs the members injector on the new instance before
 * returning it.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCardToWalletFlow_Factory implements Factory<AddCardToWalletFlow> {
  private final MembersInjector<AddCardToWalletFlow> addCardToWalletFlowMembersInjector;

  private final Provider<AccountObservables> accountObservablesProvider;

  public AddCardToWalletFlow_Factory(MembersInjector<AddCardToWalletFlow> addCardToWalletFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider) {  

    assert addCardToWalletFlowMembersInjector != null;
    this.addCardToWalletFlowMembersInjector = addCardToWalletFlowMembersInjector;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * injectMembers returns the same instance it was given, after the injector has run on it.
   */
  @Override
  public AddCardToWalletFlow get() {  
    return MembersInjectors.injectMembers(addCardToWalletFlowMembersInjector, new AddCardToWalletFlow(accountObservablesProvider.get()));  }

  /**
   * Static form of the constructor, taking the same two arguments in the same order.
   */
  public static Factory<AddCardToWalletFlow> create(MembersInjector<AddCardToWalletFlow> addCardToWalletFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider) {  
    return new AddCardToWalletFlow_Factory(addCardToWalletFlowMembersInjector, accountObservablesProvider);
  }
}
