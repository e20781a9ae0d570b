/*
 * Dagger factory for BagPreviewFlow.Factory that keeps a Provider of BagNewObservables. On each
 * get it asks that provider for an instance and passes it to a new BagPreviewFlow.Factory.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagPreviewFlow_Factory_Factory implements Factory<BagPreviewFlow.Factory> {
  private final Provider<BagNewObservables> bagNewObservablesProvider;

  public BagPreviewFlow_Factory_Factory(Provider<BagNewObservables> bagNewObservablesProvider) {
    this.bagNewObservablesProvider = bagNewObservablesProvider;
  }

  @Override
  public BagPreviewFlow.Factory get() {
    // The provider is read again on every call, so two Factories share observables only when the
    // provider returns the same instance.
    return newInstance(bagNewObservablesProvider.get());
  }

  public static BagPreviewFlow_Factory_Factory create(
      Provider<BagNewObservables> bagNewObservablesProvider) {
    return new BagPreviewFlow_Factory_Factory(bagNewObservablesProvider);
  }

  public static BagPreviewFlow.Factory newInstance(BagNewObservables bagNewObservables) {
    return new BagPreviewFlow.Factory(bagNewObservables);
  }
}
