/*
 * Lets Dagger build UpdateShippingMethodFlow.Factory objects, each constructed from the
 * ShippingInfoObservables that the stored Provider returns at the moment get() is called.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateShippingMethodFlow_Factory_Factory implements Factory<UpdateShippingMethodFlow.Factory> {
  private final Provider<ShippingInfoObservables> observablesProvider;

  public UpdateShippingMethodFlow_Factory_Factory(Provider<ShippingInfoObservables> observablesProvider) {  
    // Like any Java assert, this check only runs with assertions enabled, so it does not guard a
    // null provider in a normal run.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdateShippingMethodFlow.Factory get() {  
    return new UpdateShippingMethodFlow.Factory(observablesProvider.get());
  }

  public static Factory<UpdateShippingMethodFlow.Factory> create(Provider<ShippingInfoObservables> observablesProvider) {  
    return new UpdateShippingMethodFlow_Factory_Factory(observablesProvider);
  }
}
