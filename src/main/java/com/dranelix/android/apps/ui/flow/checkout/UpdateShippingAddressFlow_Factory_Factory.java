/*
 * Gives Dagger a way to obtain UpdateShippingAddressFlow.Factory, reading a
 * ShippingInfoObservables from the stored Provider on every get() call and wrapping it in a new
 * Factory.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateShippingAddressFlow_Factory_Factory implements Factory<UpdateShippingAddressFlow.Factory> {
  private final Provider<ShippingInfoObservables> observablesProvider;

  public UpdateShippingAddressFlow_Factory_Factory(Provider<ShippingInfoObservables> observablesProvider) {  
    // The assertion is skipped unless assertions are enabled at runtime, so a null provider can
    // slip through and surface as a failure in get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdateShippingAddressFlow.Factory get() {  
    return new UpdateShippingAddressFlow.Factory(observablesProvider.get());
  }

  public static Factory<UpdateShippingAddressFlow.Factory> create(Provider<ShippingInfoObservables> observablesProvider) {  
    return new UpdateShippingAddressFlow_Factory_Factory(observablesProvider);
  }
}
