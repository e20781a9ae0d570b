/*
 * Supplies BagTransactionNewFlow instances to Dagger. Each get() reads the observables,
 * part-number and action providers and builds a new flow from those values. It then applies the
 * members injector before returning the flow. Here the part number and action come from injected
 * providers, whereas BagTransactionNewFlow.Factory takes them as create arguments.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagTransactionNewFlow_Factory implements Factory<BagTransactionNewFlow> {
  private final MembersInjector<BagTransactionNewFlow> bagTransactionNewFlowMembersInjector;
  private final Provider<BagNewObservables> observablesProvider;
  private final Provider<String> partNumberProvider;
  /**
   * Its boxed Integer is unboxed into the constructor's int, so a null from this provider throws a
   * NullPointerException in get().
   */
  private final Provider<Integer> transactionActionProvider;

  public BagTransactionNewFlow_Factory(
      MembersInjector<BagTransactionNewFlow> bagTransactionNewFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider,
      Provider<String> partNumberProvider,
      Provider<Integer> transactionActionProvider) {
    // Each of the four arguments is checked before it is stored, but only when assertions are
    // enabled; otherwise a null surfaces later, in get().
    assert bagTransactionNewFlowMembersInjector != null;
    this.bagTransactionNewFlowMembersInjector = bagTransactionNewFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
    assert partNumberProvider != null;
    this.partNumberProvider = partNumberProvider;
    assert transactionActionProvider != null;
    this.transactionActionProvider = transactionActionProvider;
  }

  @Override
  public BagTransactionNewFlow get() {
    // Each get() calls all three providers once, in argument order: observables, then part number,
    // then action.
    return MembersInjectors.injectMembers(
        bagTransactionNewFlowMembersInjector,
        new BagTransactionNewFlow(
            observablesProvider.get(), partNumberProvider.get(), transactionActionProvider.get()));
  }

  public static Factory<BagTransactionNewFlow> create(
      MembersInjector<BagTransactionNewFlow> bagTransactionNewFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider,
      Provider<String> partNumberProvider,
      Provider<Integer> transactionActionProvider) {
    return new BagTransactionNewFlow_Factory(
        bagTransactionNewFlowMembersInjector,
        observablesProvider,
        partNumberProvider,
        transactionActionProvider);
  }
}
