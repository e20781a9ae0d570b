/*
 * Dagger factory for BagTransactionNewFlow that takes each constructor argument from its own
 * provider: the BagNewObservables, part number, action, full-cart flag, quantity and reservation
 * id. Each get reads all six providers once, in constructor order, and builds a new flow, while
 * newInstance does the same from plain values.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionNewFlow_Factory implements Factory<BagTransactionNewFlow> {
  private final Provider<BagNewObservables> observablesProvider;

  /**
   * partNumberProvider and reservationIdProvider are both Provider<String>, so passing them to
   * create in swapped order still compiles, and only their position keeps them apart.
   */
  private final Provider<String> partNumberProvider;

  private final Provider<Integer> transactionActionProvider;

  private final Provider<Boolean> includeFullCartProvider;

  private final Provider<Integer> quantityProvider;

  private final Provider<String> reservationIdProvider;

  public BagTransactionNewFlow_Factory(Provider<BagNewObservables> observablesProvider,
      Provider<String> partNumberProvider, Provider<Integer> transactionActionProvider,
      Provider<Boolean> includeFullCartProvider, Provider<Integer> quantityProvider,
      Provider<String> reservationIdProvider) {
    this.observablesProvider = observablesProvider;
    this.partNumberProvider = partNumberProvider;
    this.transactionActionProvider = transactionActionProvider;
    this.includeFullCartProvider = includeFullCartProvider;
    this.quantityProvider = quantityProvider;
    this.reservationIdProvider = reservationIdProvider;
  }

  @Override
  public BagTransactionNewFlow get() {
    // The two Integer values are unboxed to int for newInstance, so a null from
    // transactionActionProvider or quantityProvider throws NullPointerException. includeFullCart
    // stays a Boolean, so a null from its provider passes through.
    return newInstance(observablesProvider.get(), partNumberProvider.get(), transactionActionProvider.get(), includeFullCartProvider.get(), quantityProvider.get(), reservationIdProvider.get());
  }

  public static BagTransactionNewFlow_Factory create(Provider<BagNewObservables> observablesProvider,
      Provider<String> partNumberProvider, Provider<Integer> transactionActionProvider,
      Provider<Boolean> includeFullCartProvider, Provider<Integer> quantityProvider,
      Provider<String> reservationIdProvider) {
    return new BagTransactionNewFlow_Factory(observablesProvider, partNumberProvider, transactionActionProvider, includeFullCartProvider, quantityProvider, reservationIdProvider);
  }

  public static BagTransactionNewFlow newInstance(BagNewObservables observables, String partNumber,
      int transactionAction, Boolean includeFullCart, int quantity, String reservationId) {
    return new BagTransactionNewFlow(observables, partNumber, transactionAction, includeFullCart, quantity, reservationId);
  }
}
