/*
 * Supplies RegisterSubjectUiFlow.Factory instances for Dagger, building a new Factory on each
 * get() from whatever LoginOldObservables its provider returns at that call; create() is the
 * static entry point that wraps a given provider.
 */
package com.dranelix.android.apps.ui.flow.user.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSubjectUiFlow_Factory_Factory implements Factory<RegisterSubjectUiFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public RegisterSubjectUiFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {  
    // The check is enforced only when assertions are enabled; otherwise a null provider is stored.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public RegisterSubjectUiFlow.Factory get() {  
    return new RegisterSubjectUiFlow.Factory(
        observablesProvider.get()
    );
  }

  public static Factory<RegisterSubjectUiFlow.Factory> create(Provider<LoginOldObservables> observablesProvider) {  
    return new RegisterSubjectUiFlow_Factory_Factory(observablesProvider);
  }
}
