/*
 * Dagger factory for AccountRemoveAddressFlow. On each get() it resolves AccountObservables and an
 * address id String from their providers, builds the flow, and runs the members injector on it.
 * The id comes from a plain Provider<String>, so it is whatever String binding the graph supplies,
 * not a caller-chosen value.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountRemoveAddressFlow_Factory implements Factory<AccountRemoveAddressFlow> {
  private final MembersInjector<AccountRemoveAddressFlow> accountRemoveAddressFlowMembersInjector;

  private final Provider<AccountObservables> accountObservablesProvider;

  /**
   * Supplies the addressId argument; unlike the nested Factory.create path, the caller cannot
   * choose the id here.
   */
  private final Provider<String> addressIdProvider;

  public AccountRemoveAddressFlow_Factory(MembersInjector<AccountRemoveAddressFlow> accountRemoveAddressFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider, Provider<String> addressIdProvider) {  

    assert accountRemoveAddressFlowMembersInjector != null;
    this.accountRemoveAddressFlowMembersInjector = accountRemoveAddressFlowMembersInjector;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
    assert addressIdProvider != null;
    this.addressIdProvider = addressIdProvider;
  }

  /**
   * Both providers are queried on each call, observables first and then the id, so every returned
   * flow may target a different id if the String provider varies.
   */
  @Override
  public AccountRemoveAddressFlow get() {  
    return MembersInjectors.injectMembers(accountRemoveAddressFlowMembersInjector, new AccountRemoveAddressFlow(accountObservablesProvider.get(), addressIdProvider.get()));  }

  public static Factory<AccountRemoveAddressFlow> create(MembersInjector<AccountRemoveAddressFlow> accountRemoveAddressFlowMembersInjector, Provider<AccountObservables> accountObservablesProvider, Provider<String> addressIdProvider) {  
    return new AccountRemoveAddressFlow_Factory(accountRemoveAddressFlowMembersInjector, accountObservablesProvider, addressIdProvider);
  }
}
