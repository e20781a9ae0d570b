/*
 * Dagger factory for BagSyncLoginOptionalFlow that draws on the legacy BagOldObservables rather
 * than BagNewObservables. Each get reads one instance from the provider and constructs a new flow
 * with it.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagSyncLoginOptionalFlow_Factory implements Factory<BagSyncLoginOptionalFlow> {
  private final Provider<BagOldObservables> bagObservablesProvider;

  public BagSyncLoginOptionalFlow_Factory(Provider<BagOldObservables> bagObservablesProvider) {
    this.bagObservablesProvider = bagObservablesProvider;
  }

  @Override
  public BagSyncLoginOptionalFlow get() {
    return newInstance(bagObservablesProvider.get());
  }

  public static BagSyncLoginOptionalFlow_Factory create(
      Provider<BagOldObservables> bagObservablesProvider) {
    return new BagSyncLoginOptionalFlow_Factory(bagObservablesProvider);
  }

  /**
   * Builds the flow from a BagOldObservables already at hand, with no provider involved.
   */
  public static BagSyncLoginOptionalFlow newInstance(BagOldObservables bagObservables) {
    return new BagSyncLoginOptionalFlow(bagObservables);
  }
}
