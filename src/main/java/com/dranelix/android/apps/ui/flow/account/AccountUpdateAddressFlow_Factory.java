/*
 * Dagger factory for AccountUpdateAddressFlow. Each get() constructs a flow with the current
 * AccountObservables from its provider, then runs the members injector on that instance and
 * returns it.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountUpdateAddressFlow_Factory implements Factory<AccountUpdateAddressFlow> {
  private final MembersInjector<AccountUpdateAddressFlow> accountUpdateAddressFlowMembersInjector;

  private final Provider<AccountObservables> observablesProvider;

  public AccountUpdateAddressFlow_Factory(MembersInjector<AccountUpdateAddressFlow> accountUpdateAddressFlowMembersInjector, Provider<AccountObservables> observablesProvider) {  

    assert accountUpdateAddressFlowMembersInjector != null;
    this.accountUpdateAddressFlowMembersInjector = accountUpdateAddressFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  /**
   * Constructor injection completes before injectMembers runs, so any injected members are not yet
   * set while the super(...) call executes.
   */
  @Override
  public AccountUpdateAddressFlow get() {  
    return MembersInjectors.injectMembers(accountUpdateAddressFlowMembersInjector, new AccountUpdateAddressFlow(observablesProvider.get()));  }

  /**
   * Same arguments and order as the constructor.
   */
  public static Factory<AccountUpdateAddressFlow> create(MembersInjector<AccountUpdateAddressFlow> accountUpdateAddressFlowMembersInjector, Provider<AccountObservables> observablesProvider) {  
    return new AccountUpdateAddressFlow_Factory(accountUpdateAddressFlowMembersInjector, observablesProvider);
  }
}
