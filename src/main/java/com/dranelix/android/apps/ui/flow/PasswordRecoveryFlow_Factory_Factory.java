/*
 * Dagger factory that supplies a PasswordRecoveryFlow.Factory. It holds one AccountObservables
 * provider and, on each get(), builds a new Factory around the provider's current value.
 */
package com.dranelix.android.apps.ui.flow;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryFlow_Factory_Factory implements Factory<PasswordRecoveryFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public PasswordRecoveryFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {  

    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * The provider is resolved at each call rather than at construction, so scoping of
   * AccountObservables decides whether instances are shared.
   */
  @Override
  public PasswordRecoveryFlow.Factory get() {  
    return new PasswordRecoveryFlow.Factory(accountObservablesProvider.get());  }

  public static Factory<PasswordRecoveryFlow.Factory> create(Provider<AccountObservables> accountObservablesProvider) {  
    return new PasswordRecoveryFlow_Factory_Factory(accountObservablesProvider);
  }
}
