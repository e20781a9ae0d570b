/*
 * Dagger Factory that yields PasswordRecoveryFlow.Factory objects, the nested factory class rather
 * than the flow itself, from a single AccountObservables provider.
 */
package com.dranelix.android.base.ui.flow;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryFlow_Factory_Factory implements Factory<PasswordRecoveryFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public PasswordRecoveryFlow_Factory_Factory(
      Provider<AccountObservables> accountObservablesProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public PasswordRecoveryFlow.Factory get() {
    // Each call resolves the provider again and wraps the value in a new
    // PasswordRecoveryFlow.Factory. The static newInstance does the same without a provider, and
    // create only stores the given provider.
    return newInstance(accountObservablesProvider.get());
  }

  public static PasswordRecoveryFlow_Factory_Factory create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new PasswordRecoveryFlow_Factory_Factory(accountObservablesProvider);
  }

  public static PasswordRecoveryFlow.Factory newInstance(
      AccountObservables accountObservables) {
    return new PasswordRecoveryFlow.Factory(accountObservables);
  }
}
