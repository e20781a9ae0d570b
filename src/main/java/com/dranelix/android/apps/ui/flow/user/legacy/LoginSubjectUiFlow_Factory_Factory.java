/*
 * Supplies LoginSubjectUiFlow.Factory instances for Dagger: it keeps a Provider of
 * LoginOldObservables and, on each get(), builds a new Factory around the value the provider
 * returns at that moment.
 */
package com.dranelix.android.apps.ui.flow.user.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSubjectUiFlow_Factory_Factory implements Factory<LoginSubjectUiFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public LoginSubjectUiFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {  
    // The null check applies only when the JVM runs with assertions enabled.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public LoginSubjectUiFlow.Factory get() {  
    return new LoginSubjectUiFlow.Factory(
        observablesProvider.get()
    );
  }

  public static Factory<LoginSubjectUiFlow.Factory> create(Provider<LoginOldObservables> observablesProvider) {  
    return new LoginSubjectUiFlow_Factory_Factory(observablesProvider);
  }
}
