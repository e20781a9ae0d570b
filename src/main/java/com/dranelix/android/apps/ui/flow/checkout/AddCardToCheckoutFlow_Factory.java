/*
 * Dagger Factory for AddCardToCheckoutFlow itself. get() constructs the flow from the provider's
 * current AccountObservables, then runs the members injector on it before returning it. create
 * only forwards its two arguments to the constructor, which asserts each one is non-null when
 * assertions are enabled.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCardToCheckoutFlow_Factory implements Factory<AddCardToCheckoutFlow> {
  private final MembersInjector<AddCardToCheckoutFlow> addCardToCheckoutFlowMembersInjector;

  private final Provider<AccountObservables> accountObservablesProvider;

  public AddCardToCheckoutFlow_Factory(
      MembersInjector<AddCardToCheckoutFlow> addCardToCheckoutFlowMembersInjector,
      Provider<AccountObservables> accountObservablesProvider) {
    assert addCardToCheckoutFlowMembersInjector != null;
    this.addCardToCheckoutFlowMembersInjector = addCardToCheckoutFlowMembersInjector;
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AddCardToCheckoutFlow get() {
    // Field and method injection happen after construction, so the flow's constructor cannot rely
    // on them; the object returned is the injected flow.
    return MembersInjectors.injectMembers(
        addCardToCheckoutFlowMembersInjector,
        new AddCardToCheckoutFlow(accountObservablesProvider.get()));
  }

  public static Factory<AddCardToCheckoutFlow> create(
      MembersInjector<AddCardToCheckoutFlow> addCardToCheckoutFlowMembersInjector,
      Provider<AccountObservables> accountObservablesProvider) {
    return new AddCardToCheckoutFlow_Factory(
        addCardToCheckoutFlowMembersInjector, accountObservablesProvider);
  }
}
