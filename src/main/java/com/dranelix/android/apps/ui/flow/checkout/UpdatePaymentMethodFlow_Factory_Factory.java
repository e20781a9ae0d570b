/*
 * Supplies UpdatePaymentMethodFlow.Factory instances to Dagger's object graph. It holds a Provider
 * of AccountObservables and asks it for a value each time get() builds a new Factory.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePaymentMethodFlow_Factory_Factory implements Factory<UpdatePaymentMethodFlow.Factory> {
  private final Provider<AccountObservables> observablesProvider;

  public UpdatePaymentMethodFlow_Factory_Factory(Provider<AccountObservables> observablesProvider) {  
    // This null check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, inside get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdatePaymentMethodFlow.Factory get() {  
    return new UpdatePaymentMethodFlow.Factory(observablesProvider.get());
  }

  public static Factory<UpdatePaymentMethodFlow.Factory> create(Provider<AccountObservables> observablesProvider) {  
    return new UpdatePaymentMethodFlow_Factory_Factory(observablesProvider);
  }
}
