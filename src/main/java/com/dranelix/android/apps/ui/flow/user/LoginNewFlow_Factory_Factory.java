/*
 * Supplies LoginNewFlow.Factory objects to Dagger from a LoginNewObservables provider; each get()
 * wraps whatever the provider returns at that moment in a new Factory.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewFlow_Factory_Factory implements Factory<LoginNewFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public LoginNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
    // This is checked only when assertions are enabled.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public LoginNewFlow.Factory get() {
    return new LoginNewFlow.Factory(observablesProvider.get());
  }

  public static Factory<LoginNewFlow.Factory> create(Provider<LoginNewObservables> observablesProvider) {
    return new LoginNewFlow_Factory_Factory(observablesProvider);
  }
}
