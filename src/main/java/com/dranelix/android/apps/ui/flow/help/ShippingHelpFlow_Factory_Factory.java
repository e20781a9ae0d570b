/*
 * Provides `ShippingHelpFlow.Factory` to Dagger. It builds a new Factory around the
 * `HelpObservables` from the wrapped provider on every `get()`, so factories share observables
 * only if that provider is scoped.
 */
package com.dranelix.android.apps.ui.flow.help;

import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingHelpFlow_Factory_Factory implements Factory<ShippingHelpFlow.Factory> {
  private final Provider<HelpObservables> observablesProvider;

  public ShippingHelpFlow_Factory_Factory(Provider<HelpObservables> observablesProvider) {
    // Enforced only when JVM assertions are enabled.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ShippingHelpFlow.Factory get() {
    return new ShippingHelpFlow.Factory(observablesProvider.get());
  }

  public static Factory<ShippingHelpFlow.Factory> create(
      Provider<HelpObservables> observablesProvider) {
    return new ShippingHelpFlow_Factory_Factory(observablesProvider);
  }
}
