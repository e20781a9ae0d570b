/*
 * Dagger factory for AccountAddAddressFlow itself. On each get() it constructs the flow with the
 * current AccountObservables from its provider, then runs the members injector on that instance
 * before returning it.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountAddAddressFlow_Factory implements Factory<AccountAddAddressFlow> {
  private final MembersInjector<AccountAddAddressFlow> accountAddAddressFlowMembersInjector;

  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountAddAddressFlow_Factory(MembersInjector<AccountAddAddressFlow> accountAddAddressFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider) {  

    assert accountAddAddressFlowMembersInjector != null;
    this.accountAddAddressFlowMembersInjector = accountAddAddressFlowMembersInjector;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * MembersInjectors.injectMembers applies the injector to the new flow and returns the same
   * instance. Constructor injection therefore happens first and field or method injection second.
   */
  @Override
  public AccountAddAddressFlow get() {  
    return MembersInjectors.injectMembers(accountAddAddressFlowMembersInjector, new AccountAddAddressFlow(accountObservablesProvider.get()));  }

  /**
   * Takes the same two arguments as the constructor, in the same order.
   */
  public static Factory<AccountAddAddressFlow> create(MembersInjector<AccountAddAddressFlow> accountAddAddressFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider) {  
    return new AccountAddAddressFlow_Factory(accountAddAddressFlowMembersInjector, accountObservablesProvider);
  }
}
