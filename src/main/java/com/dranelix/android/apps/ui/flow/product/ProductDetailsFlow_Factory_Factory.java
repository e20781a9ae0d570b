/*
 * Dagger factory for ProductDetailsFlow.Factory. It keeps one LadObservables provider and creates
 * a new factory around that provider's value on each get.
 */
package com.dranelix.android.apps.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsFlow_Factory_Factory implements Factory<ProductDetailsFlow.Factory> {
  private final Provider<LadObservables> ladObservablesProvider;

  public ProductDetailsFlow_Factory_Factory(Provider<LadObservables> ladObservablesProvider) {
    // Runs only with assertions enabled; without them a null provider surfaces at get.
    assert ladObservablesProvider != null;
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public ProductDetailsFlow.Factory get() {
    // No instance is cached, so each call returns a new factory.
    return new ProductDetailsFlow.Factory(ladObservablesProvider.get());
  }

  public static Factory<ProductDetailsFlow.Factory> create(Provider<LadObservables> ladObservablesProvider) {
    return new ProductDetailsFlow_Factory_Factory(ladObservablesProvider);
  }
}
