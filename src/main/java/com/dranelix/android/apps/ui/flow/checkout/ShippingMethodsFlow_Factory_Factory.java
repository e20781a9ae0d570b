/*
 * Dagger Factory for ShippingMethodsFlow.Factory. get() wraps the provider's current
 * ShippingInfoObservables in a new Factory, and create builds this factory around a provider.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodsFlow_Factory_Factory
    implements Factory<ShippingMethodsFlow.Factory> {
  private final Provider<ShippingInfoObservables> observablesProvider;

  public ShippingMethodsFlow_Factory_Factory(
      Provider<ShippingInfoObservables> observablesProvider) {
    // The null check runs only with assertions enabled; otherwise a null provider surfaces on the
    // first get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ShippingMethodsFlow.Factory get() {
    return new ShippingMethodsFlow.Factory(observablesProvider.get());
  }

  public static Factory<ShippingMethodsFlow.Factory> create(
      Provider<ShippingInfoObservables> observablesProvider) {
    return new ShippingMethodsFlow_Factory_Factory(observablesProvider);
  }
}
